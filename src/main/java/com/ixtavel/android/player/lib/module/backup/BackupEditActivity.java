/*
 * Screen that creates, renames, deletes or restores one backup copy of the player.db database. The
 * launching intent's action picks the mode (insert is 1, edit and view are 0), and its extras fill
 * backupState. The edit fragment reads backupState on resume and writes it back on pause. Delete
 * and restore go through ConfirmActionDialogFragment, whose confirmation returns here through
 * onConfirmed with code 512 or 513. Rename or a new backup runs in onPause once saveOnPause is
 * true. Every file operation chooses between two folders by backupState's internal flag and
 * reports its outcome with a toast.
 */
package com.ixtavel.android.player.lib.module.backup;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.ixtavel.android.player.lib.ColorResources;
import com.ixtavel.android.player.lib.DrawableResources;
import com.ixtavel.android.player.lib.LayoutIds;
import com.ixtavel.android.player.lib.StringResources;
import com.ixtavel.android.player.lib.StyleResources;
import com.ixtavel.android.player.lib.ViewIds;
import com.ixtavel.android.player.lib.bounds.Bounds;
import com.ixtavel.android.player.lib.fragment.ConfirmActionDialogFragment;
import com.ixtavel.android.player.lib.fragment.InformationDialogFragment;
import com.ixtavel.android.player.lib.provider.PlayerProvider;
import com.ixtavel.android.player.lib.support.AdHelper;
import com.ixtavel.android.player.lib.support.AppUtils;
import com.ixtavel.android.player.lib.support.FileUtil;
import com.google.ads.AdView;

import java.io.File;

public class BackupEditActivity extends SherlockFragmentActivity implements Bounds{
	private AdView adView;
	/**
	 * 0 when editing or viewing an existing backup, 1 when creating one. It is set in onCreate and
	 * read by setupButtons, the menu, onPause and the fragment.
	 */
	public int mode;
	/**
	 * Opened once in onCreate and handed to the fragment through this public field.
	 */
	public SharedPreferences settings;
	private Button affirmativeButton;
	private Button negativeButton;
	/**
	 * Gates the rename or backup in onPause. onCreate clears it, so that work runs only after
	 * something sets it true again.
	 */
	boolean saveOnPause = true;
	/**
	 * Shared with BackupEditFragment, which writes the title and location here on pause and reads
	 * them back on resume.
	 */
	public BackupLocation backupState = new BackupLocation();

	private View.OnClickListener affirmativeClickListener = new BackupEditConfirmListener(this);
	private View.OnClickListener negativeClickListener = new BackupEditDiscardListener(this);		

	/**
	 * Each extra is copied only when its key is present, so missing keys leave backupState's
	 * current values. A null intent, or one without extras, changes nothing.
	 */
	private void loadBackupFromIntent(Intent intent) {
		if (intent != null && intent.getExtras() != null){
			if (intent.getExtras().containsKey("int_extra_backup_filename"))
				backupState.setPath(intent.getExtras().getString("int_extra_backup_filename"));	
			if (intent.getExtras().containsKey("int_extra_backup_timestamp"))
				backupState.setTimestamp(intent.getExtras().getLong("int_extra_backup_timestamp"));	
			if (intent.getExtras().containsKey("int_extra_backup_is_in_local_storage"))
				backupState.setInternal(intent.getExtras().getBoolean("int_extra_backup_is_in_local_storage"));
		}
	}

	private void setupButtons(){
		affirmativeButton = (Button) findViewById(ViewIds.std_affirmative_button);
		affirmativeButton.setOnClickListener(affirmativeClickListener);
		if (affirmativeButton != null){
			// Insert mode (1) labels the button for a new backup; every other mode labels it for
			// renaming.
			if (mode == 1)
				affirmativeButton.setText(StringResources.backup_backup_current_data);
			else
				affirmativeButton.setText(StringResources.backup_rename_backup);
		}

		negativeButton = (Button) findViewById(ViewIds.std_negative_button);
		negativeButton.setOnClickListener(negativeClickListener);

	}

