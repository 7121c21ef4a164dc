/*
 * Holds the category list activity and, on each click, forwards to the shared helper for the about
 * screen.
 */
package com.ixtavel.android.player.lib.activity;

import android.view.View;

import com.ixtavel.android.player.lib.support.AppUtils;

/**
 * Opens the about screen, passing the activity itself as context.
 */
class CategoryListAboutClickListener
        implements View.OnClickListener {

    final CategoryListActivity activity;

    CategoryListAboutClickListener(final CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // The activity object is passed here, while the home listener passes the activity's
        // context field.
        AppUtils.openAbout(this.activity);
    }
}
