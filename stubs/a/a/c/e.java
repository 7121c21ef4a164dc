/*
 * Stand-in for the chart library's renderer of one dated series: its colour and point style.
 */
package a.a.c;

import a.a.a.d;

public class e extends b {

	public d pointStyle;

	public void a(d pointStyle) {
		this.pointStyle = pointStyle;
	}
}
