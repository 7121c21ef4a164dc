/*
 * Shows the settings screen loaded from the preferences XML resource, and brackets its visible
 * lifetime with matching FlurryAgent session calls that take a literal string.
 */
package com.ixtavel.android.player.lib.activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.ixtavel.android.player.lib.XmlResources;

public class EditPreferences extends PreferenceActivity {
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(XmlResources.preferences);
  }
  
  @Override
  protected void onStart() {
    super.onStart();
    com.flurry.android.FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
  }

  @Override
  protected void onStop() {
    super.onStop();
    com.flurry.android.FlurryAgent.onEndSession(this);
  }

}
