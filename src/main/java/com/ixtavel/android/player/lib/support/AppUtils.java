/*
 * Static helpers for the app's screens, sharing no state and needing no call order. Eight of them
 * start an activity, either by explicit class or by a content URI with ACTION_VIEW or
 * ACTION_INSERT. createBackupEditIntent only builds an intent, which the caller must start.
 * decodeSampledBitmap reads an image file twice, once for its size and once for pixels.
 * buildMatchShareText joins the rows of one match with the player names shown on the MatchEdit
 * screen into a shareable sentence.
 */
package com.ixtavel.android.player.lib.support;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.TextView;

import com.ixtavel.android.player.lib.StringResources;
import com.ixtavel.android.player.lib.ViewIds;
import com.ixtavel.android.player.lib.activity.AboutActivity;
import com.ixtavel.android.player.lib.activity.Dashboard;
import com.ixtavel.android.player.lib.activity.GeneralStatisticsDataActivity;
import com.ixtavel.android.player.lib.activity.MatchEdit;
import com.ixtavel.android.player.lib.module.backup.BackupActivity;
import com.ixtavel.android.player.lib.module.backup.BackupEditActivity;
import com.ixtavel.android.player.lib.module.backup.BackupItem;
import com.ixtavel.android.player.lib.provider.Categories;
import com.ixtavel.android.player.lib.provider.Matches;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;

/**
 * Library of helper methods for starting the app's activities and building shared texts.
 */
public class AppUtils {
        
    /**
     * Builds an ACTION_EDIT intent aimed at BackupEditActivity with the backup's name,
     * last-modified time and local-storage flag as extras; it is returned unstarted so the caller
     * chooses how to launch it.
     */
    public static Intent createBackupEditIntent(Context context, BackupItem bi) {
        Intent intent = new Intent(Intent.ACTION_EDIT, null, 
                                   context, BackupEditActivity.class);
        intent.putExtra("int_extra_backup_filename", bi.getName());
        intent.putExtra("int_extra_backup_timestamp", bi.getLastModified());
        intent.putExtra("int_extra_backup_is_in_local_storage", bi.isInternal());
        return intent;
    }
    
    /**
     * Decode a bitmap from an image file. The image is sampled down by a power of two
     * when it is larger than the given bound size.
     * 
     * @param file   image file to scale a bitmap from
     * @param bound  size the longer edge of the image is sampled down to
     * 
     * @return Bitmap, or null if the file could not be read
     */
    public static Bitmap decodeSampledBitmap(File file, int bound) {
        // Stays null if the file cannot be opened or decoded.
        Bitmap result = null;
        try {
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // With this flag the first decode only fills outWidth and outHeight and allocates no
            // pixel memory.
            options.inJustDecodeBounds = true;
            
            // The first decode consumes the stream, so the file is opened again for the real
            // decode below.
            FileInputStream fis = new FileInputStream(file);
            BitmapFactory.decodeStream(fis, null, options);
            fis.close();

            // Calculate inSampleSize
            int inSampleSize = 1;

            // The exponent is log base 0.5 of bound over the longer edge, rounded to the nearest
            // integer. Example: bound 500 and a 2000x1500 image give 500/2000 = 0.25, exponent 2,
            // sample size 4, so about 500x375. A 1200 px edge gives 0.417, exponent 1.26 rounded
            // to 1, sample size 2, so 600 px, still above the bound.
            if (options.outHeight > bound || options.outWidth > bound) {
                inSampleSize = (int) Math.pow(2, 
                                           (int) Math.round(
                                                   Math.log(bound / (double) Math.max(options.outHeight, 
                                                                                      options.outWidth)) / Math.log(0.5)));
            }
            
            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            // Stays 1 when neither edge exceeds the bound, which decodes at full size.
            options.inSampleSize = inSampleSize;
            
            fis = new FileInputStream(file);
            result = BitmapFactory.decodeStream(fis, null, options);
            fis.close();
            
        } catch (IOException e) {
            // Returns whatever was decoded before the failure: null unless only the last close
            // failed.
            return result;
        }
        
        return result;
    }

