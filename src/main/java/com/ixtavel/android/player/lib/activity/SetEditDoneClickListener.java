/*
 * Calls returnResult before finish on each click. Whatever returnResult records is therefore done
 * while the set edit activity is still open.
 */
package com.ixtavel.android.player.lib.activity;

import android.view.View;

class SetEditDoneClickListener
        implements View.OnClickListener {

    final SetEdit edit;

    SetEditDoneClickListener(final SetEdit edit) {
        this.edit = edit;
    }

    @Override
    public final void onClick(final View view) {
        this.edit.returnResult();
        this.edit.finish();
    }
}
