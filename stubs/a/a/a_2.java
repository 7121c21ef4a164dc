/*
 * Stand-in for the chart library's factory: makes the chart view for a pie (one series of
 * labelled values) or a time chart (a data set of dated series).
 */
package a.a;

import android.content.Context;

public final class a_2 {

	private a_2() {
	}

	public static b_2 a(Context context, a.a.b.a_2 series, a.a.c.a_2 renderer) {
		return new b_2(context, series, renderer);
	}

	public static b_2 b(Context context, a.a.b.c dataSet, a.a.c.c renderer) {
		return new b_2(context, dataSet, renderer);
	}
}
