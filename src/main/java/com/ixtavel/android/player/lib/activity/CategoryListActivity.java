/*
 * Lists all categories, or the categories of the intent's data URI, in a ListActivity backed by
 * CategoryListAdapter. onCreate falls back to Categories.CONTENT_URI when no data is given. It
 * queries with non-category rows first and then by upper-cased title, and either binds the adapter
 * or swaps in a no-data layout whose title-bar buttons it wires again. A row tap either returns
 * the row's URI to a picking caller or opens it for editing. The options menu offers preferences,
 * the dashboard and alternative actions for the data.
 */
package com.ixtavel.android.player.lib.activity;

import android.app.Activity;
import android.app.ListActivity;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtavel.android.player.lib.DrawableResources;
import com.ixtavel.android.player.lib.LayoutIds;
import com.ixtavel.android.player.lib.StringResources;
import com.ixtavel.android.player.lib.ViewIds;
import com.ixtavel.android.player.lib.adapter.CategoryListAdapter;
import com.ixtavel.android.player.lib.provider.Categories;
import com.ixtavel.android.player.lib.support.AppUtils;

public class CategoryListActivity extends ListActivity {
  
  /**
   * _id must be present, because both the adapter and onListItemClick read rows from this cursor.
   */
  private static final String[] projection = new String[] { "_id", "CTITLE", "CCOLOR", "CORDER", "CMODIFIED",
    "CCREATED", "CENABLED" };

  private CategoryListAdapter adapter;
  private ImageButton homeButton;
  private ImageButton aboutButton;
  private ImageButton addButton;
  Context context;

  private View.OnClickListener homeListener = new CategoryListHomeClickListener(this);
  private View.OnClickListener aboutListener = new CategoryListAboutClickListener(this);
  private View.OnClickListener addListener = new CategoryListInsertIntentClickListener(this);

  private void initTitleBar() {
    homeButton = (ImageButton) findViewById(ViewIds.title_button_home);
    homeButton.setOnClickListener(homeListener);
    ((TextView) findViewById(ViewIds.title_text)).setText(getText(StringResources.activity_title_categories));
    // The add button found here has its listener replaced in onCreate by addListener, which is set
    // on the field in both branches.
    ImageButton addButton = (ImageButton) findViewById(ViewIds.title_button_add);
    addButton.setOnClickListener(new CategoryListAddClickListener(this));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = this;
    // With this key mode, typing keys the activity does not handle are treated as menu shortcuts,
    // such as 'p' and 'd' below.
    setDefaultKeyMode(Activity.DEFAULT_KEYS_SHORTCUT);
    // If no data was given in the intent (because we were started
    // as a MAIN activity), then use our default content provider.
    Intent intent = getIntent();
    if (intent.getData() == null) {
      // Storing the default on the intent lets the query and the alternative-action menu both read
      // it later through getIntent().getData().
      intent.setData(Categories.CONTENT_URI);
    }
    // Inflate our UI from its XML layout description.
    setContentView(LayoutIds.basic_list_activity);
    initTitleBar();
    // Sorting by CNONCATEGORY DESC puts the non-category row (flag 1) above the others. UPPER then
    // orders titles without regard to case.
    Cursor cursor = managedQuery(getIntent().getData(), projection, null, null, "CNONCATEGORY DESC, UPPER(categories.CTITLE) ASC");
    // The empty check runs only here. A list that gains rows after this point keeps the no-data
    // layout until the activity is created again.
    if (cursor.getCount() == 0) {
      // Calling setContentView again discards the views wired by initTitleBar, so the home, add
      // and about buttons are looked up and wired a second time below.
      setContentView(LayoutIds.no_data);
      ((TextView) findViewById(ViewIds.title)).setText(StringResources.category_list_no_data_title);
      ((TextView) findViewById(ViewIds.subtitle)).setText(StringResources.category_list_no_data_subtitle);
      homeButton = (ImageButton) findViewById(ViewIds.title_button_home);
      homeButton.setOnClickListener(homeListener);
      ((TextView) findViewById(ViewIds.title_text)).setText(getText(StringResources.lib_message_no_data));
      addButton = (ImageButton) findViewById(ViewIds.title_button_add);
      addButton.setOnClickListener(addListener);
      aboutButton = (ImageButton) findViewById(ViewIds.title_button_about);
      aboutButton.setOnClickListener(aboutListener);      
    } else {
      aboutButton = (ImageButton) findViewById(ViewIds.title_button_about);
      aboutButton.setOnClickListener(aboutListener);
      addButton = (ImageButton) findViewById(ViewIds.title_button_add);
      addButton.setOnClickListener(addListener);
      adapter = new CategoryListAdapter(this, cursor);
      setListAdapter(adapter);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    menu.add(0, 0, 0, StringResources.lib_menu_preferences)
        .setIcon(android.R.drawable.ic_menu_preferences).setAlphabeticShortcut('p');
    menu.add(0, 6, 0, StringResources.lib_menu_dashboard).setIcon(DrawableResources.ic_menu_chat_dashboard)
        .setAlphabeticShortcut('d');
    Intent intent = new Intent(null, getIntent().getData());
    intent.addCategory(Intent.CATEGORY_ALTERNATIVE);
    menu.addIntentOptions(Menu.CATEGORY_ALTERNATIVE, 0, 0, new ComponentName(this, CategoryEditActivity.class), null, intent, 0, null);
    return true;
  }

  @Override
  protected void onListItemClick(ListView list, View view, int position, long id) {
    // With a cursor adapter, the item is the shared cursor already moved to this row, so its
    // columns can be read directly.
    Cursor cursor = (Cursor) getListView().getItemAtPosition(position);
    if (cursor != null) {
      int index = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
      // For example, an _id of 12 gives Categories.CONTENT_URI with /12 appended.
      Uri uri = ContentUris.withAppendedId(Categories.CONTENT_URI, index);
      String action = getIntent().getAction();
      // A picking caller gets the row URI as the result data and the list closes. Any other action
      // opens the row with ACTION_EDIT, which CategoryEditActivity treats as mode 0.
      if (Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action)) {
        setResult(RESULT_OK, (new Intent()).setData(uri));
        finish();
      } else {
        startActivity(new Intent(Intent.ACTION_EDIT, uri));
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case 6:
        AppUtils.openDashboard(this);
        break;
      case 0:
        startActivity(new Intent(this, EditPreferences.class));
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onStart() {
    super.onStart();
    com.flurry.android.FlurryAgent.onStartSession(this, getString(StringResources.flurry_publisher_id));
  }

  @Override
  public void onStop() {
    super.onStop();
    com.flurry.android.FlurryAgent.onEndSession(this);
  }
}
