/*
 * Dialog button listener with an empty handler, so pressing its button only dismisses the dialog.
 * The activity reference is stored but is not read anywhere in this class.
 */
package com.ixtavel.android.player.lib.activity;

import android.content.DialogInterface;

class CategoryEditNoopDialogListener
        implements DialogInterface.OnClickListener {

    final CategoryEditActivity activity;

    CategoryEditNoopDialogListener(final CategoryEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog,
                              final int which) {
        /*
        * No actions. By default will close the dialog.
        */
    }
}
