/*
 * Lists matches from the content provider and lets the user add, delete, sort and open them.
 * onCreate chooses the query uri and the sort order, runs a managed query, and hands the cursor to
 * MatchListAdapter. The sort mode comes from an intent extra or a saved preference. Switching it
 * rewrites the intent extras, saves the new mode, and restarts this activity, so the new order
 * always comes from a fresh query. A long press offers a delete item, handled in
 * onContextItemSelected. A click either returns the match uri to a caller that is picking or opens
 * the match for editing.
 */
package com.ixtavel.android.player.lib.activity;

import android.app.ListActivity;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtavel.android.player.lib.DrawableResources;
import com.ixtavel.android.player.lib.R;
import com.ixtavel.android.player.lib.adapter.MatchListAdapter;
import com.ixtavel.android.player.lib.provider.Matches;
import com.ixtavel.android.player.lib.support.AdHelper;
import com.flurry.android.FlurryAgent;

/**
 * Displays a list of Matches. Option to add, delete or edit Matches
 *
 */

public class MatchList extends ListActivity {

	Context context;
	private MatchListAdapter adapter;
	public static final int MENU_ITEM_PREFERENCES = Menu.FIRST;
	public static final int MENU_ITEM_SORT = Menu.FIRST + 1;

	private SharedPreferences preferences;
	/**
	 * 1 sorts by MPLAYED descending and 2 sorts by CTITLE ascending; it is set in onCreate and
	 * read again when the options menu is built and when the sort item is chosen.
	 */
	private int sortMode = SORT_BY_MATCH_CREATION;

	public static final int SORT_BY_MATCH_CREATION = 1;
	public static final int SORT_BY_MATCH_CATEGORY_NAME = 2;

	private ImageButton aboutButton;
	private ImageButton homeButton;

	public View.OnClickListener aboutClickListener = new MatchListAboutClickListener(this);
	public View.OnClickListener homeClickListener = new MatchListHomeClickListener(this);

	/**
	 * The write is committed at once, so the restarted activity reads the new value in
	 * getSortType.
	 */
	private void savePreference(String key, int value) {
  		SharedPreferences.Editor editor = preferences.edit();
  		editor.putInt(key, value);
  		editor.commit();
  	}

  	private int getSortType() {
  		// If nothing has been saved yet, 1 is returned, which gives the MPLAYED DESC order.
  		return preferences.getInt("pref_sortTypeForListItems", SORT_BY_MATCH_CREATION); // default behavior is to show newest list first
      }

	/**
	 * The columns we are interested in from the database
	 */
	private static final String[] projection = new String[] {
	    "_id",
	    "MNOTE",
	    "MPLAYER1ID",
	    "MPLAYER2ID",
	    "MWINNERPLAYERINDEX",
	    "MPLAYED",
	    "MPLAYER1SETSWON",
	    "MPLAYER2SETSWON",
	    "MCATEGORY_ID",
	    "MCATEGORY_INDEX",
	    "CCOLOR",
	    "CNONCATEGORY",
	    "CTITLE",
	    "MPLAYER1INTERNALID",
	    "MPLAYER2INTERNALID"
	};

	public void setupTitleBar() {

			homeButton = (ImageButton) findViewById(R.id.title_button_home);
			homeButton.setOnClickListener(homeClickListener);

			TextView titleTextView = (TextView) findViewById(R.id.title_text);
			titleTextView.setText(getText(R.string.lib_activity_title_match_list));

			// Uses the last button as a an add button

			ImageButton addButton = (ImageButton) findViewById(R.id.title_button_add);

			// The add button's listener receives this activity.
			addButton.setOnClickListener(new AddMatchClickListener(this));

	}

