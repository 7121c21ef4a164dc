/*
 * Holds the set edit activity. All cancelling work is left to its cancelEdit method, which runs
 * once per click.
 */
package com.ixtavel.android.player.lib.activity;

import android.view.View;

/**
 * Cancels the set edit.
 */
class SetEditCancelClickListener
        implements View.OnClickListener {

    final SetEdit edit;

    SetEditCancelClickListener(final SetEdit edit) {
        this.edit = edit;
    }

    @Override
    public final void onClick(final View view) {
        this.edit.cancelEdit();
    }
}
