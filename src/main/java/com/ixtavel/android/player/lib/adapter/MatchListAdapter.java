/*
 * Binds match rows from a cursor to list items. Each row shows both players' names, the winner
 * marked by gold text and a winner image, the date played, each player's sets won, and a category
 * colour stripe. A player's name comes from the first non-null of its contact id and its internal
 * id, and otherwise from the unknown-player text. An id of 0 shows the owner name from
 * preferences. Any other id shows placeholder text, tags the view with the id and passes both to
 * the contact or local name loader. The match columns are required in the constructor, and the
 * category columns are optional.
 */
package com.ixtavel.android.player.lib.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtavel.android.player.lib.ColorResources;
import com.ixtavel.android.player.lib.contact.ContactAccessor;
import com.ixtavel.android.player.lib.support.ContactNameLoader;
import com.ixtavel.android.player.lib.support.LocalNameLoader;
import com.ixtavel.android.player.lib.LayoutIds;
import com.ixtavel.android.player.lib.StringResources;
import com.ixtavel.android.player.lib.ViewIds;

import java.text.DateFormat;
import java.util.Date;

public class MatchListAdapter extends CursorAdapter {

	private final ContactAccessor mContactAccessor = ContactAccessor.getInstance();
	private final LayoutInflater inflater;
	private Context context;
	private int notesColumn;
	private int player1IdColumn;
	private int player2IdColumn;
	private int player1SetsWonColumn;
	private int player2SetsWonColumn;
	private int winnerColumn;
	private int playedColumn;
	private int player1InternalIdColumn;
	private int player2InternalIdColumn;
    private int titleColumn;
    private int colorColumn;
    private int nonCategoryColumn;
	private ContactNameLoader contactNameLoader;
	private LocalNameLoader localNameLoader;
	private SharedPreferences settings;
    /**
     * The date format follows the default locale's date style, with no time part.
     */
    DateFormat dateFormat;
	ImageView winnerImage;
	/**
	 * Both colours are resolved once here, so binding a row does no resource lookups for them.
	 */
	int goldColor;
	int whiteColor;

	public MatchListAdapter(Context context, Cursor c) {
		super(context, c, true);
		inflater = LayoutInflater.from(context);
		this.context = context;
		// Each match column is required, and a missing column throws IllegalArgumentException
		// while the adapter is being built.
		notesColumn = c.getColumnIndexOrThrow("MNOTE");
		player1IdColumn = c.getColumnIndexOrThrow("MPLAYER1ID");
		player2IdColumn = c.getColumnIndexOrThrow("MPLAYER2ID");
		player1SetsWonColumn = c.getColumnIndexOrThrow("MPLAYER1SETSWON");
		player2SetsWonColumn = c.getColumnIndexOrThrow("MPLAYER2SETSWON");
		winnerColumn = c.getColumnIndexOrThrow("MWINNERPLAYERINDEX");
		playedColumn = c.getColumnIndexOrThrow("MPLAYED");
		player1InternalIdColumn = c.getColumnIndexOrThrow("MPLAYER1INTERNALID");
		player2InternalIdColumn = c.getColumnIndexOrThrow("MPLAYER2INTERNALID");
        // getColumnIndex returns -1 when the cursor has no category join; setCategoryIndicator then
        // shows black.
        titleColumn = c.getColumnIndex("CTITLE");
        colorColumn = c.getColumnIndex("CCOLOR");
        nonCategoryColumn = c.getColumnIndex("CNONCATEGORY");
		// Both loaders are created per adapter and are returned by the getters below.
		contactNameLoader = new ContactNameLoader(this.context);
		localNameLoader = new LocalNameLoader(this.context);
		settings = PreferenceManager.getDefaultSharedPreferences(this.context);
        dateFormat = DateFormat.getDateInstance();
		Resources resources  = this.context.getResources();
		goldColor = resources.getColor(ColorResources.gold);
		whiteColor = resources.getColor(ColorResources.white);
	}

	/**
	 * Index 1 shows player 1's winner image and hides player 2's, and index 2 does the reverse.
	 * Any other value, including 0 for no recorded winner, hides both. Every branch sets both
	 * images, so a recycled row never keeps the image from an earlier match.
	 */
	private void setWinnerImages(View rowView, int winnerIndex)	{
		if (winnerIndex == 1) {
			winnerImage = (ImageView) rowView.findViewById(ViewIds.player2WinnerImg);;
			winnerImage.setVisibility(View.GONE);
			winnerImage = (ImageView) rowView.findViewById(ViewIds.player1WinnerImg);;
			winnerImage.setVisibility(View.VISIBLE);	
		}
		else if	(winnerIndex == 2) {
			winnerImage = (ImageView) rowView.findViewById(ViewIds.player2WinnerImg);;
			winnerImage.setVisibility(View.VISIBLE);
			winnerImage = (ImageView) rowView.findViewById(ViewIds.player1WinnerImg);;
			winnerImage.setVisibility(View.GONE);
		}
		else {
			winnerImage = (ImageView) rowView.findViewById(ViewIds.player2WinnerImg);;
			winnerImage.setVisibility(View.GONE);
			winnerImage = (ImageView) rowView.findViewById(ViewIds.player1WinnerImg);;
			winnerImage.setVisibility(View.GONE);
		}
	}

