package com.ixtavel.android.player.lib.activity;

import android.view.View;

import com.ixtavel.android.player.lib.support.AppUtils;

/**
 * Despite the name, this click opens the about screen, passing the dashboard itself as context.
 */
class DashboardHideClickListener
        implements View.OnClickListener {

    final Dashboard dashboard;

    DashboardHideClickListener(final Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(final View view) {
        AppUtils.openAbout(this.dashboard);
    }
}
