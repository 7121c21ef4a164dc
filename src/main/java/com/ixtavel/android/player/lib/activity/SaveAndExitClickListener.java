/*
 * Leave handler for the player data screen that marks the data as modified and then closes the
 * activity.
 */
package com.ixtavel.android.player.lib.activity;

import android.view.View;

class SaveAndExitClickListener implements View.OnClickListener {

	private final PlayerDataActivity playerDataActivity;

	SaveAndExitClickListener(PlayerDataActivity act) {
		playerDataActivity = act;
	}

	@Override
	public void onClick(View v) {
		// The flag is set before finish(), so code run while the activity closes treats the edits
		// as changed.
		playerDataActivity.modified = true;
		playerDataActivity.finish();
	}

}
