/*
 * Opens the categories screen through the shared helper with the dashboard's stored context field
 * whenever the categories control is clicked.
 */
package com.ixtavel.android.player.lib.activity;

import android.view.View;

import com.ixtavel.android.player.lib.support.AppUtils;

class DashboardCategoriesClickListener
        implements View.OnClickListener {

    final Dashboard dashboard;

    DashboardCategoriesClickListener(final Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(final View view) {
        AppUtils.openCategories(this.dashboard.context);
    }
}