 	@Override
  	public boolean onContextItemSelected(MenuItem item) {

	    AdapterView.AdapterContextMenuInfo info;
	    try {
	        // A menu info of any other type is logged and the selection is reported as not
	        // handled.
	        info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
	    } catch (ClassCastException e) {
	        Log.e("FF Player MatchList", "bad menuInfo", e);
	        return false;
	    }
	    boolean returnValue = false;
	    switch (item.getItemId()) {
		// Id 1 is the delete item that onCreateContextMenu adds; the row id from the list is
		// appended to Matches.CONTENT_URI, and that row is deleted.
		case 1: {
			Uri uri = ContentUris.withAppendedId(Matches.CONTENT_URI, info.id);
			getContentResolver().delete(uri, null, null);
			// The provider notifies the match's uri; a list of a player's matches watches its own.
			getContentResolver().notifyChange(getIntent().getData(), null);
			returnValue = true;
		    break;
		}
	    }
	    return returnValue;
	}



	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

		// save context
		context = this;

	    setDefaultKeyMode(DEFAULT_KEYS_SHORTCUT); 

	    setContentView(R.layout.basic_list_activity);

	    setupTitleBar();

	    Intent intent = getIntent();
	    // When there is no uri, the intent falls back to all matches; this data is what the query
	    // below uses.
	    if (intent.getData() == null) {
	    	intent.setData(Matches.CONTENT_URI);
	    }else if (intent.getData().getLastPathSegment() != null){
	    	// The title bar is hidden only when the path starts with "players" and ends with
	    	// "matches".
	    	if(intent.getData().getPathSegments().get(0).contentEquals("players")){
	    		if(intent.getData().getLastPathSegment().contentEquals("matches")){
	    			findViewById(R.id.titlebar).setVisibility(View.GONE);
	    		}
	    	}
	    }

	    getListView().setOnCreateContextMenuListener(this);

	    // The category extra forces category sort; without it the mode starts at 1 and is then
	    // replaced by the saved preference.
	    if (intent.getExtras() != null && intent.getExtras().containsKey("com.ixtavel.android.player.sortCategory")) {
	       sortMode = SORT_BY_MATCH_CATEGORY_NAME;
	    } else {
	       sortMode = SORT_BY_MATCH_CREATION;
	    }
	        // get a shared preference if user has wanted a different sortMode

	    preferences = getSharedPreferences("FFPlayerSettings", Context.MODE_PRIVATE);

	    // Example: with no extra and a saved value of 2, sortMode becomes 2 and the query uses
	    // CTITLE ASC; with nothing saved it stays 1 and uses MPLAYED DESC.
	    if (sortMode == SORT_BY_MATCH_CREATION)
		     	sortMode = getSortType(); // do a lookup and set sort mode accordingly


	    String sortOrder = sortMode == SORT_BY_MATCH_CATEGORY_NAME ?
	    	    "CTITLE ASC" : "MPLAYED DESC";

	    // Get all the matches
	    Cursor cursor = managedQuery(getIntent().getData(), projection, null, null, sortOrder);

		aboutButton = (ImageButton) findViewById(R.id.title_button_about);
		aboutButton.setOnClickListener(aboutClickListener);

