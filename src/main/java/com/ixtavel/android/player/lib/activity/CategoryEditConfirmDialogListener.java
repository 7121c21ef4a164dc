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
        // A category is inserted only when the state is 0; the activity finishes in every state.
        if (this.activity.state == 0) {
            this.activity.insertCategory();
        }

        this.activity.finish();
    }
}
