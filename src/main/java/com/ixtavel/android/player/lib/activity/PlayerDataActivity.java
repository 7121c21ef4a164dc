/*
 * A player detail screen that opens from an edit, insert or view intent. It resolves the player's
 * content URI and decides whether the player lives only inside the app (playerLocal 0) or is
 * backed by a contact (playerLocal 1). onResume fills the title, either from the provider row or
 * through an asynchronous contact lookup. onPause writes the edited PlayerData fields back to the
 * player row and replaces its media rows, but only when modified is set. Camera and gallery
 * results come back through onActivityResult and are passed to the media fragment. Pager tabs,
 * save/cancel buttons and an ad banner are wired up in onCreate.
 */
package com.ixtavel.android.player.lib.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.astuetz.viewpagertabs.ViewPagerTabs;
import com.ixtavel.android.player.lib.ColorResources;
import com.ixtavel.android.player.lib.LayoutIds;
import com.ixtavel.android.player.lib.StringResources;
import com.ixtavel.android.player.lib.ViewIds;
import com.ixtavel.android.player.lib.application.PlayerApplication;
import com.ixtavel.android.player.lib.contact.ContactAccessor;
import com.ixtavel.android.player.lib.contact.ContactInfo;
import com.ixtavel.android.player.lib.provider.Media;
import com.ixtavel.android.player.lib.provider.Players;
import com.ixtavel.android.player.lib.support.AdHelper;
import com.ixtavel.android.player.lib.support.ContactQuery;
import com.ixtavel.android.player.lib.swipeytabs.player.MediaItem;
import com.ixtavel.android.player.lib.swipeytabs.player.PlayerData;
import com.ixtavel.android.player.lib.swipeytabs.player.PlayerMediaFragment;
import com.ixtavel.android.player.lib.swipeytabs.player.PlayerPagerAdapter;
import com.google.ads.AdView;

import java.util.Iterator;
import java.util.List;

public class PlayerDataActivity extends FragmentActivity {

	/**
	 * Resolved once, when the class is initialised, from the application's resources, so
	 * PlayerApplication.getApp() must already return a usable instance before this class is first
	 * touched.
	 */
	public static final
	String[] TAB_TITLES = {
			PlayerApplication.getApp().getResources().getString( StringResources.lib_player_tab_general ),
			PlayerApplication.getApp().getResources().getString( StringResources.lib_player_tab_skills ),
			PlayerApplication.getApp().getResources().getString( StringResources.lib_player_tab_matches ),
			PlayerApplication.getApp().getResources().getString( StringResources.lib_player_tab_statistics ),
			PlayerApplication.getApp().getResources().getString( StringResources.lib_player_tab_photos )
	};
	
	/**
	 * Assigned from outside this class; onActivityResult drops a picked or captured image when it
	 * is still null.
	 */
	public PlayerMediaFragment mediaFragment = null; 
	
	/**
	 * Row inserted into the media store before the camera starts, kept so a capture result that
	 * carries no data URI can still be located.
	 */
	Uri pendingImageUri = null;
	private ImageButton homeButton = null;

	private View.OnClickListener saveListener = new SaveAndExitClickListener( this );
	private View.OnClickListener cancelListener = new DiscardAndExitClickListener( this );

	private View.OnClickListener homeListener = new PlayerDataHomeClickListener( this );
	Context context = null;

    private ViewPager pager;
    private ViewPagerTabs pagerTabs;
    private PlayerPagerAdapter pagerAdapter;

    public Uri playerUri;
	/**
	 * 0 means the player exists only inside the app and uses the internal player/media URIs; 1
	 * means it is resolved through contacts.
	 */
	public int playerLocal;

	public PlayerData playerData = new PlayerData();

	private Button saveButton = null;
	private Button cancelButton = null;

	/**
	 * 0 for edit or view, 1 for a freshly inserted player; onResume branches on it to choose
	 * between loading and showing the create title.
	 */
	public int mode;
	/**
	 * Gate for onPause: nothing is written back while this stays false.
	 */
	boolean modified = false;

	final ContactAccessor contactAccessor = ContactAccessor.getInstance();


    private void initButtons() {

		homeButton = (ImageButton) findViewById(ViewIds.title_button_home);
		homeButton.setOnClickListener(homeListener);

		final ImageButton lastButton = (ImageButton) findViewById(ViewIds.title_button_last);
		lastButton.setVisibility(View.GONE);
		saveButton = (Button) findViewById(ViewIds.save_button);
		saveButton.setOnClickListener(saveListener);

		cancelButton = (Button) findViewById(ViewIds.cancel_button);
		cancelButton.setOnClickListener(cancelListener);

	}

