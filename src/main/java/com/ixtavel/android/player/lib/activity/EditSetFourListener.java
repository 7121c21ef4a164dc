/*
 * Click handler that asks the owning MatchEdit to open editing of set number 4 through editSet.
 */
package com.ixtavel.android.player.lib.activity;

import android.view.View;

class EditSetFourListener implements View.OnClickListener {

	private final MatchEdit matchEdit;

	EditSetFourListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onClick(View v) {
		// This listener edits set 4.
		matchEdit.editSet(4);
	}

}
