package com.ixtavel.android.player.lib.activity;

import android.content.DialogInterface;

class CategoryEditConfirmDialogListener
        implements DialogInterface.OnClickListener {

    final CategoryEditActivity activity;

    CategoryEditConfirmDialogListener(final CategoryEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog,
                              final int which) {
        // A category is deleted only in mode 0; the activity finishes in every mode.
        if (this.activity.mode == 0) {
            this.activity.deleteCategory();
        }

        this.activity.finish();
    }
}