	/**
	 * Queries the given player URI and copies the first row into a ContactInfo. Column 2
	 * (PLOCALNAME) becomes the display name and column 0 (_id) the id, while playerId is stored as
	 * the person id. With no row the ContactInfo is left as constructed and its display name is
	 * still shown.
	 */
	private void loadPlayerFromUri( Uri myUri, int playerId ) {

        ContactInfo contact = new ContactInfo();

        Cursor data = this.getContentResolver().query( myUri, new String[] { 
        		"_id",
        		"PPLAYERID",
        		"PLOCALNAME",
        		"PISLOCAL", }, null, null, null);
        
        try {
        	if (data.moveToFirst()) {
        		contact.setActive(false);
        		contact.setDisplayName(data.getString(2));
        		contact.setId(data.getInt(0));
        		contact.setFound(true);
        		contact.setPersonId(playerId);
        	}
        } finally {
        	// Closed in finally so the cursor is released even when reading a column throws.
        	data.close();
        	data = null;
        }
        
		showPlayerTitle( contact );
        
	}
     
    final void takePicture() {

    	pendingImageUri = null;
    	ContentValues values = new ContentValues();
    	values.put(MediaStore.Images.Media.TITLE, "Shopping list");
    	values.put(MediaStore.Images.Media.DESCRIPTION,"Image Captured by Camera via an Intent for Shoppinglist");
    	// The image row is created first so the camera app has a target URI to write into.
    	pendingImageUri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);


