/*
 * Click handler for the rate prompt's decline button: it sets the don't-show flag that
 * maybeShowRatePrompt checks first, so the prompt never reappears, then closes the dialog.
 */
package com.ixtavel.android.player.lib.support;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

class NoThanksListener implements View.OnClickListener {
    private final SharedPreferences.Editor editor;
    private final Dialog dialog;

    NoThanksListener(SharedPreferences.Editor editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (editor != null) {
            editor.putBoolean("apprater_dontshowagain", true);
            editor.commit();
        }
        dialog.dismiss();
    }
}
