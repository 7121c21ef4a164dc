package com.ixtavel.android.player.lib.activity;

import android.view.View;

import com.ixtavel.android.player.lib.support.AppUtils;

class MatchListActionClickListener implements View.OnClickListener {

	private final MatchList matchList;

	MatchListActionClickListener(MatchList act) {
		matchList = act;
	}

	@Override
	public void onClick(View v) {
		// Opens the about screen from the match list.
		AppUtils.openAbout(matchList);
	}

}
