package com.ixtavel.android.player.lib.activity;

import android.view.View;

class SelectServingSlotTwoListener implements View.OnClickListener {

	private final MatchEdit matchEdit;

	SelectServingSlotTwoListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onClick(View v) {
		// This listener edits set 2.
		matchEdit.editSet(2);
	}

}
