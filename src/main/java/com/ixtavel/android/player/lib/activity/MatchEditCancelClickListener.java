/*
 * Cancel button handler that hands the click to MatchEdit.cancelEditing, which decides what is
 * discarded.
 */
package com.ixtavel.android.player.lib.activity;

import android.view.View;

class MatchEditCancelClickListener implements View.OnClickListener {

	private final MatchEdit matchEdit;

	MatchEditCancelClickListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onClick(View v) {
        matchEdit.cancelEditing();
	}

}
