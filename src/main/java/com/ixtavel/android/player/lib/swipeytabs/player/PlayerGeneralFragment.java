/*
 * Shows one player's general data, loaded with a CursorLoader over the host activity's player URI.
 * onCreateLoader copies mode, playerUri and playerLocal from the PlayerDataActivity host. When the
 * load finishes, populateFields copies the note and local name into the edits unless restoredState
 * says saved text must win, then loadFromCursor either sets up a default owner player or starts a
 * background photo load for the contact. The note and local name also pass through the activity's
 * playerData: onPause writes them and onResume reads them back. contactPair and rootView come from
 * onCreate and onCreateView, so the loader callbacks and showContact rely on those having run.
 */
package com.ixtavel.android.player.lib.swipeytabs.player;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtavel.android.player.lib.DrawableResources;
import com.ixtavel.android.player.lib.LayoutIds;
import com.ixtavel.android.player.lib.StringResources;
import com.ixtavel.android.player.lib.ViewIds;
import com.ixtavel.android.player.lib.activity.PlayerDataActivity;
import com.ixtavel.android.player.lib.application.PlayerApplication;
import com.ixtavel.android.player.lib.contact.ContactAccessor;
import com.ixtavel.android.player.lib.contact.ContactInfo;
import com.ixtavel.android.player.lib.support.ContactPair;
import com.ixtavel.android.player.lib.support.ContactQuery;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 *         Tab showing a player's general data: name, note and photo.
 */
public class PlayerGeneralFragment extends Fragment implements LoaderManager.LoaderCallbacks {
	/**
	 * Column order matters: the code reads index 3 (note), 4 (central player id) and 16 (local
	 * name) by position.
	 */
	private static final String[] PROJECTION = new String[] {
		"_id", 						// 0
		"PCREATED",									// 1
		"PMODIFIED", 								// 2
		"PNOTE", 									// 3
		"PPLAYERID",								// 4
		"PAT01",								// 5
		"PAT02",								// 6
		"PAT03",								// 7
		"PAT04",								// 8
		"PAT05",								// 9
		"PAT06",								// 10
		"PAT07",								// 11
		"PAT08",								// 12
		"PAT09",								// 13
		"PAT10",								// 14
		"PISLOCAL",						// 15
		"PLOCALNAME",						// 16
		"PLOOKUPKEY",						// 17
	};
	
	/**
	 * Copied from the host in onCreateLoader; closeAndFinish closes playerCursor only when this is
	 * 0.
	 */
	private int mode;
	/**
	 * Copied from the host's playerLocal; 0 shows the editable internal name row, any other value
	 * shows the contact name.
	 */
	private int playerType;
	
	final ContactAccessor contactAccessor = ContactAccessor.getInstance();
	private View rootView;
	/**
	 * Its first element holds the player being shown, either a real contact or the default owner
	 * player with id 0.
	 */
	private ContactPair contactPair;
	private EditText noteEdit, nameEdit;

	private Uri playerUri;
	private Cursor playerCursor;
	/**
	 * Once true, populateFields leaves the note and name edits alone but still calls
	 * loadFromCursor for each row.
	 */
	private boolean restoredState = false;
	/**
	 * Puts num in the arguments bundle under the key num.
	 */
	static PlayerGeneralFragment newInstance(int num) {
        PlayerGeneralFragment f = new PlayerGeneralFragment();
        Bundle args = new Bundle();
        args.putInt("num", num);
        f.setArguments(args);
        return f;
    }
  
