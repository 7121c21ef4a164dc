/*
 * Button handler that asks MatchEdit to show dialog 516, the player-2 picking dialog.
 */
package com.ixtavel.android.player.lib.activity;

import android.view.View;

class ShowSecondDialogClickListener implements View.OnClickListener {

	private final MatchEdit matchEdit;

	ShowSecondDialogClickListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onClick(View v) {
		matchEdit.showDialog(516);
	}

}
