/*
 * Opens the backup screen through the shared helper, passing the dashboard's stored context field,
 * whenever the backup control is clicked.
 */
package com.ixtavel.android.player.lib.activity;

import android.view.View;

import com.ixtavel.android.player.lib.support.AppUtils;

class DashboardBackupClickListener
        implements View.OnClickListener {

    final Dashboard dashboard;

    DashboardBackupClickListener(final Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(final View view) {
        AppUtils.openBackup(this.dashboard.context);
    }
}
