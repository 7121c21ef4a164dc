/*
 * Edits one category row, either an existing one or a row inserted when the activity starts,
 * through the content resolver. onCreate picks the mode from the intent action, builds the views
 * and queries the row. onResume then copies the title, the colour and the non-category flag from
 * the cursor into the widgets. Three seek bars build an RGB colour that tints the icon background.
 * onPause writes the title, colour, flag and modified time back. finishEditing and deleteCategory
 * close and null the cursor first, so the later onPause has nothing left to write.
 */
package com.ixtavel.android.player.lib.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixtavel.android.player.lib.ColorResources;
import com.ixtavel.android.player.lib.DrawableResources;
import com.ixtavel.android.player.lib.LayoutIds;
import com.ixtavel.android.player.lib.StringResources;
import com.ixtavel.android.player.lib.ViewIds;
import com.ixtavel.android.player.lib.support.AdHelper;
import com.ixtavel.android.player.lib.support.AppUtils;
import com.google.ads.AdView;

public class CategoryEditActivity extends Activity implements SeekBar.OnSeekBarChangeListener {

  /**
   * The column order matters, because onResume reads by index: 1 is CTITLE, 2 is CCOLOR and 7 is
   * CNONCATEGORY.
   */
  private static final String[] projection = new String[] { "_id", "CTITLE", "CCOLOR", "CORDER", "CMODIFIED",
      "CCREATED", "CENABLED", "CNONCATEGORY" };

  private Button cancelButton;
  private Button saveButton;
  private Button deleteButton;
  private ImageButton homeButton;
  private TextView nonCategoryTitleView;
  private EditText titleEdit;
  private SeekBar redSeekBar, greenSeekBar, blueSeekBar;
  /**
   * Non-null while the row may still be written. finishEditing and deleteCategory set it to null,
   * and every write path checks it first.
   */
  private Cursor cursor;
  private View iconView;
  private LayerDrawable iconBackground;
  /**
   * The current opaque colour, kept in step with the seek bars by updateColorFromSeekBars and
   * saved as CCOLOR in onPause.
   */
  private int color;
  private boolean nonCategory = false;
  private Uri itemUri;
  /**
   * 0 for edit or view and 1 for insert. It decides whether the delete button is usable and what
   * finishEditing does.
   */
  int mode;
  /**
   * The title as first loaded, or as restored from saved state. finishEditing writes it back to
   * undo title changes in edit mode.
   */
  private String title;
  private String stateKey;
  Context context;

  private View.OnClickListener homeListener = new CategoryEditHomeClickListener(this);
  private View.OnClickListener saveListener = new CategoryEditCloseClickListener(this);
  private View.OnClickListener deleteListener = new CategoryEditDeleteClickListener(this);
  private View.OnClickListener cancelListener = new CategoryEditCancelClickListener(this);

