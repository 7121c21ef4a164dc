package com.ixtavel.android.player.lib.activity;

import android.view.View;

class SelectServingSlotFourListener implements View.OnClickListener {

	private final MatchEdit matchEdit;

	SelectServingSlotFourListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onClick(View v) {
		// This listener edits set 4.
		matchEdit.editSet(4);
	}

}
