/*
 * Binds player rows from a cursor to list items, with an optional note, the player's name and a
 * subtitle counting the matches played. A local player shows its stored local name. A contact
 * player shows the owner name for id 0, or otherwise a placeholder that the contact name loader is
 * given. The match count is fetched by a content resolver query on the binding thread for every
 * row: by internal id for local players, and by contact id in either player column for the others.
 * The constructor requires a PlayerList context and all of the player columns.
 */
package com.ixtavel.android.player.lib.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.ixtavel.android.player.lib.activity.PlayerList;
import com.ixtavel.android.player.lib.ColorResources;
import com.ixtavel.android.player.lib.contact.ContactAccessor;
import com.ixtavel.android.player.lib.provider.Matches;
import com.ixtavel.android.player.lib.provider.Players;
import com.ixtavel.android.player.lib.support.ContactNameLoader;
import com.ixtavel.android.player.lib.LayoutIds;
import com.ixtavel.android.player.lib.StringResources;
import com.ixtavel.android.player.lib.ViewIds;

import java.text.DateFormat;

public class PlayerListAdapter extends CursorAdapter {
	
	private final ContactAccessor mContactAccessor = ContactAccessor.getInstance();
	private final LayoutInflater inflater;
	private Context context;
	private PlayerList activity;
	private int notesColumn;
	private int playerIdColumn;
	private int isLocalColumn;
	private int localNameColumn;
	private int lookupKeyColumn;
	private int idColumn;
	private ContactNameLoader contactNameLoader;
	private SharedPreferences settings;
    DateFormat dateFormat;

    Resources resources;
    int goldColor;
    int whiteColor;

	public PlayerListAdapter(Context context, Cursor c) {
		super(context, c, true);
		inflater = LayoutInflater.from(context);
		this.context = context;
		// A context that is not a PlayerList throws ClassCastException here.
		activity = (PlayerList) this.context;
		notesColumn = c.getColumnIndexOrThrow("PNOTE");
		playerIdColumn = c.getColumnIndexOrThrow("PPLAYERID");
		isLocalColumn = c.getColumnIndexOrThrow("PISLOCAL");
		localNameColumn = c.getColumnIndexOrThrow("PLOCALNAME");
		lookupKeyColumn = c.getColumnIndexOrThrow("PLOOKUPKEY");
		idColumn = c.getColumnIndexOrThrow("_id");
		contactNameLoader = new ContactNameLoader(this.context);
		settings = PreferenceManager.getDefaultSharedPreferences(this.context);
        dateFormat = DateFormat.getDateInstance();
        resources  = this.context.getResources();
        goldColor = resources.getColor(ColorResources.gold);
        whiteColor = resources.getColor(ColorResources.white);
	}
	
	private void setOwnerName(TextView tv) {
		tv.setText(settings.getString("preference_owner_name", resources.getString(StringResources.lib_preferences_owner_name_default)));
	}

    // Counts the matches of a local player by its internal id
    private void setMatchesPlayedForPlayer(TextView tv, int internalID) {
        // The projection is a raw SQL count expression, so the query returns a single row whose
        // only column holds the count.
        final String[] cols = { " count(*) AS count " };
        // The label is preset with 0, so the text still reads "<label> 0" if the cursor has no
        // first row.
        tv.setText(resources.getString(StringResources.lib_player_list_matches_played) + " " + "0");
        Uri myMatchesUri = Players.playerInternalMatchesUri(internalID);
        Cursor c = context.getContentResolver().query(myMatchesUri, cols, null, null, null);
        // finally closes the cursor even if reading it throws.
        try {
            if (c.moveToFirst()) {
                tv.setText(resources.getString(StringResources.lib_player_list_matches_played) + " " + c.getString(0));
            }
        }
        finally {
            c.close();
        }
    }

    // Counts the matches in which the contact took part as either player
    private void setMatchesPlayedForPlayerId(TextView tv, int playerId) {
        final String[] cols = { " count(*) AS count " };
        // The same id is bound to both placeholders. For example, playerId 7 counts rows where
        // MPLAYER1ID = 7 OR MPLAYER2ID = 7.
        String whereArgs[] = { String.valueOf(playerId), String.valueOf(playerId) };
        tv.setText(resources.getString(StringResources.lib_player_list_matches_played) + " " + "0");
        Cursor c = context.getContentResolver().query(Matches.CONTENT_URI, cols, "MPLAYER1ID = ? OR MPLAYER2ID = ?", whereArgs, null);
        try {
            if (c.moveToFirst()) {
                tv.setText(resources.getString(StringResources.lib_player_list_matches_played) + " " + c.getString(0));
            }
        }
        finally {
            c.close();
        }
    }

	public ContactNameLoader getContactNameLoader() {
		return contactNameLoader;
	}
	
	@Override
	public void bindView(View rowView, Context context, Cursor cursor) {
		if (cursor.getCount() == 0)	return;
		TextView tv = null;
		boolean isLocal = false;
		int playerId = 0;
		int internalId = 0;
		boolean hasPlayerId = false;
        boolean hasInternalId = false;

		tv = (TextView) rowView.findViewById(ViewIds.playerNoteTextView);
		// The note is shown only when it is neither null nor empty, and is hidden otherwise, so a
		// recycled row does not keep an earlier player's note.
		if (!cursor.isNull(notesColumn) && !TextUtils.isEmpty(cursor.getString(notesColumn))) {
            tv.setText(cursor.getString(notesColumn));
			tv.setVisibility(View.VISIBLE);
        }
		else
			tv.setVisibility(View.GONE);

		tv = (TextView) rowView.findViewById(ViewIds.playerNameTextView);
		// A player counts as local only when PISLOCAL is exactly 1. Null or any other value is
		// treated as a contact player.
		if (!cursor.isNull(isLocalColumn) && cursor.getInt(isLocalColumn) == 1)
			isLocal = true;
		if (!cursor.isNull(playerIdColumn)) {
			hasPlayerId = true;
			playerId = cursor.getInt(playerIdColumn);
		}
		if (!cursor.isNull(idColumn)) {
            hasInternalId = true;
			internalId = cursor.getInt(idColumn);
        }

		// The local name takes precedence even when the row also has a contact id.
		if (isLocal)
		{
			if (!cursor.isNull(localNameColumn))
				tv.setText(cursor.getString(localNameColumn));
			else
				tv.setText(StringResources.lib_stub_for_unknown_player);
		}
		else if (hasPlayerId)
		{
			if (playerId == 0) {
				setOwnerName(tv);
			} else {
				tv.setTag(playerId);
				tv.setText(StringResources.lib_stub_for_not_yet_loaded_contact_name);
				contactNameLoader.setContactName(playerId, tv);
			}
		}
		else
		{
			tv.setText(StringResources.lib_stub_for_unknown_player);
		}

		tv = (TextView) rowView.findViewById(ViewIds.playerSubtitleTextView);
        // When neither branch applies, the subtitle is emptied, so a recycled view drops the text
        // a previous row left in it.
        if (isLocal && hasInternalId) {
            setMatchesPlayedForPlayer(tv, internalId);
        }
        else if (hasPlayerId) {
            // A local player whose _id is null falls through to this branch and is counted by
            // contact id if it has one.
            setMatchesPlayedForPlayerId(tv, playerId);
        }
        else {
            tv.setText("");
        }
	}
	
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false because the list view attaches the row itself.
        return inflater.inflate(LayoutIds.player_list_item, parent, false);
    }
}