  private void initViews() {
    setContentView(LayoutIds.category_edit);
    homeButton = (ImageButton) findViewById(ViewIds.title_button_home);
    homeButton.setOnClickListener(homeListener);
    titleEdit = (EditText) findViewById(ViewIds.title);
    saveButton = (Button) findViewById(ViewIds.save_button);
    saveButton.setOnClickListener(saveListener);
    cancelButton = (Button) findViewById(ViewIds.cancel_button);
    cancelButton.setOnClickListener(cancelListener);
    deleteButton = (Button) findViewById(ViewIds.delete_button);
    // In insert mode the delete button stays disabled and gets no listener. In edit mode it opens
    // the delete path through deleteListener.
    if (mode == 1) {
      deleteButton.setEnabled(false);
    } else {
      deleteButton.setEnabled(true);
      deleteButton.setOnClickListener(deleteListener);
    }

    // Create the seek bars and their label views
    CategoryEditSeekBarHolder seekRedHolder = new CategoryEditSeekBarHolder(this);
    redSeekBar = (SeekBar) findViewById(ViewIds.seekRed);
    redSeekBar.setOnSeekBarChangeListener(this);
    // Each bar's tag holds its two labels, so onProgressChanged can update the correct progress
    // label without knowing which bar fired.
    seekRedHolder.channel = Color.RED;
    seekRedHolder.progressLabel = (TextView) findViewById(ViewIds.progressRed);
    seekRedHolder.trackingLabel = (TextView) findViewById(ViewIds.trackingRed);
    redSeekBar.setTag(seekRedHolder);
    greenSeekBar = (SeekBar) findViewById(ViewIds.seekGreen);
    greenSeekBar.setOnSeekBarChangeListener(this);
    CategoryEditSeekBarHolder seekGreenHolder = new CategoryEditSeekBarHolder(this);
    seekGreenHolder.channel = Color.GREEN;
    seekGreenHolder.progressLabel = (TextView) findViewById(ViewIds.progressGreen);
    seekGreenHolder.trackingLabel = (TextView) findViewById(ViewIds.trackingGreen);
    greenSeekBar.setTag(seekGreenHolder);
    blueSeekBar = (SeekBar) findViewById(ViewIds.seekBlue);
    blueSeekBar.setOnSeekBarChangeListener(this);
    CategoryEditSeekBarHolder seekBlueHolder = new CategoryEditSeekBarHolder(this);
    seekBlueHolder.channel = Color.BLUE;
    seekBlueHolder.progressLabel = (TextView) findViewById(ViewIds.progressBlue);
    seekBlueHolder.trackingLabel = (TextView) findViewById(ViewIds.trackingBlue);
    blueSeekBar.setTag(seekBlueHolder);

    iconView = findViewById(android.R.id.icon1);
    // The background must be a LayerDrawable, otherwise this cast throws. setColor tints its layer
    // 0.
    iconBackground = (LayerDrawable) iconView.getBackground();
    nonCategoryTitleView = (TextView) findViewById(ViewIds.nonCategoryTitle);
  }

  private void showNonCategory(boolean nonCategoryRow) {
    // Passing true (a non-category row) disables the three seek bars and
    // the delete button and shows the non-category title. Passing false does the opposite, but the
    // delete button stays disabled in insert mode.
    boolean flag = !nonCategoryRow;
    redSeekBar.setEnabled(flag);
    blueSeekBar.setEnabled(flag);
    greenSeekBar.setEnabled(flag);
    if (nonCategoryRow) {
      nonCategoryTitleView.setVisibility(View.VISIBLE);
    } else {
      nonCategoryTitleView.setVisibility(View.GONE);
    }
    deleteButton.setEnabled(flag && mode == 0);
  }

