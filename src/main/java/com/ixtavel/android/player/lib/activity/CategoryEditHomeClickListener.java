/*
 * Returns to the dashboard in clear-top mode when the editor's home control is clicked. It passes
 * the activity's stored context field, not the activity itself, to the shared helper.
 */
package com.ixtavel.android.player.lib.activity;

import android.view.View;

import com.ixtavel.android.player.lib.support.AppUtils;

class CategoryEditHomeClickListener
        implements View.OnClickListener {

    final CategoryEditActivity activity;

    CategoryEditHomeClickListener(final CategoryEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        AppUtils.openDashboardClearTop(this.activity.context);
    }
}
