/*
 * Exercises the match and player list screens through Robolectric. Rows are created through the
 * content providers, and each list is started either from a Dashboard button or from a direct
 * intent. The tests check bound rows, taps, long-press deletion, picking, sorting and the
 * title-bar buttons. The package-visible static helpers turn started intents into manifest targets
 * (resolved, also used by DashboardTest), bind single rows and fake context-menu items. await
 * pumps the main looper until a row's text, filled in later, appears.
 */
package com.ixtavel.android.player.lib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtavel.android.player.lib.BackgroundWork;
import com.ixtavel.android.player.lib.R;
import com.ixtavel.android.player.lib.ViewIds;
import com.ixtavel.android.player.lib.provider.Matches;
import com.ixtavel.android.player.lib.provider.Players;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

	@After
	public void settleBackgroundWork() throws Exception {
		BackgroundWork.settle();
	}

	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	/** The activity the manifest resolves the next started intent to, as the system would. */
	static String resolved(Activity activity) {
		// getNextStartedActivity removes the intent from the shadow's queue. Callers that also
		// need the intent itself call peekNextStartedActivity first, which leaves it in place.
		Intent next = shadowOf(activity).getNextStartedActivity();
		// An intent that names its component needs no manifest lookup.
		if (next.getComponent() != null) {
			return next.getComponent().getClassName();
		}
		// Implicit intents here carry only a content URI. resolveType asks the content resolver
		// for its MIME type, and setting that type lets the package manager match filters that
		// name a type.
		next.setDataAndType(next.getData(), next.resolveType(activity));
		ResolveInfo info = activity.getPackageManager().resolveActivity(next, 0);
		return info.activityInfo.name;
	}

	/** Starts the screen that a Dashboard button opens. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T fromDashboard(int button, Class<T> expected) {
		// A fresh Dashboard is built on every call, so exactly one click's intent is pending.
		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		dashboard.findViewById(button).performClick();
		Intent intent = shadowOf(dashboard).getNextStartedActivity();
		// The type is set on a copy, so the activity below starts with the button's intent exactly
		// as it was sent.
		assertEquals(expected.getName(), dashboard.getPackageManager()
				.resolveActivity(new Intent(intent).setDataAndType(intent.getData(), intent.resolveType(dashboard)), 0).activityInfo.name);
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** Binds row {@code position} of the list as the list does. */
	static View row(ListView list, int position) {
		// Passing null as convertView asks the adapter for a fresh row instead of recycling one.
		return list.getAdapter().getView(position, null, list);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** A long-press menu item as the list's context menu hands it over. */
	static RoboMenuItem contextItem(int id, final int position, final long rowId) {
		// getMenuInfo is overridden, so code that reads the item's menu info sees the given
		// position and row id. The target view is null.
		return new RoboMenuItem(id) {
			@Override
			public android.view.ContextMenu.ContextMenuInfo getMenuInfo() {
				return new android.widget.AdapterView.AdapterContextMenuInfo(null, position, rowId);
			}
		};
	}

	private int appPlayer(String name, String note) {
		ContentValues values = new ContentValues();
		values.put("PISLOCAL", true);
		values.put("PLOCALNAME", name);
		// ContentValues.put stores a null note as an explicit NULL.
		values.put("PNOTE", note);
		return (int) ContentUris.parseId(resolver.insert(Players.CONTENT_URI, values));
	}

	private long match(Integer player1, Integer player2Internal, int winner, int sets1, int sets2, long played, Long category) {
		ContentValues values = new ContentValues();
		// Unlike the helper in GeneralStatisticsTest, null player ids are put as explicit NULL
		// values rather than left out.
		values.put("MPLAYER1ID", player1);
		values.put("MPLAYER2INTERNALID", player2Internal);
		values.put("MWINNERPLAYERINDEX", winner);
		values.put("MPLAYER1SETSWON", sets1);
		values.put("MPLAYER2SETSWON", sets2);
		values.put("MPLAYED", played);
		// Only the category is omitted when null.
		if (category != null) values.put("MCATEGORY_ID", category);
		return ContentUris.parseId(resolver.insert(Matches.CONTENT_URI, values));
	}

	private int count(Uri uri) {
		Cursor c = resolver.query(uri, null, null, null, null);
		int n = c.getCount();
		c.close();
		return n;
	}

	/** Runs the name loader's thread and its UI posts until the view shows the wanted text. */
	private static void await(View row, int id, String wanted) throws Exception {
		// The text is checked before each round, so text that is already loaded costs no wait. The
		// loop runs at most 500 rounds of 10 ms.
		for (int i = 0; i < 500 && !wanted.equals(text(row, id)); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// When the wait runs out, this assertion reports the last text seen.
		assertEquals(wanted, text(row, id));
	}

	@Test
	public void matchListShowsRowsAndOpensTheTappedMatch() throws Exception {
		int zoe = appPlayer("Zoe", null);
		// Zoe is internal player 2, winner index 1, sets 3 to 1, category id 2. The match was
		// played 500 days of 86,400,000 ms after the epoch, which falls in the year the date
		// assertion below looks for.
		long id = match(0, zoe, 1, 3, 1, 86400000L * 500, 2L);
		MatchList list = fromDashboard(ViewIds.all_matches, MatchList.class);
		ListView listView = list.getListView();
		assertEquals(1, listView.getCount());

		View row = row(listView, 0);
		// Player 1 id 0 shows as Me at once, while Zoe's name arrives later and has to be awaited.
		assertEquals("Me", text(row, ViewIds.player1TextView));
		await(row, ViewIds.player2TextView, "Zoe");
		// Winner index 1 makes only player 1's winner image visible.
		assertEquals(View.VISIBLE, row.findViewById(ViewIds.player1WinnerImg).getVisibility());
		assertEquals(View.GONE, row.findViewById(ViewIds.player2WinnerImg).getVisibility());
		assertEquals("3", text(row, ViewIds.display_sets_won_player1));
		assertEquals("1", text(row, ViewIds.display_sets_won_player2));
		assertTrue(text(row, ViewIds.display_match_date).contains("1971"));
		assertEquals(-253440, ((android.graphics.drawable.ColorDrawable) row.findViewById(ViewIds.categoryIndicator).getBackground()).getColor());

		listView.performItemClick(row, 0, id);
		// peek leaves the intent queued, so resolved below can still take it.
		Intent edit = shadowOf(list).peekNextStartedActivity();
		assertEquals(Intent.ACTION_EDIT, edit.getAction());
		assertEquals(ContentUris.withAppendedId(Matches.CONTENT_URI, id), edit.getData());
		assertEquals(MatchEdit.class.getName(), resolved(list));
	}

	@Test
	public void ownerAsSecondPlayerIsNamed() {
		ContentValues values = new ContentValues();
		// Only MPLAYER2ID is set, to 0, so the owner appears in the second player's place.
		values.put("MPLAYER2ID", 0);
		resolver.insert(Matches.CONTENT_URI, values);
		MatchList list = fromDashboard(ViewIds.all_matches, MatchList.class);
		assertEquals("Me", text(row(list.getListView(), 0), ViewIds.player2TextView));
	}

	@Test
	public void matchListTitleButtonsAndPreferences() {
		MatchList list = fromDashboard(ViewIds.all_matches, MatchList.class);
		assertEquals(list.getString(R.string.lib_activity_title_match_list), text(list.getWindow().getDecorView(), ViewIds.title_text));
		// Each click is followed by its own resolved call, which takes that click's intent off the
		// queue before the next click.
		list.findViewById(ViewIds.title_button_home).performClick();
		assertEquals(Dashboard.class.getName(), resolved(list));
		list.findViewById(ViewIds.title_button_about).performClick();
		assertEquals(AboutActivity.class.getName(), resolved(list));
		list.findViewById(ViewIds.title_button_add).performClick();
		// The add button starts an insert, and the manifest resolves it to MatchEdit.
		assertEquals(Intent.ACTION_INSERT, shadowOf(list).peekNextStartedActivity().getAction());
		assertEquals(MatchEdit.class.getName(), resolved(list));
		shadowOf(list).clickMenuItem(MatchList.MENU_ITEM_PREFERENCES);
		assertEquals(EditPreferences.class.getName(), resolved(list));
	}

	@Test
	public void sortTogglesBetweenCreationAndCategoryAndIsKept() {
		match(0, null, 0, 0, 0, 2000L, 2L); // Friendly, played later
		match(0, null, 0, 0, 0, 1000L, 4L); // League, played earlier
		Intent start = new Intent(Intent.ACTION_VIEW, Matches.CONTENT_URI);
		// Opened directly, with no sort extra and nothing yet stored for the sort preference.
		MatchList list = Robolectric.buildActivity(MatchList.class, start).setup().get();
		assertEquals(2000L, ((Cursor) list.getListView().getItemAtPosition(0)).getLong(5)); // newest first

		shadowOf(list).clickMenuItem(MatchList.MENU_ITEM_SORT);
		// Sorting is applied by restarting: the list finishes itself and the next started intent
		// is its replacement.
		assertTrue(list.isFinishing());
		Intent restart = shadowOf(list).getNextStartedActivity();
		assertEquals(MatchList.SORT_BY_MATCH_CATEGORY_NAME, list.getSharedPreferences("FFPlayerSettings", Context.MODE_PRIVATE)
				.getInt("pref_sortTypeForListItems", 0));
		// Under category sort, column 12 of the first row must read Friendly, the title expected
		// for the category-2 match.
		MatchList sorted = Robolectric.buildActivity(MatchList.class, restart).setup().get();
		assertEquals("Friendly", ((Cursor) sorted.getListView().getItemAtPosition(0)).getString(12));

		// a list opened later without the extra still sorts by category, until toggled back
		MatchList again = Robolectric.buildActivity(MatchList.class, new Intent(Intent.ACTION_VIEW, Matches.CONTENT_URI)).setup().get();
		assertEquals("Friendly", ((Cursor) again.getListView().getItemAtPosition(0)).getString(12));
		shadowOf(again).clickMenuItem(MatchList.MENU_ITEM_SORT);
		MatchList back = Robolectric.buildActivity(MatchList.class, shadowOf(again).getNextStartedActivity()).setup().get();
		assertEquals(2000L, ((Cursor) back.getListView().getItemAtPosition(0)).getLong(5));
	}

	@Test
	public void longPressDeletesAMatchAlsoFromAPlayersMatchList() {
		int zoe = appPlayer("Zoe", null);
		// Zoe wins this match, winner index 2 and sets 0 to 3. The second match has no Zoe, so it
		// stays out of her list.
		long id = match(0, zoe, 2, 0, 3, 1000L, null);
		match(0, null, 1, 3, 0, 2000L, null);
		// a player's matches, which the manifest's filter lets a caller open: no title bar
		Intent intent = new Intent(Intent.ACTION_VIEW, Players.playerInternalMatchesUri(zoe));
		MatchList list = Robolectric.buildActivity(MatchList.class, intent).setup().get();
		// A list opened on a player's matches URI hides its title bar.
		assertEquals(View.GONE, list.findViewById(R.id.titlebar).getVisibility());
		assertEquals(1, list.getListView().getCount());

		// Context item id 1 at position 0 with the match's row id deletes that match; true means
		// the item was handled.
		assertTrue(list.onContextItemSelected(contextItem(1, 0, id)));
		// One of the two matches remains, and Zoe's matches URI now returns none.
		assertEquals(1, count(Matches.CONTENT_URI));
		assertEquals(0, count(Players.playerInternalMatchesUri(zoe)));
		// The list count drops only after the main looper runs, so the refresh reaches the list
		// through a posted update.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, list.getListView().getCount());
	}

	@Test
	public void pickedMatchIsReturned() {
		long id = match(0, null, 1, 3, 0, 1000L, null);
		MatchList list = Robolectric.buildActivity(MatchList.class, new Intent(Intent.ACTION_PICK, Matches.CONTENT_URI)).setup().get();
		// AdapterView.performItemClick with a null view still calls the item-click listener. In
		// pick mode that sets a result instead of starting an activity.
		list.getListView().performItemClick(null, 0, id);
		assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
		assertEquals(ContentUris.withAppendedId(Matches.CONTENT_URI, id), shadowOf(list).getResultIntent().getData());
		// Picking must start no other activity.
		assertNull(shadowOf(list).getNextStartedActivity());
		assertTrue(list.isFinishing());
	}

	@Test
	public void playerListShowsRowsAndOpensThePlayer() {
		int zoe = appPlayer("Zoe", "left-handed");
		// One match with Zoe gives the count of 1 in the row's subtitle.
		match(0, zoe, 2, 0, 3, 1000L, null);
		PlayerList list = fromDashboard(ViewIds.all_players, PlayerList.class);
		assertEquals(1, list.getListView().getCount());
		View row = row(list.getListView(), 0);
		assertEquals("Zoe", text(row, ViewIds.playerNameTextView));
		assertEquals("left-handed", text(row, ViewIds.playerNoteTextView));
		// The subtitle is the matches-played string, a space, then the count.
		assertEquals(list.getString(R.string.lib_player_list_matches_played) + " 1", text(row, ViewIds.playerSubtitleTextView));

		list.getListView().performItemClick(row, 0, zoe);
		Intent view = shadowOf(list).peekNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Players.playerInternalUri(zoe), view.getData());
		assertEquals(PlayerDataActivity.class.getName(), resolved(list));
	}

	@Test
	public void pickReturnsContactAndAppPlayerUris() {
		ContentValues owner = new ContentValues();
		// Player id 0 marks the owner's row, which is stored as not local.
		owner.put("PPLAYERID", 0);
		owner.put("PISLOCAL", false);
		owner.put("PMODIFIED", 1L); // listed last
		resolver.insert(Players.CONTENT_URI, owner);
		int zoe = appPlayer("Zoe", null);
		Intent pick = new Intent(Intent.ACTION_PICK, Players.CONTENT_URI);

		PlayerList list = Robolectric.buildActivity(PlayerList.class, pick).setup().get();
		View ownerRow = row(list.getListView(), 1);
		// The owner row shows Me and hides the empty note field.
		assertEquals("Me", text(ownerRow, ViewIds.playerNameTextView));
		assertEquals(View.GONE, ownerRow.findViewById(ViewIds.playerNoteTextView).getVisibility());
		list.getListView().performItemClick(ownerRow, 1, 0);
		// The owner, a non-local player, is returned on the plain players path with id 0.
		assertEquals(Uri.parse("content://com.ixtavel.provider.player/players/0"), shadowOf(list).getResultIntent().getData());
		assertTrue(list.isFinishing());

		// A second list, built from a copy of the same pick intent, tests the app player, which is
		// Zoe at position 0.
		list = Robolectric.buildActivity(PlayerList.class, new Intent(pick)).setup().get();
		list.getListView().performItemClick(null, 0, zoe);
		assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
		// An app-only player is returned on the internal path for its id.
		assertEquals(Uri.parse("content://com.ixtavel.provider.player/players/" + zoe + "/internal"), shadowOf(list).getResultIntent().getData());
	}

	@Test
	public void playerListLongPressDeletesAndTitleButtons() {
		int zoe = appPlayer("Zoe", null);
		PlayerList list = fromDashboard(ViewIds.all_players, PlayerList.class);
		// Deleting by Zoe's row id empties the players table.
		assertTrue(list.onContextItemSelected(contextItem(1, 0, zoe)));
		assertEquals(0, count(Players.CONTENT_URI));

		list.findViewById(ViewIds.title_button_add).performClick();
		Intent insert = shadowOf(list).peekNextStartedActivity();
		assertEquals(Intent.ACTION_INSERT, insert.getAction());
		// The add intent must carry extras_player_exists_only_in_app set to true; false is only
		// the default used when the extra is absent.
		assertTrue(insert.getBooleanExtra("extras_player_exists_only_in_app", false));
		assertEquals(PlayerDataActivity.class.getName(), resolved(list));
		list.findViewById(ViewIds.title_button_home).performClick();
		assertEquals(Dashboard.class.getName(), resolved(list));
		list.findViewById(ViewIds.title_button_about).performClick();
		assertEquals(AboutActivity.class.getName(), resolved(list));
		// Menu item 1 opens preferences here, as on the dashboard.
		shadowOf(list).clickMenuItem(1);
		assertEquals(EditPreferences.class.getName(), resolved(list));
	}
}
