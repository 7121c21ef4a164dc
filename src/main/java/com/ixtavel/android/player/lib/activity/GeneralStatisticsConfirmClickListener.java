/*
 * Leaves the statistics data screen with the activity's modified flag set to true. The flag is
 * written before finish() is called; the cancel listener does the same with false.
 */
package com.ixtavel.android.player.lib.activity;

import android.view.View;

class GeneralStatisticsConfirmClickListener
        implements View.OnClickListener {

    final GeneralStatisticsDataActivity activity;

    GeneralStatisticsConfirmClickListener(final GeneralStatisticsDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.modified = true;
        this.activity.finish();
    }
}
