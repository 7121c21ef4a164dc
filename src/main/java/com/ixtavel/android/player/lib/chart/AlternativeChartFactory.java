/*
 * Turns an array of values into a chart: each value gets its own single-point series with its own
 * colour and name, and the data set and renderer go to one static factory call.
 */
package com.ixtavel.android.player.lib.chart;

import a.a.b_2;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class AlternativeChartFactory extends ChartBuilder {

	public b_2 createChart(Context context, double[] points, int[] colors, String[] names) {

		// One dated series per name, each with its single point; names and colors must be at
		// least as long as points.
		List<Date[]> xValues = new ArrayList<Date[]>();
		List<double[]> values = new ArrayList<double[]>();
		a.a.a.d[] styles = new a.a.a.d[points.length];
		// It starts at 0, so negative values never lower it: {-3, 5} gives 5 and {-3} gives 0.
		double max = 0;
		for (int i = 0; i < points.length; i++) {
			xValues.add(new Date[] { new Date(i) });
			values.add(new double[] { points[i] });
			styles[i] = a.a.a.d.a;
			max = Math.max(max, points[i]);
		}
		// Arrays.copyOf trims longer names and colors arrays to points.length.
		a.a.b.c dataSet = buildDataSet(Arrays.copyOf(names, points.length), xValues, values);
		a.a.c.c renderer = buildLabeledRenderer(Arrays.copyOf(colors, points.length), styles);
		applyStyle(renderer, "", "", "", 0, points.length, 0, max, Color.LTGRAY, Color.LTGRAY);

		return a.a.a_2.b(context, dataSet, renderer);
	}

}
