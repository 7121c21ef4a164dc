package com.ixtavel.android.player.lib.activity;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

class SetEditScoreToastClickListener
        implements View.OnClickListener {

    final SetEdit edit;

    SetEditScoreToastClickListener(final SetEdit edit) {
        this.edit = edit;
    }

    @Override
    public void onClick(final View v) {
        /*
        * Get a context to send to the Toast (necessary). This
        * context comes from the view that has been clicked.
        */

        final Context context = v.getContext();

        /*
        * Send a toast notification, this message contains the
        * score of the game currently.
        */

        final String player1Score = String.valueOf(
                this.edit.player1ScoreView.getScore());

        final String player2Score = String.valueOf(
                this.edit.player2ScoreView.getScore());

        // Player one's score comes first, so scores 11 and 9 show as "11 vs 9".
        final String message = new StringBuilder(player1Score)
                .append(" vs ")
                .append(player2Score)
                .toString();

        Toast.makeText(context, message,
                Toast.LENGTH_SHORT).show();
    }
}
