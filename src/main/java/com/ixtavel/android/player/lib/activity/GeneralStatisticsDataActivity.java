/*
 * Shows a tabbed pager of player report pages and lets the user attach images to the player, then
 * writes the edited player back when the activity pauses. onCreate takes playerUri from the
 * launching intent, builds the pager and tabs, and wires the title bar buttons to listener objects
 * that receive this activity. launchCamera and launchGallery start other activities under request
 * codes 65 and 66, and onActivityResult hands the returned image uri to mediaFragment. onPause
 * uses playerData, sourceType and playerUri to update the player row and rewrite its media rows,
 * but only when modified is true.
 */
package com.ixtavel.android.player.lib.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.astuetz.viewpagertabs.ViewPagerTabs;
import com.ixtavel.android.player.lib.ColorResources;
import com.ixtavel.android.player.lib.R;
import com.ixtavel.android.player.lib.application.PlayerApplication;
import com.ixtavel.android.player.lib.contact.ContactAccessor;
import com.ixtavel.android.player.lib.provider.Media;
import com.ixtavel.android.player.lib.swipeytabs.player.MediaItem;
import com.ixtavel.android.player.lib.swipeytabs.player.PlayerData;
import com.ixtavel.android.player.lib.swipeytabs.player.PlayerMediaFragment;
import com.ixtavel.android.player.lib.swipeytabs.player.GeneralStatisticsPagerAdapter;
import com.ixtavel.android.player.lib.support.AdHelper;
import com.flurry.android.FlurryAgent;
import com.google.ads.AdView;

import java.util.ArrayList;

public class GeneralStatisticsDataActivity extends FragmentActivity {

	/**
	 * Built when the class is loaded, through PlayerApplication.getApp(), so the application
	 * object must exist before anything first touches this class.
	 */
	public static final String[] reportTitles = {PlayerApplication.getApp().getResources().getString(R.string.lib_general_statistics_report_by_category_title),
													   PlayerApplication.getApp().getResources().getString(R.string.lib_general_statistics_report_by_player_title)};

	/**
	 * A value of 0 picks the internal-players media uri and the second path segment in
	 * updateMediaRecords, and is saved as PISLOCAL true in onPause; any other value picks the
	 * other uri and the last segment.
	 */
	public int sourceType;
	Context context;

	private ViewPager pager;
	private ViewPagerTabs pagerTabs;
	private GeneralStatisticsPagerAdapter pagerAdapter;
	public int reportType;

	public Uri playerUri;
	public PlayerMediaFragment mediaFragment = null;
	/**
	 * Set by launchCamera to the MediaStore row the camera should write into, and read back in
	 * onActivityResult under request code 65.
	 */
	Uri pendingImageUri = null;

	public PlayerData playerData = new PlayerData();
	/**
	 * Only onPause reads this flag; while it stays false, pausing writes nothing to the provider.
	 */
	boolean modified = false;
	private final ContactAccessor contactAccessor = ContactAccessor.getInstance();

	private ImageButton homeButton;
	private Button closeButton;

	/**
	 * These listeners are created during field initialisation and are given this activity, so they
	 * exist before onCreate runs.
	 */
	private View.OnClickListener optionClickListener = new GeneralStatisticsConfirmClickListener(this);
	private View.OnClickListener closeClickListener = new GeneralStatisticsCancelClickListener(this);
	private View.OnClickListener homeClickListener = new GeneralStatisticsHomeClickListener(this);


	public static final int MENU_ITEM_PREFERENCES = Menu.FIRST;

	public static final int DIALOG_TAKE_PHOTO_ID = 123;

	/**
	 * sets up the Title Bar and prepares the onClickListeners
	 */

	private void setupTitleBar() {

		homeButton = (ImageButton) findViewById(R.id.title_button_home);
		homeButton.setOnClickListener(homeClickListener);

		ImageButton lastButton = (ImageButton) findViewById(R.id.title_button_last);
		lastButton.setVisibility(View.GONE);

		closeButton = (Button) findViewById(R.id.close_button);
		closeButton.setOnClickListener(closeClickListener);
	}

