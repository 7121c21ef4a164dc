package com.ixtavel.android.player.lib.activity;

import android.view.View;

class SelectServingSlotThreeListener implements View.OnClickListener {

	private final MatchEdit matchEdit;

	SelectServingSlotThreeListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onClick(View v) {
		// This listener edits set 3.
		matchEdit.editSet(3);
	}

}
