/*
 * Opens the statistics screen through the shared helper, passing the dashboard's stored context
 * field, on each click of the statistics control.
 */
package com.ixtavel.android.player.lib.activity;

import android.view.View;

import com.ixtavel.android.player.lib.support.AppUtils;

class DashboardStatisticsClickListener
        implements View.OnClickListener {

    final Dashboard dashboard;

    DashboardStatisticsClickListener(final Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(final View view) {
        AppUtils.openStatistics(this.dashboard.context);
    }
}