	    // The managed cursor is passed to the adapter; onListItemClick later reads its "_id"
	    // column.
	    adapter = new MatchListAdapter(this, cursor);
	    setListAdapter(adapter);
	}


    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo info;
        try {
             info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        } catch (ClassCastException e) {

            Log.e("FF Player MatchList", "bad menuInfo", e);
            return;
        }

		// The position is used to look up the row cursor; if none is returned, the menu is left
		// without items.
		int position = info.position;

		AdHelper.isUnlicensed(getApplicationContext(), this);

        Cursor cursor = (Cursor) getListAdapter().getItem(position);
        if (cursor == null) {
            // For some reason the requested item isn't available, do nothing
            return;
        }

        // Setup the menu header
        menu.setHeaderTitle(getResources().getString(R.string.lib_match_list_context_title));

        // Add a menu item to delete the match
        menu.add(0, 1, 0, R.string.lib_match_list_context_delete_match);
    }


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    super.onCreateOptionsMenu(menu);

	    menu.add(0, MENU_ITEM_PREFERENCES, 0, R.string.lib_menu_preferences)
	    	.setIcon(android.R.drawable.ic_menu_preferences)
	        .setAlphabeticShortcut('p');

	    // Generate any additional actions that can be performed on the
	    // overall list.  In a normal install, there are no additional
	    // actions found here, but this allows other applications to extend
	    // our menu with their own actions.
	    Intent intent = new Intent(null, getIntent().getData());
	    intent.addCategory(Intent.CATEGORY_ALTERNATIVE);

	    menu.addIntentOptions(Menu.CATEGORY_ALTERNATIVE, 0, 0,
	            new ComponentName(this, MatchEdit.class), null, intent, 0, null);

	    // Sort options
	    menu.add(Menu.NONE, MENU_ITEM_SORT, Menu.NONE,
	    			sortMode == SORT_BY_MATCH_CATEGORY_NAME
	    			? R.string.menu_sort_by_creation
	    			: R.string.menu_sort_by_category
	    		)
	    			.setIcon(DrawableResources.menu_filter)
	    			.setAlphabeticShortcut('n');

	    return true;
	}

	@Override
    public void onDestroy() {
        // The adapter's name loaders are stopped before the adapter reference is dropped.
        if (adapter != null) {
            adapter.getContactNameLoader().stop();
            adapter.getLocalNameLoader().stop();
            adapter = null;
        }
        super.onDestroy();
    }

	// When the item in the list is clicked
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
	    Cursor cursor = (Cursor) getListView().getItemAtPosition(position);
	    if(cursor != null) {
	    	// The match uri is always built from Matches.CONTENT_URI and the row's "_id", whatever
	    	// data uri the list was opened with.
	    	int persistedId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
		    Uri uri = ContentUris.withAppendedId(Matches.CONTENT_URI, persistedId);
	
	    	// Check the type of request. If we're picking, then we need to return
		    String action = getIntent().getAction();
		    // For pick and get-content requests the match uri is set as the result and the list
		    // closes; any other action opens the match for editing.
		    if (Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action)) {
		        // The caller is waiting for us to return a Match. Return the selected match.
		        setResult(RESULT_OK, new Intent().setData(uri));
		        finish();
		    } else {
		        // Launch activity to edit the Match entry.
		        startActivity(new Intent(Intent.ACTION_EDIT, uri));
		    }
	    }
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch(item.getItemId())
        {
        case MENU_ITEM_PREFERENCES:
    	    startActivity(new Intent(this, EditPreferences.class));
    	    break;

        case MENU_ITEM_SORT:

        		Intent intent = getIntent();

    		    if (intent.getData() == null) {
    		    	intent.setData(Matches.CONTENT_URI);
    		    }

    		    // The extras are swapped and the preference saved before the restart, so onCreate
    		    // in the new instance finds the opposite mode. Example: from mode 2, the category
    		    // extra is removed and 1 is saved, so the restart queries MPLAYED DESC.
    		    if (sortMode == SORT_BY_MATCH_CATEGORY_NAME) {
        			intent.putExtra("com.ixtavel.android.player.sortNewOnTop", 1);
        			intent.removeExtra("com.ixtavel.android.player.sortCategory");

        			savePreference("pref_sortTypeForListItems", SORT_BY_MATCH_CREATION);

        	    } else {
        	    	intent.putExtra("com.ixtavel.android.player.sortCategory", 1);
        			intent.removeExtra("com.ixtavel.android.player.sortNewOnTop");

        			savePreference("pref_sortTypeForListItems", SORT_BY_MATCH_CATEGORY_NAME);

        	    }

        	    // The same intent starts a new copy of this list, and this instance finishes, so
        	    // only one list stays on the back stack.
        	    startActivity(intent);
        	    finish();

        	    return true;
        }


        // Preferences and any unmatched items go on to the superclass handler; the sort item
        // returns earlier.
        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void onStart() {
        super.onStart();

        // The activity is about to become visible.
        FlurryAgent.onStartSession(this, this.getString(R.string.flurry_publisher_id));

    }

    @Override
    protected void onStop() {
        super.onStop();

        // The activity is no longer visible.
        FlurryAgent.onEndSession(this);

    }


}
