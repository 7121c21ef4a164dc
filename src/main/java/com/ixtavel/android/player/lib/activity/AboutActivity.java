/*
 * Shows the about screen with the window title, a version line built from a format string and the
 * package's version name, and one of two license notes chosen by AdHelper.isUnlicensed. Two click
 * listeners are created with the activity when it is constructed, and onCreate attaches them to
 * the free button and the title-bar home button. The options menu and onHomeClick both lead to the
 * dashboard through AppUtils. onStart and onStop bracket the visible lifetime with matching
 * FlurryAgent session calls.
 */
package com.ixtavel.android.player.lib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixtavel.android.player.lib.DrawableResources;
import com.ixtavel.android.player.lib.LayoutIds;
import com.ixtavel.android.player.lib.StringResources;
import com.ixtavel.android.player.lib.ViewIds;
import com.ixtavel.android.player.lib.support.AdHelper;
import com.ixtavel.android.player.lib.support.AppUtils;

public class AboutActivity extends Activity {

  private View.OnClickListener freeButtonListener = new AboutFreeButtonListener(this);
  private View.OnClickListener homeButtonListener = new AboutHomeClickListener(this);
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);    
    setContentView(LayoutIds.activity_about);
    ((TextView) findViewById(ViewIds.title_text)).setText(getTitle());
    TextView aboutVersionText = (TextView) findViewById(ViewIds.about_version);
    aboutVersionText.setText(getString(StringResources.about_text5, AppUtils.getVersionName(this,
        getPackageName())));
    final Button freeButton = (Button)findViewById(ViewIds.about_app_free_button);
    freeButton.setOnClickListener(freeButtonListener);
    TextView license;
    // When isUnlicensed is true, the free button is shown and the about_app_bought note is hidden.
    // Otherwise the about_app_free note is hidden along with the button. The note that is not
    // hidden keeps whatever visibility the layout gives it.
    if (AdHelper.isUnlicensed(getApplicationContext(), this)) {
      license = (TextView) findViewById(ViewIds.about_app_bought);
      freeButton.setVisibility(View.VISIBLE);
    } else {
      license = (TextView) findViewById(ViewIds.about_app_free);
      freeButton.setVisibility(View.GONE);
    }
    license.setVisibility(View.GONE);
    aboutVersionText.setText(getString(StringResources.about_text5, AppUtils.getVersionName(this,
        getPackageName())));
    ImageButton homeButton = (ImageButton) findViewById(ViewIds.title_button_home);
    homeButton.setOnClickListener(homeButtonListener);
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    // Item id 1 is the id onOptionsItemSelected matches to open the dashboard.
    menu.add(0, 1, 0, StringResources.lib_menu_dashboard).setIcon(DrawableResources.ic_menu_chat_dashboard)
        .setAlphabeticShortcut('d');
    return true;
  }

  /**
   * Uses the clear-top variant of opening the dashboard, whereas the menu item calls the plain
   * openDashboard.
   */
  public void onHomeClick(View v) {
    AppUtils.openDashboardClearTop(this);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case 1:
        AppUtils.openDashboard(this);
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Paired with the one-argument call in onStop, so each start of the activity has a matching
    // stop call.
    com.flurry.android.FlurryAgent.onStartSession(this, getString(StringResources.flurry_publisher_id));
  }

  @Override
  public void onStop() {
    super.onStop();
    com.flurry.android.FlurryAgent.onEndSession(this);
  }
}
