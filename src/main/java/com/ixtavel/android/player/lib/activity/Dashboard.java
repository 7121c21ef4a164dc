/*
 * Shows the main dashboard screen with an ad banner and a possible rate prompt, and wires the
 * buttons that lead to matches, players, categories, preferences, backup, statistics and the
 * title-bar actions. onCreate sets the layout once, and onResume attaches a fresh listener to each
 * button every time the screen comes back, each built with this activity. The options menu adds a
 * preferences item plus alternative actions for the intent's data, offered on behalf of MatchEdit.
 */
package com.ixtavel.android.player.lib.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageButton;

import com.ixtavel.android.player.lib.ColorResources;
import com.ixtavel.android.player.lib.LayoutIds;
import com.ixtavel.android.player.lib.StringResources;
import com.ixtavel.android.player.lib.ViewIds;
import com.ixtavel.android.player.lib.support.AdHelper;
import com.ixtavel.android.player.lib.support.AppRater;
import com.google.ads.AdView;

public class Dashboard extends Activity {

  Context context;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = this;
    // Must come before the findViewById calls here and in onResume, which return null without this
    // layout.
    setContentView(LayoutIds.dashboard_v3);
    AdHelper.showAd((AdView) findViewById(ViewIds.adView), getResources().getColor(ColorResources.AdMob_backgroundColor),
        getResources().getColor(ColorResources.AdMob_primaryTextColor),
        getResources().getColor(ColorResources.AdMob_secondaryTextColor), getApplicationContext(), this);
    // Runs on every creation, including recreations. Whether a prompt actually appears is decided
    // inside AppRater.
    AppRater.maybeShowRatePrompt(this);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    // Item id 1 is what onOptionsItemSelected matches to open EditPreferences.
    menu.add(0, 1, 0, StringResources.lib_menu_preferences)
        .setIcon(android.R.drawable.ic_menu_preferences).setAlphabeticShortcut('p');
    Intent intent = new Intent(null, getIntent().getData());
    intent.addCategory(Intent.CATEGORY_ALTERNATIVE);
    // Adds entries from other activities that declare CATEGORY_ALTERNATIVE for the intent's data.
    // MatchEdit is named as the caller component.
    menu.addIntentOptions(Menu.CATEGORY_ALTERNATIVE, 0, 0, new ComponentName(this, MatchEdit.class), null, intent, 0, null);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case 1:
        startActivity(new Intent(this, EditPreferences.class));
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Listeners are created again on each resume. Each call to setOnClickListener replaces the one
    // attached on the previous resume.
    Button newButton = ((Button) findViewById(ViewIds.new_match));
    newButton.setOnClickListener(new DashboardAddClickListener(this));
    Button allMatchesButton = ((Button) findViewById(ViewIds.all_matches));
    allMatchesButton.setOnClickListener(new DashboardMatchesClickListener(this));
    Button allPlayersButton = ((Button) findViewById(ViewIds.all_players));
    allPlayersButton.setOnClickListener(new DashboardPlayersClickListener(this));
    ImageButton insertButton = (ImageButton) findViewById(ViewIds.title_button_new);
    insertButton.setOnClickListener(new DashboardInsertClickListener(this));
    ImageButton aboutButton = (ImageButton) findViewById(ViewIds.title_button_about);
    aboutButton.setOnClickListener(new DashboardAboutClickListener(this));
    Button categoriesButton = ((Button) findViewById(ViewIds.categories));
    categoriesButton.setOnClickListener(new DashboardCategoriesClickListener(this));
    Button preferencesButton = ((Button) findViewById(ViewIds.preferences));
    preferencesButton.setOnClickListener(new DashboardPreferencesClickListener(this));
    Button backupNRestore = ((Button) findViewById(ViewIds.backupNRestore));
    backupNRestore.setOnClickListener(new DashboardBackupClickListener(this));
    Button statistics = ((Button) findViewById(ViewIds.statistics));
    statistics.setOnClickListener(new DashboardStatisticsClickListener(this));
  }

  @Override
  protected void onStart() {
    super.onStart();
    com.flurry.android.FlurryAgent.onStartSession(this, getString(StringResources.flurry_publisher_id));
  }

  @Override
  protected void onStop() {
    super.onStop();
    com.flurry.android.FlurryAgent.onEndSession(this);
  }
}
