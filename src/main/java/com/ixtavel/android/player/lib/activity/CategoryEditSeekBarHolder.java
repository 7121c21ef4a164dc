package com.ixtavel.android.player.lib.activity;

import android.widget.TextView;

/**
 * Tag of one colour seek bar that keeps the bar's colour channel and its two labels, so
 * onProgressChanged can update the bar's own label.
 */
class CategoryEditSeekBarHolder {
    /**
     * Colour channel of the bar: Color.RED, Color.GREEN or Color.BLUE.
     */

    int channel;
    /**
     * Tracking label of the bar.
     */

    TextView trackingLabel;

    /**
     * Progress label of the bar, rewritten as the bar moves.
     */

    TextView progressLabel;

    /**
     * Activity the holder belongs to.
     */

    final CategoryEditActivity activity;

    CategoryEditSeekBarHolder(final CategoryEditActivity activity) {
        this.activity = activity;
    }
}
