package com.ixtavel.android.player.lib.activity;

import android.view.View;

class ConfirmExitClickListener implements View.OnClickListener {

	private final MatchEdit matchEdit;

	ConfirmExitClickListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onClick(View v) {
		// The flag is set before finish(), so onPause saves the match instead of discarding it.
		matchEdit.saveConfirmed = true;
		matchEdit.finish();
	}

}
