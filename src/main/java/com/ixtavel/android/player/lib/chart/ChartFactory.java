/*
 * Declares the single call that turns points, colors and names into a b_2 for a Context.
 */
package com.ixtavel.android.player.lib.chart;

import a.a.b_2;

import android.content.Context;

public interface ChartFactory {

	public b_2 createChart(Context context, double[] points, int[] colors, String[] names);

}
