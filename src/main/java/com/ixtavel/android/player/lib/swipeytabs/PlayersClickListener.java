package com.ixtavel.android.player.lib.swipeytabs;

import android.content.Intent;
import android.view.View;

import com.ixtavel.android.player.lib.provider.Players;

/**
 * Starts, through the held fragment, an activity that views the players content URI; intent
 * filters choose which activity handles it.
 */
class PlayersClickListener
	implements View.OnClickListener {
	
	final DashboardFragment fragment;

	PlayersClickListener(DashboardFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		fragment.startActivity(new Intent(Intent.ACTION_VIEW, Players.CONTENT_URI));
	}
}
