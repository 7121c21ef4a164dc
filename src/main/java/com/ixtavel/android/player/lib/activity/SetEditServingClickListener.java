/*
 * Marks the clicked view as serving: it tints that view with the fixed value -15663600, stores the
 * view's id as the serving side, then calls resetServingColors with that id.
 */
package com.ixtavel.android.player.lib.activity;

import android.view.View;

class SetEditServingClickListener
        implements View.OnClickListener {

    final SetEdit edit;

    SetEditServingClickListener(final SetEdit edit) {
        this.edit = edit;
    }

    @Override
    public void onClick(final View v) {
        this.edit.tintServingIndicator(v, -15663600, true);

        this.edit.setServingSide(v.getId());

        this.edit.resetServingColors(v.getId());
    }
}
