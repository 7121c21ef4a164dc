/*
 * Entry screen for backups. onCreate applies the theme, enables the action bar's up arrow, sets
 * the layout, fills the ad view when the layout has one, and wires the backup button to
 * BackupActivityClickListener. The up arrow opens the dashboard. onStart and onStop make paired
 * FlurryAgent session calls around the visible lifetime.
 */
package com.ixtavel.android.player.lib.module.backup;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.ixtavel.android.player.lib.ColorResources;
import com.ixtavel.android.player.lib.LayoutIds;
import com.ixtavel.android.player.lib.StringResources;
import com.ixtavel.android.player.lib.StyleResources;
import com.ixtavel.android.player.lib.ViewIds;
import com.ixtavel.android.player.lib.support.AdHelper;
import com.ixtavel.android.player.lib.support.AppUtils;
import com.google.ads.AdView;

public class BackupActivity extends SherlockFragmentActivity {
	private AdView adView;
	private Button backupButton;

	private View.OnClickListener backupClickListener = new BackupActivityClickListener(this);

	private void initBackupButton() {
		// Must run after setContentView, because findViewById searches the inflated layout and
		// would find no button before it.
		backupButton = (Button) findViewById(ViewIds.backup_button);
		backupButton.setOnClickListener(backupClickListener);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so that the action bar and the views created
		// afterwards use it.
		setTheme(StyleResources.Theme_Sherlock_ForceOverflow);
		super.onCreate(savedInstanceState);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);



		setContentView(LayoutIds.backup_activity);

		// The layout may lack an ad view; in that case the ad step is skipped.
		adView = (AdView)this.findViewById(ViewIds.adView);
		if (adView != null){
			AdHelper.showAd(adView,
					getResources().getColor(ColorResources.AdMob_backgroundColor),
					getResources().getColor(ColorResources.AdMob_primaryTextColor),
					getResources().getColor(ColorResources.AdMob_secondaryTextColor),
					getApplicationContext(), BackupActivity.this);
		}

		initBackupButton();

	}

	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		switch(item.getItemId()){
		// Home opens the dashboard. The item counts as handled: ActionBarSherlock 4.0.2 passes an
		// unhandled item on to the platform as a stand-in that throws when asked for its id.
		case android.R.id.home:
			AppUtils.openDashboard(BackupActivity.this);
			break;
		}
		return true;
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
