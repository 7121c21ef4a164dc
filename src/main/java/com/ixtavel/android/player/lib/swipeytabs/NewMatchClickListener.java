/*
 * Handles a click by starting, through the held fragment, an activity that inserts into the
 * matches content URI.
 */
package com.ixtavel.android.player.lib.swipeytabs;

import android.content.Intent;
import android.view.View;

import com.ixtavel.android.player.lib.provider.Matches;

class NewMatchClickListener
	implements View.OnClickListener {
	
	final DashboardFragment fragment;

	NewMatchClickListener(DashboardFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		fragment.startActivity(new Intent(Intent.ACTION_INSERT, Matches.CONTENT_URI));
	}
}
