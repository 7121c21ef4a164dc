/*
 * Keeps a static reference to the running application, set in onCreate, so code without a Context
 * can reach one.
 */
package com.ixtavel.android.player.lib.application;

import android.app.Application;
import android.content.Context;

public class PlayerApplication extends Application {
  private static Context app;

  public static Context getApp() {
    return app;
  }

  public void onCreate() {
    super.onCreate();

    app = this;
  }
}
