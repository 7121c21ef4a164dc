/*
 * Click handler for the rate button: it tries to open the app's store page, then sets the
 * don't-show flag and closes the dialog. The editor is the one maybeShowRatePrompt passed in, so
 * its commit also saves any pending launch-count changes.
 */
package com.ixtavel.android.player.lib.support;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

class RateClickListener implements View.OnClickListener {
    private final Context context;
    private final SharedPreferences.Editor editor;
    private final Dialog dialog;

    RateClickListener(Context context, SharedPreferences.Editor editor, Dialog dialog) {
        this.context = context;
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Opens the store page through the market scheme; without an app that handles it the
        // prompt just closes.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
        // The flag is set even when no store app handled the intent, so the prompt will not appear
        // again either way.
        if (editor != null) {
            editor.putBoolean("apprater_dontshowagain", true);
            editor.commit();
        }
        dialog.dismiss();
    }
}
