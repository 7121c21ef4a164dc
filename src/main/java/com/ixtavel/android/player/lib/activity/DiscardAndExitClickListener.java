/*
 * Leave handler for the player data screen that marks the data as unmodified and then closes the
 * activity.
 */
package com.ixtavel.android.player.lib.activity;

import android.view.View;

class DiscardAndExitClickListener implements View.OnClickListener {

	private final PlayerDataActivity playerDataActivity;

	DiscardAndExitClickListener(PlayerDataActivity act) {
		playerDataActivity = act;
	}

	@Override
	public void onClick(View v) {
		// The flag is cleared before finish(), so code run while the activity closes sees the
		// edits as not modified.
		playerDataActivity.modified = false;
		playerDataActivity.finish();
	}

}
