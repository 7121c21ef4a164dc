/*
 * Click handler for the About screen that passes the activity to AppUtils.openDashboardClearTop,
 * so a tap leaves About through that helper.
 */
package com.ixtavel.android.player.lib.activity;

import android.view.View;

import com.ixtavel.android.player.lib.support.AppUtils;

class AboutHomeClickListener implements View.OnClickListener {

	private final AboutActivity aboutActivity;

	AboutHomeClickListener(AboutActivity act) {
		aboutActivity = act;
	}

	@Override
	public void onClick(View v) {
        AppUtils.openDashboardClearTop(aboutActivity);
	}

}