	/**
	 * Renames the file named by backupState's original path to backupTitle inside the chosen
	 * folder. When a file named backupTitle already exists there, it shows a toast and skips the
	 * rename.
	 */
	private void renameBackup(String backupTitle, boolean isInLocalFolder){
		File src;
		// True selects the folder FileUtil.createFolder gives for the app's internal files
		// directory; false selects the folder FileUtil.getAppFilesDir gives for this package.
		if (isInLocalFolder)
			src = FileUtil.createFolder(getFilesDir());
		else
			src = FileUtil.getAppFilesDir(getPackageName());

		File exists = new File(src, backupTitle);
		if (exists.exists()){
			//show toast
			Toast.makeText(BackupEditActivity.this, StringResources.backup_toast_existing_backup_with_same_name_already_exists, Toast.LENGTH_SHORT).show();
		} else{
			boolean res = FileUtil.renameFile(src, backupState.getEffectivePath(), backupTitle);
			if (res){				
				Toast.makeText(BackupEditActivity.this, getString(StringResources.backup_toast_after_successful_backup_rename), Toast.LENGTH_SHORT).show();												
			} else{
				Toast.makeText(BackupEditActivity.this, getString(StringResources.backup_toast_after_failed_backup_rename), Toast.LENGTH_SHORT).show();												
			}	
		}
	}

	/**
	 * Deletes the file at backupState's original path and finishes the screen on success. With an
	 * empty path nothing happens and no toast appears. On failure the screen stays open.
	 */
	private void deleteBackup(){
		if (!TextUtils.isEmpty(backupState.getEffectivePath())){
			File src;
			// isInternal selects the internal folder, matching the isInLocalFolder choice used by
			// rename and backup.
			if (backupState.isInternal()){
				src = FileUtil.createFolder(getFilesDir());
			} else{
				src = FileUtil.getAppFilesDir(getPackageName());
			}
			boolean res = FileUtil.deleteFile(src, backupState.getEffectivePath());
			if (res){				
				Toast.makeText(BackupEditActivity.this, getString(StringResources.backup_toast_after_successful_backup_delete), Toast.LENGTH_SHORT).show();
				finish();
			} else{
				Toast.makeText(BackupEditActivity.this, getString(StringResources.backup_toast_after_failed_backup_delete), Toast.LENGTH_SHORT).show();												
			}
		}
	}

	/**
	 * Restores by looking up the player content provider by its authority. When
	 * getLocalContentProvider returns the object, its SQLiteOpenHelper is handed to
	 * FileUtil.replaceDatabase together with player.db's path and the backup file, and the helper
	 * is then closed.
	 */
	private void restoreBackup(){		
		File src;
		if (backupState.isInternal()){
			src = FileUtil.createFolder(getFilesDir());
		} else{
			src = FileUtil.getAppFilesDir(getPackageName());
		}
		File backupFile = new File(src, backupState.getEffectivePath());
		ContentProviderClient provider = null;
		// Stays false unless replaceDatabase reports success, so an exception or a null local
		// provider ends in the failure toast.
		boolean res = false;
		try{
			provider = getContentResolver().acquireContentProviderClient(
					"com.ixtavel.provider.player");
			if (provider.getLocalContentProvider() != null) {
				PlayerProvider playerProvider = (PlayerProvider)provider.getLocalContentProvider();
				SQLiteOpenHelper localDb = playerProvider.getDbHelper();
				res = FileUtil.replaceDatabase(this.getDatabasePath("player.db"), backupFile, localDb);
				localDb.close();
			} 
		} catch(Exception e){
		} finally{
			// Releasing in finally returns the client whether or not the replacement threw.
			provider.release();
		}

		if (res){				
			Toast.makeText(BackupEditActivity.this, getString(StringResources.backup_toast_after_successful_backup_restore), Toast.LENGTH_SHORT).show();
			// On success the dashboard is opened through AppUtils.openDashboardClearTop.
			AppUtils.openDashboardClearTop(BackupEditActivity.this);
		} else{
			Toast.makeText(BackupEditActivity.this, getString(StringResources.backup_toast_after_failed_backup_restore), Toast.LENGTH_SHORT).show();												
		}		
	}

