/*
 * Supplies helpers that subclasses combine to assemble chart input and styling, leaving
 * createChart from ChartFactory for them to implement. buildStatistics turns parallel label and
 * value arrays into one series named "Statistics". buildDataSet builds one series per label from
 * matching Date and double arrays. The renderer helpers create one child entry per color, and
 * applyStyle copies titles, axis ranges and colors onto a renderer. The helpers share no state, so
 * they can be called in any order.
 */
package com.ixtavel.android.player.lib.chart;

import a.a.c.e;

import java.util.Date;
import java.util.List;

public abstract class ChartBuilder implements ChartFactory {

	/**
	 * Iterates over values, so labels must be at least as long; extra labels are ignored.
	 */
	protected a.a.b.a_2 buildStatistics(String[] labels,
			double[] values) {
		a.a.b.a_2 series = new a.a.b.a_2("Statistics");
		int len = values.length;
		for (int i = 0; i < len; i++) {
			series.a(labels[i], values[i]);
		}
		return series;
	}

	/**
	 * xValues and values are read by the same index as labels, so each list needs at least
	 * labels.length entries, holding Date[] and double[] respectively or the casts throw
	 * ClassCastException; each y array must be at least as long as its x array.
	 */
	protected a.a.b.c buildDataSet(String[] labels,
			List xValues, List values) {
		a.a.b.c dataSet = new a.a.b.c();
		int len = labels.length;
		for (int i = 0; i < len; i++) {
			Date[] xV = (Date[]) xValues.get(i);
			a.a.b.b series = new a.a.b.b(labels[i]);
			double[] yV = (double[]) values.get(i);
			int seriesLength = xV.length;
			for (int k = 0; k < seriesLength; k++) {
				series.a(xV[k], yV[k]);
			}
			dataSet.a(series);
		}
		return dataSet;
	}

	protected a.a.c.a_2 buildSimpleRenderer(
			int[] colors) {
		a.a.c.a_2 renderer = new a.a.c.a_2();
		renderer.a(15.0F);
		renderer.b(15.0F);
		renderer.a(new int[] { 20, 30, 15, 0 });
		// One child is added per color in array order, so an empty array gives a renderer with
		// none.
		for (int color : colors) {
			a.a.c.b r = new a.a.c.b();
			r.a(color);
			renderer.a(r);
		}
		return renderer;
	}

	/**
	 * colors and styles are read by the same index, so styles must be at least as long as colors.
	 */
	protected a.a.c.c buildLabeledRenderer(
			int[] colors, a.a.a.d[] styles) {
		a.a.c.c renderer = new a.a.c.c();
		renderer.d(16.0F);
		renderer.c(20.0F);
		renderer.a(15.0F);
		renderer.b(15.0F);
		renderer.e(5.0F);
		renderer.a(new int[] { 20, 30, 15, 0 });

		int len = colors.length;
		for (int i = 0; i < len; i++) {
			e r = new e();
			r.a(colors[i]);
			r.a(styles[i]);
			renderer.a(r);
		}
		return renderer;
	}

	/**
	 * Each argument is passed through unchanged, so the caller keeps xMin below xMax and yMin
	 * below yMax.
	 */
	protected void applyStyle(a.a.c.c renderer, String title, String xTitle,
			String yTitle, double xMin, double xMax, double yMin, double yMax, int axisColor, int labelsColor) {
		renderer.a(title);
		renderer.b(xTitle);
		renderer.c(yTitle);
		renderer.a(xMin);
		renderer.b(xMax);
		renderer.c(yMin);
		renderer.d(yMax);
		renderer.b(axisColor);
		renderer.c(labelsColor);
	}

}