	/**
	 * Tries three photo sources in turn and returns the first non-null stream: the legacy People
	 * photo, the legacy Photos table, then ContactsContract.Contacts.openContactPhotoInputStream
	 * when photoId is all digits. A null photoId or "0" returns null without any query. The first
	 * two sources are read fully into memory and wrapped in a ByteArrayInputStream.
	 */
	public static InputStream openContactPhoto(ContentResolver cr, String photoId) {
		InputStream imageIS = null;
		if (photoId != null) {
			if (!"0".equals(photoId)) {
			Uri contactUri = Contacts.People.CONTENT_URI;
			Uri contactPhotoUri = Uri.withAppendedPath(contactUri, photoId);
			Cursor cursor = cr.query(Uri.withAppendedPath(contactPhotoUri, "photo"), new String[] {"data"}, null, null, null);

			try {
				if (cursor != null && cursor.moveToFirst()) {
					byte[] pic = cursor.getBlob(0);

						if (pic != null) {
							imageIS = new ByteArrayInputStream(pic);
							return imageIS;
						}
				}
			} finally {
				// Runs on the early return too, so the cursor is closed before the stream is
				// handed back.
				if (cursor != null) { cursor.close(); }
			}

			// Reached only when the first query gave no row or a null blob.
			cursor = cr.query(Uri.withAppendedPath(Contacts.Photos.CONTENT_URI, photoId), new String[] {"data"}, null, null, null);

			try {
				if (cursor != null && cursor.moveToFirst()) {
					byte[] pic = cursor.getBlob(0);

						if (pic != null) {
							imageIS = new ByteArrayInputStream(pic);
							return imageIS;
						}
				}
			} finally {
				if (cursor != null) { cursor.close(); }
			}
			// The digits check keeps Integer.valueOf from failing on a non-numeric id before the
			// third lookup.
			if (TextUtils.isDigitsOnly(photoId)) { 
				 imageIS = ContactsContract.Contacts.openContactPhotoInputStream(cr, ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Integer.valueOf(photoId).intValue()));
				   if (imageIS != null) {
					   return imageIS;
				 }
				}
			}
		}
		return imageIS;
	}
	
	/**
	 * onResume repeats this after onActivityCreated has run initLoader, which calls onCreateLoader
	 * and sets playerType when it creates the loader.
	 */
	private void updateRowVisibility(){
		if (playerType == 0) {
			rootView.findViewById(ViewIds.player_name).setVisibility(View.GONE);
			rootView.findViewById(ViewIds.player_internal_row).setVisibility(View.VISIBLE);
		} else {
			rootView.findViewById(ViewIds.player_name).setVisibility(View.VISIBLE);
			rootView.findViewById(ViewIds.player_internal_row).setVisibility(View.GONE);
		}
	}
	
	private void loadFromCursor(Cursor cursor) {
		// Reads the row the cursor is on; populateFields moves it along
		if (cursor != null) {
			String id = cursor.getString(4); // 0 is the local DB id but we want the central contact id
			if (id != null) {
				// A value of "0" marks the default owner player, so createDefaultPlayer(true) runs
				// regardless of the auto-first-player preference; any other id is treated as a
				// contact and its photo is loaded with mode 1.
				if ((Integer.valueOf(id).intValue()) == 0) {
					createDefaultPlayer(true);
				} else {
					// player is a contact
					Uri contactUri = contactAccessor.buildContactUri(id);
					loadPhoto(contactUri, 1);
				}
			}
		}
	}
	
	/**
	* Loads the contact's photo in the background.
	* @param contactUri URI of the contact
	* @param mode
	*/
	private void loadPhoto(Uri contactUri, int mode) {
	    // PhotoLoadTask gets this fragment and the ContactQuery that bundles the URI and mode.
	    PhotoLoadTask photoTask = new PhotoLoadTask(this);
	    photoTask.execute(new ContactQuery(contactUri, mode));
	 }

	/**
	 * forced true skips the preference check; otherwise preference_owner_auto_first_player, true
	 * when unset, decides. The name comes from preference_owner_name, falling back to the string
	 * resource. rootView must already exist because the name is written into the player_name view.
	 */
	private void createDefaultPlayer(Boolean forced) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(PlayerApplication.getApp());
		if (forced || preferences.getBoolean("preference_owner_auto_first_player", true)) {
			// try to create a fake contact for the user by using resources/preferences
			ContactInfo info = new ContactInfo();
			// name preferences
			String ownername = preferences.getString("preference_owner_name",getResources().getString(StringResources.lib_preferences_owner_name_default));
			info.setDisplayName(ownername);
			info.setId(0); // id 0 marks this as not being a real contact
			info.setPersonId(1); // the first player
			// contactPair is normally set in onCreate; this guard keeps the call working if it has
			// not been.
			if (contactPair == null) {
				contactPair =  new ContactPair();
			}
			contactPair.setFirst(info);
			((TextView) rootView.findViewById(ViewIds.player_name)).setText(info.getDisplayName());
		}
	}
  
  /**
   * Requires contactPair and rootView to be set, so this must run after onCreate and onCreateView.
   */
  protected void showContact(ContactInfo c) {
	  // Stores the contact in contactPair and shows its name before a photo is chosen.
	  contactPair.setFirst(c);
	  ((TextView) rootView.findViewById(ViewIds.player_name)).setText(c.getDisplayName());
	  // Bitmap from the accessor, passing player1_contact_picture; it is used only when the
	  // contact has no photo URI.
	  Bitmap photo = contactAccessor.loadPhoto(PlayerApplication.getApp(), c.getContactUri(), DrawableResources.player1_contact_picture);
	  ImageView playerPhoto = (ImageView) rootView.findViewById(ViewIds.playerPhoto);
      // With a photo URI, the photo is read by contact id through openContactPhoto, and the
      // default picture is set if no drawable results. Without one, the accessor bitmap is used if
      // non-null, and otherwise the ImageView is left as it was.
      if (c.getPhotoUri() != null) {
      	InputStream stream = openContactPhoto(PlayerApplication.getApp().getContentResolver(), String.valueOf(c.getId()));
      	Drawable drawable = Drawable.createFromStream(stream, null);
      	if (drawable == null) {
      		playerPhoto.setImageResource(DrawableResources.player1_contact_picture);
      	} else {
      		playerPhoto.setImageDrawable(drawable);
      	}
      } else {
      	if (photo != null) {
      		playerPhoto.setImageBitmap(photo);
      	}
      }
  }
  
  /**
   * Closes playerCursor only in mode 0 and clears it so it is not closed twice, then finishes the
   * host with RESULT_CANCELED; this needs an attached activity.
   */
  final void closeAndFinish() {
	  if (playerCursor != null && mode == 0) {
		  playerCursor.close();
		  playerCursor = null;
	  }
	  getActivity().setResult(Activity.RESULT_CANCELED);
	  getActivity().finish();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // Id 32 matches the destroyLoader call in onDestroyView.
      getLoaderManager().initLoader(32, null, this);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) { 
	  super.onCreate(savedInstanceState);
	  // Each fragment instance gets its own empty pair here, before any view or loader exists.
	  contactPair = new ContactPair();
  }
  
	@Override
	public Loader onCreateLoader(int id, Bundle args) {
		FragmentActivity fa = getActivity();
		// The host must be a PlayerDataActivity or these casts throw ClassCastException. This is
		// where mode, playerUri and playerType get their values.
		mode = ((PlayerDataActivity) fa).mode;
		playerUri = ((PlayerDataActivity) fa).playerUri;
		playerType = ((PlayerDataActivity) fa).playerLocal;
		// No selection or sort order is given, so every row the provider returns for playerUri is
		// loaded.
		return new CursorLoader(getActivity(), playerUri, PROJECTION, null, null, null);
	}
	
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
          rootView = inflater.inflate(LayoutIds.player_general, container, false);
          noteEdit = (EditText) rootView.findViewById(ViewIds.note);
          nameEdit = (EditText) rootView.findViewById(ViewIds.player_internal_text);
          // playerType may still hold its default 0 here; onResume calls this again.
          updateRowVisibility();
          if (savedInstanceState != null) {
      		// Puts back the text saved by onSaveInstanceState; restoredState becomes true whenever
      		// a saved bundle exists, even if neither key is in it.
      		if (savedInstanceState.keySet().contains("player_note") && noteEdit != null ) {
      			noteEdit.setText(savedInstanceState.getCharSequence("player_note"));
      		}
	      	if (savedInstanceState.keySet().contains("player_name") && nameEdit != null ) {
		      	 nameEdit.setText(savedInstanceState.getCharSequence("player_name"));
	      	}
	      	restoredState = true;
      	}
          return rootView;
  }
  
  @Override
  public void onDestroyView() {
  	super.onDestroyView();
  	// The loader lives only as long as the view; onActivityCreated starts it again for a new view.
  	this.getLoaderManager().destroyLoader(32);
  }

    /**
     * Visits every row. Unless restoredState is set, the note (column 3) goes into noteEdit and,
     * for a local player (playerType 0), the local name (column 16) into nameEdit. Then
     * loadFromCursor handles the row's photo or default player. With several rows, the last row's
     * text stays in the edits. An empty cursor makes isAfterLast true at once, so nothing happens.
     */
    public void populateFields(Loader loader, final Cursor cursor) {
    	cursor.moveToFirst();// position cursor at start
    	// get fields by column index
		while (cursor.isAfterLast() == false) {
			if (!(restoredState)) { // skip if state was restored
		        if (!cursor.isNull(3) ) {
			        // Both branches do the same; setTextKeepState keeps the edit's cursor and
			        // selection.
			        if (isResumed()) {
			          noteEdit.setTextKeepState(cursor.getString(3));
			        } else {
			          noteEdit.setTextKeepState(cursor.getString(3));
			        }
		        }
		        if (playerType == 0 && !cursor.isNull(16) && nameEdit != null ) {
			        nameEdit.setTextKeepState(cursor.getString(16));
		        }
		    }
			// Runs even after a restore, so the player photo or default name is still set.
			loadFromCursor(cursor);
			cursor.moveToNext(); //next
		}
    }
    
    @Override
    public void onLoaderReset(Loader loader) {
    }

    @Override
    public void onLoadFinished(Loader loader, Object cursor) {
        // The raw LoaderCallbacks hands over an Object, which is cast back to the Cursor made by
        // the CursorLoader.
        populateFields(loader, (Cursor) cursor);          
    }
    
    @Override
    public void onPause() {
    	super.onPause();
    	// Copies the current edit text into the host's playerData so that onResume can put it back
    	// later, ahead of the cursor data.
    	if (getActivity() != null) {
			if (noteEdit != null) {
    			((PlayerDataActivity ) getActivity()).playerData.setNote(noteEdit.getText().toString());
			}
			if (nameEdit != null) {
    			((PlayerDataActivity ) getActivity()).playerData.setLocalName(nameEdit.getText().toString());
			}
    	}
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	// Rerun here because onCreateLoader may have changed playerType after the view was built.
    	updateRowVisibility();
    	boolean didRestore = false;
    	// Edits kept by the activity take priority over cursor data. restoredState is true only if
    	// something was actually restored, here or from the saved state in onCreateView.
    	if (getActivity() != null && ((PlayerDataActivity ) getActivity()).playerData != null) {
    		// Only values the activity data reports as present override the edits, and each one
    		// counts as a restore.
    		if (((PlayerDataActivity ) getActivity()).playerData.hasNote() && noteEdit != null) {
    			noteEdit.setText(((PlayerDataActivity ) getActivity()).playerData.getNote());
    			didRestore = true;
    		}
    		if (((PlayerDataActivity ) getActivity()).playerData.hasLocalName() && nameEdit != null) {
    			nameEdit.setText(((PlayerDataActivity ) getActivity()).playerData.getLocalName());
    			didRestore = true;
    		}
    		restoredState = restoredState || didRestore;
    	}
    }
    
    /**
     * Listener objects built with this fragment instance when the fragment is constructed.
     */
    private View.OnClickListener pickContactListener = new PickContactListener(this);
    private View.OnClickListener clearNoteListener = new ClearNoteListener(this);
    
    @Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		if (noteEdit != null) {
			// These keys match the ones onCreateView looks for.
			savedInstanceState.putCharSequence("player_note", noteEdit.getText());
		}
		if (nameEdit != null) {
			savedInstanceState.putCharSequence("player_name", nameEdit.getText());
		}
	}
}
