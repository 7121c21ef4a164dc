package com.ixtavel.android.player.lib.activity;

import android.view.View;

class SelectServingSlotOneListener implements View.OnClickListener {

	private final MatchEdit matchEdit;

	SelectServingSlotOneListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onClick(View v) {
		// Sets are numbered from 1; this listener edits set 1.
		matchEdit.editSet(1);
	}

}
