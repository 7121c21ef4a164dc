/*
 * Stand-in for the chart library's renderer of one series: its colour.
 */
package a.a.c;

public class b {

	public int color;

	public void a(int color) {
		this.color = color;
	}
}