	/**
	 * Each dialog helper removes any dialog already shown under the same tag in the same
	 * transaction before showing the new one, so repeated taps leave a single dialog.
	 * addToBackStack lets the back key pop the transaction.
	 */
	private void showInfoDialog() {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();		
		Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog_show_info");
		if (prev != null) {
			ft.remove(prev);
		}
		ft.addToBackStack(null);

		// Create and show the dialog.
		InformationDialogFragment newFragment = InformationDialogFragment.newInstance(
				getString(StringResources.lib_info),
				getString(StringResources.backup_explanation));
		newFragment.show(ft, "dialog_show_info");
	}

	private void showDeleteConfirmation() {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();		
		Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog_confirmation_delete");
		if (prev != null) {
			ft.remove(prev);
		}
		ft.addToBackStack(null);

		// 512 is the return code that onConfirmed routes to deleteBackup.
		ConfirmActionDialogFragment newFragment = ConfirmActionDialogFragment.newInstance(
				DrawableResources.ic_menu_delete, 
				getString(StringResources.delete), 
				getString(StringResources.menu_delete_backup_details),
				512);
		newFragment.show(ft, "dialog_confirmation_delete");		
	}

	private void showRestoreConfirmation() {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();		
		Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog_confirmation_restore");
		if (prev != null) {
			ft.remove(prev);
		}
		ft.addToBackStack(null);

		// 513, like any code other than 512, makes onConfirmed call restoreBackup.
		ConfirmActionDialogFragment newFragment = ConfirmActionDialogFragment.newInstance(
				DrawableResources.ic_menu_goto, 
				getString(StringResources.backup_confirm_restore_title), 
				getString(StringResources.backup_confirm_restore_details),
				513);
		newFragment.show(ft, "dialog_confirmation_restore");			
	}

	/**
	 * Entry point for the fragment's restore button. It only asks for confirmation; the restore
	 * itself runs when the dialog answers through onConfirmed.
	 */
	public void requestRestore() {
		showRestoreConfirmation();
	}


	/**
	 * Called by ConfirmActionDialogFragment when the user confirms, with that dialog's return
	 * code. 512 deletes the backup, and every other code restores it.
	 */
	@Override
	public void onConfirmed(int returnCode) {
		if (returnCode == 512)
			deleteBackup();
		else
			restoreBackup();
	}

	/**
	 * Called when a confirmation dialog is refused; declining a delete or a restore needs no
	 * action here.
	 */
	@Override
	public void onRefused(int returnCode) {
		// NOOP
	}

