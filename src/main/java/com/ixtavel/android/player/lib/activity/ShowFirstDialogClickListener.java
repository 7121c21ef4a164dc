/*
 * Button handler that asks MatchEdit to show dialog 515, the player-1 picking dialog.
 */
package com.ixtavel.android.player.lib.activity;

import android.view.View;

class ShowFirstDialogClickListener implements View.OnClickListener {

	private final MatchEdit matchEdit;

	ShowFirstDialogClickListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onClick(View v) {
		matchEdit.showDialog(515);
	}

}
