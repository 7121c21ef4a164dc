package com.ixtavel.android.player.lib.activity;

import android.view.View;

class SelectServingSlotFiveListener implements View.OnClickListener {

	private final MatchEdit matchEdit;

	SelectServingSlotFiveListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onClick(View v) {
		// This listener edits set 5.
		matchEdit.editSet(5);
	}

}
