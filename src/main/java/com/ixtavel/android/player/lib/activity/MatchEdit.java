/*
 * Edits an existing match row or creates a new one through a content provider. onCreate chooses
 * edit or insert mode from the intent action, and in insert mode it inserts an empty row up front.
 * It then builds the views, replays the stored set rows and opens a managed cursor over the match.
 * onResume fills players, date and category from that cursor. onActivityResult brings back picked
 * contacts, internal players and edited sets. Set winners are tallied as text in two "sets won"
 * views, and onPause writes players, winner, tallies and category back to the row unless the match
 * is discarded.
 */
package com.ixtavel.android.player.lib.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtavel.android.player.lib.ColorResources;
import com.ixtavel.android.player.lib.DrawableResources;
import com.ixtavel.android.player.lib.LayoutIds;
import com.ixtavel.android.player.lib.StringResources;
import com.ixtavel.android.player.lib.ViewIds;
import com.ixtavel.android.player.lib.WaveScaleAttrs;
import com.ixtavel.android.player.lib.contact.ContactAccessor;
import com.ixtavel.android.player.lib.contact.ContactInfo;
import com.ixtavel.android.player.lib.provider.Categories;
import com.ixtavel.android.player.lib.provider.Players;
import com.ixtavel.android.player.lib.support.AdHelper;
import com.ixtavel.android.player.lib.support.AppUtils;
import com.ixtavel.android.player.lib.support.ContactPair;
import com.ixtavel.android.player.lib.support.ContactQuery;
import com.google.ads.AdView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Given a match URI this activity presents a UI for editing or creating it.
 */
public class MatchEdit extends Activity {

	/**
	 * loadSetRows reads these columns by position: 2 and 3 are the two scores, 4 is the set index
	 * and 5 is the set winner. Reordering the array breaks those reads.
	 */
	private static final String[] setProjection = 
		new String[] { 
			"_id",
			"MATCHID",
			"SPLAYER1SCORE", 
			"SPLAYER2SCORE",
			"SINDEX",
			"SWINNERPLAYERINDEX" };
	
	/**
	 * onResume reads by position: MPLAYER1ID at 2, MPLAYER2ID at 3, MPLAYED at 5, MCATEGORY_ID at
	 * 6, MCATEGORY_INDEX at 7 and the two internal ids at 8 and 9. Keep that order.
	 */
	private static final String[] matchProjection = 
		new String[] { 
			"_id",
			"MNOTE", 
			"MPLAYER1ID",
			"MPLAYER2ID",
			"MWINNERPLAYERINDEX",
			"MPLAYED",
			"MCATEGORY_ID",
			"MCATEGORY_INDEX",
			"MPLAYER1INTERNALID",
			"MPLAYER2INTERNALID" };

	/**
	 * Rows for the category spinner adapter, which shows only CTITLE.
	 */
	private static final String[] categoryProjection = 
		new String[] { 
			"_id",
			"CTITLE",
			"CCOLOR" };
	
	/**
	 * Builds the contact picker intent and contact URIs, and loads contact photos for applyPlayer.
	 */
	final ContactAccessor contactAccessor = ContactAccessor.getInstance();

	/**
	 * Score cells of the sets table: row 2 holds player 1 and row 3 holds player 2, with set N in
	 * table column N.
	 */
	private TextView player1Set1Score;
	private TextView player1Set2Score;
	private TextView player1Set3Score;
	private TextView player1Set4Score;
	private TextView player1Set5Score;
	private TextView player2Set1Score;
	private TextView player2Set2Score;
	private TextView player2Set3Score;
	private TextView player2Set4Score;
	private TextView player2Set5Score;
	DateFormat dateFormat;
	Context context;
	private TextView noSetsText;
	private Animation incrementAnimation;
	private Animation decrementAnimation;
	private Animation setWonAnimation;
	/**
	 * True from the start of onCreate until its last line. While it is true, score and tally
	 * updates skip their animations, so replaying stored sets stays still.
	 */
	private Boolean initializing;
	/**
	 * Each tally holds the number of sets won as decimal text. updateSetsWon, computeWinnerIndex
	 * and onPause parse it back with Integer.valueOf, so it must always contain a number;
	 * initViews seeds both with "0".
	 */
	private TextView player1SetsWon;
	private TextView player2SetsWon;
	private TableLayout setsTable;
	ImageView player1Photo;
	ImageView player2Photo;
	private Spinner categorySpinner;
	private View categoryIcon;
	private Cursor categoryCursor;
	private Button player1NameButton;
	private Button player2NameButton;
	private Button saveButton;
	private Button cancelButton;
	private Button pickDateButton;
	private Button shareButton;
	private Button newSetButton;
	private int currentSetCount;	//if there is one set, this is 1, etc.
    // The following are used for the dialog containing the dates
    int year;
    int month;
    int dayOfMonth;
    /**
     * Set in onResume from MPLAYED, or to today when that column is null. The date dialog (id 0)
     * calls setTime on it, so it must be set before that dialog is shown.
     */
    Date matchDate;
    /**
     * When true, onResume leaves matchDate and startTime as they are instead of reloading them
     * from the row.
     */
    boolean dateLoaded;
    /** The players as they were first loaded. */
    private ContactPair originalPlayers;
    /**
     * The current pair of players. Picker results replace its first or second entry, and onPause
     * saves the player ids from it.
     */
    ContactPair players;
    
    /**
     * The match row being edited or inserted. Its second path segment is parsed as the match id by
     * sendSms and sendEmail.
     */
    Uri matchUri;
    /**
     * Built in onCreate as matchUri plus "sets"; editSet appends a set index to it.
     */
    Uri setsUri;

    //The cursor that points to database storage of the match data.
    private Cursor matchCursor;
    
    //0 when editing an existing match, 1 when inserting a new one.
    private int mode;
    
    /**
     * Starts as the creation time. onResume replaces it with the match date, and onPause stores it
     * as MPLAYED.
     */
    long startTime;
    /**
     * Persistent id of the chosen category. The value 0 makes onPause store MCATEGORY_ID as null.
     */
    public int categoryId;
    public int categoryIndex;

    /**
     * Each listener is built when the field is initialized, with a reference to this activity, and
     * is attached to its view in initViews.
     */
    private View.OnClickListener shareListener = new ShareMatchClickListener(this);
    
    private View.OnClickListener set1Listener = new EditSetOneListener(this);
    private View.OnClickListener set2Listener = new EditSetTwoListener(this);
    private View.OnClickListener set3Listener = new EditSetThreeListener(this);
    private View.OnClickListener set4Listener = new EditSetFourListener(this);
    private View.OnClickListener set5Listener = new EditSetFiveListener(this);
    
    private View.OnClickListener player1NameListener = new ShowFirstDialogClickListener(this);
    private View.OnClickListener player1PhotoListener = new ViewFirstSideLinkClickListener(this);
    private View.OnClickListener player2NameListener = new ShowSecondDialogClickListener(this);
    private View.OnClickListener player2PhotoListener = new ViewSecondSideLinkClickListener(this);
    private View.OnClickListener saveListener = new ConfirmExitClickListener(this);
    private View.OnClickListener cancelListener = new MatchEditCancelClickListener(this);
	private ImageButton homeButton;
	private View.OnClickListener homeListener = new MatchEditHomeClickListener(this); 
   
