/*
 * Form inside the backup edit screen that shows the backup's title, time and storage location and
 * offers a restore button. It waits until onActivityCreated to copy mode and settings from
 * BackupEditActivity, and only then binds views, so the host must be a BackupEditActivity.
 * onResume fills the fields from the activity's backupState, and onPause writes the title and the
 * inverted location toggle back for the activity's onPause to read. The restore button goes
 * through BackupEditFragmentClickListener to requestRestore, which asks the activity for a
 * confirmation dialog.
 */
package com.ixtavel.android.player.lib.module.backup;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.actionbarsherlock.app.SherlockFragment;
import com.ixtavel.android.player.lib.LayoutIds;
import com.ixtavel.android.player.lib.StringResources;
import com.ixtavel.android.player.lib.ViewIds;
import com.ixtavel.android.player.lib.support.FileUtil;

import java.text.DateFormat;

public class BackupEditFragment extends SherlockFragment implements CompoundButton.OnCheckedChangeListener{

	private TextView subtitleView;
	private TextView backupTimeView;
	private TextView backupTimeTitleView;
	private EditText titleField;


	private Button restoreButton;
	private ToggleButton locationToggle;
	private View.OnClickListener restoreClickListener = new BackupEditFragmentClickListener(this);

	private boolean initialized = false;
	private boolean viewCreated = false;
	private View rootView;
	/**
	 * Copied from the activity. 0 shows the backup time and restore button; 1 hides them.
	 */
	private int mode;
	private DateFormat dateFormat;
	private SharedPreferences settings;

	/**
	 * Branches on mode, so it must run after mode is copied in onActivityCreated.
	 */
	private void bindViews(View rootView){

		titleField = (EditText)rootView.findViewById(ViewIds.title);

		subtitleView = (TextView)rootView.findViewById(ViewIds.subtitle);
		if (mode == 0 && subtitleView != null)
			subtitleView.setText(StringResources.backup_changing_existing);
		else
			subtitleView.setText(StringResources.backup_creating_new);

		backupTimeTitleView = (TextView)rootView.findViewById(ViewIds.backup_backup_time_title);
		backupTimeView = (TextView)rootView.findViewById(ViewIds.backup_backup_time);
		if (mode == 1){
			if (backupTimeTitleView != null)
				backupTimeTitleView.setVisibility(View.GONE);
			if (backupTimeView != null)
				backupTimeView.setVisibility(View.GONE);
			if (restoreButton != null)
				restoreButton.setVisibility(View.GONE);
		} else{
			if (backupTimeTitleView != null)
				backupTimeTitleView.setVisibility(View.VISIBLE);
			if (backupTimeView != null)
				backupTimeView.setVisibility(View.VISIBLE);
			if (restoreButton != null)
				restoreButton.setVisibility(View.VISIBLE);
		}

		// The listener set here keeps the toggle's text alignment matching its state. The enabled
		// state set here is replaced on every resume.
		locationToggle = (ToggleButton)rootView.findViewById(ViewIds.toggle_backup_location);
		locationToggle.setOnCheckedChangeListener(this);
		locationToggle.setEnabled(FileUtil.isExternalStorageMounted());

		restoreButton = (Button) rootView.findViewById(ViewIds.restore_button);
		restoreButton.setOnClickListener(restoreClickListener);

	}

	/**
	 * Does nothing while the fragment is detached; otherwise the host activity shows the restore
	 * confirmation.
	 */
	protected void requestRestore(){
		if (getActivity() != null)
			((BackupEditActivity)getActivity()).requestRestore();

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		BackupEditActivity activity = (BackupEditActivity)getActivity();

		// Default date-time format for the device locale, used to render the backup timestamp.
		dateFormat = DateFormat.getDateTimeInstance();

		// cache preferences not to open them twice
		settings = activity.settings;


		// mode must be copied before bindViews, which branches on it.
		mode = activity.mode;

		bindViews(rootView);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked){
			locationToggle.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			locationToggle.setPadding(0,0,24,0);
		}
		else{
			locationToggle.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			locationToggle.setPadding(24,0,0,0);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		viewCreated = true;		
		// Kept in rootView because binding waits for onActivityCreated. attachToRoot is false, so
		// the container adds the view itself.
		rootView = inflater.inflate(LayoutIds.backup_edit_fragment, container, false);

		return rootView;
	}


	@Override
	public void onPause() {
		super.onPause();
		if (getActivity() != null){
			if (titleField != null)
				((BackupEditActivity)getActivity()).backupState.setPath(titleField.getText().toString());
			if (locationToggle != null)
				((BackupEditActivity)getActivity()).backupState.setInternal(!locationToggle.isChecked());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (getActivity() != null){
			if (titleField != null)
				titleField.setText(((BackupEditActivity)getActivity()).backupState.getPath());
			if (backupTimeView != null)
				backupTimeView.setText(dateFormat.format(Long.valueOf(((BackupEditActivity)getActivity()).backupState.getTimestamp())));
			if (locationToggle != null)
				locationToggle.setChecked(!((BackupEditActivity)getActivity()).backupState.isInternal());
			else
				locationToggle.setChecked(false);

			// The location can be changed only in mode 1, so an existing backup keeps the folder
			// it was loaded from, and only while external storage is mounted.
			locationToggle.setEnabled(mode == 1 && FileUtil.isExternalStorageMounted());
			if (restoreButton != null)
				if (mode == 1)
					restoreButton.setVisibility(View.GONE);
				else
					restoreButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}


}
