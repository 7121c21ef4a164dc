package com.ixtavel.android.player.lib.activity;

import android.view.View;

class PickFirstInternalPlayerClickListener implements View.OnClickListener {

	private final MatchEdit matchEdit;

	PickFirstInternalPlayerClickListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onClick(View v) {
		// Picks player 1 from the app players and then closes dialog 515, the one opened for player 1.
		matchEdit.pickInternalPlayer(1);
		matchEdit.dismissDialog(515);
	}

}
