package com.ixtavel.android.player.lib.activity;

import android.view.View;

import com.ixtavel.android.player.lib.support.AppUtils;

/**
 * Opens the about screen, passing the dashboard itself as context.
 */
class DashboardAboutClickListener
        implements View.OnClickListener {

    final Dashboard dashboard;

    DashboardAboutClickListener(final Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(final View view) {
        AppUtils.openAbout(this.dashboard);
    }
}
