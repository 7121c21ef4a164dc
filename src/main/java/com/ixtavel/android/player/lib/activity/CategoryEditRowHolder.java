package com.ixtavel.android.player.lib.activity;

import android.widget.TextView;

/**
 * Per-row view holder that keeps a row's labels and position so rows can be reused without looking
 * up views again.
 */
class CategoryEditRowHolder {
    /**
     * Position of the item.
     */

    int position;
    /**
     * First label associated with the row.
     */

    TextView labelFirst;

    /**
     * Second label associated with the row.
     */

    TextView labelSecond;

    /**
     * Activity the holder belongs to.
     */

    final CategoryEditActivity activity;

    CategoryEditRowHolder(final CategoryEditActivity activity) {
        this.activity = activity;
    }
}
