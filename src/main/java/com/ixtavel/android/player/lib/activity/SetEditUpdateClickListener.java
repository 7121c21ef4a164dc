package com.ixtavel.android.player.lib.activity;

import android.view.View;

/**
 * Despite the name, this click cancels the edit rather than saving it.
 */
class SetEditUpdateClickListener
        implements View.OnClickListener {

    final SetEdit edit;

    SetEditUpdateClickListener(final SetEdit edit) {
        this.edit = edit;
    }

    @Override
    public final void onClick(final View view) {
        this.edit.cancelEdit();
    }
}
