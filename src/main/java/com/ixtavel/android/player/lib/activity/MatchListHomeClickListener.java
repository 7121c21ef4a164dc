/*
 * Home button handler for the match list that passes its context to AppUtils.openDashboardClearTop
 * to leave the list.
 */
package com.ixtavel.android.player.lib.activity;

import android.view.View;

import com.ixtavel.android.player.lib.support.AppUtils;

class MatchListHomeClickListener implements View.OnClickListener {

	private final MatchList matchList;

	MatchListHomeClickListener(MatchList act) {
		matchList = act;
	}

	@Override
	public void onClick(View v) {
        AppUtils.openDashboardClearTop(matchList.context);
	}

}
