/*
 * Home button handler for the match editor that passes its context to
 * AppUtils.openDashboardClearTop to leave the editing screen.
 */
package com.ixtavel.android.player.lib.activity;

import android.view.View;

import com.ixtavel.android.player.lib.support.AppUtils;

class MatchEditHomeClickListener implements View.OnClickListener {

	private final MatchEdit matchEdit;

	MatchEditHomeClickListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onClick(View v) {
        AppUtils.openDashboardClearTop(matchEdit.context);
	}

}
