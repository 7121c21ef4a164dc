/*
 * Starts an insert intent on the players content URI to add a new player. The intent carries a
 * boolean extra that the receiving screen can read.
 */
package com.ixtavel.android.player.lib.activity;

import android.content.Intent;
import android.view.View;

import com.ixtavel.android.player.lib.provider.Players;

class PlayerListInsertClickListener
        implements View.OnClickListener {

    final PlayerList list;

    PlayerListInsertClickListener(final PlayerList list) {
        this.list = list;
    }

    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(Intent.ACTION_INSERT, Players.CONTENT_URI);
        // The extra key is a literal string, so any receiver must read it with exactly the same
        // key.
        intent.putExtra("extras_player_exists_only_in_app", true);

        this.list.startActivity(intent);
    }
}
