/*
 * Stand-in for the chart library's series of dated values.
 */
package a.a.b;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class b {

	public final String title;
	public final List<Date> dates = new ArrayList<Date>();
	public final List<Double> values = new ArrayList<Double>();

	public b(String title) {
		this.title = title;
	}

	public void a(Date date, double value) {
		dates.add(date);
		values.add(value);
	}
}
