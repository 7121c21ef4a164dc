/*
 * Shows players by starting a view intent on the players content URI. The system resolves which
 * activity handles that action and URI.
 */
package com.ixtavel.android.player.lib.activity;

import android.content.Intent;
import android.view.View;

import com.ixtavel.android.player.lib.provider.Players;

class DashboardPlayersClickListener
        implements View.OnClickListener {

    final Dashboard dashboard;

    DashboardPlayersClickListener(final Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(final View view) {
        this.dashboard.startActivity(new Intent(
                Intent.ACTION_VIEW, Players.CONTENT_URI));
    }
}
