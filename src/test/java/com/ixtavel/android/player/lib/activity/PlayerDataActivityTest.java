/*
 * Robolectric tests that drive the player detail screen end to end against the app's own content
 * provider. Players, matches and media rows are inserted through the resolver, and the screen is
 * opened the way the player list or an intent would open it. Views are checked only after polling,
 * because loaders and tasks finish off the main thread and post their results back to it. Screen
 * turns and parcelled saved state are simulated with the activity controller, to check that typed
 * edits and picked photos survive them and that only a save writes them.
 */
package com.ixtavel.android.player.lib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixtavel.android.player.lib.BackgroundWork;
import com.ixtavel.android.player.lib.R;
import com.ixtavel.android.player.lib.ViewIds;
import com.ixtavel.android.player.lib.provider.Matches;
import com.ixtavel.android.player.lib.provider.Media;
import com.ixtavel.android.player.lib.provider.Players;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class PlayerDataActivityTest {

	/**
	 * Runs after each test so background work started by one test's screens is finished before the
	 * next test begins.
	 */
	@After
	public void settleBackgroundWork() throws Exception {
		BackgroundWork.settle();
	}

	/**
	 * Shared by the helpers below; queries on the app's provider URIs reach the app's own provider
	 * in the Robolectric application.
	 */
	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	/** Runs the loaders' and tasks' background work and the UI posts until done holds. */
	private static void await(Callable<Boolean> done) throws Exception {
		// Gives up after 500 rounds of a 10 ms sleep, about five seconds. Idling runs posted UI
		// work, and the sleep gives background threads time to deliver.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.call()) return;
			Thread.sleep(10);
		}
		throw new AssertionError("timed out");
	}

	/** The player list as the Dashboard's players button opens it. */
	private static PlayerList playerList() {
		// The player list is started from the intent the dashboard itself sends, so the test
		// covers the app's own navigation and not a hand-built intent.
		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		dashboard.findViewById(ViewIds.all_players).performClick();
		return Robolectric.buildActivity(PlayerList.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
	}

	/** The activity the manifest resolves the next started intent to, as the system would. */
	private static String resolved(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		// resolveType asks the provider for the data's MIME type. Without it, intent filters that
		// declare a mimeType would not match the way they do on a device.
		next.setDataAndType(next.getData(), next.resolveType(activity));
		// If nothing matches, resolveActivity returns null and the dereference fails the test.
		return activity.getPackageManager().resolveActivity(next, 0).activityInfo.name;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Inserts a local player and returns the row id parsed from the inserted URI. PAT01 is the
	 * forehand drive rating; a null forehand leaves the column unset.
	 */
	private int appPlayer(String name, String note, Float forehand) {
		ContentValues values = new ContentValues();
		values.put("PISLOCAL", true);
		values.put("PLOCALNAME", name);
		values.put("PNOTE", note);
		if (forehand != null) values.put("PAT01", forehand);
		return (int) ContentUris.parseId(resolver.insert(Players.CONTENT_URI, values));
	}

	/**
	 * Reads only the first row. An empty result gives empty values, so an absent or unset column
	 * then reads as null.
	 */
	private ContentValues row(Uri uri, String... columns) {
		Cursor c = resolver.query(uri, columns, null, null, null);
		ContentValues values = new ContentValues();
		if (c.moveToFirst()) android.database.DatabaseUtils.cursorRowToContentValues(c, values);
		c.close();
		return values;
	}

	/** Opens an app player from the player list, as a tap on its row does. */
	private ActivityController<PlayerDataActivity> openFromList(int player) throws Exception {
		PlayerList list = playerList();
		ListView rows = list.getListView();
		for (int i = 0; i < rows.getCount(); i++) {
			// Clicks the row whose adapter id equals the player's row id, passing that id as the
			// click id the way a real tap would.
			if (rows.getItemIdAtPosition(i) == player) rows.performItemClick(null, i, player);
		}
		Intent intent = shadowOf(list).getNextStartedActivity();
		ActivityController<PlayerDataActivity> controller = Robolectric.buildActivity(PlayerDataActivity.class, intent).setup();
		final PlayerDataActivity activity = controller.get();
		// Both the note and the forehand rating must exist before the tests read them, and they
		// may appear only after the first pages are built.
		await(() -> activity.findViewById(ViewIds.note) != null && activity.findViewById(ViewIds.forehand_drive_rating) != null);
		return controller;
	}

	/**
	 * A page's views may only exist once the pager has built that page, so the helper waits for
	 * the given view.
	 */
	private static void showTab(final PlayerDataActivity activity, int page, final int viewId) throws Exception {
		((ViewPager) activity.findViewById(ViewIds.pager)).setCurrentItem(page);
		await(() -> activity.findViewById(viewId) != null);
	}

	@Test
	public void appPlayerOpensWithNameNoteRatingsAndTabs() throws Exception {
		// The rating of 3.5 checks that half steps are kept on the way into the rating bar.
		int zoe = appPlayer("Zoe", "left-handed", 3.5f);
		final PlayerDataActivity activity = openFromList(zoe).get();
		assertEquals("Zoe", text(activity, ViewIds.title_text));
		// The note arrives from a load, so it is polled instead of asserted at once.
		await(() -> text(activity, ViewIds.note).equals("left-handed"));
		assertEquals("Zoe", text(activity, ViewIds.player_internal_text));
		// For a local player the name is shown in the editable internal field, and the contact
		// name view is hidden.
		assertEquals(View.GONE, activity.findViewById(ViewIds.player_name).getVisibility());
		await(() -> ((RatingBar) activity.findViewById(ViewIds.forehand_drive_rating)).getRating() == 3.5f);

		// one tab per page, titled in upper case, following swipes and switching pages on a tap
		ViewGroup tabs = (ViewGroup) activity.findViewById(ViewIds.tabs);
		ViewPager pager = (ViewPager) activity.findViewById(ViewIds.pager);
		// Five pages in all; page 4, checked next, is the photos tab.
		assertEquals(5, tabs.getChildCount());
		for (int i = 0; i < 5; i++) {
			assertEquals(PlayerDataActivity.TAB_TITLES[i].toUpperCase(), ((TextView) tabs.getChildAt(i)).getText().toString());
		}
		assertEquals(activity.getString(R.string.lib_player_tab_photos).toUpperCase(), ((TextView) tabs.getChildAt(4)).getText().toString());
		// A tap on a tab moves the pager, and moving the pager moves the tab selection, so only
		// the current tab is selected.
		tabs.getChildAt(3).performClick();
		assertEquals(3, pager.getCurrentItem());
		assertTrue(tabs.getChildAt(3).isSelected());
		pager.setCurrentItem(1);
		assertTrue(tabs.getChildAt(1).isSelected());
		assertFalse(tabs.getChildAt(3).isSelected());

		// The home button leads to the dashboard, and the first options item leads to the
		// preferences screen.
		activity.findViewById(ViewIds.title_button_home).performClick();
		assertEquals(Dashboard.class.getName(), resolved(activity));
		shadowOf(activity).clickMenuItem(android.view.Menu.FIRST);
		assertEquals(EditPreferences.class.getName(), resolved(activity));
	}

	/** A contacts provider holding one contact, as the address book would. */
	public static class FakeContacts extends android.content.ContentProvider {
		@Override public boolean onCreate() { return true; }
		/**
		 * Returns a row only for a two-column projection whose first column is the display name,
		 * so the name lookup gets "Ann Contact" with id 42 and any other query gets an empty
		 * cursor.
		 */
		@Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
			MatrixCursor c = new MatrixCursor(projection);
			if (projection.length == 2 && ContactsContract.Contacts.DISPLAY_NAME.equals(projection[0])) {
				c.addRow(new Object[] { "Ann Contact", 42 });
			}
			return c;
		}
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues v) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@Test
	public void contactPlayerAndOwnerTitles() throws Exception {
		// Registering under the contacts authority routes the app's contact queries to the fake
		// provider.
		ProviderInfo info = new ProviderInfo();
		info.authority = ContactsContract.AUTHORITY;
		Robolectric.buildContentProvider(FakeContacts.class).create(info);
		ContentValues values = new ContentValues();
		// A non-local player linked to contact 42. Its own row id is 1, since it is the first row
		// inserted.
		values.put("PPLAYERID", 42);
		values.put("PISLOCAL", false);
		resolver.insert(Players.CONTENT_URI, values);

		final PlayerDataActivity contact = Robolectric.buildActivity(PlayerDataActivity.class,
				new Intent(Intent.ACTION_VIEW, Uri.withAppendedPath(Players.CONTENT_URI, "42"))).setup().get();
		assertEquals(1, contact.playerLocal);
		await(() -> text(contact, ViewIds.title_text).equals("Ann Contact"));
		await(() -> contact.findViewById(ViewIds.player_name) != null && text(contact, ViewIds.player_name).equals("Ann Contact"));
		// A contact player's name comes from the address book, so the internal name row is hidden.
		assertEquals(View.GONE, contact.findViewById(ViewIds.player_internal_row).getVisibility());

		// Id 0 opened for editing is treated as the device owner and gets the default owner name
		// as its title.
		PlayerDataActivity owner = Robolectric.buildActivity(PlayerDataActivity.class,
				new Intent(Intent.ACTION_EDIT, Uri.withAppendedPath(Players.CONTENT_URI, "0"))).setup().get();
		assertEquals(owner.getString(R.string.lib_preferences_owner_name_default), text(owner, ViewIds.title_text));
	}

	@Test
	public void newPlayerFromListIsInsertedAndSaved() throws Exception {
		PlayerList list = playerList();
		list.findViewById(ViewIds.title_button_add).performClick();
		ActivityController<PlayerDataActivity> controller = Robolectric.buildActivity(PlayerDataActivity.class,
				shadowOf(list).getNextStartedActivity()).setup().recreate(); // the screen turns: the same new row is edited
		final PlayerDataActivity activity = controller.get();
		assertEquals(activity.getString(R.string.lib_title_create_player), text(activity, ViewIds.title_text));
		Cursor c = resolver.query(Players.CONTENT_URI, new String[] { "_id" }, null, null, null);
		// Exactly one player row shows that the recreation did not insert a second one.
		assertEquals(1, c.getCount());
		c.moveToFirst();
		int id = c.getInt(0);
		c.close();
		assertEquals(Players.playerInternalUri(id), activity.playerUri);

		await(() -> activity.findViewById(ViewIds.player_internal_text) != null);
		((EditText) activity.findViewById(ViewIds.player_internal_text)).setText("Max");
		activity.findViewById(ViewIds.save_button).performClick();
		// Save finishes the screen at once; the row is read only after pause so that any saving
		// done on pause has landed first.
		assertTrue(activity.isFinishing());
		controller.pause();
		ContentValues saved = row(Players.playerInternalUri(id), "PLOCALNAME", "PISLOCAL");
		assertEquals("Max", saved.getAsString("PLOCALNAME"));
		// The boolean is stored as an integer, so it reads back as the string "1".
		assertEquals("1", saved.getAsString("PISLOCAL"));
	}

	/** Edits the note and the forehand rating on screen. */
	private static void edit(PlayerDataActivity activity) {
		((EditText) activity.findViewById(ViewIds.note)).setText("new note");
		((RatingBar) activity.findViewById(ViewIds.forehand_drive_rating)).setRating(5f);
		((RatingBar) activity.findViewById(ViewIds.volley_rating)).setRating(1f);
	}

	@Test
	public void noteAndRatingsAreSavedOnlyOnSave() throws Exception {
		int zoe = appPlayer("Zoe", "old note", 2f);
		ActivityController<PlayerDataActivity> controller = openFromList(zoe);
		final PlayerDataActivity activity = controller.get();
		await(() -> text(activity, ViewIds.note).equals("old note"));
		edit(activity);
		// Cancel must finish without writing, so the note stays "old note", PAT01 stays 2 and
		// PAT07, never set, stays null.
		activity.findViewById(ViewIds.cancel_button).performClick();
		assertTrue(activity.isFinishing());
		controller.pause();
		ContentValues kept = row(Players.playerInternalUri(zoe), "PNOTE", "PAT01", "PAT07");
		assertEquals("old note", kept.getAsString("PNOTE"));
		assertEquals(2f, kept.getAsFloat("PAT01"), 0f);
		assertNull(kept.get("PAT07"));

		controller = openFromList(zoe);
		final PlayerDataActivity again = controller.get();
		await(() -> text(again, ViewIds.note).equals("old note"));
		edit(again);
		// the screen turns: the typed note comes back and the stored one does not replace it
		controller.recreate();
		final PlayerDataActivity turned = controller.get();
		await(() -> turned.findViewById(ViewIds.note) != null);
		// About 200 ms of idling gives a late load the chance to overwrite the note before the
		// assertion.
		for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); }
		assertEquals("new note", text(turned, ViewIds.note));
		turned.findViewById(ViewIds.save_button).performClick();
		controller.pause();
		ContentValues saved = row(Players.playerInternalUri(zoe), "PNOTE", "PAT01", "PAT07", "PLOCALNAME");
		assertEquals("new note", saved.getAsString("PNOTE"));
		assertEquals(5f, saved.getAsFloat("PAT01"), 0f);
		assertEquals(1f, saved.getAsFloat("PAT07"), 0f);
		// Saving the note and ratings leaves the name as stored.
		assertEquals("Zoe", saved.getAsString("PLOCALNAME"));
	}

	/**
	 * Inserts a finished match between two internal players. MPLAYED is a fixed value, because
	 * these tests only count matches.
	 */
	private long match(Integer player1Internal, Integer player2Internal, int winner, int sets1, int sets2) {
		ContentValues values = new ContentValues();
		values.put("MPLAYER1INTERNALID", player1Internal);
		values.put("MPLAYER2INTERNALID", player2Internal);
		values.put("MWINNERPLAYERINDEX", winner);
		values.put("MPLAYER1SETSWON", sets1);
		values.put("MPLAYER2SETSWON", sets2);
		values.put("MPLAYED", 1000L);
		return ContentUris.parseId(resolver.insert(Matches.CONTENT_URI, values));
	}

	@Test
	public void matchesAndStatisticsTabs() throws Exception {
		int zoe = appPlayer("Zoe", null, null);
		int max = appPlayer("Max", null, null);
		// Zoe is player 1 and winner index 1, so this is a Zoe win, 3 sets to 1.
		long won = match(zoe, max, 1, 3, 1);
		// Max is player 1 and wins, so Zoe loses 0 sets to 3.
		match(max, zoe, 1, 3, 0);
		// Winner index 0 with 2 sets each counts as a tie.
		match(zoe, max, 0, 2, 2);
		final PlayerDataActivity activity = openFromList(zoe).get();

		// Page 2 holds the player's match list, which must show all three of Zoe's matches
		// whichever side she played on.
		showTab(activity, 2, android.R.id.list);
		final ListView list = (ListView) activity.findViewById(android.R.id.list);
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		int position = -1;
		for (int i = 0; i < 3; i++) {
			if (list.getAdapter().getItemId(i) == won) position = i;
		}
		list.performItemClick(null, position, won);
		// peek leaves the intent in place so resolved() can take it next.
		Intent edit = shadowOf(activity).peekNextStartedActivity();
		assertEquals(Intent.ACTION_EDIT, edit.getAction());
		assertEquals(ContentUris.withAppendedId(Matches.CONTENT_URI, won), edit.getData());
		assertEquals(MatchEdit.class.getName(), resolved(activity));

		showTab(activity, 3, ViewIds.matches_played);
		// Played 3, with one each won, lost and tied.
		await(() -> text(activity, ViewIds.matches_played).equals("3"));
		assertEquals("1", text(activity, ViewIds.matches_won));
		assertEquals("1", text(activity, ViewIds.matches_lost));
		assertEquals("1", text(activity, ViewIds.matches_tied));
		// Sets won are 3 + 0 + 2 = 5 and sets lost are 1 + 3 + 2 = 6.
		assertEquals("5", text(activity, ViewIds.sets_won));
		assertEquals("6", text(activity, ViewIds.sets_lost));
		ViewGroup chart = (ViewGroup) activity.findViewById(ViewIds.chart);
		a.a.b.a_2 pie = (a.a.b.a_2) ((a.a.b_2) chart.getChildAt(chart.getChildCount() - 1)).series;
		// Won, lost and tied are each 1 here, so the value at index 1 is 1.0 whichever of them it
		// holds.
		assertEquals(activity.getString(R.string.statistics_series_title_won), pie.labels.get(0));
		assertEquals(3, pie.values.size());
		assertEquals(1.0, pie.values.get(1), 0);

		// the player's matches change while the tabs show (as a delete in their match list notifies): one chart,
		// and the owner as second player is named
		ContentValues values = new ContentValues();
		// A match with no winner and no sets, with the owner (id 0) as the second player.
		values.put("MPLAYER1INTERNALID", zoe);
		values.put("MPLAYER2ID", 0);
		final long withOwner = ContentUris.parseId(resolver.insert(Matches.CONTENT_URI, values));
		// The notification goes to the player's matches URI, as a delete in their match list would
		// send it.
		resolver.notifyChange(Uri.withAppendedPath(Players.playerInternalUri(zoe), "matches"), null);
		await(() -> text(activity, ViewIds.matches_played).equals("4"));
		// The statistics page rebuilds its chart in place, so there is still one child after the
		// reload.
		assertEquals(1, chart.getChildCount());
		await(() -> list.getAdapter().getCount() == 4);
		for (int i = 0; i < 4; i++) {
			if (list.getAdapter().getItemId(i) == withOwner) position = i;
		}
		// A null convert view makes the adapter build a fresh row for the owner's match.
		View row = list.getAdapter().getView(position, null, list);
		assertEquals(activity.getString(R.string.lib_preferences_owner_name_default), ((TextView) row.findViewById(ViewIds.player2TextView)).getText().toString());
	}

	private static Uri photo(String name) throws Exception {
		// Writes a 4 by 4 PNG to a temporary file and returns its file URI, for use as a picked
		// image.
		File file = File.createTempFile(name, ".png");
		android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return Uri.fromFile(file);
	}

	/** Taps add photo and picks one of the dialog's two buttons; returns the started intent. */
	private static Intent addPhoto(PlayerDataActivity activity, int button) {
		activity.findViewById(ViewIds.add_photo).performClick();
		// Idles so the dialog is shown before it is read; the idle after the button click lets the
		// chosen intent start.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void photosAreAddedOpenedRemovedAndSaved() throws Exception {
		int zoe = appPlayer("Zoe", null, null);
		ActivityController<PlayerDataActivity> controller = openFromList(zoe);
		PlayerDataActivity activity = controller.get();
		showTab(activity, 4, ViewIds.mediaHolder);
		LinearLayout holder = (LinearLayout) activity.findViewById(ViewIds.mediaHolder);

		// In this dialog the positive button opens the camera and the negative button opens the
		// image picker.
		Intent camera = addPhoto(activity, AlertDialog.BUTTON_POSITIVE);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// the camera writes into the row it was given and, like many, sends no intent back
		Uri first = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// Delivering the result with null data must still add the photo, so the holder gains its
		// first child.
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
		assertEquals(1, holder.getChildCount());

		Intent albums = addPhoto(activity, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(Intent.ACTION_GET_CONTENT, albums.getAction());
		assertEquals("image/*", albums.getType());
		Uri second = photo("second");
		// The picker returns the chosen image as the result's data URI, so the holder gains a
		// second child.
		shadowOf(activity).receiveResult(albums, Activity.RESULT_OK, new Intent().setData(second));
		assertEquals(2, holder.getChildCount());

		// Android may end the process while the camera is open: the screen comes back from its parcelled state
		Bundle state = new Bundle();
		// The state is saved on the way to stop, then written to a parcel and read back. Only what
		// survives parcelling reaches the new activity, as after the process is ended.
		controller.pause().saveInstanceState(state).stop();
		Parcel parcel = Parcel.obtain();
		state.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		state = Bundle.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		// The new activity is built from the old intent and the parcelled state, and it must still
		// show both photos.
		controller = Robolectric.buildActivity(PlayerDataActivity.class, activity.getIntent()).setup(state);
		activity = controller.get();
		holder = (LinearLayout) activity.findViewById(ViewIds.mediaHolder);
		assertEquals(2, holder.getChildCount());

		// tapping a photo opens it and keeps it; its remove button takes it away
		ViewGroup firstView = (ViewGroup) holder.getChildAt(0);
		firstView.getChildAt(0).performClick();
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(first, open.getData());
		// Opening a photo in a viewer does not remove it from the screen.
		assertEquals(2, holder.getChildCount());
		ViewGroup secondRow = (ViewGroup) ((ViewGroup) holder.getChildAt(1)).getChildAt(1);
		((EditText) secondRow.getChildAt(0)).setText("serve");
		ViewGroup firstRow = (ViewGroup) firstView.getChildAt(1);
		// Removing the first photo leaves only the second one, which was titled "serve".
		firstRow.getChildAt(1).performClick();
		assertEquals(1, holder.getChildCount());

		activity.findViewById(ViewIds.save_button).performClick();
		controller.pause();
		Cursor media = resolver.query(Media.mediaInternalPlayersUri(zoe), new String[] { "MEDURI", "MEDTITLE" }, null, null, null);
		// Only the kept photo is stored, with its URI and typed title; the removed one never
		// reaches the media table.
		assertEquals(1, media.getCount());
		media.moveToFirst();
		assertEquals(second.toString(), media.getString(0));
		assertEquals("serve", media.getString(1));
		media.close();

		// reopened, the saved photo is listed once, also after its rows notify a change
		final PlayerDataActivity reopened = openFromList(zoe).get();
		showTab(reopened, 4, ViewIds.mediaHolder);
		final LinearLayout listed = (LinearLayout) reopened.findViewById(ViewIds.mediaHolder);
		await(() -> listed.getChildCount() == 1);
		// A change notice on the player's media makes the list reload, which must replace the
		// shown photos and not append to them.
		resolver.notifyChange(Media.mediaInternalPlayersUri(zoe), null);
		for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); }
		assertEquals(1, listed.getChildCount());
	}
}
