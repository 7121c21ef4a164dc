package com.ixtavel.android.player.lib.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener that calls the activity's confirm step, whichever button fired.
 */
class GeneralStatisticsDialogClickListener
        implements DialogInterface.OnClickListener {

    final GeneralStatisticsDataActivity activity;

    GeneralStatisticsDialogClickListener(final GeneralStatisticsDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        this.activity.confirm();
    }
}
