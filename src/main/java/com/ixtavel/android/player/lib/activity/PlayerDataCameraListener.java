package com.ixtavel.android.player.lib.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener that hands the click to the activity's camera step, ignoring which
 * button fired.
 */
class PlayerDataCameraListener
        implements DialogInterface.OnClickListener {

    final PlayerDataActivity activity;

    PlayerDataCameraListener(final PlayerDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        this.activity.takePicture();
    }
}
