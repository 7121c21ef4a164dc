/*
 * Starts, through the held fragment, an activity that views the matches content URI; intent
 * filters choose which activity handles it.
 */
package com.ixtavel.android.player.lib.swipeytabs;

import android.content.Intent;
import android.view.View;

import com.ixtavel.android.player.lib.provider.Matches;

class ViewMatchesClickListener
	implements View.OnClickListener {
	
	final DashboardFragment fragment;

	ViewMatchesClickListener(DashboardFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		fragment.startActivity(new Intent(Intent.ACTION_VIEW, Matches.CONTENT_URI));
	}
}
