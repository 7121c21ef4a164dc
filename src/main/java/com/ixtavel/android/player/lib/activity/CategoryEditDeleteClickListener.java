/*
 * Handles a click on the category editor's delete control by asking the activity to show its
 * managed dialog with id 7, and does nothing else.
 */
package com.ixtavel.android.player.lib.activity;

import android.view.View;

class CategoryEditDeleteClickListener
        implements View.OnClickListener {

    final CategoryEditActivity activity;

    CategoryEditDeleteClickListener(final CategoryEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.showDialog(7);
    }
}
