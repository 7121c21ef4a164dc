/*
 * Lists stored players, newest modification first, from the provider URI in the launching intent,
 * falling back to Players.CONTENT_URI. Tapping a row builds either an internal or a contact-backed
 * player URI. Under ACTION_PICK or ACTION_GET_CONTENT that URI is returned to the caller;
 * otherwise a view activity is started. A long-press context menu deletes a row. The contact-name
 * loader owned by the adapter is cancelled when the activity is destroyed.
 */
package com.ixtavel.android.player.lib.activity;

import android.app.ListActivity;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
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

import com.ixtavel.android.player.lib.LayoutIds;
import com.ixtavel.android.player.lib.StringResources;
import com.ixtavel.android.player.lib.ViewIds;
import com.ixtavel.android.player.lib.adapter.PlayerListAdapter;
import com.ixtavel.android.player.lib.provider.Players;
import com.ixtavel.android.player.lib.support.AdHelper;

public class PlayerList extends ListActivity {

	private ImageButton homeButton;
	private ImageButton aboutButton;

	private View.OnClickListener aboutListener = new PlayerListAboutClickListener( this );
	private View.OnClickListener homeListener = new PlayerListHomeClickListener( this );

	private PlayerListAdapter listAdapter;

	Context context = null;

	/**
	 * The trailing numbers are the column positions in the returned cursor.
	 */
	private static final String[] PROJECTION = { "_id", // 0
		"PNOTE", // 1
        "PPLAYERID", //2
        "PCREATED", // 3
        "PMODIFIED", // 4
        "PISLOCAL", // 5
        "PLOCALNAME", // 6
        "PLOOKUPKEY", // 7
        };
	
	private void initViews() {

	    homeButton = (ImageButton) findViewById(ViewIds.title_button_home);
	    homeButton.setOnClickListener(homeListener);
		
        aboutButton = (ImageButton)findViewById( ViewIds.title_button_about );
		aboutButton.setOnClickListener(aboutListener);

		TextView titleText = (TextView) findViewById(ViewIds.title_text);
		titleText.setText( this.getText( StringResources.lib_activity_title_player_list ) );

		ImageButton addPlayerButton = (ImageButton)findViewById(ViewIds.title_button_add);
        addPlayerButton.setOnClickListener(new PlayerListInsertClickListener(this));

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {

	    AdapterView.AdapterContextMenuInfo info;

	    try {
	        // Casts the incoming data object into the type for AdapterView
	        // objects.
	        info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

	    } catch (ClassCastException e) {
	        // If the object can't be cast, logs an error
	        Log.e("FF Player PlayerList", "bad menuInfo", e);

	        // Triggers default processing of the context menu item.
            return false;

        }

        switch (item.getItemId()) {
	    // Matches the delete item added in onCreateContextMenu, whose id is Menu.FIRST, which is
	    // 1.
	    case Menu.FIRST: {

	        // Deletes by appending the row's _id to the list's base URI.
	        Uri playerUri = ContentUris.withAppendedId(getIntent().getData(), info.id);

    		getContentResolver().delete(playerUri, null, null);

    		return true;
	    }

	    default: {

	        return false;

	    }

	    }

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		context = this;
		
		// Typed keys start a shortcut search
		setDefaultKeyMode(DEFAULT_KEYS_SHORTCUT);


		// If no data was given in the intent (because we were started
		// as a MAIN activity), then use our default content provider.
		Intent intent = getIntent();
		// Written back into the intent so later calls to getIntent().getData() see the same base
		// URI.
		if (intent.getData() == null) {
			intent.setData(Players.CONTENT_URI);
		}

		setContentView(LayoutIds.basic_list_activity);

		initViews();

		// Inform the list we provide context menus for items
		getListView().setOnCreateContextMenuListener(this);

		// A managed cursor follows the activity's lifecycle, and sorting by PMODIFIED descending
		// puts the most recently edited players first.
		Cursor cursor = managedQuery(getIntent().getData(), PROJECTION, null, null, 
		        "PMODIFIED DESC");
		
		// Used to map player entries from the database to views
		listAdapter = new PlayerListAdapter( this, cursor ); 

		setListAdapter( listAdapter );
		
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

	    AdapterView.AdapterContextMenuInfo info;

	    try {

	        // Casts the incoming data object into the type for AdapterView objects.
	        info = (AdapterView.AdapterContextMenuInfo) menuInfo;

	    } catch (ClassCastException e) {

	        // If the object can't be cast, logs an error
	        Log.e("FF Player PlayerList", "bad menuInfo", e);

	        return;

	    }

	    int position = info.position;

	    AdHelper.isUnlicensed(getApplicationContext(), this);

	    // Set the context menu header
	    Cursor cursor = (Cursor) getListAdapter().getItem(position);

	    // The menu only gets the delete item when the adapter returns a row for that position.
	    if (cursor != null) {

	        menu.setHeaderTitle(getResources().getString(StringResources.lib_match_list_context_title));

	        menu.add(0, Menu.FIRST, 0, StringResources.lib_player_list_context_delete_player);

	    }
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		// Create and add new menu items.
		MenuItem item;

		item = menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, StringResources.lib_menu_preferences );
		item.setIcon(  android.R.drawable.ic_menu_preferences );
		item.setAlphabeticShortcut('p');

		// Generate any additional actions that can be performed on the
		// overall list.  In a normal install, there are no additional
		// actions found here, but this allows other applications to extend
		// our menu with their own actions.
		Intent intent = new Intent(null, getIntent().getData());
		intent.addCategory(Intent.CATEGORY_ALTERNATIVE);
		menu.addIntentOptions(Menu.CATEGORY_ALTERNATIVE, 0, 0,
				new ComponentName(this, MatchEdit.class), null, intent, 0, null);
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onDestroy() {
		if (listAdapter!=null) {
			// Stops pending contact-name lookups so they do not outlive the list.
			listAdapter.getContactNameLoader().stop();
			listAdapter = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {

		String action = getIntent().getAction();

		Uri uri;

		Cursor data = (Cursor)getListView().getItemAtPosition(position);        

		if (data != null) {
		    int playerId = data.getInt(data.getColumnIndexOrThrow("PPLAYERID"));
		    int rowId = data.getInt(data.getColumnIndexOrThrow("_id"));

			// A null PISLOCAL counts as not local; only the value 1 means local.
			boolean pIslocal = false;
			int pIslocalID = data.getColumnIndexOrThrow("PISLOCAL");
			if (!data.isNull(pIslocalID)) {
				pIslocal = (data.getInt(pIslocalID)==1);
			}

			if (!pIslocal) {
				// Contact-backed players are addressed by PPLAYERID under the base URI, while
				// local players use the internal URI built from the row's _id.
				uri = ContentUris.withAppendedId(getIntent().getData(), playerId );
			} else {
				uri = Players.playerInternalUri(rowId);
			}

			if (Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action)) {
				// The caller is waiting for us to return a player selected by
				// the user.  The have clicked on one, so return it now.
				setResult(RESULT_OK, new Intent().setData(uri));
				finish();
			} else {
				// Launch activity to view/edit the currently selected item
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Launch the preferences screen
		case Menu.FIRST :

		    startActivity(new Intent(this, EditPreferences.class));

			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
    @Override
    protected void onStart() {

        super.onStart();

        // Analytics session starts in onStart and ends in onStop, matching the visible lifetime.
        com.flurry.android.FlurryAgent.onStartSession(this, getString( StringResources.flurry_publisher_id ));
    }

    @Override
    protected void onStop() {

        super.onStop();

        com.flurry.android.FlurryAgent.onEndSession(this);
    }
    
}