	/**
	 * Copies player.db into a new file named backupTitle in the chosen folder. A null or empty
	 * title falls back to the default backup name. If a file with that name already exists, it is
	 * left alone and only a toast is shown.
	 */
	protected void backupToFile(String backupTitle, boolean isInLocalFolder) {
		if (TextUtils.isEmpty(backupTitle)){
			backupTitle = getString(StringResources.backup_default_name);
		}
		File dst;
		if (isInLocalFolder)
			dst = FileUtil.createFolder(getFilesDir());
		else
			dst = FileUtil.getAppFilesDir(getPackageName());

		File backupFile = new File(dst + "/" + backupTitle);
		if (backupFile.exists()){
			//show toast
			Toast.makeText(BackupEditActivity.this, StringResources.backup_toast_existing_backup_with_same_name_already_exists, Toast.LENGTH_SHORT).show();
		} else{
			boolean res = FileUtil.copyFile(
					this.getDatabasePath("player.db"),
					backupFile);
			if (res){				
				Toast.makeText(BackupEditActivity.this, getString(StringResources.backup_toast_after_successful_backup), Toast.LENGTH_SHORT).show();												
			} else{
				Toast.makeText(BackupEditActivity.this, getString(StringResources.backup_toast_after_failed_backup), Toast.LENGTH_SHORT).show();												
			}			
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so that the action bar and views use it.
		setTheme(StyleResources.Theme_Sherlock_ForceOverflow);
		super.onCreate(savedInstanceState);
		// Check the intent action
		final Intent intent = getIntent();
		final String action = intent.getAction();

		// Edit and view both select mode 0; edit also keeps the soft keyboard state unchanged.
		if (Intent.ACTION_EDIT.equals(action)) {
			// Requested to edit: set view to edit
			mode = 0;
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
		} else if (Intent.ACTION_INSERT.equals(action)) {
			// Requested to insert: set view to insert
			mode = 1;
		} else if (Intent.ACTION_VIEW.equals(action)) {
			// Requested to view
			mode = 0;
		} else {
			// Requested an unknown action: do nothing
			return;
		}

		// Reached only for edit, insert or view. Any other action returned above right after
		// super.onCreate, which skips the layout, extras, buttons and preferences.
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);

		setContentView(LayoutIds.backup_edit_activity);

		adView = (AdView)this.findViewById(ViewIds.adView);
		if (adView != null){
			AdHelper.showAd(adView,
					getResources().getColor(ColorResources.AdMob_backgroundColor),
					getResources().getColor(ColorResources.AdMob_primaryTextColor),
					getResources().getColor(ColorResources.AdMob_secondaryTextColor),
					getApplicationContext(), BackupEditActivity.this);
		}

		// Extras load before the buttons are set up. mode already holds its value here, so
		// setupButtons picks the right label.
		loadBackupFromIntent(intent);
		setupButtons();

		// cache preferences not to open them twice
		settings = getSharedPreferences(
				"FFPlayerSettings", Context.MODE_PRIVATE);

		saveOnPause = false;		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item 1 opens the info dialog and item 2 opens the delete confirmation. Delete is added
		// only when mode is not 1.
		MenuItem mi = menu.add(Menu.NONE, 1, Menu.NONE, StringResources.lib_info);
		mi.setIcon(DrawableResources.ic_menu_help)
		.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);

		if (mode != 1){
			mi = menu.add(Menu.NONE, 2, Menu.NONE, StringResources.delete);
			mi.setIcon(DrawableResources.ic_menu_delete)
			.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		// Handle all of the possible menu actions.
		switch (item.getItemId()) {
		// Home finishes this screen rather than opening the dashboard.
		case android.R.id.home:
			finish();
			break;
		case 2:
			showDeleteConfirmation();
			break;
		case 3:
			showRestoreConfirmation();
			break;
		case 1:
			showInfoDialog();
			break;
		}
		// Every item is handled here; an unhandled one would reach the platform as
		// ActionBarSherlock 4.0.2's stand-in, which throws when asked for its id.
		return true;
	}

	@Override
	public void onPause() {
		// super.onPause runs first. Through the fragment activity it pauses the attached
		// fragments, so BackupEditFragment writes the title and location into backupState before
		// they are read below.
		super.onPause();

		// Perform the pending rename or backup when requested.
		if (saveOnPause){
			// Mode 0 renames the existing backup; any other mode writes a new one. In either case
			// an empty title falls back to the default backup name, and the internal flag picks
			// the folder.
			if (mode == 0){
				if (backupState.isPathEmpty())
					renameBackup(getString(StringResources.backup_default_name), backupState.isInternal());
				else
					renameBackup(backupState.getPath(), backupState.isInternal());
			} else {
				if (backupState.isPathEmpty())
					backupToFile(getString(StringResources.backup_default_name), backupState.isInternal());
				else
					backupToFile(backupState.getPath(), backupState.isInternal());
			}
		} else if (isFinishing())
			setResult(RESULT_CANCELED);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Paired with the one-argument call in onStop; this one also passes the publisher id
		// string resource.
		com.flurry.android.FlurryAgent.onStartSession(this, getString(StringResources.flurry_publisher_id));
	}
	@Override
	public void onStop() {
		super.onStop();
		com.flurry.android.FlurryAgent.onEndSession(this);
	}
}
