package com.ixtavel.android.player.lib.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener that starts the activity's camera capture, whichever button fired.
 */
class GeneralStatisticsCameraClickListener
        implements DialogInterface.OnClickListener {

    final GeneralStatisticsDataActivity activity;

    GeneralStatisticsCameraClickListener(final GeneralStatisticsDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        this.activity.launchCamera();
    }
}
