/*
 * Opens the flow for a new match by starting an insert intent on the matches content URI each time
 * the dashboard's add control is clicked.
 */
package com.ixtavel.android.player.lib.activity;

import android.content.Intent;
import android.view.View;

import com.ixtavel.android.player.lib.provider.Matches;

class DashboardAddClickListener
        implements View.OnClickListener {

    final Dashboard dashboard;

    DashboardAddClickListener(final Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(final View view) {
        this.dashboard.startActivity(new Intent(
                Intent.ACTION_INSERT, Matches.CONTENT_URI));
    }
}
