package com.ixtavel.android.player.lib.activity;

import android.view.View;

import com.ixtavel.android.player.lib.support.AppUtils;

/**
 * Opens the dashboard in clear-top mode from the list's stored context when the home button is
 * clicked.
 */
class PlayerListHomeClickListener
        implements View.OnClickListener {

    final PlayerList list;

    PlayerListHomeClickListener(final PlayerList list) {
        this.list = list;
    }

    @Override
    public final void onClick(final View view) {
        AppUtils.openDashboardClearTop(this.list.context);
    }
}
