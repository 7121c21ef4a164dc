/*
 * Binds match rows from a cursor into list items that show both players, the winner, the date, the
 * sets each side won and a category colour. bindView reads each row by column name and passes
 * player names that need a lookup to ContactNameLoader or LocalNameLoader, together with the
 * target TextView. Because list rows are recycled, every bind sets every shown view, including
 * visibility and colours, so nothing from an earlier row remains. Colours, the date format and the
 * preferences are fetched once in the constructor and reused for each row.
 */
package com.ixtavel.android.player.lib.swipeytabs.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtavel.android.player.lib.ColorResources;
import com.ixtavel.android.player.lib.LayoutIds;
import com.ixtavel.android.player.lib.StringResources;
import com.ixtavel.android.player.lib.ViewIds;
import com.ixtavel.android.player.lib.contact.ContactAccessor;
import com.ixtavel.android.player.lib.support.ContactNameLoader;
import com.ixtavel.android.player.lib.support.LocalNameLoader;

import java.text.DateFormat;
import java.util.Date;

public class MatchesAdapter extends SimpleCursorAdapter {

	private final LayoutInflater inflater;
	private Context context;
	private SharedPreferences preferences;
	private final ContactAccessor contactAccessor = ContactAccessor
			.getInstance();
	private ContactNameLoader contactNameLoader;
	private LocalNameLoader internalNameLoader;
	/**
	 * Scratch field for updateWinnerImages; it holds whichever winner image was looked up last.
	 */
	ImageView winnerImage;
	/**
	 * Text colours for the winner and the other player, resolved once from ColorResources in the
	 * constructor.
	 */
	int goldColor;
	int whiteColor;

	DateFormat dateFormat;

	/**
	 * Flags 0 means the adapter neither requeries nor registers a content observer on its own, so
	 * new data arrives only through a new cursor.
	 */
	public MatchesAdapter(Context context, Cursor c) {
		super(context, android.R.layout.simple_list_item_2, c, new String[] {
				"MPLAYER1ID",
				"MPLAYER2ID" }, new int[] {
				android.R.id.text1, android.R.id.text2 }, 0);

		this.inflater = LayoutInflater.from(context);
		this.context = context;

		contactNameLoader = new ContactNameLoader(this.context);
		internalNameLoader = new LocalNameLoader(this.context);
		preferences = PreferenceManager
				.getDefaultSharedPreferences(this.context);
		// Formatting the dates
		dateFormat = DateFormat.getDateInstance();
		// Set the colors for the listview item details which can be repeatedly
		// assigned in bindView()
		Resources resources = this.context.getResources();
		goldColor = resources.getColor(ColorResources.gold);
		whiteColor = resources.getColor(ColorResources.white);
	}

	/**
	 * Sets both winner images on every call so a recycled row cannot keep the previous match's
	 * marker: 1 shows only player 1's image, 2 only player 2's, and any other value, e.g. 0 or 3,
	 * hides both.
	 */
	private void updateWinnerImages(View view, int winnerIndex) {
		if (winnerIndex == 1) {
			// Player 1 won
			winnerImage = (ImageView) view
					.findViewById(ViewIds.player2WinnerImg);
			winnerImage.setVisibility(View.GONE);
			winnerImage = (ImageView) view
					.findViewById(ViewIds.player1WinnerImg);
			winnerImage.setVisibility(View.VISIBLE);
		} else if (winnerIndex == 2) {
			// Player 2 won
			winnerImage = (ImageView) view
					.findViewById(ViewIds.player2WinnerImg);
			winnerImage.setVisibility(View.VISIBLE);
			winnerImage = (ImageView) view
					.findViewById(ViewIds.player1WinnerImg);
			winnerImage.setVisibility(View.GONE);
		} else {
			// Either it's a tie, i.e. winnerIndex is 0, or the index is some
			// undefined value and it needs to default to ties/undecided.
			winnerImage = (ImageView) view
					.findViewById(ViewIds.player2WinnerImg);
			winnerImage.setVisibility(View.GONE);
			winnerImage = (ImageView) view
					.findViewById(ViewIds.player1WinnerImg);
			winnerImage.setVisibility(View.GONE);
		}
	}

