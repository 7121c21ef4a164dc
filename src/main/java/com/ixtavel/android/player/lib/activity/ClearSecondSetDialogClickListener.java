package com.ixtavel.android.player.lib.activity;

import android.view.View;

class ClearSecondSetDialogClickListener implements View.OnClickListener {

	private final MatchEdit matchEdit;

	ClearSecondSetDialogClickListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onClick(View v) {
		// Clears player 2 and then closes dialog 516, the one opened for player 2.
		matchEdit.clearPlayerSelection(2);
		matchEdit.dismissDialog(516);
	}

}
