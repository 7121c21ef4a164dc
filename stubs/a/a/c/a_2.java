/*
 * Stand-in for the chart library's chart renderer: text sizes, margins and the series renderers,
 * one a series, in order.
 */
package a.a.c;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

	public float labelsTextSize;
	public float legendTextSize;
	public int[] margins;
	public final List<b> renderers = new ArrayList<b>();

	public void a(float labelsTextSize) {
		this.labelsTextSize = labelsTextSize;
	}

	public void b(float legendTextSize) {
		this.legendTextSize = legendTextSize;
	}

	public void a(int[] margins) {
		this.margins = margins;
	}

	public void a(b renderer) {
		renderers.add(renderer);
	}
}