	/**
	 * Makes the indicator visible and paints it with the row's CCOLOR integer as a colour value,
	 * or black when that column is null.
	 */
	private void bindCategoryColor(View view, Cursor cursor) {
		View categoryIndicator;
		categoryIndicator = view
				.findViewById(ViewIds.categoryIndicator);
		categoryIndicator.setVisibility(View.VISIBLE);
		if (!cursor
				.isNull(cursor.getColumnIndex("CCOLOR"))) {
			int categoryColor = cursor.getInt(cursor
					.getColumnIndex("CCOLOR"));
			categoryIndicator.setBackgroundColor(categoryColor);
		} else {
			categoryIndicator.setBackgroundColor(Color.BLACK);
		}
	}

	/**
	 * Shows the name stored under preference_owner_name, or the lib_preferences_owner_name_default
	 * string when no such preference is set.
	 */
	private void setOwnerName(TextView playerNameText) {
		String defaultOwnerName = context.getResources().getString(
				StringResources.lib_preferences_owner_name_default);
		playerNameText.setText(preferences.getString(
				"preference_owner_name", defaultOwnerName));
	}

	/**
	 * Winners are drawn in gold and everyone else in white; both branches set a colour because a
	 * recycled view may still hold the other one.
	 */
	private void setPlayerTextColor(TextView textView, Boolean isWinner) {
		if (isWinner)
			textView.setTextColor(goldColor);
		else
			textView.setTextColor(whiteColor);
	}

	public ContactNameLoader getContactNameLoader() {
		return contactNameLoader;
	}

	public LocalNameLoader getInternalNameLoader() {
		return internalNameLoader;
	}

