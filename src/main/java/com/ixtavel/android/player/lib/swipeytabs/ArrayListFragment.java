/*
 * A list fragment that reads a section number from its arguments, inflates the dashboard layout as
 * its view, and only logs the id of a clicked list item.
 */
package com.ixtavel.android.player.lib.swipeytabs;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixtavel.android.player.lib.LayoutIds;

public class ArrayListFragment extends ListFragment {
	int sectionNum;

	public ArrayListFragment() {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Falls back to 1 when no arguments bundle was set; a bundle without a num key yields 0
		// from getInt.
		sectionNum = getArguments() != null ? getArguments().getInt("num") : 1;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(LayoutIds.dashboard_titles_fragment, container, false);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		Log.i("FragmentList", "Item clicked: " + id);
	}

}
