package com.ixtavel.android.player.lib.activity;

import android.view.View;

/**
 * Delegates saving the category to the activity.
 */
class CategoryEditSaveClickListener
        implements View.OnClickListener {

    final CategoryEditActivity activity;

    CategoryEditSaveClickListener(final CategoryEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.save();
    }
}
