package com.ixtavel.android.player.lib.activity;

import android.view.View;

class SelectServingSlotTwoListener implements View.OnClickListener {

	private final MatchEdit matchEdit;

	SelectServingSlotTwoListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onClick(View v) {
		// This listener selects slot 2.
		matchEdit.selectServingSlot(2);
	}

}
