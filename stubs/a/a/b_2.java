/*
 * Stand-in for the chart library's chart view (no registry serves the library): a plain View that
 * keeps the series and the renderer it was made from, and draws nothing itself.
 */
package a.a;

import android.content.Context;
import android.view.View;

public class b_2 extends View {

	public final Object series;
	public final Object renderer;

	public b_2(Context context, Object series, Object renderer) {
		super(context);
		this.series = series;
		this.renderer = renderer;
	}
}
