/*
 * Home button handler for the player data screen that passes the activity's context to
 * AppUtils.openDashboardClearTop to leave the screen.
 */
package com.ixtavel.android.player.lib.activity;

import android.view.View;

import com.ixtavel.android.player.lib.support.AppUtils;

class PlayerDataHomeClickListener implements View.OnClickListener {

	private final PlayerDataActivity playerDataActivity;

	PlayerDataHomeClickListener(PlayerDataActivity act) {
		playerDataActivity = act;
	}

	@Override
	public void onClick(View v) {
		AppUtils.openDashboardClearTop(playerDataActivity.context);
	}

}
