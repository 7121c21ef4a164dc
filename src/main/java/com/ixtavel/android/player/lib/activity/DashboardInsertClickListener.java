/*
 * Starts an insert intent on the matches content URI on each click. This is the same action the
 * dashboard add listener performs.
 */
package com.ixtavel.android.player.lib.activity;

import android.content.Intent;
import android.view.View;

import com.ixtavel.android.player.lib.provider.Matches;

class DashboardInsertClickListener
        implements View.OnClickListener {

    final Dashboard dashboard;

    DashboardInsertClickListener(final Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(final View view) {
        this.dashboard.startActivity(new Intent(
                Intent.ACTION_INSERT, Matches.CONTENT_URI));
    }
}