	/**
	 * Each new row uses match_list_item; attachToRoot is false because the list attaches the view
	 * itself.
	 */
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// Inflate the new layout
		return inflater.inflate(LayoutIds.match_list_item, parent, false);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		if (cursor.getCount() == 0) {
			// Nothing to bind when no data is found
		} else {
			// A null MWINNERPLAYERINDEX counts as 0, which puts both the winner images and the
			// text colours into the no-winner state.
			int winnerIndex = 0;
			if (!cursor.isNull(cursor
					.getColumnIndexOrThrow("MWINNERPLAYERINDEX"))) {
				winnerIndex = cursor.getInt(cursor
						.getColumnIndexOrThrow("MWINNERPLAYERINDEX"));
			}
			updateWinnerImages(view, winnerIndex);
			// Player 1
			TextView textView = (TextView) view
					.findViewById(ViewIds.player1TextView);
			setPlayerTextColor(textView, winnerIndex == 1);
			// Names resolve in order: MPLAYER1ID as a contact id, else MPLAYER1INTERNALID as an
			// internal id, else the unknown-player stub; an id of 0 in either column means the
			// owner, whose name comes from preferences.
			if (!cursor.isNull(cursor
					.getColumnIndexOrThrow("MPLAYER1ID"))) {
				int contactId = cursor.getInt(cursor
						.getColumnIndexOrThrow("MPLAYER1ID"));
				if (contactId == 0) {
					// We have an explicit, though hard-coded, place filler for
					// the owner field
					setOwnerName(textView);
				} else {
					// Load the contact name
					textView.setTag(contactId);
					textView.setText(StringResources.lib_stub_for_not_yet_loaded_contact_name);
					// The tag and the placeholder set just above both replace whatever an earlier
					// row left, so a recycled row never shows a stale name while this one is
					// looked up.
					contactNameLoader.setContactName(contactId, textView);
				}
			} else {
				if (!cursor.isNull(cursor
						.getColumnIndexOrThrow("MPLAYER1INTERNALID"))) {
					int internalId = cursor.getInt(cursor
							.getColumnIndexOrThrow("MPLAYER1INTERNALID"));
					if (internalId == 0) {
						// We have an explicit, though hard-coded, place filler
						// for the owner field
						setOwnerName(textView);
					} else {
						// Load the internal player name
						textView.setTag(internalId);
						textView.setText(StringResources.lib_stub_for_not_yet_loaded_contact_name);
						// Internal ids go to LocalNameLoader.displayName after the same
						// tag-and-placeholder preparation as contact ids.
						internalNameLoader.displayName(internalId, textView);
					}
				} else {
					// Rows with neither id column set show the unknown-player stub.
					textView.setText(StringResources.lib_stub_for_unknown_player);
				}
			}
			// Player 2
			textView = (TextView) view.findViewById(ViewIds.player2TextView);
			// Player 2 follows the same resolution order with the MPLAYER2 columns and is gold
			// only when winnerIndex is 2.
			setPlayerTextColor(textView, winnerIndex == 2);
			if (!cursor.isNull(cursor
					.getColumnIndexOrThrow("MPLAYER2ID"))) {
				int contactId = cursor.getInt(cursor
						.getColumnIndexOrThrow("MPLAYER2ID"));
				// As for player 1, contact id 0 stands for the device owner.
				if (contactId == 0) {
					setOwnerName(textView);
				} else {
					textView.setTag(contactId);
					textView.setText(StringResources.lib_stub_for_not_yet_loaded_contact_name);
					contactNameLoader.setContactName(contactId, textView);
				}
			} else {
				if (!cursor.isNull(cursor
						.getColumnIndexOrThrow("MPLAYER2INTERNALID"))) {
					int internalId = cursor.getInt(cursor
							.getColumnIndexOrThrow("MPLAYER2INTERNALID"));
					if (internalId == 0) {
						// We have an explicit, though hard-coded, place filler
						// for the owner field
						setOwnerName(textView);
					} else {
						// Load the internal player name
						textView.setTag(internalId);
						textView.setText(StringResources.lib_stub_for_not_yet_loaded_contact_name);
						internalNameLoader.displayName(internalId, textView);
					}
				} else {
					textView.setText(StringResources.lib_stub_for_unknown_player);
				}
			}
			// Match date
			if (!cursor.isNull(cursor
					.getColumnIndexOrThrow("MPLAYED"))) {
				textView = (TextView) view
						.findViewById(ViewIds.display_match_date);
				// MPLAYED holds milliseconds since the epoch and is formatted with the
				// default-locale date format built in the constructor; a null value clears the
				// text so a recycled row shows no old date.
				Long timeInMillis = cursor.getLong(cursor
						.getColumnIndexOrThrow("MPLAYED"));
				Date date = new Date(timeInMillis);
				textView.setText(dateFormat.format(date));
			} else {
				((TextView) view.findViewById(ViewIds.display_match_date)).setText("");
			}
			// Sets
			textView = (TextView) view
					.findViewById(ViewIds.display_sets_won_player1);
			// Set counts are read as strings and shown unchanged; a null count shows 0.
			if (!cursor.isNull(cursor
					.getColumnIndexOrThrow("MPLAYER1SETSWON"))) {
				textView.setText(cursor.getString(cursor
						.getColumnIndexOrThrow("MPLAYER1SETSWON")));
			} else {
				textView.setText("0");
			}
			textView = (TextView) view
					.findViewById(ViewIds.display_sets_won_player2);
			if (!cursor.isNull(cursor
					.getColumnIndexOrThrow("MPLAYER2SETSWON"))) {
				textView.setText(cursor.getString(cursor
						.getColumnIndexOrThrow("MPLAYER2SETSWON")));
			} else {
				textView.setText("0");
			}
			bindCategoryColor(view, cursor);
		}
	}

}