    private void setCategoryIndicator(View rowView, Cursor cursor) {
        View indicator = rowView.findViewById(ViewIds.categoryIndicator);
        // Visibility is set on every bind, so the stripe is shown whatever state the recycled view
        // had before.
        indicator.setVisibility(View.VISIBLE);
        if (colorColumn != -1 && !cursor.isNull(colorColumn)) {
            indicator.setBackgroundColor(cursor.getInt(colorColumn));
        } else {
            indicator.setBackgroundColor(Color.BLACK);
        }
    }

	private void setOwnerName(TextView tv) {
		// Reads the owner name from default shared preferences and falls back to the string
		// resource default when the key is unset.
		tv.setText(settings.getString("preference_owner_name", context.getResources().getString(StringResources.lib_preferences_owner_name_default)));
	}

	/**
	 * This runs for both players on every bind. The loser's text goes back to white, so a recycled
	 * row that showed a winner does not stay gold.
	 */
	private void setWinnerTextColor(TextView tv, Boolean setWinnerColor)	{
		if (setWinnerColor) {
			tv.setTextColor(goldColor);
		}
		else {
			tv.setTextColor(whiteColor);
		}
	}

	public ContactNameLoader getContactNameLoader() {
		return contactNameLoader;
	}

	public LocalNameLoader getLocalNameLoader() {
		return localNameLoader;
	}

	@Override
	public void bindView(View rowview, Context context, Cursor cursor) {
		// An empty cursor leaves the row unchanged.
		if (cursor.getCount() == 0) return;

		// A null winner column keeps the index at 0, which hides both images and leaves both names
		// white.
		int winnerIndex = 0;
		if (!cursor.isNull(winnerColumn)) {
			winnerIndex = cursor.getInt(winnerColumn);
		}
		setWinnerImages(rowview, winnerIndex);

		TextView tv = (TextView) rowview.findViewById(ViewIds.player1TextView);
		// For example, a winner index of 2 turns player 1 white here and player 2 gold below.
		setWinnerTextColor(tv, winnerIndex == 1);
		// The contact id takes precedence. The internal id is read only when the contact id is
		// null.
		if (!cursor.isNull(player1IdColumn)) {
			int player1ID = cursor.getInt(player1IdColumn);
			if (player1ID == 0) {
				setOwnerName(tv);
			} else {
				// The id is set as the view's tag and the placeholder is shown before the view is
				// passed with that id to the contact loader.
				tv.setTag(player1ID);
				tv.setText(StringResources.lib_stub_for_not_yet_loaded_contact_name);
				contactNameLoader.setContactName(player1ID, tv);
			}
		}
		else if (!cursor.isNull(player1InternalIdColumn)) {
			int playerInternalID = cursor.getInt(player1InternalIdColumn);
			if (playerInternalID == 0) {
				setOwnerName(tv);
			} else {
				tv.setTag(playerInternalID);
				tv.setText(StringResources.lib_stub_for_not_yet_loaded_contact_name);
				// Same scheme as the contact branch, but the name is looked up through the local
				// loader by internal id.
				localNameLoader.displayName(playerInternalID, tv);
			}
		}
		else {
			// With neither id present, the row shows the unknown-player text.
			tv.setText(StringResources.lib_stub_for_unknown_player);
		}

		tv = (TextView) rowview.findViewById(ViewIds.player2TextView);
		setWinnerTextColor(tv, winnerIndex == 2);
		// As for player 1, a contact id of 0 stands for the owner.
		if (!cursor.isNull(player2IdColumn)) {
			int player2ID = cursor.getInt(player2IdColumn);
			if (player2ID == 0) {
				setOwnerName(tv);
			} else {
				tv.setTag(player2ID);
				tv.setText(StringResources.lib_stub_for_not_yet_loaded_contact_name);
				contactNameLoader.setContactName(player2ID, tv);
			}
		} else if (!cursor.isNull(player2InternalIdColumn)) {
			// A local player with internal id 0 is also treated as the owner.
			int player2ID = cursor.getInt(player2InternalIdColumn);
			if (player2ID == 0)
				setOwnerName(tv);
			else {
				tv.setTag(player2ID);
				tv.setText(StringResources.lib_stub_for_not_yet_loaded_contact_name);
				localNameLoader.displayName(player2ID, tv);
			}
		} else {
			tv.setText(StringResources.lib_stub_for_unknown_player);
		}

		// When played is null the date view is emptied, so a recycled row drops the previous
		// match's date.
		if (!cursor.isNull(playedColumn)) {
			tv = (TextView) rowview.findViewById(ViewIds.display_match_date);
			// The column holds epoch milliseconds, and the Long is unboxed into the Date
			// constructor.
			Long milSeconds = cursor.getLong(playedColumn);
			Date matchDate = new Date(milSeconds);
			tv.setText(dateFormat.format(matchDate));
		} else {
			((TextView) rowview.findViewById(ViewIds.display_match_date)).setText("");
		}

		tv = (TextView) rowview.findViewById(ViewIds.display_sets_won_player1);
		// getString returns a numeric value as text, and a null count shows as "0" so no earlier
		// row's score stays visible.
		if (!cursor.isNull(player1SetsWonColumn))
			tv.setText(cursor.getString(player1SetsWonColumn));
		else
			tv.setText("0");

		tv = (TextView) rowview.findViewById(ViewIds.display_sets_won_player2);
		if (!cursor.isNull(player2SetsWonColumn))
			tv.setText(cursor.getString(player2SetsWonColumn));
		else
			tv.setText("0");

        // Called on every bind so the stripe colour always matches the current row.
        setCategoryIndicator(rowview, cursor);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// attachToRoot is false because the list view attaches the row itself.
		return inflater.inflate(LayoutIds.match_list_item, parent, false);
	}
}
