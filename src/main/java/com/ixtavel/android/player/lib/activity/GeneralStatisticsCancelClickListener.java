/*
 * Leaves the statistics data screen with the activity's modified flag set to false. The flag is
 * written before finish() is called, so it already holds false while the activity finishes.
 */
package com.ixtavel.android.player.lib.activity;

import android.view.View;

class GeneralStatisticsCancelClickListener
        implements View.OnClickListener {

    final GeneralStatisticsDataActivity activity;

    GeneralStatisticsCancelClickListener(final GeneralStatisticsDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.modified = false;
        this.activity.finish();
    }
}
