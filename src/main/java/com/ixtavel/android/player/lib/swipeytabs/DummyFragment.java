/*
 * A placeholder fragment that builds its view in code: a scroll view wrapping one padded text view
 * with fixed text.
 */
package com.ixtavel.android.player.lib.swipeytabs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

public class DummyFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
		ScrollView rootView = null;
		if (container == null) {
			// Without a containing frame the view would never be displayed.
			return null;
		}

		rootView = new ScrollView(getActivity());
		TextView dummyText = new TextView(getActivity());
		// Converts 4 dp to pixels using the screen density, for example 4 dp at density 2.0 gives
		// 8 px; the int cast drops any fraction.
		int padding = (int)TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, getActivity().getResources().getDisplayMetrics());
		dummyText.setPadding(padding, padding, padding, padding);
		rootView.addView(dummyText);
		dummyText.setText("Ovo je neki tekst tako da se nadje da bude na formi");
		return rootView;
	}
}