    /**
     * Given to the DatePickerDialog created for dialog id 0.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new MatchDateSetListener(this);
    
    private boolean saving = false;
    /**
     * When true, onPause never takes the discard branch.
     */
    boolean saveConfirmed = false;
    
    /**
     * Opens the photo of the contact with the given id, or returns null
     * if no photo is found.
     */
    public static InputStream loadContactPhoto(ContentResolver resolver, String contactIdString) {
    	
    	// The id "0" is the one loadOwnerPlayer gives the owner player, who has no address book
    	// entry, so there is no photo to look up.
    	if (contactIdString == null || "0".equals(contactIdString)) {
    		return null;	//not a valid value
    	}
    	
    	// An all-digit id is looked up through ContactsContract: for example "42" is appended to
    	// ContactsContract.Contacts.CONTENT_URI. Any other id goes through the older Contacts
    	// People photo and then Contacts.Photos.
    	if (TextUtils.isDigitsOnly(contactIdString)) {
			InputStream stream = ContactsContract.Contacts.openContactPhotoInputStream(resolver,
					ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Integer.valueOf(contactIdString)));
			// If this stream is null, the method falls through to the final return null; the older
			// lookups are only tried for ids that are not all digits.
			if (stream != null) {
				return stream;
			}
    	} else {
			final Cursor photoCursor = resolver.query(Uri.withAppendedPath(
					Uri.withAppendedPath(Contacts.People.CONTENT_URI, contactIdString),
							"photo"),
					new String[] {"data"}, null, null, null);
			// The blob is wrapped in memory, so the returned stream stays readable after the
			// finally block closes the cursor.
			if (photoCursor != null) {
				try {
					if (photoCursor.moveToFirst()) {
						byte[] data = photoCursor.getBlob(0);
						if (data != null) {
							Log.v("TEST", "openContactPhotoInputStream(): contact photo found");
							return new ByteArrayInputStream(data);
						}
					}
				} finally {
					photoCursor.close();
				}
			}
			// Second attempt, used only when the People photo row was missing or empty.
			Log.v("TEST", "openContactPhotoInputStream(): looking in Contacts.Photos");
			final Cursor photosCursor = resolver.query(
					Uri.withAppendedPath(
							Contacts.Photos.CONTENT_URI, 
							contactIdString), 
					new String[] {"data"}, null, null, null);
			if (photosCursor != null) {
				try {
					if (photosCursor.moveToFirst()) {
						byte[] data = photosCursor.getBlob(0);
						if (data != null) {
							Log.v("TEST", "openContactPhotoInputStream(): contact photo found");
							return new ByteArrayInputStream(data);
						}
					}
				} finally {
					photosCursor.close();
				}
			}
    	}
    	// Reached when no lookup produced data; callers treat null as "no photo".
    	return null;
	}
    
    
    /**
     * Replays every stored set of this match. Each row shows its scores, records its winner in
     * players and adds one to that winner's tally. It runs once from onCreate while initializing
     * is true, so nothing animates.
     */
    private void loadSetRows() {
        Uri setUri = Uri.withAppendedPath(matchUri, "sets");
        //Set the projection so that we get each of the sets played so far.
    	Cursor setCursor = this.getContentResolver().query(setUri, setProjection, null , null, null);
        try {
        	// On an empty result, moveToFirst leaves the cursor after the last row and the loop
        	// body never runs.
        	setCursor.moveToFirst();
        	while (!setCursor.isAfterLast()) {
        		int index;			//Set index
        		// A null set index becomes 0. showSetScore ignores index 0, so that row is not
        		// shown, but its winner is still mapped and counted below.
        		if (!setCursor.isNull(4)) { 	
        			index = setCursor.getInt(4);
        		} else {
        			index = 0;
        		}
        		
        		String score1;		//Score of player 1
        		String score2;
        		// Null scores are shown as "0".
        		if (!setCursor.isNull(2)) { 	
        			score1 = String.valueOf(setCursor.getInt(2));	//Wrap the int with a String.
        		} else {
        			score1 = String.valueOf(0);	//Wrap the int with a String.
        		}
        		if (!setCursor.isNull(3)) { 	
        			score2 = String.valueOf(setCursor.getInt(3));
        		} else {
        			score2 = String.valueOf(0);	//Wrap the int with a String.
        		}
        		this.showSetScore(index, score1, score2);
        		
        		//Situate the set index
            	if (!setCursor.isNull(5)) { 	
            		// putMapping records the winner for this set index. readSetResult later
            		// compares against that value, so that the tallies change only when a set's
            		// winner changes.
            		players.putMapping(index, setCursor.getInt(5));
            		updateSetsWon(setCursor.getInt(5),true);
            	}
            	setCursor.moveToNext();
        	}
        } finally {
            if (setCursor != null) {
            	setCursor.close();
            }
        }
        // Run again after the loop, so an empty match shows the "no sets" text instead of the
        // table.
        updateSetsVisibility();
    }
    
	/**
	 * Adds or subtracts one from the winner's tally text; for example, "2" with increment false
	 * becomes "1". A winner index outside 1..2, such as 0 for no winner, leaves both tallies
	 * unchanged.
	 */
	private void updateSetsWon(int winnerPlayerIndex, Boolean increment) {    		
    	TextView textField;
    	Integer setsCounter;
    	
    	if (winnerPlayerIndex < 1 || winnerPlayerIndex > 2) {
    		return;
    	}
  
    	if (winnerPlayerIndex == 1) {
    		textField=player1SetsWon;
    	} else {
    		textField=player2SetsWon;
    	}
    	setsCounter = Integer.valueOf(textField.getText().toString());
    	
    	/* increment/decrement textfield */
		textField.setText((increment ? Integer.valueOf(setsCounter+1) : Integer.valueOf(setsCounter-1)).toString());
    	
    	// Animates only after onCreate has finished loading.
    	if (!initializing) {
    		textField.startAnimation(setWonAnimation);
    	}
    }

	private void showSetScore(int setIndex, String score1, String score2) {

		// Index 0 marks a row without a set index and is skipped.
		if (setIndex == 0) {
			return;
		}
		
		// Keeps currentSetCount at the highest index shown; for example, showing set 3 while it is
		// 1 raises it to 3. Because this runs before updateSetsVisibility, the new column is
		// already uncollapsed when the text is set. An index above 5 raises the count, but no cell
		// matches it in the switch.
		if (setIndex > currentSetCount) {
			currentSetCount = setIndex;
		}

		updateSetsVisibility();
		
		switch (setIndex) {
		case 1:
			// Player 1 cells use decrementAnimation and player 2 cells use incrementAnimation.
			// Both come from the same wave_scale resource.
			setScoreText(player1Set1Score, score1, false);
			setScoreText(player2Set1Score, score2, true);
			currentSetCount = (1 > currentSetCount) ? 1 : currentSetCount;
			break;
		case 2:
			setScoreText(player1Set2Score, score1, false);
			setScoreText(player2Set2Score, score2, true);
			currentSetCount = (2 > currentSetCount) ? 2 : currentSetCount;
			break;
		case 3:
			setScoreText(player1Set3Score, score1, false);
			setScoreText(player2Set3Score, score2, true);
			currentSetCount = (3 > currentSetCount) ? 3 : currentSetCount;
			break;
		case 4:
			setScoreText(player1Set4Score, score1, false);
			setScoreText(player2Set4Score, score2, true);
			currentSetCount = (4 > currentSetCount) ? 4 : currentSetCount;
			break;
		case 5:
			setScoreText(player1Set5Score, score1, false);
			setScoreText(player2Set5Score, score2, true);
			currentSetCount = (5 > currentSetCount) ? 5 : currentSetCount;
			break;
		default:
			break;
		}
	}
    
	private void selectCategory(int position, boolean animate) {
		// A stored position beyond the number of categories is ignored; for example, index 4 with
		// three categories leaves the selection unchanged.
		if (categorySpinner.getCount() > position) {
			categorySpinner.setSelection(position, animate);
		}
	}
	
	/**
	 * When internal is 1, clears the internal id column of that side; otherwise it clears the
	 * contact id column. onPause clears one column and fills the other, so each side keeps a value
	 * in only one of the two.
	 */
	private void clearPlayerId(ContentValues values, int internal, int playerIndex) {
		if (internal == 1) {
			if (playerIndex == 1) {
				values.putNull("MPLAYER1INTERNALID");
			} else {
				values.putNull("MPLAYER2INTERNALID");
			}
		} else {
			if (playerIndex == 1) {
				values.putNull("MPLAYER1ID");
			} else {
				values.putNull("MPLAYER2ID");
			}
		}
	}
	
	/**
	 * Reads the set editor's result (request 3): two score strings, the set index as a string
	 * under "ESI" and the winner index. "ESI" must be present and numeric, or parseInt throws.
	 */
	private void readSetResult(Intent extraIntent) {
		if (extraIntent == null) {
			return;
		}
		
		Bundle data =  extraIntent.getExtras();
		
		if (data == null) {
			return;
		}
		
		String score1 = data.getString("EP1S");
		String score2 = data.getString("EP2S");
		int setIndex = Integer.parseInt(data.getString("ESI"));
		int currentWinnerData = data.getInt("EWPI");
    	// Empty scores or set index 0 leave the tallies and the table untouched.
    	if (!TextUtils.isEmpty(score1) && !TextUtils.isEmpty(score2) && setIndex != 0) {
    		Integer winnerData=players.putMapping(setIndex,currentWinnerData);	//Previous winner of this set, might be null
    		// For example, if set 2 was won by player 1 and now by player 2, updateWinner(1, 2)
    		// adds one to player 2 and takes one from player 1.
    		if (winnerData == null || winnerData.intValue() != currentWinnerData) {
    			// The winner of this set changed: update the sets won counters.
    			updateWinner(winnerData, currentWinnerData);
    		}
    		
    		this.showSetScore(setIndex, score1, score2);
    	}

	}

	/**
	 * Loads a player from the internal players table. The player is marked inactive, which makes
	 * onPause store its id in the internal id column. If no row is found, the player stays not
	 * found and applyPlayer only shows a toast.
	 */
	private void loadPlayerFromUri(Uri uri, int personIndex) {
	    ContactInfo player = new ContactInfo();
	    
        final Cursor c = getContentResolver().query(uri,
        		new String[] {
        		"_id",
        		"PPLAYERID",
        		"PLOCALNAME",
        		"PISLOCAL"},
                null, null, null);

        try {
            if (c.moveToFirst()) {
            	player.setActive(false);
            	// Columns follow the projection above: 0 is _id, used as the id, and 2 is
            	// PLOCALNAME, used as the display name.
            	player.setDisplayName(c.getString(2));
            	player.setId(c.getInt(0));
            	player.setFound(true);
            	player.setPersonId(personIndex);
            }
        } finally {
            c.close();
        }
        applyPlayer(player);
	}

	private void setScoreText(TextView setScore, String scoreString,
			Boolean player2Cell) {
		
		setScore.setText(scoreString);	
    	// The flag only chooses between the two animations for player 1 and player 2 cells.
    	if (!initializing) {			
    		if (player2Cell) {
    			setScore.startAnimation(incrementAnimation);
    		} else {
    			setScore.startAnimation(decrementAnimation);
    		}
    	}
	}

	/**
	 * Fills the first player from the owner name preference. force is true from onResume;
	 * otherwise the auto-first-player preference, which defaults to true, decides.
	 */
	private void loadOwnerPlayer(Boolean force) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);

		if (force
				|| prefs.getBoolean(
						"preference_owner_auto_first_player",
						true)) {
			ContactInfo fromSharedPreferences = new ContactInfo();
			fromSharedPreferences.setDisplayName(prefs
					.getString(
							"preference_owner_name",
							this.getResources().getString(StringResources.lib_preferences_owner_name_default)));
			// Id 0 is what onResume, onPause and loadContactPhoto recognise as the owner player.
			fromSharedPreferences.setId(0);	//We don't have a real ID inside the address book
			fromSharedPreferences.setPersonId(1);	//Players are always 1 and 2
			
			if (players == null) {
				players = new ContactPair();
			}
			
			players.setFirst(fromSharedPreferences);
			
        	showPlayerNames(players.getFirst());
		}
	}
	
	/**
	 * Must provide the proper min winner by correct precedence:
	 * 
	 * - 1 -> 2 = increment 2, decrement 1
	 * - 2 -> 1 = increment 1, decrement 2
	 * - 1 -> 0 = decrement 1
	 * - 2 -> 0 = decrement 2
	 * - 0 -> 1 = increment 1
	 * - 0 -> 2 = increment 2
	 */
	private void updateWinner(Integer oldWinnerData, Integer currentWinnerData) {
		// With no previous winner for this set, only the new winner gets one more set; a new
		// winner of 0 then changes nothing.
		if (oldWinnerData == null) {
			this.updateSetsWon(currentWinnerData,true);
		} else if (oldWinnerData != currentWinnerData && currentWinnerData != null) {
			if (oldWinnerData==1 && currentWinnerData==2 ) {
				this.updateSetsWon(2,true);
				this.updateSetsWon(1,false);
			} else if (oldWinnerData==2 && currentWinnerData==1) {
				this.updateSetsWon(1,true);
				this.updateSetsWon(2,false);	
			} else if (oldWinnerData==1 && currentWinnerData==0) {
				this.updateSetsWon(1,false);	
			} else if (oldWinnerData==2 && currentWinnerData==0) {
				this.updateSetsWon(2,false);
			} else if (oldWinnerData==0 && currentWinnerData==1) {
				this.updateSetsWon(1,true);
			} else if (oldWinnerData==0 && currentWinnerData==2) {
				this.updateSetsWon(2,true);
			} else {
				Log.d("FF Player MatchEdit", "winnerData Changed - not handled else clause");				
			}
		}
	}
	
	/**
	 * Compare the textfields, provide the winner.
	 * @return 2 means the second player won, 1 means the first player won.
	 * 0 means draw: the count is the same.
	 */
	private int computeWinnerIndex() {
		Integer player1wonSets=Integer.valueOf(player1SetsWon.getText().toString());
		Integer player2wonSets=Integer.valueOf(player2SetsWon.getText().toString());

		// For example, tallies "3" and "1" give 1, and "2" and "2" give 0.
		if (player1wonSets>player2wonSets) {
			return 1;
		} else if (player2wonSets>player1wonSets) {
			return 2;
		} 
		return 0;
	}


	/**
	 * Passes the shown player names to the set editor as extras "EP1N" and "EP2N", skipping a name
	 * that is empty.
	 */
	void putPlayerExtras(Intent toLoad) {
		//Restore the data names.
		if ((this.player1NameButton != null) && !TextUtils.isEmpty(this.player1NameButton.getText())) {
			toLoad.putExtra("EP1N", this.player1NameButton.getText());
		}
		if ((this.player2NameButton != null) && !TextUtils.isEmpty(this.player2NameButton.getText())) {
			toLoad.putExtra("EP2N", this.player2NameButton.getText());
		}
		// Only ACTION_INSERT intents get the next set index, currentSetCount + 1 as text; for
		// example, with 2 sets shown this is "3". editSet sends ACTION_EDIT, so its intents do not
		// get it.
		if (toLoad.getAction()==Intent.ACTION_INSERT) {
			toLoad.putExtra("ESI", String.valueOf(currentSetCount+1));
		}
	}
	
	private void loadContactPlayer(Uri uri, int personIndex) {
		// Hands the contact URI and the side (1 or 2) to LoadContactTask.
		new LoadContactTask(this).execute(new ContactQuery(uri,personIndex));
	}

	/**
	 * Shows the name and id of the given player in the views of its side.
	 */
	private void showPlayerNames(ContactInfo player) {	
		// A person id of 1 selects player 1's views; any other value selects player 2's.
		Button playerName=(Button) findViewById(player.getPersonId()==1 ?
				ViewIds.display_name_player1_button : ViewIds.display_name_player2_button);
		playerName.setText(player.getDisplayName());
		
		TextView playerName2=(TextView) findViewById(player.getPersonId()==1 ?
				ViewIds.tableR2C1_name1 : ViewIds.tableR3C1_name2);
		playerName2.setText(player.getDisplayName());

		TextView playerId=(TextView) findViewById(player.getPersonId()==1 ?
				ViewIds.display_id_player1_text_view : ViewIds.display_id_player2_text_view);
		// Writes the numeric id, so the owner shows as 0.
		playerId.setText(String.valueOf(player.getId()));
		
	}
	
	private void updateSetsVisibility() {
		// Refreshes the new-set button first, because the set count may just have changed.
		updateNewSetButton();
		if (this.currentSetCount == 0) {
			noSetsText.setVisibility(View.VISIBLE);
		    setsTable.setVisibility(View.GONE);
		    // Anchors separator4 below whichever of the "no sets" text and the table is visible,
		    // since the other one is GONE.
		    View separator=findViewById(ViewIds.separator4);
		    RelativeLayout.LayoutParams separatorParams = (RelativeLayout.LayoutParams) separator.getLayoutParams();
		    separatorParams.addRule(RelativeLayout.BELOW,noSetsText.getId());
		    separator.setLayoutParams(separatorParams);
		} else {
			noSetsText.setVisibility(View.GONE);
			setsTable.setVisibility(View.VISIBLE);
		    View separator=findViewById(ViewIds.separator4);
		    RelativeLayout.LayoutParams separatorParams = (RelativeLayout.LayoutParams) separator.getLayoutParams();
		    separatorParams.addRule(RelativeLayout.BELOW,setsTable.getId());
		    separator.setLayoutParams(separatorParams);	
		}
		// Column N holds set N. For example, 3 sets show columns 1 to 3 and collapse 4 and 5. A
		// count of 0 or above 5 matches no case and leaves the columns as they were.
		switch(this.currentSetCount) {
		case 1:
			setsTable.setColumnCollapsed(1,false);
			setsTable.setColumnCollapsed(2,true);
			setsTable.setColumnCollapsed(3,true);
			setsTable.setColumnCollapsed(4,true);
			setsTable.setColumnCollapsed(5,true);
			break;
		case 2:
			setsTable.setColumnCollapsed(1,false);
			setsTable.setColumnCollapsed(2,false);
			setsTable.setColumnCollapsed(3,true);
			setsTable.setColumnCollapsed(4,true);
			setsTable.setColumnCollapsed(5,true);
			break;
		case 3:
			setsTable.setColumnCollapsed(1,false);
			setsTable.setColumnCollapsed(2,false);
			setsTable.setColumnCollapsed(3,false);
			setsTable.setColumnCollapsed(4,true);
			setsTable.setColumnCollapsed(5,true);
			break;
		case 4:
			setsTable.setColumnCollapsed(1,false);
			setsTable.setColumnCollapsed(2,false);
			setsTable.setColumnCollapsed(3,false);
			setsTable.setColumnCollapsed(4,false);
			setsTable.setColumnCollapsed(5,true);
			break;
		case 5:
			setsTable.setColumnCollapsed(1,false);
			setsTable.setColumnCollapsed(2,false);
			setsTable.setColumnCollapsed(3,false);
			setsTable.setColumnCollapsed(4,false);
			setsTable.setColumnCollapsed(5,false);
			break;
		}
	}
	
	/**
	 * Opens the editor for the set at this set index.
	 * @param setIndex the ordinal position of the set changed
	 */
	protected void editSet(int setIndex) {
       		// The set URI is the sets URI plus the index; for example, index 2 gives the sets URI
       		// followed by "2".
       		Uri setUri = Uri.withAppendedPath(setsUri, String.valueOf(setIndex)); 
        	Intent intent = new Intent(Intent.ACTION_EDIT, setUri);
			this.putPlayerExtras(intent);
            startActivityForResult(intent, 3);	//Result is read back in onActivityResult
	}

	/**
	 * After the category is selected, this method updates the UI.
	 * @param id The current persistent ID of the category.
	 * @param index the index of the category in the list of categories.
	 */
	public void setCategory(int id, int index, String name, int color) {
		
		// The icon's background must be a LayerDrawable; only its first layer is tinted with the
		// category color.
		LayerDrawable drawable = (LayerDrawable) categoryIcon.getBackground();
		Drawable item = drawable.getDrawable(0);
		item.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);	
		
		//Set the data stored by the information of this activity.
		categoryId=id;
		// onPause recomputes categoryIndex from the spinner, so this value matters only until
		// then.
		categoryIndex=index;
	}
	
	
	private void updateNewSetButton(){
		boolean finished=true;	//If the new set must be reachable?
		SharedPreferences gamePreferences = PreferenceManager.getDefaultSharedPreferences(this);
		// A game length of "2" allows up to 5 sets. Any other value, including the default "1",
		// allows 3. For example, 3 sets under the default disables the button.
		if (gamePreferences.getString("preference_game_length", "1").contentEquals("2")) {
			finished = (currentSetCount>=5);	//Too many sets played or maxed out?
			this.newSetButton.setEnabled(!finished);	//If finished must be false
		} else {
			finished = (currentSetCount>=3);	//Too many sets played or maxed out?
			this.newSetButton.setEnabled(!finished);	//If finished must be false
		}
	}

	//This will close and destroy the cursor, and delete the related rows.
	//DON'T use it for existing items.
	private final void discardMatch() {
	    // Nulling the cursor makes the delete run at most once, and it also makes onPause and
	    // onResume skip this match afterwards.
	    if (matchCursor != null) {
	    	matchCursor.close();
		    matchCursor = null;
		    //The cursor was for an INSERTed row. So we delete that one if it exists
			getContentResolver().delete(matchUri, null, null);
	    }
	}

	/**
	 * Must run after setContentView. It also needs dateFormat and mode to be set first, because it
	 * formats today's date onto the date button and disables sharing for a new match.
	 */
	private void initViews() {
    	
		homeButton = (ImageButton) findViewById(ViewIds.title_button_home);
		homeButton.setOnClickListener(homeListener);
		
		ImageButton lastButton=(ImageButton) findViewById(ViewIds.title_button_last);
		lastButton.setVisibility(View.GONE);	//Not used on this screen
		
		pickDateButton = (Button) findViewById(ViewIds.pickDate);
    	pickDateButton.setOnClickListener(
    	        new ShowDateDialogClickListener(this));
    	
        // The date fields start at today; onResume later loads the stored match date separately
        // into matchDate.
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        
        pickDateButton.setText(dateFormat.format(System.currentTimeMillis()));
  	
    	saveButton = (Button) findViewById(ViewIds.save_match_button);
    	saveButton.setOnClickListener(saveListener);
    	
    	cancelButton = (Button) findViewById(ViewIds.cancel_match_button);
    	cancelButton.setOnClickListener(cancelListener);
    	
    	shareButton = (Button) findViewById(ViewIds.share_match_button);
    	shareButton.setOnClickListener(shareListener);
    	
    	if (mode == 1) {	//A new match cannot be shared yet
    		shareButton.setEnabled(false);
    	} else {
    		shareButton.setEnabled(true);
    	}
    	
    	player1NameButton = (Button) findViewById(ViewIds.display_name_player1_button);
    	player1NameButton.setOnClickListener(player1NameListener);
    	player2NameButton = (Button) findViewById(ViewIds.display_name_player2_button);
    	player2NameButton.setOnClickListener(player2NameListener);
    	
    	player1Photo = (ImageView) findViewById(ViewIds.player1PhotoAndButton);
    	player1Photo.setOnClickListener(player1PhotoListener);
    	player2Photo = (ImageView) findViewById(ViewIds.player2PhotoAndButton);    	
    	player2Photo.setOnClickListener(player2PhotoListener);
    	
    	newSetButton = (Button) findViewById(ViewIds.new_set);
    	newSetButton.setOnClickListener(new InsertNewSetClickListener(this));
    	
    	// Every tally and score cell background must be a LayerDrawable; its first layer is tinted
    	// with the alternative separator color.
    	int color = this.getResources().getColor(ColorResources.separator_color_alternative);
    	
		player1SetsWon = (TextView) findViewById(ViewIds.display_sets_won_player1);
		// Tallies start at "0" so that loadSetRows can add to them.
		player1SetsWon.setText("0");
		LayerDrawable drawable = (LayerDrawable) player1SetsWon.getBackground();
		Drawable item = drawable.getDrawable(0);
		item.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
				
		player2SetsWon = (TextView) findViewById(ViewIds.display_sets_won_player2);
		player2SetsWon.setText("0");
		drawable = (LayerDrawable) player2SetsWon.getBackground();
		item = drawable.getDrawable(0);
		item.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
		
		setsTable = (TableLayout) findViewById(ViewIds.tableWithSetData);
		noSetsText = (TextView) findViewById(ViewIds.no_sets_in_match);
		
    	player1Set1Score = (TextView) findViewById(ViewIds.tableR2C2);
    	drawable = (LayerDrawable) player1Set1Score.getBackground();
    	item = drawable.getDrawable(0);
    	item.setColorFilter(color,PorterDuff.Mode.SRC_ATOP);
    	
    	player1Set2Score = (TextView) findViewById(ViewIds.tableR2C3);
    	drawable = (LayerDrawable) player1Set2Score.getBackground();
    	item = drawable.getDrawable(0);
    	item.setColorFilter(color,PorterDuff.Mode.SRC_ATOP);
    	
    	player1Set3Score = (TextView) findViewById(ViewIds.tableR2C4);
    	drawable = (LayerDrawable) player1Set3Score.getBackground();
    	item = drawable.getDrawable(0);
    	item.setColorFilter(color,PorterDuff.Mode.SRC_ATOP);
    	
    	player1Set4Score = (TextView) findViewById(ViewIds.tableR2C5);
    	drawable = (LayerDrawable) player1Set4Score.getBackground();
    	item = drawable.getDrawable(0);
    	item.setColorFilter(color,PorterDuff.Mode.SRC_ATOP);
    	
    	player1Set5Score = (TextView) findViewById(ViewIds.tableR2C6);
    	drawable = (LayerDrawable) player1Set5Score.getBackground();
    	item = drawable.getDrawable(0);
    	item.setColorFilter(color,PorterDuff.Mode.SRC_ATOP);

    	player2Set1Score = (TextView) findViewById(ViewIds.tableR3C2);
    	drawable = (LayerDrawable) player2Set1Score.getBackground();
    	item = drawable.getDrawable(0);
    	item.setColorFilter(color,PorterDuff.Mode.SRC_ATOP);
    	
    	player2Set2Score = (TextView) findViewById(ViewIds.tableR3C3);
    	drawable = (LayerDrawable) player2Set2Score.getBackground();
    	item = drawable.getDrawable(0);
    	item.setColorFilter(color,PorterDuff.Mode.SRC_ATOP);
    	
    	player2Set3Score = (TextView) findViewById(ViewIds.tableR3C4);
    	drawable = (LayerDrawable) player2Set3Score.getBackground();
    	item = drawable.getDrawable(0);
    	item.setColorFilter(color,PorterDuff.Mode.SRC_ATOP);
    	
    	player2Set4Score = (TextView) findViewById(ViewIds.tableR3C5);
    	drawable = (LayerDrawable) player2Set4Score.getBackground();
    	item = drawable.getDrawable(0);
    	item.setColorFilter(color,PorterDuff.Mode.SRC_ATOP);
    	
    	player2Set5Score = (TextView) findViewById(ViewIds.tableR3C6);
    	drawable = (LayerDrawable) player2Set5Score.getBackground();
    	item = drawable.getDrawable(0);
    	item.setColorFilter(color,PorterDuff.Mode.SRC_ATOP);

    	
    	Button set1Button=(Button) findViewById(ViewIds.tableR1C2_S1);
    	set1Button.setOnClickListener(set1Listener);
    	
    	Button set2Button=(Button) findViewById(ViewIds.tableR1C3_S2);    	
    	set2Button.setOnClickListener(set2Listener);
    	
    	Button set3Button=(Button) findViewById(ViewIds.tableR1C4_S3);    	
    	set3Button.setOnClickListener(set3Listener);
    	
    	Button set4Button=(Button) findViewById(ViewIds.tableR1C5_S4);    	
    	set4Button.setOnClickListener(set4Listener);
    	
    	Button set5Button=(Button) findViewById(ViewIds.tableR1C6_S5);    	
    	set5Button.setOnClickListener(set5Listener);
    	
    	categoryIcon=findViewById(ViewIds.iconCategory);
    	
    	// Built last; the spinner's positions follow the category cursor's order, which is what
    	// MCATEGORY_INDEX stores.
    	initCategorySpinner();
	}
	
	final void sendSms() {
		Uri smsUri = Uri.parse("tel:");
		Intent intent = new Intent(Intent.ACTION_VIEW, smsUri);
		Boolean includeWeb=true;
		Boolean isSms=true;
		// The match id is the second path segment of matchUri; for example, segments [x, 7] give
		// 7. A new match has its share button disabled in initViews.
		int match_id = Integer.parseInt(this.matchUri
				.getPathSegments().get(1));

		// SMS text includes the web part (includeWeb is true).
		intent.putExtra("sms_body", AppUtils.buildMatchShareText(includeWeb,
				isSms, match_id, this, this.getContentResolver(), dateFormat));
		intent.setType("vnd.android-dir/mms-sms");
		startActivity(intent);
	}

	final void sendEmail() {
		Intent send = new Intent(Intent.ACTION_SEND);
		Boolean includeWeb=false;
		Boolean isSms=false;
		// Same match id rule as sendSms; the email text leaves out the web part.
		int match_id = Integer.parseInt(this.matchUri
				.getPathSegments().get(1));

		send.setType("message/rfc822");
		send.putExtra(Intent.EXTRA_SUBJECT,
				getString(StringResources.lib_email_subject));
		send.putExtra(Intent.EXTRA_TEXT, AppUtils.buildMatchShareText(
				includeWeb, isSms, match_id, this, this.getContentResolver(),
				dateFormat));
		// Lets the user choose the mail app through a chooser with its own title.
		startActivity(Intent.createChooser(send, getString(StringResources.lib_emailActivityChooserTitle)));
	}
	
	/**
	 * In edit mode it closes the cursor and marks the row's note "UNDO"; in insert mode it deletes
	 * the inserted row. In both cases matchCursor ends up null, so the onPause that follows
	 * finish() saves nothing. The RESULT_CANCELED set here replaces the RESULT_OK set in onCreate.
	 */
	final void cancelEditing() {
		saveConfirmed=false;
	    if (matchCursor != null) {
	    	if (mode == 0) {
	    		//Mark the update on the existing match as UNDO
	    		matchCursor.close();
	    		matchCursor = null;
	    		ContentValues updateDoneMark=new ContentValues();
	    		updateDoneMark.put("MNOTE","UNDO");
	    		this.getContentResolver().update(matchUri, updateDoneMark, null, null);
	    	} else if (mode == 1) {	//matchCursor is not null
	    		discardMatch();
	    	}
		}
    	this.setResult(RESULT_CANCELED);
		finish();	
	}
	
	final void updateDateButton() {
        // matchDate must be set first, as onResume or the date listener does.
        pickDateButton.setText(dateFormat.format(matchDate));
	}

	private void initCategorySpinner() {

		categorySpinner = (Spinner) findViewById(ViewIds.spinnerCategory);

		// managedQuery ties the category cursor to this activity's lifecycle.
		categoryCursor = managedQuery(Categories.CONTENT_URI,
				categoryProjection, null, null, null);

		String[] from = new String[] { "CTITLE" };
		int[] to = new int[] { android.R.id.text1 };
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(this,
				android.R.layout.simple_spinner_item, categoryCursor, from, to);
		
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
		categorySpinner.setAdapter(adapter);
		categorySpinner.setOnItemSelectedListener(new CategoryItemSelectedListener(this));
	}
	
	/**
	 * A player that was not found only triggers a toast, and players stays unchanged. A person id
	 * outside 1..2 is shown through player 2's views but is not stored.
	 */
	protected void applyPlayer(ContactInfo data) {
		//Set the name for the correct player (1 or 2)
		if (!data.isFound()) {
			Toast.makeText(this, StringResources.toast_only_fb_account_cannot_read_data, Toast.LENGTH_LONG).show();
			return;
		} else if (data.getPersonId()==1) {
			players.setFirst(data);
		} else if (data.getPersonId()==2) {
			players.setSecond(data);
		}	//persondId field is used only for this purpose
    	showPlayerNames(data);
		//Load the photo for the correct player
		final ImageView image = (ImageView) findViewById(data.getPersonId()==1 ? ViewIds.player1PhotoAndButton : ViewIds.player2PhotoAndButton);			
		// The placeholder is shown first, so the side keeps a picture when no photo is found.
		image.setImageResource(data.getPersonId()==1 ? DrawableResources.player1_contact_picture : DrawableResources.player2_contact_picture);
		
		Bitmap retrievedPhoto=contactAccessor
				.loadPhoto(
						this,
						data.getContactUri(),
						data.getPersonId()==1 ? DrawableResources.player1_contact_picture : DrawableResources.player2_contact_picture);
		// With a photo URI, the photo stream comes from loadContactPhoto by id and falls back to
		// the placeholder when it cannot be decoded. Otherwise the bitmap loaded through
		// contactAccessor is used when there is one.
		if (data.getPhotoUri() != null) {
			Drawable painted=Drawable
					.createFromStream(
							loadContactPhoto(this.getContentResolver(),
									String.valueOf(data.getId())),
							null);
			if (painted!=null) {
				image.setImageDrawable(painted);
			} else {
				image.setImageResource(data.getPersonId()==1 ? DrawableResources.player1_contact_picture : DrawableResources.player2_contact_picture);
			} 
		} else if (retrievedPhoto != null) {
			image.setImageBitmap(retrievedPhoto);
		}
	}
	
	/**
	 * The person code (1 or 2) becomes the request code, which onActivityResult routes to
	 * loadContactPlayer.
	 */
	protected void pickContact(int personCode) {
        // Launch the contact picker.
        startActivityForResult(contactAccessor.createPickIntent(), personCode);
	}  
	
	/**
	 * Side 1 uses request code 4 and any other side uses 5, which onActivityResult separates from
	 * contact picks.
	 */
	protected void pickInternalPlayer(int personCode) {		
		Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setData(Players.CONTENT_URI);
        startActivityForResult(intent, 
        		personCode==1 ? 4 : 5);       
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// 1 and 2: contact picked, 3: set edited, 4 and 5: player picked
    	if (resultCode == RESULT_OK && (requestCode == 1 ||
                requestCode == 2)) {
    		loadContactPlayer(data.getData(),requestCode);
    	} else if (resultCode == RESULT_OK && requestCode == 3) {
    		this.readSetResult(data);
    	} else if (resultCode == RESULT_OK && requestCode == 4) {
			// A picked URI whose last segment is "internal" is loaded from the internal players
			// table. Otherwise its second path segment is taken as an address book contact id.
			if (data.getData().getLastPathSegment().equalsIgnoreCase("internal")) {
				loadPlayerFromUri(data.getData(), 1);
			} else {
				loadContactPlayer(contactAccessor.buildContactUri(data.getData().getPathSegments().get(1)), 1);
			}
    	} else if (resultCode == RESULT_OK && requestCode == 5) {
			if (data.getData().getLastPathSegment().equalsIgnoreCase("internal")) {
				loadPlayerFromUri(data.getData(), 2);
			} else {
				loadContactPlayer(contactAccessor.buildContactUri(data.getData().getPathSegments().get(1)), 2);
			}    		
    	}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        
    	//Keep a reference to this activity as context
    	this.context=this;
    	
        // Animations used when scores change.
		this.decrementAnimation = AnimationUtils.loadAnimation(this,
				WaveScaleAttrs.wave_scale);
		this.incrementAnimation = AnimationUtils.loadAnimation(this,
				WaveScaleAttrs.wave_scale);
    	this.setWonAnimation = AnimationUtils.loadAnimation(this,
				WaveScaleAttrs.wave_scale_for_large);
    	// Held true until the end of onCreate so that replaying stored sets does not animate.
    	this.initializing=true;
    	this.currentSetCount=0;
        // Must be set before initViews, which formats today's date with it.
        this.dateFormat = DateFormat.getDateInstance();
      	this.startTime=System.currentTimeMillis();

		// Do some setup based on the action being performed.
		final Intent intent = getIntent();
		final String action = intent.getAction();
		if (Intent.ACTION_EDIT.equals(action)) {
			mode = 0;
			// Requested to edit: set that state, and the data being edited.
			matchUri = intent.getData();
		} else if (Intent.ACTION_INSERT.equals(action)) {
			// The empty row is inserted before any UI exists. If the user leaves with only the
			// owner as player, onPause discards it again.
			mode = 1;
			//Insert an uninitialized record in the table.	Note that we have no names for the players at this point
			// A recreated screen goes on with the row it inserted before.
			matchUri = (savedInstanceState == null) ? getContentResolver().insert(intent.getData(), null)
					: (Uri) savedInstanceState.getParcelable("matchUri");
			
			// If we were unable to create a new match, then just finish
			// this activity.
			if (matchUri == null) {
				Log.e("FF Player MatchEdit", "Failed to insert new match into "+getIntent().getData());
				finish();
				return;
			}
			// The new entry was created, so assume all will end well and
			// set the result to be returned.
			setResult(RESULT_OK, (new Intent()).setAction(matchUri.toString()));
		} else {
			// We don't know what mode we are supposed to create/change the
			// match in.
			Log.e("FF Player MatchEdit", "Unknown action, exiting");
			finish();
			return;
		}
		// Needed by editSet; loadSetRows builds the same path from matchUri.
		this.setsUri = Uri.withAppendedPath(matchUri, "sets");
		//Proceed with setup
    	players=new ContactPair();

        // Inflate our UI from its XML layout description.
        setContentView(LayoutIds.match_edit);
         
    	//Initialize all of the views
		initViews();
		
	    // Find the AdView as defined in the XML layout.
	    AdView adView = (AdView) findViewById(ViewIds.adView);
	    AdHelper.showAd(adView, this.getResources().getColor(ColorResources.AdMob_backgroundColor), 
				this.getResources().getColor(ColorResources.AdMob_primaryTextColor), 
				this.getResources().getColor(ColorResources.AdMob_secondaryTextColor), 
				this.getApplicationContext(), this);
		
		// Only new matches get the owner filled in here, and only if the preference allows it;
		// existing matches load their players in onResume.
		if (mode==1) {
	    	this.loadOwnerPlayer(false);
		}
		
    	// Runs before initializing is cleared, so tallies and scores fill without animations.
    	this.loadSetRows();
    	
    	// Get the cursor over the match
    	this.matchCursor = managedQuery(matchUri, matchProjection, null, null, null);
        
    	this.initializing=false;
	}

	@Override
    protected Dialog onCreateDialog(int id) {
        // The dialog ids used are 1 for set details, 515 and 516 to pick the first or second
        // player, 0 for the match date and 16 to send a notification. Any other id returns null.
        Dialog dialog;
        switch(id) {
        case 1:	//Set details
        	final View setDetailsView = LayoutInflater.from(this).inflate(
                    LayoutIds.set_edit, null);

            //The new AlertDialog is built by a Builder factory.
        	dialog=new AlertDialog.Builder(this)
            .setIcon(DrawableResources.alert_dialog_icon)
            .setTitle(StringResources.lib_set_dialog_text_entry)
            .setView(setDetailsView)
            .setPositiveButton(StringResources.lib_set_entry_positive, new CancelDialogClickListener(this))
            .setNegativeButton(StringResources.lib_set_entry_negative, new DismissDialogClickListener(this))
            .create();
        	break;
        case 515:	//Pick the first player
        	final View firstPlayerDetailsView = LayoutInflater.from(this).inflate(
                    LayoutIds.pick_player_dialog, null);
        	
        	final Button internalPlayerFirst=(Button) firstPlayerDetailsView.findViewById(ViewIds.dialog_button_1);
        	internalPlayerFirst.setOnClickListener(new PickFirstInternalPlayerClickListener(this));
        	
        	final Button fromAddressBookFirst=(Button) firstPlayerDetailsView.findViewById(ViewIds.dialog_button_2);
        	fromAddressBookFirst.setOnClickListener(new PickFirstContactClickListener(this));
        	
        	dialog=new AlertDialog.Builder(this)
            .setView(firstPlayerDetailsView)
            .setNegativeButton(StringResources.lib_set_entry_negative, new IgnoreDialogClickListener(this))
            .create();
        	break;
        	
        case 516:	//Pick the second player
        	final View secondPlayerDetailsView = LayoutInflater.from(this).inflate(
                    LayoutIds.pick_player_dialog, null);
        	
        	final Button internalPlayerSecond=(Button) secondPlayerDetailsView.findViewById(ViewIds.dialog_button_1);
        	internalPlayerSecond.setOnClickListener(new PickSecondInternalPlayerClickListener(this));
        	
        	final Button fromAddressBookSecond=(Button) secondPlayerDetailsView.findViewById(ViewIds.dialog_button_2);
        	fromAddressBookSecond.setOnClickListener(new PickSecondContactClickListener(this));
        	
        	dialog=new AlertDialog.Builder(this)
            .setView(secondPlayerDetailsView)
            .setNegativeButton(StringResources.lib_set_entry_negative, new KeepDialogClickListener(this))
            .create();
        	break;
        
        case 0:	//Match date
        	// matchDate must already be loaded by onResume, because setTime needs a date.
        	Calendar calendar = new GregorianCalendar(Locale.getDefault());
        	// Use the match date as the default date in the picker
        	calendar.setTime(matchDate);
        	
            dialog = new DatePickerDialog(this,
                    dateSetListener,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
        	break;

        case 16:	//Send notification
        	dialog=new AlertDialog.Builder(this)
            .setIcon(DrawableResources.menu_email)
            .setTitle(StringResources.lib_menu_send_notification)
            .setMessage(StringResources.lib_menu_send_notification_long)
            .setPositiveButton(StringResources.lib_button_SMS, new SendSmsClickListener(this))
            .setNegativeButton(StringResources.lib_button_Email, new SendEmailClickListener(this))
            .create();
        	break;

        default:
        	dialog=null;
            break;
        }
        return dialog;
    }

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Item id 1 is handled in onOptionsItemSelected by opening preferences.
		menu.add(0, 1, 0, StringResources.lib_menu_preferences)
				.setIcon(android.R.drawable.ic_menu_preferences)
				.setAlphabeticShortcut('p');
		
		// Adds menu entries for other activities that declare CATEGORY_ALTERNATIVE for this
		// match's data.
		Intent intent = new Intent(null, getIntent().getData());
        intent.addCategory(Intent.CATEGORY_ALTERNATIVE);
        menu.addIntentOptions(
        		Menu.CATEGORY_ALTERNATIVE, 0, 0,
        		new ComponentName(this, MatchEdit.class), null, intent, 0, null);
        return true;
    }
    
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 1:	//Preferences
			this.startActivity(new Intent(this,EditPreferences.class));
			break;
		}

		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("matchUri", matchUri);
	}

	   /** 
     * Before pausing save the values of the match.
     * A finishing match with only the owner as player is discarded instead.
     */
	@Override
	protected void onPause() {
		super.onPause();
        if (matchCursor != null) {
            // A finishing, unconfirmed match whose only valid player is the owner (id 0) is
            // discarded through cancelEditing. That deletes an inserted row, or marks an existing
            // one "UNDO", instead of saving it.
            if (!saveConfirmed && 
            		isFinishing() && !players.isSecondValid() && players.isFirstValid() &&	players.getFirst().getId()==0) {	//No second player, if internal player just discard.
        		this.setResult(RESULT_CANCELED);
	        	cancelEditing();
            } else {
            	// Write our text back into the provider.
                final ContentValues values = new ContentValues();
                // MPLAYED takes startTime, which onResume sets from the match date.
                values.put("MMODIFIED", System.currentTimeMillis());
                values.put("MPLAYED", startTime);

                if (players!=null) {
	                if (players.isFirstValid()) {
	                	// An active player is stored in the contact id column and an inactive one
	                	// in the internal id column. The other column is nulled first, so a side
	                	// never keeps both.
	                	if (players.getFirst().isActive()) {
	                		clearPlayerId(values, 1,1);
	                		values.put("MPLAYER1ID",String.valueOf(players.getFirst().getId()));
	                	} else {
	                		clearPlayerId(values, 0,1);
	                		values.put("MPLAYER1INTERNALID",String.valueOf(players.getFirst().getId()));
	                	}
	                }   
	                
	                if (players.isSecondValid()) {
	                	if (players.getSecond().isActive()) {
	                		clearPlayerId(values, 1,2);
	                		values.put("MPLAYER2ID",String.valueOf(players.getSecond().getId()));
	                	} else {
	                		clearPlayerId(values, 0,2);
	                		values.put("MPLAYER2INTERNALID",String.valueOf(players.getSecond().getId()));
	                	}
	                }
	                
                }
                // The note is overwritten on every save, which also replaces an "UNDO" mark.
                values.put("MNOTE", "No note");

        		// The winner and both tallies come from the tally texts, so they match what the
        		// screen shows.
        		values.put("MWINNERPLAYERINDEX", computeWinnerIndex());
        		values.put("MPLAYER1SETSWON", Integer.valueOf(player1SetsWon.getText().toString()));
        		values.put("MPLAYER2SETSWON", Integer.valueOf(player2SetsWon.getText().toString()));
        		

        		// The spinner's current position is saved as the category index, overriding what
        		// setCategory stored.
        		categoryIndex=categorySpinner.getSelectedItemPosition();
        		values.put("MCATEGORY_INDEX",categoryIndex);
        		
        		if (categoryId!=0) {
            		values.put("MCATEGORY_ID", categoryId);
        		} else {
            		values.putNull("MCATEGORY_ID");	//Set Match is not connected to a category
        		}
              		
                // Commit all of our changes to persistent storage.
                getContentResolver().update(matchUri, values, null, null);
                // (Should catch exceptions in case it couldn't be saved.)
                
                return;
            }
        }
	}

	// Loads the stored match data into the views.
     @Override 
     protected void onResume() {
        super.onResume();

         if (matchCursor != null) {
        	 
             // The managed cursor may have been requeried, so it is moved back to its only row
             // before reading.
             matchCursor.moveToFirst();	// Ensure we are at the correct row.
        	 if (this.mode == 0) {
            	 ((TextView)findViewById(ViewIds.title_text)).setText(getText(StringResources.lib_title_edit_match));
        	 } else if (this.mode == 1) {
            	 ((TextView)findViewById(ViewIds.title_text)).setText(getText(StringResources.lib_title_create_match));
        	 }

        	 // When the first player is not set, it comes from the row. MPLAYER1ID "0" means the
        	 // owner, and any other id is an address book contact. With no contact id, an internal
        	 // id of 0 means the owner and any other value loads that internal player; for
        	 // example, internal id 12 loads player 12.
        	 if (!this.players.isFirstValid()) {	//Checks that players are set
            	String validId = matchCursor.getString(2);
            	if (validId!=null) {
            		if (Integer.valueOf(validId)==0) {
            			this.loadOwnerPlayer(true);
            		} else {
            			loadContactPlayer(contactAccessor.buildContactUri(validId),1);
            		}
            	} else {
            		if (!matchCursor.isNull(8)) {
            			if (matchCursor.getInt(8) == 0) {
            				this.loadOwnerPlayer(true);
            			} else {
            				loadPlayerFromUri(Players.playerInternalUri(matchCursor.getInt(8)),1);            			
            			}
            		}
            	}
        	 } else {
        		 // The owner is reloaded on every resume so that a changed owner name preference
        		 // shows up.
        		 if (this.players.isFirstValid()) {
        			 if (this.players.getFirst().getId() == 0) {
        				 //The first player is the owner: reload its name
        				 this.loadOwnerPlayer(true);
        			 }
        		 }
        	 }
        	 
        	 // When the second player is not set, it comes from the contact id column first and
        	 // the internal id column after.
        	 if (!this.players.isSecondValid()) {
        		 String validId = matchCursor.getString(3);
        		 if (validId!=null) {
        			 loadContactPlayer(contactAccessor.buildContactUri(validId),2);  
        		 } else {
              		if (!matchCursor.isNull(9)) {
            			if (matchCursor.getInt(9) == 0) {
            				this.loadOwnerPlayer(true);
            			} else {
            				loadPlayerFromUri(Players.playerInternalUri(matchCursor.getInt(9)),2);            			
            			}
            		}       			 
        		 }
        	 }
        	 
        	 // MPLAYED is read as milliseconds. When it is null, today is used, and the button
        	 // keeps the text written in initViews.
        	 if (!dateLoaded) {    		
        		 if (!matchCursor.isNull(5)) {
                 	Long date=matchCursor.getLong(5);
                 	this.matchDate = new java.sql.Date(date);
                 	this.updateDateButton();
             	} else {
                 	this.matchDate = new GregorianCalendar(
        					Locale.getDefault()).getTime();
             	}

	         	// startTime follows the loaded date, so onPause writes the same date back.
	         	startTime=this.matchDate.getTime();
        	 }
        	 
        	if (originalPlayers == null) {
        		// Keeps the same ContactPair object as players, not a copy.
        		originalPlayers = this.players;
        	}
        	
        	if (!matchCursor.isNull(6)) {
        	 	categoryId = matchCursor.getInt(6);
        	}

        	if (!matchCursor.isNull(7)) {
        		// The stored index is applied only when it is within the spinner's range.
        		selectCategory(matchCursor.getInt(7), true); 
        	}
        	 
         	/* Refresh the state of the new set button. */
            updateNewSetButton();
        }

    }
    
    @Override
    protected void onStart() {
        super.onStart();
        // Called with the publisher id string resource on every start; onStop makes the matching
        // call.
        com.flurry.android.FlurryAgent.onStartSession(this, this.getString(StringResources.flurry_publisher_id));
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        com.flurry.android.FlurryAgent.onEndSession(this);
    }

}
