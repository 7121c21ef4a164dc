/*
 * Each click delegates to the shared helper. The helper receives the dashboard's context field
 * rather than the dashboard activity object.
 */
package com.ixtavel.android.player.lib.activity;

import android.view.View;

import com.ixtavel.android.player.lib.support.AppUtils;

/**
 * Opens the matches screen from the dashboard's stored context.
 */
class DashboardMatchesClickListener
        implements View.OnClickListener {

    final Dashboard dashboard;

    DashboardMatchesClickListener(final Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(final View view) {
        AppUtils.openMatches(this.dashboard.context);
    }
}
