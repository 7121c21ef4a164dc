package com.ixtavel.android.player.lib.activity;

import android.view.View;

/**
 * Closes the category editor; its onPause then saves the row.
 */
class CategoryEditCloseClickListener
        implements View.OnClickListener {

    final CategoryEditActivity activity;

    CategoryEditCloseClickListener(final CategoryEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.finish();
    }
}
