package com.ixtavel.android.player.lib.activity;

import android.view.View;

import com.ixtavel.android.player.lib.support.AppUtils;

/**
 * Despite the name, this click opens the dashboard in clear-top mode, not a sync.
 */
class CategoryListSyncClickListener
        implements View.OnClickListener {

    final CategoryListActivity activity;

    CategoryListSyncClickListener(final CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        AppUtils.openDashboardClearTop(this.activity.context);
    }
}
