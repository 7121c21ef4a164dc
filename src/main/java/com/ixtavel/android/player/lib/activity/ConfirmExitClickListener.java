package com.ixtavel.android.player.lib.activity;

import android.view.View;

class ConfirmExitClickListener implements View.OnClickListener {

	private final MatchEdit matchEdit;

	ConfirmExitClickListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onClick(View v) {
		// The flag is set before finish(), so the exit confirmation is not shown again.
		matchEdit.exitConfirmed = true;
		matchEdit.finish();
	}

}
