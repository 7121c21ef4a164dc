/*
 * Stand-in for the chart library's data set: the series of a time chart, in order.
 */
package a.a.b;

import java.util.ArrayList;
import java.util.List;

public class c {

	public final List<b> series = new ArrayList<b>();

	public void a(b s) {
		series.add(s);
	}
}
