/*
 * Robolectric tests of the backup screens reached from the dashboard: a list of backups and an
 * edit screen that creates, renames, deletes or restores one. Backups are files under an internal
 * files folder or the app's external files folder. setUp mounts external storage and stores one
 * match, so each backup has content and restores can be counted. The edit screen's file work is
 * checked only after the helpers take it through pause, stop and destroy. Dialogs are confirmed by
 * fragment tag after the main looper has been idled.
 */
package com.ixtavel.android.player.lib.module.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ixtavel.android.player.lib.BackgroundWork;
import com.ixtavel.android.player.lib.StringResources;
import com.ixtavel.android.player.lib.ViewIds;
import com.ixtavel.android.player.lib.activity.Dashboard;
import com.ixtavel.android.player.lib.fragment.InformationDialogFragment;
import com.ixtavel.android.player.lib.provider.Matches;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class BackupTest {

	@After
	public void settleBackgroundWork() throws Exception {
		BackgroundWork.settle();
	}

	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The one match every test starts with; a backup taken now holds exactly one match.
		addMatch("before");
	}

	private void addMatch(String note) {
		ContentValues values = new ContentValues();
		values.put("MNOTE", note);
		app.getContentResolver().insert(Matches.CONTENT_URI, values);
	}

	private int matchCount() {
		try (Cursor c = app.getContentResolver().query(Matches.CONTENT_URI, null, null, null, null)) {
			return c.getCount();
		}
	}

	private File internal(String name) {
		// Internal backups sit under the "ff/files" folder of the app's files dir.
		return new File(app.getFilesDir(), "ff/files/" + name);
	}

	private File external(String name) {
		// External backups sit in the app's own folder under Android/data on external storage.
		return new File(Environment.getExternalStorageDirectory(), "Android/data/" + app.getPackageName() + "/files/" + name);
	}

	/** Starts the list as the Dashboard's "backup & restore" button does. */
	private BackupActivity openList() {
		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		dashboard.findViewById(ViewIds.backupNRestore).performClick();
		Intent next = shadowOf(dashboard).getNextStartedActivity();
		assertEquals(BackupActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(BackupActivity.class, next).setup().get();
	}

	private ActivityController<BackupEditActivity> edit(Intent intent) {
		return Robolectric.buildActivity(BackupEditActivity.class, intent).setup();
	}

	/** Types the name and clicks confirm (or discard); the work runs in onPause. */
	private BackupEditActivity finishEdit(ActivityController<BackupEditActivity> c, String name, int button) {
		((EditText) c.get().findViewById(ViewIds.title)).setText(name);
		c.get().findViewById(button).performClick();
		assertTrue(c.get().isFinishing());
		c.pause().stop().destroy();
		return c.get();
	}

	private Intent newBackupIntent() {
		BackupActivity list = openList();
		list.findViewById(ViewIds.backup_button).performClick();
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_INSERT, next.getAction());
		return next;
	}

	/** Clicks list row {@code position} and returns the edit intent it starts. */
	private Intent rowIntent(int position) {
		BackupActivity list = openList();
		ListView lv = (ListView) list.findViewById(android.R.id.list);
		// The row's position doubles as its click id; the row view is built fresh so the click has
		// a real view.
		lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_EDIT, next.getAction());
		return next;
	}

	private void menu(BackupEditActivity a, int id) {
		// Idling before the click lets the options menu be built, and idling after lets any dialog
		// fragment it opens be added.
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(a).clickMenuItem(id);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void confirm(BackupEditActivity a, String tag) {
		shadowOf(Looper.getMainLooper()).idle();
		// The dialog fragment is looked up by tag and confirmed with its positive button; the idle
		// afterwards runs the work the confirmation posts.
		DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
		((AlertDialog) f.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void backupMadeListedRenamedAndDeleted() throws Exception {
		BackupEditActivity made = finishEdit(edit(newBackupIntent()), "mine", ViewIds.std_affirmative_button);
		assertEquals(made.getString(StringResources.backup_toast_after_successful_backup), ShadowToast.getTextOfLatestToast());
		assertTrue(internal("mine").isFile());
		// The backup is a copy of the database file, so its length equals the length of player.db.
		assertEquals(app.getDatabasePath("player.db").length(), internal("mine").length());

		// the location toggle sends a new backup to external storage
		ActivityController<BackupEditActivity> c = edit(newBackupIntent());
		// The location toggle moves this backup to external storage; with an empty name it is
		// stored under the default backup name.
		c.get().findViewById(ViewIds.toggle_backup_location).performClick();
		finishEdit(c, "", ViewIds.std_affirmative_button);
		assertTrue(external(app.getString(StringResources.backup_default_name)).isFile());

		BackupActivity list = openList();
		ListView lv = (ListView) list.findViewById(android.R.id.list);
		// Both backups are listed, the internal "mine" first with its location toggle off, then
		// the external one with the toggle on.
		assertEquals(2, lv.getAdapter().getCount());
		android.view.View row = lv.getAdapter().getView(0, null, lv);
		assertEquals("mine", ((TextView) row.findViewById(ViewIds.backup_title)).getText().toString());
		assertFalse(((ToggleButton) row.findViewById(ViewIds.toggle_backup_location)).isChecked());
		row = lv.getAdapter().getView(1, null, lv);
		assertTrue(((ToggleButton) row.findViewById(ViewIds.toggle_backup_location)).isChecked());

		Intent editIntent = rowIntent(0);
		assertEquals("mine", editIntent.getStringExtra("int_extra_backup_filename"));
		ActivityController<BackupEditActivity> e = edit(editIntent);
		assertEquals("mine", ((EditText) e.get().findViewById(ViewIds.title)).getText().toString());
		// the screen pauses twice with the new name typed; the rename still finds the original file
		((EditText) e.get().findViewById(ViewIds.title)).setText("renamed");
		// Pausing twice with the new name already typed must not lose the original name, so the
		// rename still moves "mine".
		e.pause().resume().pause().resume();
		finishEdit(e, "renamed", ViewIds.std_affirmative_button);
		assertFalse(internal("mine").exists());
		assertTrue(internal("renamed").isFile());

		BackupEditActivity d = edit(rowIntent(0)).get();
		// Options item 2 opens the delete confirmation; confirming deletes the file, finishes the
		// screen and shows the delete toast.
		menu(d, 2);
		confirm(d, "dialog_confirmation_delete");
		assertFalse(internal("renamed").exists());
		assertTrue(d.isFinishing());
		assertEquals(d.getString(StringResources.backup_toast_after_successful_backup_delete), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void restoreReplacesDatabaseAndOpensDashboard() {
		// The snapshot holds the single setUp match; adding "after" makes two.
		finishEdit(edit(newBackupIntent()), "snap", ViewIds.std_affirmative_button);
		addMatch("after");
		assertEquals(2, matchCount());

		BackupEditActivity a = edit(rowIntent(0)).get();
		a.findViewById(ViewIds.restore_button).performClick();
		confirm(a, "dialog_confirmation_restore");

		// Restoring the snapshot brings the count back to 1 and opens the dashboard with
		// CLEAR_TOP, so screens above it are dropped.
		assertEquals(1, matchCount());
		assertEquals(a.getString(StringResources.backup_toast_after_successful_backup_restore), ShadowToast.getTextOfLatestToast());
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(Dashboard.class.getName(), next.getComponent().getClassName());
		assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		// a backup that can no longer be read restores nothing and says so
		addMatch("later");
		a = edit(rowIntent(0)).get();
		// Replacing the backup file with a folder of the same name makes it unreadable as a
		// backup.
		assertTrue(internal("snap").delete() && internal("snap").mkdir());
		a.findViewById(ViewIds.restore_button).performClick();
		confirm(a, "dialog_confirmation_restore");
		assertEquals(a.getString(StringResources.backup_toast_after_failed_backup_restore), ShadowToast.getTextOfLatestToast());
		// The failed restore leaves the database alone: the 1 restored match plus "later" gives 2.
		assertEquals(2, matchCount());
	}

	@Test
	public void takenNameAndDiscardWriteNothing() throws Exception {
		internal("taken").getParentFile().mkdirs();
		Files.write(internal("taken").toPath(), new byte[] { 1 });
		// A name already used by a file is refused with a toast, and the existing 1-byte file is
		// left as it was.
		BackupEditActivity a = finishEdit(edit(newBackupIntent()), "taken", ViewIds.std_affirmative_button);
		assertEquals(a.getString(StringResources.backup_toast_existing_backup_with_same_name_already_exists), ShadowToast.getTextOfLatestToast());
		assertEquals(1, internal("taken").length());

		// The negative button discards the edit, so no file is written.
		finishEdit(edit(newBackupIntent()), "dropped", ViewIds.std_negative_button);
		assertFalse(internal("dropped").exists());

		// without mounted external storage a new backup can only stay internal
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		// With external storage unmounted, the location toggle on a new backup is disabled.
		assertFalse(edit(newBackupIntent()).get().findViewById(ViewIds.toggle_backup_location).isEnabled());
	}

	@Test
	public void infoMenuAndUpArrow() {
		BackupEditActivity a = edit(newBackupIntent()).get();
		// Options item 1 shows the information dialog under its tag.
		menu(a, 1);
		assertTrue(a.getSupportFragmentManager().findFragmentByTag("dialog_show_info") instanceof InformationDialogFragment);

		BackupActivity list = openList();
		shadowOf(Looper.getMainLooper()).idle();
		// The up arrow on the list leads back to the dashboard.
		shadowOf(list).clickMenuItem(android.R.id.home);
		Intent next = shadowOf(list).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(Dashboard.class.getName(), next.getComponent().getClassName());
	}
}