  private void setColor(int newColor) {
    // SRC_ATOP paints the colour only over the layer's existing pixels and keeps their alpha, so
    // the icon shape is preserved. invalidateSelf makes the view redraw with the new filter.
    iconBackground.getDrawable(0).setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP);
    iconBackground.invalidateSelf();
    color = newColor;
  }

  /**
   * In edit mode this restores the stored original title and leaves the other columns as they are.
   * In insert mode it removes the newly inserted row. Either way the result is RESULT_CANCELED.
   * Because the cursor is nulled first, the onPause that follows finish skips its save and cannot
   * overwrite the restore.
   */
  final void finishEditing() {
    if (cursor != null) {
      if (mode == 0) {
        cursor.close();
        cursor = null;
        ContentValues values = new ContentValues();
        values.put("CTITLE", title);
        getContentResolver().update(itemUri, values, null, null);
      } else if (mode == 1) {
        deleteCategory();
      }
    }
    setResult(RESULT_CANCELED);
    finish();
  }

  /**
   * setProgress fires onProgressChanged when the value changes, which rewrites the progress label
   * and recomputes the colour. For example, 0xFF3366CC gives red 51, green 102 and blue 204.
   */
  private void syncSeekBars(int color) {
    // Red row
    ((TextView) findViewById(ViewIds.progressRed)).setText(String.valueOf(Color.red(color)));
    ((SeekBar) findViewById(ViewIds.seekRed)).setProgress(Color.red(color));
    // Green row
    ((TextView) findViewById(ViewIds.progressGreen)).setText(String.valueOf(Color.green(color)));
    ((SeekBar) findViewById(ViewIds.seekGreen)).setProgress(Color.green(color));
    // Blue row
    ((TextView) findViewById(ViewIds.progressBlue)).setText(String.valueOf(Color.blue(color)));
    ((SeekBar) findViewById(ViewIds.seekBlue)).setProgress(Color.blue(color));
  }

  /**
   * Closing and nulling the cursor first makes repeated calls do nothing and stops onPause from
   * writing to the deleted row.
   */
  final void deleteCategory() {
    if (cursor != null) {
      cursor.close();
      cursor = null;
      getContentResolver().delete(itemUri, null, null);
    }
  }

  private void updateColorFromSeekBars() {
    // Color.rgb sets alpha to 0xFF. For example, progress values 51, 102 and 204 give 0xFF3366CC.
    color = Color.rgb(redSeekBar.getProgress(), greenSeekBar.getProgress(), blueSeekBar.getProgress());
    setColor(color);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = this;
    // Do some setup based on the action being performed.
    final Intent intent = getIntent();
    final String action = intent.getAction();
    // ACTION_EDIT and ACTION_VIEW both use mode 0 on the given URI. ACTION_INSERT inserts an empty
    // row into the given container and edits the URI that comes back.
    if (Intent.ACTION_EDIT.equals(action)) {
      // Requested to edit: set that state, and the data being edited.
      mode = 0;
      itemUri = intent.getData();
    } else if (Intent.ACTION_INSERT.equals(action)) {
      // Requested to insert: set that state, and create a new entry
      // in the container.
      mode = 1;
      // A recreated activity keeps editing the row that it inserted before.
      itemUri = (savedInstanceState == null) ? getContentResolver().insert(intent.getData(), null)
          : (Uri) savedInstanceState.getParcelable("itemUri");

      // If we were unable to create a new category, then just finish
      // this activity. A RESULT_CANCELED will be sent back to the
      // original activity if they requested a result.
      if (itemUri == null) {
        Log.e("FF ShoppingList CategoryEdit", "Failed to insert new category into " + getIntent().getData());
        setResult(RESULT_CANCELED);
        finish();
        return;
      }
      // The new entry was created, so assume all will end well and
      // set the result to be returned.
      setResult(RESULT_OK, (new Intent()).setAction(itemUri.toString()));
    } else if (Intent.ACTION_VIEW.equals(action)) {
      // Requested to view: set that state, and the data being edited.
      mode = 0;
      itemUri = intent.getData();
    } else {
      // Unknown action, bail out.
      Log.e("FF ShoppingList CategoryEdit", "Unknown action, exiting");
      finish();
      return;
    }
    // Must run after mode is set, because initViews enables or wires the delete button according
    // to mode.
    initViews();
    AdHelper.showAd((AdView) findViewById(ViewIds.adView), getResources().getColor(ColorResources.AdMob_backgroundColor),
        getResources().getColor(ColorResources.AdMob_primaryTextColor),
        getResources().getColor(ColorResources.AdMob_secondaryTextColor), getApplicationContext(), this);    
    if (savedInstanceState != null) {
      // A restored title takes priority, because onResume only fills title while it is still null.
      title = savedInstanceState.getString(stateKey);
    }
    ImageButton locationButton = (ImageButton) findViewById(ViewIds.title_button_last);
    locationButton.setVisibility(View.GONE);
    // Queried last. onResume reads this cursor to fill the widgets.
    cursor = managedQuery(itemUri, projection, null, null, null);
  }

  @Override
  protected Dialog onCreateDialog(int id) {
    Dialog dialog = null;
    switch (id) {
      // Dialog id 7 asks for confirmation of the category deletion with yes and no listeners. Any
      // other id returns null.
      case 7:
        dialog = new AlertDialog.Builder(CategoryEditActivity.this).setIcon(DrawableResources.menu_delete_bought)
            .setTitle(StringResources.dialog_delete_category_title).setMessage(StringResources.dialog_delete_category_details)
            .setPositiveButton(StringResources.affirmative, new CategoryEditConfirmDialogListener(this))
            .setNegativeButton(StringResources.negative, new CategoryEditNoopDialogListener(this)).create();
        break;
    }
    return dialog;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    menu.add(0, 0, 0, StringResources.lib_menu_preferences)
        .setIcon(android.R.drawable.ic_menu_preferences).setAlphabeticShortcut('p');
    menu.add(0, 6, 0, StringResources.lib_menu_dashboard).setIcon(DrawableResources.ic_menu_chat_dashboard)
        .setAlphabeticShortcut('d');
    // Generate any additional actions that can be performed on the
    // overall list. In a normal install, there are no additional
    // actions found here, but this allows other applications to extend
    // our menu with their own actions.
    Intent intent = new Intent(null, getIntent().getData());
    intent.addCategory(Intent.CATEGORY_ALTERNATIVE);
    // Adds entries from other activities that declare CATEGORY_ALTERNATIVE for this data URI.
    menu.addIntentOptions(Menu.CATEGORY_ALTERNATIVE, 0, 0, new ComponentName(this, CategoryEditActivity.class), null, intent, 0, null);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case 0:
        startActivity(new Intent(this, EditPreferences.class));
        break;
      case 6:
        AppUtils.openDashboard(this);
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (cursor != null) {
      // Leaving for good with an empty title deletes the row, whether it was inserted here or
      // edited. In every other case the current title, colour, non-category flag and modified time
      // are written.
      if (isFinishing() && titleEdit.getText().toString().length() == 0) {
        setResult(RESULT_CANCELED);
        deleteCategory();
      } else {
        ContentValues values = new ContentValues();
        values.put("CMODIFIED", System.currentTimeMillis());
        values.put("CTITLE", titleEdit.getText().toString());
        values.put("CCOLOR", color);
        values.put("CNONCATEGORY", nonCategory);
        getContentResolver().update(itemUri, values, null, null);
      }
    }
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    final CategoryEditSeekBarHolder holder = (CategoryEditSeekBarHolder) seekBar.getTag();
    // Bars without a holder as their tag still update the colour. Only the label update is
    // skipped.
    if (holder != null) {
      holder.progressLabel.setText(String.valueOf(progress));
    }
    // Runs for both user drags and programmatic setProgress calls, so the icon always matches the
    // three bars.
    updateColorFromSeekBars();
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (cursor != null) {
      TextView labelTextView = (TextView) findViewById(ViewIds.title_text);
      // The query targets a single row, so only the first row is read.
      cursor.moveToFirst();
      if (mode == 0) {
        labelTextView.setText(getText(StringResources.title_edit_category));
      } else if (mode == 1) {
        labelTextView.setText(getText(StringResources.title_new_category));
      }
      String storedTitle = null;
      if (!cursor.isNull(1)) {
        storedTitle = cursor.getString(1);
        titleEdit.setText(storedTitle);
        // The first loaded title is kept, so later resumes do not overwrite the value that
        // finishEditing restores.
        if (title == null) {
          title = storedTitle;
        }
      }
      if (!cursor.isNull(2)) {
        setColor(cursor.getInt(2));
        syncSeekBars(cursor.getInt(2));
      } else if (mode == 1) {
        updateColorFromSeekBars();
      }
      // Only a stored value of exactly 1 marks the row as the non-category entry. A null or any
      // other value counts as a normal category.
      nonCategory = (!cursor.isNull(7) && (cursor.getInt(7) == 1));
      showNonCategory(nonCategory);
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Saves the original title so that a recreated activity can still revert to it in
    // finishEditing, and the row's uri so that it edits the same row.
    outState.putString(stateKey, title);
    outState.putParcelable("itemUri", itemUri);
  }

  @Override
  public void onStart() {
    super.onStart();
    com.flurry.android.FlurryAgent.onStartSession(this, getString(StringResources.flurry_publisher_id));
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {}

  @Override
  public void onStop() {
    super.onStop();
    com.flurry.android.FlurryAgent.onEndSession(this);
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {}
}
