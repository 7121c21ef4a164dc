package com.ixtavel.android.player.lib.activity;

import android.view.View;

import com.ixtavel.android.player.lib.support.AppUtils;

/**
 * Despite the name, this click opens the matches screen.
 */
class DashboardRefreshClickListener
        implements View.OnClickListener {

    final Dashboard dashboard;

    DashboardRefreshClickListener(final Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(final View view) {
        AppUtils.openMatches(this.dashboard.context);
    }
}
