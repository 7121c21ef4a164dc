/*
 * Robolectric tests of the category list and the category editor, run against the app's content
 * provider with its five default categories. Rows are found by their CORDER value and read back
 * through the resolver, so each test checks what the editor actually stored. The editor writes on
 * pause, so each editor test clicks a button, then leaves the activity as the system would before
 * reading the row. Deletes and inserts are checked through the row count, which starts at five.
 */
package com.ixtavel.android.player.lib.activity;

import static com.ixtavel.android.player.lib.activity.ListsTest.fromDashboard;
import static com.ixtavel.android.player.lib.activity.ListsTest.resolved;
import static com.ixtavel.android.player.lib.activity.ListsTest.row;
import static com.ixtavel.android.player.lib.activity.ListsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.ixtavel.android.player.lib.BackgroundWork;
import com.ixtavel.android.player.lib.StringResources;
import com.ixtavel.android.player.lib.ViewIds;
import com.ixtavel.android.player.lib.provider.Categories;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

	/**
	 * Lets loader queries and tasks end inside the test that started them.
	 */
	@After
	public void settleBackgroundWork() throws Exception {
		BackgroundWork.settle();
	}

	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	/** Id, title, colour and non-category flag of the category with this order, or of a new row. */
	private Object[] stored(Uri uri) {
		// Returns null when the row is gone, which the delete tests rely on; a null colour column
		// stays null instead of reading as 0.
		Cursor c = resolver.query(uri, new String[] { "_id", "CTITLE", "CCOLOR", "CNONCATEGORY" }, null, null, null);
		try {
			if (!c.moveToFirst()) return null;
			return new Object[] { c.getLong(0), c.getString(1), c.isNull(2) ? null : c.getInt(2), c.getInt(3) };
		} finally {
			c.close();
		}
	}

	private Uri byOrder(int order) {
		// Expects exactly one row with this order; a missing order makes moveToFirst fail and the
		// read below throw.
		Cursor c = resolver.query(Categories.CONTENT_URI, new String[] { "_id" }, "CORDER = ?", new String[] { "" + order }, null);
		c.moveToFirst();
		Uri uri = ContentUris.withAppendedId(Categories.CONTENT_URI, c.getLong(0));
		c.close();
		return uri;
	}

	private int count() {
		Cursor c = resolver.query(Categories.CONTENT_URI, null, null, null, null);
		int n = c.getCount();
		c.close();
		return n;
	}

	/**
	 * setup runs the editor through create, start and resume with the given action and URI.
	 */
	private static ActivityController<CategoryEditActivity> editor(String action, Uri uri) {
		return Robolectric.buildActivity(CategoryEditActivity.class, new Intent(action, uri)).setup();
	}

	/** Leaves the editor as the system does after finish(): onPause writes, then it goes. */
	private static void leave(ActivityController<CategoryEditActivity> controller) {
		// Fails early if the clicked button did not finish the editor, then pauses so onPause does
		// its write.
		assertTrue(controller.get().isFinishing());
		controller.pause().stop().destroy();
	}

	/**
	 * The filter the list and the editor put on the first layer of the colour icon's background,
	 * so equal filters mean equal colours.
	 */
	private static PorterDuffColorFilter tint(int color) {
		return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
	}

	@Test
	public void listShowsDefaultCategoriesAndOpensThem() {
		CategoryListActivity list = fromDashboard(ViewIds.categories, CategoryListActivity.class);
		// The five default categories fill the list.
		assertEquals(5, list.getListView().getCount());
		View first = row(list.getListView(), 0);
		assertEquals(list.getString(StringResources.defCategory0), text(first, android.R.id.text1));
		View league = row(list.getListView(), 2);
		assertEquals(list.getString(StringResources.defCategory3), text(league, android.R.id.text1));
		// List position 2 shows the category with order 3, tinted with its stored colour.
		assertEquals(tint(-13312), ((LayerDrawable) league.findViewById(android.R.id.icon1).getBackground()).getDrawable(0).getColorFilter());

		Uri leagueUri = byOrder(3);
		list.getListView().performItemClick(league, 2, ContentUris.parseId(leagueUri));
		// peek leaves the intent queued, so resolved can still read it afterwards.
		Intent edit = shadowOf(list).peekNextStartedActivity();
		assertEquals(Intent.ACTION_EDIT, edit.getAction());
		assertEquals(leagueUri, edit.getData());
		assertEquals(CategoryEditActivity.class.getName(), resolved(list));

		list.findViewById(ViewIds.title_button_add).performClick();
		assertEquals(Intent.ACTION_INSERT, shadowOf(list).peekNextStartedActivity().getAction());
		assertEquals(CategoryEditActivity.class.getName(), resolved(list));
		list.findViewById(ViewIds.title_button_home).performClick();
		assertEquals(Dashboard.class.getName(), resolved(list));
		list.findViewById(ViewIds.title_button_about).performClick();
		assertEquals(AboutActivity.class.getName(), resolved(list));
		// Menu item 0 opens the preferences screen.
		shadowOf(list).clickMenuItem(0);
		assertEquals(EditPreferences.class.getName(), resolved(list));
	}

	@Test
	public void pickedCategoryIsReturned() {
		// In pick mode a click returns the row's URI as the result and finishes instead of opening
		// the editor.
		CategoryListActivity list = Robolectric.buildActivity(CategoryListActivity.class, new Intent(Intent.ACTION_PICK, Categories.CONTENT_URI)).setup().get();
		Uri league = byOrder(3);
		list.getListView().performItemClick(row(list.getListView(), 2), 2, ContentUris.parseId(league));
		assertEquals(league, shadowOf(list).getResultIntent().getData());
		assertTrue(list.isFinishing());
	}

	@Test
	public void emptyListShowsNoDataWithWorkingTitleBar() {
		// Removing every row brings up the empty state.
		resolver.delete(Categories.CONTENT_URI, null, null);
		CategoryListActivity list = fromDashboard(ViewIds.categories, CategoryListActivity.class);
		View screen = list.getWindow().getDecorView();
		assertEquals(list.getString(StringResources.category_list_no_data_title), text(screen, ViewIds.title));
		assertEquals(list.getString(StringResources.category_list_no_data_subtitle), text(screen, ViewIds.subtitle));
		assertEquals(list.getString(StringResources.lib_message_no_data), text(screen, ViewIds.title_text));
		list.findViewById(ViewIds.title_button_add).performClick();
		assertEquals(CategoryEditActivity.class.getName(), resolved(list));
		list.findViewById(ViewIds.title_button_about).performClick();
		assertEquals(AboutActivity.class.getName(), resolved(list));
	}

	@Test
	public void newCategoryIsSavedWithItsNameAndColour() {
		ActivityController<CategoryEditActivity> controller = editor(Intent.ACTION_INSERT, Categories.CONTENT_URI);
		// Insert adds a row as soon as the editor starts; the recreate must not add a second one,
		// so the count is 6, not 7.
		controller.recreate(); // e.g. the screen turns: the same new row is edited
		CategoryEditActivity editor = controller.get();
		assertEquals(6, count());
		// The bars are enabled, which they are not for the uncategorized row.
		assertTrue(editor.findViewById(ViewIds.seekRed).isEnabled()); // not born as the uncategorized row
		assertEquals(editor.getString(StringResources.title_new_category), text(editor.getWindow().getDecorView(), ViewIds.title_text));

		((EditText) editor.findViewById(ViewIds.title)).setText("Club night");
		((SeekBar) editor.findViewById(ViewIds.seekRed)).setProgress(51);
		((SeekBar) editor.findViewById(ViewIds.seekGreen)).setProgress(102);
		((SeekBar) editor.findViewById(ViewIds.seekBlue)).setProgress(204);
		// The blue label follows its bar: setProgress(204) shows "204".
		assertEquals("204", text(editor.getWindow().getDecorView(), ViewIds.progressBlue));
		// The three bars 51, 102 and 204 give this colour, which the icon tint must already show
		// before saving.
		int color = Color.rgb(51, 102, 204);
		assertEquals(tint(color), ((LayerDrawable) editor.findViewById(android.R.id.icon1).getBackground()).getDrawable(0).getColorFilter());

		editor.findViewById(ViewIds.save_button).performClick();
		leave(controller);
		// The editor returns the new row's URI as the result intent's action string.
		Uri uri = Uri.parse(shadowOf(editor).getResultIntent().getAction());
		Object[] row = stored(uri);
		assertEquals("Club night", row[1]);
		assertEquals(color, row[2]);
		// 0 marks an ordinary category, 1 the uncategorized row.
		assertEquals(0, row[3]);
	}

	@Test
	public void editingShowsTheStoredColourAndCancelRestoresOrDrops() {
		Uri league = byOrder(3);
		ActivityController<CategoryEditActivity> controller = editor(Intent.ACTION_EDIT, league);
		CategoryEditActivity editor = controller.get();
		View screen = editor.getWindow().getDecorView();
		assertEquals(editor.getString(StringResources.defCategory3), text(screen, ViewIds.title));
		// The blue label and red bar are split from the stored colour, for example
		// Color.red(-13312) for the red bar.
		assertEquals(String.valueOf(Color.blue(-13312)), text(screen, ViewIds.progressBlue));
		assertEquals(Color.red(-13312), ((SeekBar) editor.findViewById(ViewIds.seekRed)).getProgress());

		((EditText) editor.findViewById(ViewIds.title)).setText("Renamed");
		((SeekBar) editor.findViewById(ViewIds.seekGreen)).setProgress(0);
		// Cancel writes the stored title and colour back, so the rename and the green change are
		// lost.
		editor.findViewById(ViewIds.cancel_button).performClick();
		leave(controller);
		assertEquals(editor.getString(StringResources.defCategory3), stored(league)[1]);
		assertEquals(-13312, stored(league)[2]);

		// Cancelling a new category removes the row insert made: 6 goes back to 5.
		controller = editor(Intent.ACTION_INSERT, Categories.CONTENT_URI);
		assertEquals(6, count());
		controller.get().findViewById(ViewIds.cancel_button).performClick();
		leave(controller);
		assertEquals(5, count());
	}

	@Test
	public void deleteAsksFirstAndAnEmptyTitleDeletesOnLeaving() {
		Uri league = byOrder(3);
		// Delete is offered in view mode too.
		ActivityController<CategoryEditActivity> controller = editor(Intent.ACTION_VIEW, league);
		controller.get().findViewById(ViewIds.delete_button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button keeps the row and the editor open.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Dialog clicks post their work, so the looper must run before counting.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(5, count());
		assertFalse(controller.get().isFinishing());
		controller.get().findViewById(ViewIds.delete_button).performClick();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		leave(controller);
		// The positive button deletes the row, leaving 4.
		assertEquals(4, count());

		Uri training = byOrder(2);
		controller = editor(Intent.ACTION_EDIT, training);
		((EditText) controller.get().findViewById(ViewIds.title)).setText("");
		controller.get().findViewById(ViewIds.save_button).performClick();
		leave(controller);
		assertEquals(null, stored(training));
	}

	@Test
	public void uncategorizedRowKeepsItsColourAndCannotBeDeleted() {
		// Order 0 is the uncategorized row, which the editor locks.
		Uri none = byOrder(0);
		ActivityController<CategoryEditActivity> controller = editor(Intent.ACTION_EDIT, none);
		CategoryEditActivity editor = controller.get();
		// Delete and all three colour bars are disabled, and the note about the uncategorized row
		// shows.
		assertFalse(editor.findViewById(ViewIds.delete_button).isEnabled());
		assertFalse(editor.findViewById(ViewIds.seekRed).isEnabled());
		assertFalse(editor.findViewById(ViewIds.seekGreen).isEnabled());
		assertFalse(editor.findViewById(ViewIds.seekBlue).isEnabled());
		assertEquals(View.VISIBLE, editor.findViewById(ViewIds.nonCategoryTitle).getVisibility());

		((EditText) editor.findViewById(ViewIds.title)).setText("No category");
		editor.findViewById(ViewIds.save_button).performClick();
		leave(controller);
		// Only the title changes; the colour keeps this fixed value and the non-category flag
		// stays 1.
		Object[] row = stored(none);
		assertEquals("No category", row[1]);
		assertEquals(-16777216, row[2]);
		assertEquals(1, row[3]);
	}
}
