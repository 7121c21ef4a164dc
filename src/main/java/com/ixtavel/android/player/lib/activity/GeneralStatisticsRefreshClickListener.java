package com.ixtavel.android.player.lib.activity;

import android.view.View;

import com.ixtavel.android.player.lib.support.AppUtils;

/**
 * Despite the name, this click opens the dashboard in clear-top mode, not a refresh.
 */
class GeneralStatisticsRefreshClickListener
        implements View.OnClickListener {

    final GeneralStatisticsDataActivity activity;

    GeneralStatisticsRefreshClickListener(final GeneralStatisticsDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        AppUtils.openDashboardClearTop(this.activity.context);
    }
}
