package com.ixtavel.android.player.lib.activity;

import android.view.View;

class PickSecondInternalPlayerClickListener implements View.OnClickListener {

	private final MatchEdit matchEdit;

	PickSecondInternalPlayerClickListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onClick(View v) {
		// Picks player 2 from the app players and then closes dialog 516, the one opened for player 2.
		matchEdit.pickInternalPlayer(2);
		matchEdit.dismissDialog(516);
	}

}
