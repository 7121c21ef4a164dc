package com.ixtavel.android.player.lib.activity;

import android.view.View;

class SelectServingSlotFourListener implements View.OnClickListener {

	private final MatchEdit matchEdit;

	SelectServingSlotFourListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onClick(View v) {
		// This listener selects slot 4.
		matchEdit.selectServingSlot(4);
	}

}
