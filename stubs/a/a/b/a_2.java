/*
 * Stand-in for the chart library's series of labelled values (one slice a value in a pie).
 */
package a.a.b;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

	public final String title;
	public final List<String> labels = new ArrayList<String>();
	public final List<Double> values = new ArrayList<Double>();

	public a_2(String title) {
		this.title = title;
	}

	public void a(String label, double value) {
		labels.add(label);
		values.add(value);
	}
}
