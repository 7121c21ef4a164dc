/*
 * Click handler that asks the owning MatchEdit to open editing of set number 5 through editSet.
 */
package com.ixtavel.android.player.lib.activity;

import android.view.View;

class EditSetFiveListener implements View.OnClickListener {

	private final MatchEdit matchEdit;

	EditSetFiveListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onClick(View v) {
		// This listener edits set 5.
		matchEdit.editSet(5);
	}

}
