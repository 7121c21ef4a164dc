package com.ixtavel.android.player.lib.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener that hands the click to the activity's album pick step, ignoring which button
 * fired.
 */
class PlayerDataAlbumsListener
        implements DialogInterface.OnClickListener {

    final PlayerDataActivity activity;

    PlayerDataAlbumsListener(final PlayerDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        this.activity.pickImage();
    }
}