    /**
     * Return the version name of the given package, or null if it is not available.
     */
    public static String getVersionName(Context context, String packageName) {
        String versionName = null;
        
        // A null context returns null without touching the PackageManager.
        if (context == null) return versionName;
                
        try {
            PackageManager manager = context.getPackageManager();
            // Flags 0 asks for no extra package details; an uninstalled package throws
            // NameNotFoundException, which leaves versionName null.
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            versionName =  info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // package not installed, no version name
        }
        return versionName;
    }
    
    /**
     * Get the real path from an URI, or null when the URI has no row.
     */
    public static String getManagedDataPath(Uri uri, Activity activity) {
        String result;
        
        String[] proj = { MediaStore.Images.Media.DATA };
        // managedQuery hands the cursor to the activity to manage, so it is not closed here; the
        // projection asks only for the DATA column.
        Cursor c = activity.managedQuery(uri, proj, null, null, null);
        int column_index = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        // Only the first row is read; an empty cursor gives null.
        result = c.moveToFirst() ? c.getString(column_index) : null;
        
        return result;
    }

    /**
     * Return a text snippet to share the data about a match. This text can be used to share
     * the data about a match between friends.
     * 
     * @return text snippet
     */
    public static String buildMatchShareText(Boolean showHeader, 
                                          Boolean forSMS, 
                                          int matchId, 
                                          Context context, 
                                          ContentResolver resolver, 
                                          DateFormat dateFormat){
        
        // Reduce information when we are using SMS services
        Boolean useInlineFormat = true;
        // Defaults for e-mail style text: line breaks between parts and a line break between
        // result sections.
        String newLine = "\n";
        String resultSet = "\n";
        // For SMS, line breaks become spaces and sections are separated by a period to keep the
        // message short.
        if (forSMS) {
            useInlineFormat = false;
            newLine = " ";
            resultSet = ".";
        }
        
        String sharedText = "";

        // Both formats open with a prefix string and the chosen line break; e-mail uses the email
        // body prefix, SMS the plain body prefix.
        if (useInlineFormat) {
            sharedText += context.getString(StringResources.lib_emailBodyPrefix) + newLine;
        } else {
            sharedText += context.getString(StringResources.lib_bodyPrefix) + newLine;
        }
        // Rows of the match URI sorted by the MPLAYED column.
        Cursor c = resolver.query(Matches.matchUri(matchId), null, null, null, "MPLAYED");
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, which
            // skips the loop; the finally block still closes the cursor.
            int colIndexDate = c.getColumnIndexOrThrow("MPLAYED");
            c.getColumnIndexOrThrow("MPLAYER1ID");
            int colIndexPlayer1Score = c.getColumnIndexOrThrow("MPLAYER1SETSWON");
            c.getColumnIndexOrThrow("MPLAYER2ID");
            int colIndexPlayer2Score = c.getColumnIndexOrThrow("MPLAYER2SETSWON");
            int colIndexWinnerPlayerId = c.getColumnIndexOrThrow("MWINNERPLAYERINDEX");
            
            // Precondition: context must be a MatchEdit activity, because the player names are
            // read from its two name buttons rather than from the cursor.
            TextView player1Et = (TextView) ((MatchEdit) context)
                    .findViewById(ViewIds.display_name_player1_button);                        
            String player1Str = (String) player1Et.getText();
            TextView player2Et = (TextView) ((MatchEdit) context)
                    .findViewById(ViewIds.display_name_player2_button);            
            String player2Str = (String) player2Et.getText();
        
            while (c.moveToNext()) {
                try {
                    // The separator goes before every row except the first, so the text does not
                    // end with a dangling separator.
                    if (!c.isFirst()) sharedText += resultSet;
                    if (useInlineFormat) {
                        // In e-mail format each row repeats the body prefix; SMS text carries it
                        // only once at the top.
                        sharedText += context.getString(StringResources.lib_bodyPrefix) + " ";
                    }
                    
                    // add date and time
                    if (!c.isNull(colIndexDate)) {
                        
                        // MPLAYED is read as milliseconds since the epoch and formatted with the
                        // caller's DateFormat.
                        Long date = Long.valueOf(c.getLong(colIndexDate));
                        Date dateDate = new Date(date.longValue());
                        
                        sharedText += context.getString(StringResources.lib_notification_played_on) + " " 
                        + dateFormat.format(dateDate);
                    } else {
                        sharedText += context.getString(
                                StringResources.lib_notification_played_on_unknown_date);
                    }
                        
                    sharedText += resultSet;
                    
                    // add winner index
                    int winnerIndex = 0;
                    // A null winner leaves winnerIndex at 0, so the row reads as a loss for player
                    // 1; only the value 1 counts as a win.
                    if (!c.isNull(colIndexWinnerPlayerId)) {
                        winnerIndex = c.getInt(colIndexWinnerPlayerId);
                    }
                    // Resulting shape: player1 won/lost against player2 with-result-in-sets 3 to
                    // 1!, where each word after a name comes from a string resource.
                    sharedText += player1Str + " ";
                    // won or lost, seen from player 1
                    sharedText += (winnerIndex == 1) ? 
                            context.getString(StringResources.lib_notification_won) :
                                context.getString(StringResources.lib_notification_lost);
                    
                    sharedText += " " + context.getString(StringResources.lib_notification_against)
                        + " " + player2Str + " "
                        + context.getString(StringResources.lib_notification_with_result_in_sets) + " ";
                    // A null score leaves a blank between the surrounding words rather than
                    // failing the row.
                    if (!c.isNull(colIndexPlayer1Score)) { 
                        sharedText += c.getString(colIndexPlayer1Score);
                    }
                    
                    sharedText +=  " " + context.getString(StringResources.lib_notification_to) + " ";
                    
                    if (!c.isNull(colIndexPlayer2Score)) { 
                        sharedText += c.getString(colIndexPlayer2Score);
                    }
                    sharedText += "!";
                } catch (Exception e) {
                    Log.d("FF Player Helper", "Error in fetching local set and match data "
                            + "for match_id" + matchId + "!");
                }
            }
        } finally {
            // Closing in finally releases the cursor even when a column lookup or cast throws.
            c.close();
        }
        
