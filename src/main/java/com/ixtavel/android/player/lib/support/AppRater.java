package com.ixtavel.android.player.lib.support;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtavel.android.player.lib.DrawableResources;
import com.ixtavel.android.player.lib.StringResources;

/**
 * Show a little popup dialog that prompts users to rate this app.
 */
public class AppRater {
    
    /**
     * Count this launch and show the rate prompt dialog once the app was
     * launched at least 10 times and at least 5 days have passed since the
     * first launch.
     */
    public static void maybeShowRatePrompt(final Context mContext) {
        // Preferences live in the private file "apprater". Once the don't-show flag is set, this
        // method neither counts launches nor shows anything.
        SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        if (prefs.getBoolean("apprater_dontshowagain", false)) { return ; }
        
        // One editor collects every change of this call and is passed on to the dialog, so the
        // button listeners write through it too.
        SharedPreferences.Editor editor = prefs.edit();
        
        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        // The count is kept as a long and can go negative, because "remind me later" subtracts 20
        // from it.
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // Zero means no first launch is stored yet, so the first call records the current time.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }
        
        // Wait at least 10 launches
        if (launch_count >= 10) {
            // Wait at least 5 days before opening
            if (System.currentTimeMillis() >= date_firstLaunch + (5 * 24 * 60 * 60 * 1000)) {
                // The dialog is only shown here; the click listeners commit the user's choice
                // later through the same editor.
                showRateDialog(mContext, editor, prefs);
            }
        }
        // This commit stores the new launch count and first-launch date even when no dialog is
        // shown.
        editor.commit();
    }   
    
    /**
     * Build the actual rate prompt dialog. This prompt offers to rate this app
     * (with a directly link to the android market page of this app), to postpone
     * the prompt to a later point in time, or to completely switch the prompt
     * message off.
     */
    public static void showRateDialog(final Context context, final SharedPreferences.Editor editor, final SharedPreferences prefs) {
        
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // 10 dp and 20 dp converted to pixels for this screen; at density 2.0 these are 20 and 40
        // px.
        int displaySpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics);
        int textSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics);
        
        final Dialog dialog = new Dialog(context);

        String app_name = context.getString(StringResources.app_name);
        
        // The title uses the same string as the rate button, formatted with the app name.
        dialog.setTitle(context.getString(StringResources.apprater_rate_app, app_name));

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setPadding(displaySpacing, displaySpacing, displaySpacing, displaySpacing);
        TextView tv = new TextView(context);

        // The message string takes two arguments, the app name and the store name.
        String infoMessage = context.getString(StringResources.apprater_message, app_name, "Google Play");
        tv.setText(infoMessage);
        
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setPadding(textSpacing, textSpacing, textSpacing, textSpacing);
        
        Drawable icon = context.getResources().getDrawable(DrawableResources.info);
        tv.setCompoundDrawablePadding(textSpacing);
        tv.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        
        ll.addView(tv);
        
        Button b1 = new Button(context);
        b1.setText(context.getString(StringResources.apprater_rate_app, app_name));
        b1.setPadding(textSpacing, textSpacing, textSpacing, textSpacing);
        // Every listener dismisses the dialog, and all three share the editor from
        // maybeShowRatePrompt.
        b1.setOnClickListener(new RateClickListener(context, editor, dialog));
        ll.addView(b1);

        Button b2 = new Button(context);
        b2.setText(context.getString(StringResources.apprater_remind_me_later));
        b2.setPadding(textSpacing, textSpacing, textSpacing, textSpacing);
        // Remind-later also needs the preferences to read the current launch count.
        b2.setOnClickListener(new RemindLaterListener(editor, prefs, dialog));
        ll.addView(b2);

        Button b3 = new Button(context);
        b3.setText(context.getString(StringResources.apprater_no_thanks));
        b3.setPadding(textSpacing, textSpacing, textSpacing, textSpacing);
        b3.setOnClickListener(new NoThanksListener(editor, dialog));
        ll.addView(b3);

        dialog.setContentView(ll);        
        dialog.show();        
    }
}
