package com.ixtavel.android.player.lib.activity;

import android.view.View;

class ConfirmSecondSetDialogClickListener implements View.OnClickListener {

	private final MatchEdit matchEdit;

	ConfirmSecondSetDialogClickListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onClick(View v) {
		// Confirms player 2 and then closes dialog 516.
		matchEdit.confirmPlayerSelection(2);
		matchEdit.dismissDialog(516);
	}

}
