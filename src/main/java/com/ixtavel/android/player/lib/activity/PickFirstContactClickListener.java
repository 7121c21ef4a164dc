package com.ixtavel.android.player.lib.activity;

import android.view.View;

class PickFirstContactClickListener implements View.OnClickListener {

	private final MatchEdit matchEdit;

	PickFirstContactClickListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onClick(View v) {
		// Picks player 1 from the address book and then closes dialog 515.
		matchEdit.pickContact(1);
		matchEdit.dismissDialog(515);
	}

}
