package com.ixtavel.android.player.lib.activity;

import android.view.View;

import com.ixtavel.android.player.lib.support.AppUtils;

/**
 * Despite the name, this click opens the about screen, passing the activity itself as context.
 */
class CategoryListRefreshClickListener
        implements View.OnClickListener {

    final CategoryListActivity activity;

    CategoryListRefreshClickListener(final CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        AppUtils.openAbout(this.activity);
    }
}
