/*
 * About button handler for the match list that passes the list activity to AppUtils.openAbout to
 * show the About screen.
 */
package com.ixtavel.android.player.lib.activity;

import android.view.View;

import com.ixtavel.android.player.lib.support.AppUtils;

class MatchListAboutClickListener implements View.OnClickListener {

	private final MatchList matchList;

	MatchListAboutClickListener(MatchList act) {
		matchList = act;
	}

	@Override
	public void onClick(View v) {
		AppUtils.openAbout(matchList);
	}

}
