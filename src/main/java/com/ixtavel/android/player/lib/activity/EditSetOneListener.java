package com.ixtavel.android.player.lib.activity;

import android.view.View;

class EditSetOneListener implements View.OnClickListener {

	private final MatchEdit matchEdit;

	EditSetOneListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onClick(View v) {
		// Sets are numbered from 1; this listener edits set 1.
		matchEdit.editSet(1);
	}

}