        return sharedText;
    }

            
    /**
     * Start the Dashboard and clear the top of the package (CLEAR_TOP).
     */
    public static void openDashboardClearTop(Context context) {
        Intent intent = new Intent(context, Dashboard.class);
        // CLEAR_TOP finishes any activities above an existing Dashboard in the task and returns to
        // it instead of stacking a new copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
    
    
    public static void openCategories(Context context) {
        Uri uri = Categories.CONTENT_URI;
        // ACTION_VIEW on the categories content URI, so the activity is chosen by intent filter
        // matching the URI's type rather than by class.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri );
        context.startActivity(intent);
    }
    
    public static void openMatches(Context context) {
        Uri uri = Matches.CONTENT_URI;
        Intent intent = new Intent(Intent.ACTION_VIEW, uri );
        context.startActivity(intent);
    }
    
    public static void openBackup(Context context) {
        Intent intent = new Intent(context, BackupActivity.class);
        context.startActivity(intent);
    }
    
    public static void openStatistics(Context context) {
        Intent intent = new Intent(context, GeneralStatisticsDataActivity.class);        
        context.startActivity(intent);
    }

    public static void createBackupEntry(Context context) {
        // ACTION_INSERT with no data URI tells BackupEditActivity to create a new entry instead of
        // editing one.
        Intent intent = new Intent(Intent.ACTION_INSERT, null,
                                   context, BackupEditActivity.class);        
        context.startActivity(intent);
    }
    
    /**
     * Start the Dashboard.
     */
    public static void openDashboard(Context context) {
        Intent intent = new Intent(context, Dashboard.class);
        context.startActivity(intent);
    }
    
    /**
     * Open the About page.
     */
    public static void openAbout(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }
}
