package com.ixtavel.android.player.lib.activity;

import android.view.View;

class PickSecondContactClickListener implements View.OnClickListener {

	private final MatchEdit matchEdit;

	PickSecondContactClickListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onClick(View v) {
		// Picks player 2 from the address book and then closes dialog 516.
		matchEdit.pickContact(2);
		matchEdit.dismissDialog(516);
	}

}
