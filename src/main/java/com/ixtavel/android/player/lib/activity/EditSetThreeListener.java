/*
 * Click handler that asks the owning MatchEdit to open editing of set number 3 through editSet.
 */
package com.ixtavel.android.player.lib.activity;

import android.view.View;

class EditSetThreeListener implements View.OnClickListener {

	private final MatchEdit matchEdit;

	EditSetThreeListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onClick(View v) {
		// This listener edits set 3.
		matchEdit.editSet(3);
	}

}
