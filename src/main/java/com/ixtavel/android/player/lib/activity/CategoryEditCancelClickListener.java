package com.ixtavel.android.player.lib.activity;

import android.view.View;

/**
 * Cancels the edit through the activity, restoring or dropping the row.
 */
class CategoryEditCancelClickListener
        implements View.OnClickListener {

    final CategoryEditActivity activity;

    CategoryEditCancelClickListener(final CategoryEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.finishEditing();
    }
}
