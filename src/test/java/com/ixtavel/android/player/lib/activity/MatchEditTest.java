/*
 * Covers the match editor through Robolectric. The tests seed matches, sets and players through
 * the content providers, open MatchEdit with insert or edit intents, and drive its buttons,
 * dialogs and child screens that return results. Results from player picks and from SetEdit are
 * fed back with receiveResult. What MatchEdit writes is read back with row after the controller
 * has been paused or torn down. resolved maps each started intent through the manifest on a copy,
 * so the original can still be handed to receiveResult.
 */
package com.ixtavel.android.player.lib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixtavel.android.player.lib.BackgroundWork;
import com.ixtavel.android.player.lib.ViewIds;
import com.ixtavel.android.player.lib.provider.Matches;
import com.ixtavel.android.player.lib.provider.Players;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class MatchEditTest {

	@After
	public void settleBackgroundWork() throws Exception {
		BackgroundWork.settle();
	}

	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	private static ActivityController<MatchEdit> open(String action, Uri uri) {
		// setup takes the activity through create, start and resume, so the returned controller
		// holds a resumed MatchEdit that tests can pause or tear down later.
		return Robolectric.buildActivity(MatchEdit.class, new Intent(action, uri)).setup();
	}

	/** A stored match of the owner against an internal player, with sets given as score pairs. */
	private Uri storedMatch(int internalPlayer, int... scores) {
		ContentValues v = new ContentValues();
		// Player 1 is id 0, which the screens show as the owner's name.
		v.put("MPLAYER1ID", "0");
		v.put("MPLAYER2INTERNALID", internalPlayer);
		Uri match = resolver.insert(Matches.CONTENT_URI, v);
		// scores is read in pairs, player 1 then player 2, one set per pair. An odd count reads
		// past the end of the array and throws.
		for (int i = 0; i < scores.length; i += 2) {
			ContentValues s = new ContentValues();
			s.put("SPLAYER1SCORE", scores[i]);
			s.put("SPLAYER2SCORE", scores[i + 1]);
			// The winner is index 1 only when player 1 scores strictly more, otherwise 2. So 11,7
			// gives 1, 9,11 gives 2, and a tie would give 2.
			s.put("SWINNERPLAYERINDEX", scores[i] > scores[i + 1] ? 1 : 2);
			// Each set is inserted under the match's own sets sub-path.
			resolver.insert(Uri.withAppendedPath(match, "sets"), s);
		}
		return match;
	}

	private int player(String name) {
		ContentValues v = new ContentValues();
		v.put("PLOCALNAME", name);
		// The new player's id is the last segment of the returned URI; a non-numeric segment would
		// throw NumberFormatException.
		return Integer.parseInt(resolver.insert(Players.CONTENT_URI, v).getLastPathSegment());
	}

	private ContentValues row(Uri uri) {
		Cursor c = resolver.query(uri, null, null, null, null);
		try {
			// No row gives null, which lets tests assert that a match was deleted.
			if (!c.moveToFirst()) {
				return null;
			}
			ContentValues v = new ContentValues();
			DatabaseUtils.cursorRowToContentValues(c, v);
			return v;
		} finally {
			// The cursor is closed in finally, including on the null return.
			c.close();
		}
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The activity the manifest resolves the intent to, as the system would. */
	private static String resolved(Activity activity, Intent started) {
		// Works on a copy, so the caller's intent stays as it was started; this matters where the
		// same intent is later passed to receiveResult.
		Intent next = new Intent(started);
		next.setDataAndType(next.getData(), next.resolveType(activity));
		return activity.getPackageManager().resolveActivity(next, 0).activityInfo.name;
	}

	@Test
	public void newMatchFromDashboardInsertsRowWithOwnerFirstAndNoShare() {
		// Owner name Bob, set in the default preferences, is expected as player 1's name.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("preference_owner_name", "Bob").commit();
		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		dashboard.findViewById(ViewIds.new_match).performClick();
		Intent insert = shadowOf(dashboard).getNextStartedActivity();
		assertEquals(MatchEdit.class.getName(), resolved(dashboard, insert));

		// the screen turns: the same new row is edited
		MatchEdit edit = Robolectric.buildActivity(MatchEdit.class, insert).setup().recreate().get();
		Cursor all = resolver.query(Matches.CONTENT_URI, null, null, null, null);
		assertEquals(1, all.getCount());
		all.close();
		assertEquals("Bob", text(edit, ViewIds.display_name_player1_button));
		assertEquals("", text(edit, ViewIds.display_name_player2_button));
		assertEquals("New match", text(edit, ViewIds.title_text));
		// Sharing is off for a new match, while adding a set is allowed.
		assertFalse(edit.findViewById(ViewIds.share_match_button).isEnabled());
		assertTrue(edit.findViewById(ViewIds.new_set).isEnabled());
	}

	@Test
	public void openingStoredMatchLoadsPlayersDateCategoryAndSets() {
		// Sets 11-7, 9-11 and 11-3 give player 1 two sets and Anna one.
		Uri match = storedMatch(player("Anna"), 11, 7, 9, 11, 11, 3);
		ContentValues v = new ContentValues();
		v.put("MPLAYED", new GregorianCalendar(2021, Calendar.JUNE, 5).getTimeInMillis());
		v.put("MCATEGORY_INDEX", 2);
		resolver.update(match, v, null, null);

		MatchEdit edit = open(Intent.ACTION_EDIT, match).get();
		// idle lets posted updates fill the screen before it is read.
		idle();
		assertEquals("Edit match", text(edit, ViewIds.title_text));
		assertEquals("Me", text(edit, ViewIds.display_name_player1_button));
		assertEquals("Anna", text(edit, ViewIds.display_name_player2_button));
		assertEquals(edit.dateFormat.format(new GregorianCalendar(2021, Calendar.JUNE, 5).getTime()),
				text(edit, ViewIds.pickDate));
		// MCATEGORY_INDEX 2 appears as spinner position 2.
		assertEquals(2, ((Spinner) edit.findViewById(ViewIds.spinnerCategory)).getSelectedItemPosition());
		// R2 is player 1's row and R3 player 2's, with set n in column n+1: 11 for player 1 in set
		// 1, then 11 and 3 for Anna in sets 2 and 3.
		assertEquals("11", text(edit, ViewIds.tableR2C2));
		assertEquals("11", text(edit, ViewIds.tableR3C3));
		assertEquals("3", text(edit, ViewIds.tableR3C4));
		assertEquals("2", text(edit, ViewIds.display_sets_won_player1));
		assertEquals("1", text(edit, ViewIds.display_sets_won_player2));
		assertTrue(edit.findViewById(ViewIds.share_match_button).isEnabled());
	}

	@Test
	public void nameButtonsOpenPickDialogForAppPlayersOrAddressBook() {
		int anna = player("Anna");
		ActivityController<MatchEdit> controller = open(Intent.ACTION_INSERT, Matches.CONTENT_URI);
		MatchEdit edit = controller.get();

		edit.findViewById(ViewIds.display_name_player2_button).performClick();
		// The name button opens a dialog first, and its first button starts the pick of an app
		// player for player 2.
		ShadowDialog.getLatestDialog().findViewById(ViewIds.dialog_button_1).performClick();
		IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
		assertEquals(5, pick.requestCode);
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(PlayerList.class.getName(), resolved(edit, pick.intent));
		// Feeding back an internal player URI as the result sets player 2's name both on the
		// button and in the sets table.
		shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent(null, Players.playerInternalUri(anna)));
		assertEquals("Anna", text(edit, ViewIds.display_name_player2_button));
		assertEquals("Anna", text(edit, ViewIds.tableR3C1_name2));

		edit.findViewById(ViewIds.display_name_player1_button).performClick();
		// For player 1, the second dialog button picks from the address book instead, under its
		// own request code.
		ShadowDialog.getLatestDialog().findViewById(ViewIds.dialog_button_2).performClick();
		pick = shadowOf(edit).getNextStartedActivityForResult();
		assertEquals(1, pick.requestCode);
		assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.intent.getData());

		edit.findViewById(ViewIds.save_match_button).performClick();
		// The row is read after pause, so the check covers what MatchEdit has stored by then.
		controller.pause();
		assertEquals(String.valueOf(anna), row(edit.matchUri).getAsString("MPLAYER2INTERNALID"));
	}

	@Test
	public void photosOpenTheirOwnPlayersScreen() {
		int anna = player("Anna");
		MatchEdit edit = open(Intent.ACTION_EDIT, storedMatch(anna)).get();

		// Player 1's photo opens the players URI with id 0, and player 2's opens Anna's internal
		// URI. Both resolve to PlayerDataActivity.
		edit.findViewById(ViewIds.player1PhotoAndButton).performClick();
		Intent first = shadowOf(edit).getNextStartedActivity();
		assertEquals(Uri.withAppendedPath(Players.CONTENT_URI, "0"), first.getData());
		assertEquals(PlayerDataActivity.class.getName(), resolved(edit, first));

		edit.findViewById(ViewIds.player2PhotoAndButton).performClick();
		Intent second = shadowOf(edit).getNextStartedActivity();
		assertEquals(Players.playerInternalUri(anna), second.getData());
		assertEquals(PlayerDataActivity.class.getName(), resolved(edit, second));
	}

	@Test
	public void pickedDateAndCategoryAreSaved() {
		Uri match = storedMatch(player("Anna"));
		ActivityController<MatchEdit> controller = open(Intent.ACTION_EDIT, match);
		MatchEdit edit = controller.get();

		edit.findViewById(ViewIds.pickDate).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(2020, Calendar.MARCH, 15);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// new GregorianCalendar starts at the current time. set replaces the date, hour, minute
		// and second but keeps its milliseconds, and 1:01:01 is the time of day the picked date is
		// expected to carry.
		Calendar expected = new GregorianCalendar();
		expected.set(2020, Calendar.MARCH, 15, 1, 1, 1);
		assertEquals(edit.dateFormat.format(expected.getTime()), text(edit, ViewIds.pickDate));

		((Spinner) edit.findViewById(ViewIds.spinnerCategory)).setSelection(3, false);
		idle();
		LayerDrawable icon = (LayerDrawable) edit.findViewById(ViewIds.iconCategory).getBackground();
		assertNotNull(icon.getDrawable(0).getColorFilter());

		edit.findViewById(ViewIds.save_match_button).performClick();
		controller.pause();
		ContentValues saved = row(match);
		// Dividing both by 1000 drops the milliseconds the expected calendar kept from the current
		// time.
		assertEquals(expected.getTimeInMillis() / 1000, saved.getAsLong("MPLAYED") / 1000);
		assertEquals(Integer.valueOf(3), saved.getAsInteger("MCATEGORY_INDEX"));
		// MCATEGORY_ID must equal the id the screen holds for index 3, and that id must be
		// positive.
		assertEquals(edit.categoryId, (int) saved.getAsInteger("MCATEGORY_ID"));
		assertTrue(edit.categoryId > 0);
	}

	@Test
	public void newSetAndEditedSetComeBackFromSetEditAndMoveTheTallies() {
		Uri match = storedMatch(player("Anna"));
		ActivityController<MatchEdit> controller = open(Intent.ACTION_EDIT, match);
		MatchEdit edit = controller.get();

		edit.findViewById(ViewIds.new_set).performClick();
		IntentForResult insert = shadowOf(edit).getNextStartedActivityForResult();
		// Adding a set is a result request with code 3, answered by SetEdit.
		assertEquals(3, insert.requestCode);
		assertEquals(SetEdit.class.getName(), resolved(edit, insert.intent));
		// SetEdit is built from a copy, leaving insert.intent unchanged for the receiveResult
		// call.
		ActivityController<SetEdit> setController = Robolectric.buildActivity(SetEdit.class, new Intent(insert.intent)).setup();
		SetEdit set = setController.get();
		assertEquals("Me", text(set, ViewIds.display_name_player1_text_view));
		assertEquals("Anna", text(set, ViewIds.display_name_player2_text_view));
		assertEquals("New set 1", set.getTitle().toString());
		// Two presses of player 1's up button make that score 2, the value the table shows once
		// the result comes back.
		set.player1ScoreView.findViewById(ViewIds.scorepicker_up_btn).performClick();
		set.player1ScoreView.findViewById(ViewIds.scorepicker_up_btn).performClick();
		set.findViewById(ViewIds.save_match_button).performClick();
		// The set screen is paused, stopped and destroyed before its result code and intent are
		// handed to MatchEdit.
		setController.pause().stop().destroy();
		shadowOf(edit).receiveResult(insert.intent, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
		assertEquals("2", text(edit, ViewIds.tableR2C2));
		assertEquals("0", text(edit, ViewIds.tableR3C2));
		assertEquals("1", text(edit, ViewIds.display_sets_won_player1));

		// Set 1 changes winner: player 1's field is cleared (counted as 0), player 2 gets it.
		edit.findViewById(ViewIds.tableR1C2_S1).performClick();
		IntentForResult change = shadowOf(edit).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_EDIT, change.intent.getAction());
		// The tapped cell opens its set on the sets/1 sub-path with an edit action.
		assertEquals(Uri.withAppendedPath(match, "sets/1"), change.intent.getData());
		set = Robolectric.buildActivity(SetEdit.class, new Intent(change.intent)).setup().get();
		assertEquals("Set 1", set.getTitle().toString());
		assertEquals("2", set.player1ScoreView.getScore());
		((TextView) set.player1ScoreView.findViewById(ViewIds.scorepicker_input)).setText("");
		set.player2ScoreView.setScore(11);
		set.findViewById(ViewIds.save_match_button).performClick();
		shadowOf(edit).receiveResult(change.intent, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
		assertEquals("0", text(edit, ViewIds.tableR2C2));
		assertEquals("11", text(edit, ViewIds.tableR3C2));
		assertEquals("0", text(edit, ViewIds.display_sets_won_player1));
		assertEquals("1", text(edit, ViewIds.display_sets_won_player2));

		// Saving after the change must store winner 2 and sets won 0 to 1.
		edit.findViewById(ViewIds.save_match_button).performClick();
		controller.pause();
		ContentValues saved = row(match);
		assertEquals(Integer.valueOf(2), saved.getAsInteger("MWINNERPLAYERINDEX"));
		assertEquals(Integer.valueOf(0), saved.getAsInteger("MPLAYER1SETSWON"));
		assertEquals(Integer.valueOf(1), saved.getAsInteger("MPLAYER2SETSWON"));
	}

	@Test
	public void newSetIsDisabledAtThreeSetsOrFiveWithLongGames() {
		int anna = player("Anna");
		// Three sets all won by player 1, 11-1, 11-2 and 11-3, turn new_set off under the default
		// game length.
		assertFalse(open(Intent.ACTION_EDIT, storedMatch(anna, 11, 1, 11, 2, 11, 3)).get()
				.findViewById(ViewIds.new_set).isEnabled());

		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("preference_game_length", "2").commit();
		assertTrue(open(Intent.ACTION_EDIT, storedMatch(anna, 11, 1, 11, 2, 11, 3)).get()
				.findViewById(ViewIds.new_set).isEnabled());
		// Five sets: player 1 wins 11-1, 11-2 and 11-9, Anna wins 1-11 and 2-11, and new_set is
		// off.
		assertFalse(open(Intent.ACTION_EDIT, storedMatch(anna, 11, 1, 11, 2, 1, 11, 2, 11, 11, 9)).get()
				.findViewById(ViewIds.new_set).isEnabled());
	}

	@Test
	public void cancelDeletesNewMatchAndMarksExistingOne() {
		MatchEdit created = open(Intent.ACTION_INSERT, Matches.CONTENT_URI).get();
		// Cancel on a new match deletes its row at once, with no lifecycle step needed, and
		// finishes the screen.
		created.findViewById(ViewIds.cancel_match_button).performClick();
		assertTrue(created.isFinishing());
		assertNull(row(created.matchUri));

		Uri match = storedMatch(player("Anna"));
		ActivityController<MatchEdit> existing = open(Intent.ACTION_EDIT, match);
		existing.get().findViewById(ViewIds.cancel_match_button).performClick();
		// An existing match is kept on cancel; after teardown its note reads UNDO.
		existing.pause().stop().destroy();
		assertEquals("UNDO", row(match).getAsString("MNOTE"));
	}

	@Test
	public void leavingNewMatchWithOnlyTheOwnerDiscardsItButSaveKeepsIt() {
		ActivityController<MatchEdit> left = open(Intent.ACTION_INSERT, Matches.CONTENT_URI);
		// finish without saving, followed by full teardown, removes a new match that has only
		// player 1 set.
		left.get().finish();
		left.pause().stop().destroy();
		assertNull(row(left.get().matchUri));

		ActivityController<MatchEdit> saved = open(Intent.ACTION_INSERT, Matches.CONTENT_URI);
		// Pressing save on the same kind of new match keeps its row through teardown.
		saved.get().findViewById(ViewIds.save_match_button).performClick();
		saved.pause().stop().destroy();
		ContentValues v = row(saved.get().matchUri);
		assertEquals("0", v.getAsString("MPLAYER1ID"));
		assertEquals("No note", v.getAsString("MNOTE"));
	}

	@Test
	public void shareHomeAndPreferences() {
		MatchEdit edit = open(Intent.ACTION_EDIT, storedMatch(player("Anna"), 11, 4)).get();

		edit.findViewById(ViewIds.share_match_button).performClick();
		Intent chooser = shadowOf(edit).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the send intent as its EXTRA_INTENT extra, and that intent's text must
		// not be empty.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertFalse(send.getStringExtra(Intent.EXTRA_TEXT).isEmpty());

		edit.findViewById(ViewIds.title_button_home).performClick();
		// Home names Dashboard explicitly, so the component is read without a manifest lookup.
		assertEquals(Dashboard.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());

		// Menu item 1 opens preferences here, as on the list screens.
		shadowOf(edit).clickMenuItem(1);
		assertEquals(EditPreferences.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
	}
}
