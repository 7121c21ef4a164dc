/*
 * Opens the preferences screen with an explicit intent naming the EditPreferences class. The
 * intent is built from the dashboard's context field and started by the dashboard.
 */
package com.ixtavel.android.player.lib.activity;

import android.content.Intent;
import android.view.View;

class DashboardPreferencesClickListener
        implements View.OnClickListener {

    final Dashboard dashboard;

    DashboardPreferencesClickListener(final Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(final View view) {
        this.dashboard.startActivity(new Intent(
                this.dashboard.context, EditPreferences.class));
    }
}
