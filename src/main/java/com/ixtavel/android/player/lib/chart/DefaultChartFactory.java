/*
 * Builds a chart by pairing names with points into one series, adding a renderer entry per color,
 * and passing both to a.a.a_2.a.
 */
package com.ixtavel.android.player.lib.chart;

import a.a.b_2;

import android.content.Context;

public class DefaultChartFactory extends ChartBuilder {

	public b_2 createChart(Context context, double[] points, int[] colors, String[] names) {

		a.a.b.a_2 statistics = buildStatistics(names, points);
		a.a.c.a_2 renderer = buildSimpleRenderer(colors);
		renderer.a(14.0F);
		
		return a.a.a_2.a(context, statistics, renderer);
	}

}
