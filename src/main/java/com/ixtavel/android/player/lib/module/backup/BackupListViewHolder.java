/*
 * Caches a list row's title, subtitle and location toggle, so BackupListAdapter can take them from
 * the row's tag instead of finding them by id again.
 */
package com.ixtavel.android.player.lib.module.backup;

import android.widget.TextView;
import android.widget.ToggleButton;

class BackupListViewHolder {

    protected final TextView titleView;
    protected final TextView subtitleView;
    protected final ToggleButton toggleView;

    public BackupListViewHolder(TextView titleView, TextView subtitleView, ToggleButton toggleView) {
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.toggleView = toggleView;
    }
}