    /**
     * Inserts an empty image row into external MediaStore storage and asks the camera app to write
     * its picture to that row's uri.
     */
    final void launchCamera() {

    	// Cleared first, so a uri from an earlier capture cannot be used if the insert below fails
    	// and returns null.
    	pendingImageUri = null;

		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.TITLE, "Shopping list");
		values.put(MediaStore.Images.Media.DESCRIPTION,
		"Image Captured by Camera via an Intent for Shoppinglist");
		// the camera writes the picture to this uri; it is kept for onActivityResult
		pendingImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, pendingImageUri);

		// Request code 65 routes the result to the camera branch of onActivityResult.
		startActivityForResult(intent, 65);

    }

	final void launchGallery() {

		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		// Request code 66 routes the result to the gallery branch of onActivityResult, which uses
		// the picked content uri directly.
		startActivityForResult(intent, 66);

    }

	/**
	 * Sets up the pager in the activity and all the necessary bits for that.
	 */
	private void setupPager() {

		pagerAdapter = new GeneralStatisticsPagerAdapter(getSupportFragmentManager());

		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(pagerAdapter);

		pagerTabs = (ViewPagerTabs) findViewById(R.id.tabs);
		// The tabs are bound after the pager has its adapter, so they can read their pages from
		// it.
		pagerTabs.setViewPager(pager);

	}

	private void updateMediaRecords(){

		// Returns at once when playerData reports no media change, leaving the stored media rows
		// as they are.
		if(playerData.hasMediaChanges()){

			boolean internalPlayer = true;

			if(sourceType==0){
				internalPlayer = true;
			}else{
				internalPlayer = false;
			}

			String playerIdSegment;

			if(internalPlayer){
				// the player id is the second path segment
				playerIdSegment = playerUri.getPathSegments().get(1);
			}else{
				// the player id is the last path segment
				playerIdSegment = playerUri.getLastPathSegment();
			}

			// The digit check keeps Integer.valueOf from failing on a non-numeric segment; if the
			// id is missing or not numeric, no rows are deleted or inserted.
			if(playerIdSegment != null && !TextUtils.isEmpty(playerIdSegment) && TextUtils.isDigitsOnly(playerIdSegment)){

				int playerId = Integer.valueOf(playerIdSegment);

				if(internalPlayer){
					// Every existing media row for the player is deleted before the loop inserts
					// the current list, so the stored rows end up matching playerData exactly
					// instead of collecting duplicates.
					getContentResolver().delete(Media.mediaInternalPlayersUri(playerId), null, null);
				}else{
					getContentResolver().delete(Media.mediaPlayersUri(playerId), null, null);
				}

				// Add in the newly created items
		        for(MediaItem item : (ArrayList<MediaItem>) playerData.getMediaStore().getItems()){
				    ContentValues values = new ContentValues();
				    // Each reinserted row is stamped with the current time and type 1, so earlier
				    // creation times are not kept across a save.
				    values.put("MEDMODIFIED", System.currentTimeMillis());
				    values.put("MEDCREATED", System.currentTimeMillis());
				    values.put("MEDTYPE", 1);
				    values.put("MEDTITLE", item.title);
				    values.put("MEDURI", item.uri.toString());

				    // Add each of the records to the database:
				    if(internalPlayer){
				    	getContentResolver().insert(Media.mediaInternalPlayersUri(playerId), values);
				    }else{
				    	getContentResolver().insert(Media.mediaPlayersUri(playerId), values);
				    }
		        }
			}
		}
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    	switch(requestCode){

    		case 66:

    			if(resultCode == RESULT_OK && data != null){
    				Uri imageUri = data.getData();
    				// The gallery result carries the picked image's content uri in the intent
    				// data; it is dropped if no mediaFragment is attached.
    				if(mediaFragment != null ) mediaFragment.addMedia(imageUri, null);
    			}

    			break;

    		case 65:

    			if(resultCode == RESULT_OK){
    				Uri imageUri = (data != null) ? data.getData() : null;
    				// Some camera apps return no intent or one without a data uri, so the row made in
    				// launchCamera is used instead.
    				if(imageUri == null && pendingImageUri != null) imageUri = pendingImageUri;
    				if(mediaFragment != null ) mediaFragment.addMedia(imageUri, null);
    			}

    			break;

    		default:

    			break;
    	}

    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// save context
		context = this;

		setContentView(R.layout.generalstatistics_activity);

		Intent intent = getIntent();

		// save the report type
		reportType = 2;

		// The intent data is the player row that onPause updates and from which updateMediaRecords
		// parses the player id.
		playerUri = intent.getData();

		// Banner Ad
		AdHelper.showAd(
        		(AdView)findViewById(R.id.adView),
        		getResources().getColor(ColorResources.AdMob_backgroundColor),
        		getResources().getColor(ColorResources.AdMob_primaryTextColor),
        		getResources().getColor(ColorResources.AdMob_secondaryTextColor),
        		getApplicationContext(),
        		this);
        		
		setupPager();
		setupTitleBar();
	}


	@Override
	public Dialog onCreateDialog(int id) {

	    // Any id other than DIALOG_TAKE_PHOTO_ID leaves this null, so no dialog is built for it.
	    Dialog dialog = null;

	    switch(id) {

	    	case DIALOG_TAKE_PHOTO_ID:

	    		// The positive button leads to the camera flow and the negative button to the
	    		// album flow, each handled by a listener that receives this activity.
	    		dialog = new AlertDialog.Builder(this)
		    		.setTitle(R.string.take_picture_dialog_title)
		    		.setPositiveButton(R.string.take_picture_dialog_camera, new GeneralStatisticsCameraClickListener(this))
		    		.setNegativeButton(R.string.take_picture_dialog_albums, new GeneralStatisticsAlbumsClickListener(this))
	    			.create();

	    		break;

	    }

	   return dialog;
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
	    // Other activities that declare an alternative action on this player uri are added to the
	    // menu next to the preferences item.
	    intent.addCategory(Intent.CATEGORY_ALTERNATIVE);

	    menu.addIntentOptions(Menu.CATEGORY_ALTERNATIVE, 0, 0,
	            new ComponentName(this, MatchEdit.class), null, intent, 0, null);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

        switch(item.getItemId())
        {
        	case MENU_ITEM_PREFERENCES:
        	    // After opening preferences, the selection still goes on to the superclass
        	    // handler.
        	    startActivity(new Intent(this, EditPreferences.class));
        	    break;
        }

        return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {

		super.onPause();

		// Runs after super.onPause, and only when modified is set.
		if(modified) {

			ContentValues values = new ContentValues();
			values.put("PMODIFIED", System.currentTimeMillis());
			if(playerData.hasNote()) values.put("PNOTE", playerData.getNote());
			if(playerData.hasLocalName()) values.put("PLOCALNAME", playerData.getLocalName());
			// Stored as a boolean that is true only when sourceType is 0.
			values.put("PISLOCAL", sourceType == 0);
			// All seven attribute columns are written together, and only when playerData has
			// attributes; otherwise the stored attributes stay as they were.
			if(playerData.hasRatings()) {
				values.put("PAT01", playerData.getForehand());
				values.put("PAT02", playerData.getBackhand());
				values.put("PAT03", playerData.getBoast());
				values.put("PAT04", playerData.getCross());
				values.put("PAT05", playerData.getDrop());
				values.put("PAT06", playerData.getLob());
				values.put("PAT07", playerData.getVolley());
			}

			// The player row is updated before the media rows are rewritten.
			getContentResolver().update(playerUri, values, null, null);

			updateMediaRecords();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onStart() {
		super.onStart();

		// Starts an analytics session that onStop closes, so each visible period of the activity
		// is one session.
		FlurryAgent.onStartSession(this, this.getString(R.string.flurry_publisher_id));

	}

	@Override
	protected void onStop() {
		super.onStop();

		FlurryAgent.onEndSession(this);

	}

}
