package com.ixtavel.android.player.lib.activity;

import android.view.View;

class ClearFirstSetDialogClickListener implements View.OnClickListener {

	private final MatchEdit matchEdit;

	ClearFirstSetDialogClickListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onClick(View v) {
		// Clears player 1 and then closes dialog 515, the one opened for player 1.
		matchEdit.clearPlayerSelection(1);
		matchEdit.dismissDialog(515);
	}

}
