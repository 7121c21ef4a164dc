/*
 * Date button handler that asks MatchEdit to show dialog 0, the dialog id used for the date.
 */
package com.ixtavel.android.player.lib.activity;

import android.view.View;

class ShowDateDialogClickListener implements View.OnClickListener {

	private final MatchEdit matchEdit;

	ShowDateDialogClickListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onClick(View v) {
		matchEdit.showDialog(0);
	}

}
