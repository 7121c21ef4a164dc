/*
 * Click handler that asks the owning MatchEdit to open editing of set number 2 through editSet.
 */
package com.ixtavel.android.player.lib.activity;

import android.view.View;

class EditSetTwoListener implements View.OnClickListener {

	private final MatchEdit matchEdit;

	EditSetTwoListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onClick(View v) {
		// This listener edits set 2.
		matchEdit.editSet(2);
	}

}
