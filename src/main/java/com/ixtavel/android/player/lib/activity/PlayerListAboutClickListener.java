package com.ixtavel.android.player.lib.activity;

import android.view.View;

import com.ixtavel.android.player.lib.support.AppUtils;

/**
 * Opens the about screen using the list's stored context when the about button is clicked.
 */
class PlayerListAboutClickListener
        implements View.OnClickListener {

    final PlayerList list;

    PlayerListAboutClickListener(final PlayerList list) {
        this.list = list;
    }

    @Override
    public final void onClick(final View view) {
        AppUtils.openAbout(this.list.context);
    }
}