    	Intent intent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE );
    	intent.putExtra( MediaStore.EXTRA_OUTPUT, pendingImageUri );

    	// Request code 65 is matched by the camera branch of onActivityResult.
    	startActivityForResult( intent, 65);    	

    }  

	private void loadPlayerFromContacts(Uri contactUri, int id) {
		(new PlayerDataLoadTask( this )).execute(new ContactQuery(contactUri, id));
	}



    final void pickImage() {

    	Intent intent = new Intent( Intent.ACTION_GET_CONTENT );

    	intent.setType( "image/*" );
    	// Request code 66 is matched by the gallery branch of onActivityResult.
    	startActivityForResult( intent, 66);    	

    }  


	private void setupPager() {

        pagerAdapter = new PlayerPagerAdapter( getSupportFragmentManager());

        pager = (ViewPager) findViewById( ViewIds.pager );
        pager.setAdapter( pagerAdapter );

        pagerTabs = (ViewPagerTabs) findViewById( ViewIds.tabs );
        // The tabs must be bound after the adapter is set so they can read the pager's pages.
        pagerTabs.setViewPager( pager );
  
	}

    /**
     * Replaces rather than merges: every media row for the player is deleted, then one row per
     * current item is inserted. An empty item list therefore leaves the player with no media.
     */
    private void saveMediaItems() {

    	if ( playerData.hasMediaChanges() ) {

    		boolean internal = (playerLocal == 0); 
    		
        	Uri mediaUri;

        	String playerIdString = null;
        	
        	if ( internal ) {
        		// For internal players the id is path segment 1; for contact players it is the
        		// last segment. A path ending in the segment internal would otherwise yield that
        		// word instead of the id.
        		playerIdString = playerUri.getPathSegments().get(1);
        	} else {
        		playerIdString = playerUri.getLastPathSegment();
        	}

    		if ( playerIdString != null )
                if(!TextUtils.isEmpty( playerIdString ) && (TextUtils.isDigitsOnly(playerIdString))) {

                	int playerId = Integer.valueOf( playerIdString );

                	if ( internal ) {
                    	mediaUri = Media.mediaInternalPlayersUri( playerId );
                		getContentResolver().delete( mediaUri, null, null );
                	} else {
                    	mediaUri = Media.mediaPlayersUri( playerId );
                		getContentResolver().delete( mediaUri, null, null );
                	}
        
        			Iterator iter = playerData.getMediaStore().getItems().iterator();
        			while( iter.hasNext() ) {
        				MediaItem item = (MediaItem)iter.next();

        				ContentValues photoValues = new ContentValues();
        				
        				// Created and modified timestamps are both reset on every save, because
        				// the rows are rebuilt from scratch.
        				photoValues.put( "MEDMODIFIED", System.currentTimeMillis() );
        				photoValues.put( "MEDCREATED", System.currentTimeMillis() );
        				
        				photoValues.put( "MEDTYPE", 1 );
        				photoValues.put("MEDTITLE", item.title);
        				photoValues.put("MEDURI", item.uri.toString());
        				
        				if ( internal ) {
            				getContentResolver().insert( Media.mediaInternalPlayersUri( playerId ), photoValues );
        				} else {
            				getContentResolver().insert( Media.mediaPlayersUri(playerId), photoValues );
        				}
        			}
        			        			
        		}	 // playerIdString
        	
        	} // if ( playerData.hasMediaChanges() )    			
    
    }


	protected void showPlayerTitle( ContactInfo contact ) {

		TextView title = (TextView)findViewById( ViewIds.title_text );
		title.setText( contact.getDisplayName() );

	}


	@Override
	protected void onActivityResult( int requestCode, int resultCode, Intent data ) {

		Uri imageUri = null;
		switch (requestCode) {
		case 65 : // photo from camera
			// Only handled when the result is OK; a camera that wrote to EXTRA_OUTPUT may send no intent back.
			if (resultCode == RESULT_OK) {
			    imageUri = (data != null) ? data.getData() : null;
			    
			    if ( imageUri == null ) {
			    	// Some camera apps return no data URI when EXTRA_OUTPUT was given, so the
			    	// pre-inserted URI is used instead.
			    	if ( pendingImageUri != null ) {
			    		imageUri = pendingImageUri;
			    	}
			    } 
			    
    			if ( this.mediaFragment != null ) {
    				mediaFragment.addMedia( imageUri, null );
    			}

			}
			break;
			
		case 66 : // photo from photo gallery
			if (resultCode == RESULT_OK && data != null) {

			    imageUri = data.getData();
			    
    			if ( this.mediaFragment != null ) {
    				mediaFragment.addMedia( imageUri, null );
    			}

			}
			break;
			

		}
	}


    @Override
    protected void onCreate( Bundle bundle ) {

        super.onCreate( bundle ); 

        context = this;

        setContentView( LayoutIds.playerdata_activity );

        final Intent intent = getIntent();
        final String action = intent.getAction();

        if (Intent.ACTION_EDIT.equals( action ) ) {

            this.mode = 0;
            this.playerUri = intent.getData();

        } else if (Intent.ACTION_INSERT.equals( action ) ) {

            // Insert mode creates the row up front with no values, and the returned URI is then
            // treated like an existing player. A recreated screen goes on with that row.
            this.mode = 1;
            this.playerUri = (bundle == null) ? this.getContentResolver().insert(intent.getData(), null)
                    : (Uri) bundle.getParcelable( "playerUri" );

        } else if (Intent.ACTION_VIEW.equals( action ) ) {

            this.mode = 0;
            
            this.playerUri = intent.getData();

        } else {

            // Unrecognised actions close the screen before any layout or state is set up.
            this.finish();
            return;

        }

        // The extra's presence marks the player as app-only; its value is never read.
        playerLocal = (intent.hasExtra("extras_player_exists_only_in_app") ? 0 : 1);

        if (this.playerLocal!=0) {

        	List<String> pathSegments = this.playerUri.getPathSegments();
        	// A third path segment equal to internal also marks the player as app-only, for
        	// example segments [x, 5, internal].
        	if (pathSegments.size()>2) {
        		String lastArg = pathSegments.get(2);
        		if ( lastArg.equalsIgnoreCase("internal") ) {
                    this.playerLocal = 0;		
        		}
        	}
        }

        if (this.playerLocal==0) {

            if (this.mode==1 && bundle == null) {

                // A newly inserted app-only player is re-addressed through its internal URI, built
                // from the numeric last segment of the insert result.
                int playerId = Integer.parseInt( this.playerUri.getLastPathSegment());

                this.playerUri = Players.playerInternalUri( playerId );

            }
        }

        AdHelper.showAd((AdView) findViewById( ViewIds.adView),
                getResources().getColor(ColorResources.AdMob_backgroundColor),
                getResources().getColor(ColorResources.AdMob_primaryTextColor),
                getResources().getColor(ColorResources.AdMob_secondaryTextColor),
                getApplicationContext(),
                this);

        setupPager();

        initButtons();


    }


    private static final int CUSTOM_ADD_CAMERA = 123;

    @Override
    public Dialog onCreateDialog( int id ) {
    	
    	Dialog dialog = null;

		switch (id) {

			// Builds the camera-or-albums chooser; any other id returns null.
			case CUSTOM_ADD_CAMERA :

		        dialog = new AlertDialog.Builder(this).setTitle(StringResources.take_picture_dialog_title).
		                setPositiveButton( StringResources.take_picture_dialog_camera, new PlayerDataCameraListener( this )).
		                setNegativeButton( StringResources.take_picture_dialog_albums, new PlayerDataAlbumsListener( this )).
		                create();

		    	break;
		}

        return dialog;
    }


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
        // Lets other activities that handle CATEGORY_ALTERNATIVE for this player's data add their
        // own menu items.
        menu.addIntentOptions(Menu.CATEGORY_ALTERNATIVE, 0, 0, new ComponentName(this, MatchEdit.class), null, intent, 0, null);
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        // Launch the preferences screen
        case Menu.FIRST :

            // Falls through to the superclass so its default handling still runs.
            startActivity(new Intent(this, EditPreferences.class));

            break;
        }
        return super.onOptionsItemSelected(item);
    }
    
    
    
    @Override
    public void onPause() {

    	super.onPause(); 

    	// A single update carries the timestamp, the local flag and whichever optional fields
    	// PlayerData reports as present; fields it reports absent are left unchanged in the row.
    	if ( modified ) {

    		ContentValues values = new ContentValues();

    		values.put("PMODIFIED", System.currentTimeMillis());
    		
    		if ( playerData.hasNote() ) {
    		    values.put("PNOTE", playerData.getNote());
    		}
    		if ( playerData.hasLocalName() ) {
        		values.put( "PLOCALNAME", playerData.getLocalName() );
            }

    		// Stored as true for app-only players, mirroring playerLocal 0.
    		values.put( "PISLOCAL", (this.playerLocal==0) );

    		if ( playerData.hasRatings() ) {
    			
    			values.put( "PAT01", playerData.getForehand() );
    			values.put( "PAT02", playerData.getBackhand() );
    			values.put( "PAT03", playerData.getBoast() );
    			values.put( "PAT04", playerData.getCross() );
    			values.put( "PAT05", playerData.getDrop() );
    			values.put( "PAT06", playerData.getLob() );
    			values.put( "PAT07", playerData.getVolley() );

    		}

    		this.getContentResolver().update( playerUri, values, null, null);

    		// Media is saved after the player row, and only under the same modified gate.
    		saveMediaItems();

    	}

    }
    
    
    @Override
    protected void onSaveInstanceState( Bundle outState ) {
        super.onSaveInstanceState( outState );
        outState.putParcelable( "playerUri", playerUri );
    }

    @Override
    protected void onResume() {
    	
    	super.onResume();

    	// Path segment 1 is read as the player id, for example 5 in [x, 5].
    	String uriIndicator = playerUri.getPathSegments().get(1);

        if ( uriIndicator == null ) {
        	return;
        } 

        int playerId = Integer.valueOf( uriIndicator );

    	// owner - fetch owner name from preferences
    	if ( playerId == 0 ) {

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences( this );
            TextView title = (TextView)findViewById( ViewIds.title_text );
            title.setText( prefs.getString("preference_owner_name", this.getResources().getString( StringResources.lib_preferences_owner_name_default )) );

    	} else {

    		switch( mode ) {

    			case 0 : { // load
    				
    	    		if ( playerLocal==0 ) {

    	                loadPlayerFromUri( Players.playerInternalUri( Integer.parseInt( uriIndicator)), 1);

    	    		} else {
    	              
        				// Contact-backed players are resolved from the same id segment, turned
        				// into a contact URI.
        				this.loadPlayerFromContacts( contactAccessor.buildContactUri( uriIndicator ), 1);
            		}
    					break;
    			}

    			case 1 : { // new player: show create title

    				TextView title = (TextView)findViewById( ViewIds.title_text );
    				title.setText( this.getText( StringResources.lib_title_create_player ) );
    				
    					break;
    			}
    		}
    	}  

    }
    
    
    
	@Override
    protected void onStart() {

        super.onStart();

        // Analytics session starts in onStart and is closed in onStop, so the two calls stay
        // paired over the visible lifetime.
        com.flurry.android.FlurryAgent.onStartSession(this, getString(StringResources.flurry_publisher_id));
    }

    @Override
    protected void onStop() {

        super.onStop();

        com.flurry.android.FlurryAgent.onEndSession(this);
    }


}
