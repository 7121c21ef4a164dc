package com.ixtavel.android.player.lib.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.ixtavel.android.player.lib.LayoutIds;
import com.ixtavel.android.player.lib.StringResources;
import com.ixtavel.android.player.lib.ViewIds;
import com.ixtavel.android.player.lib.WaveScaleAttrs;
import com.ixtavel.android.player.lib.ui.ScoreViewSquash;

/**
 * Edits or inserts the scores of a single set of a match. The scores are
 * shown in {@link SetEdit#player1ScoreView} and {@link SetEdit#player2ScoreView}
 * and written back to the set when the activity pauses.
 */
public class SetEdit extends Activity {

	/**
	 * Column order matters: onResume reads the scores by position, index 2 and 3, and the set
	 * number by index 4.
	 */
	private static final String[] PROJECTION_COLUMNS = new String[] { "_id", "MATCHID", 
		"SPLAYER1SCORE", "SPLAYER2SCORE", "SINDEX", "SWINNERPLAYERINDEX" };

	private String player1Name;

	private String player2Name;

	// set index passed in when inserting a new set
	private int setIndex;

	/**
	 * 0 when editing an existing set (ACTION_EDIT), 1 when inserting a new one (ACTION_INSERT).
	 */
	private int mode;

	/**
	 * View ID of the serving indicator last tapped, or 0 before any tap.
	 */
	private int servingSide = 0;

	/**
	 * View ID of the side that served before the serve last changed players; 0 until the first
	 * change.
	 */
	private int lastServingSide = 0;

	private Uri setUri;

	private Cursor cursor;

	ScoreViewSquash player1ScoreView;

	ScoreViewSquash player2ScoreView;

	private Button saveButton;

	private Button cancelButton;

	private View leftServingP1;

	private View leftServingP1Last;

	private View rightServingP1;

	private View rightServingP1Last;

	private View leftServingP2;

	private View leftServingP2Last;

	private View rightServingP2;

	private View rightServingP2Last;

	/**
	 * Compute the match SET winner, based on each player score after the user
	 * has finished updating score(s).
	 * 
	 * @return 0 (zero) when no winner has been found (draw situation), 1
	 *         player1 or 2 for player2.
	 */
	private final int computeWinnerIndex() {
		// Scores that cannot be read count as zero, so equal scores, such as 11 and 11, give 0.
		return (player1ScoreView.getScoreAsIntOrZero() > player2ScoreView.getScoreAsIntOrZero() ? 1 : 
			(player2ScoreView.getScoreAsIntOrZero() > player1ScoreView.getScoreAsIntOrZero() ? 2 : 0));
	}

	/**
	 * Loads the {@link #player1Name} and {@link #player2Name} values from the
	 * {@link Intent} extra fields, and the set index when inserting.
	 * 
	 * @param intent
	 */
	private void loadIntentExtras(Intent intent) {
		final Bundle extras = intent.getExtras();

		if (extras != null) {
			final String p1NameExtra = extras.getString("EP1N");
			if (!TextUtils.isEmpty(p1NameExtra)) {
				player1Name = p1NameExtra;
			}

			final String p2NameExtra = extras.getString("EP2N");
			if (!TextUtils.isEmpty(p2NameExtra)) {
				player2Name = p2NameExtra;
			}

			if (mode == 1) {
				// Only done when inserting. A missing or non-numeric "ESI" extra throws
				// NumberFormatException here.
				setIndex = Integer.parseInt(extras.getString("ESI"));
			}
		}
	}

	/**
	 * Tints the background of a serving indicator and optionally starts the
	 * wave animation on it.
	 * 
	 * @param view
	 * @param color
	 * @param wave
	 */
	final void tintServingIndicator(View view, int color, boolean wave) {
		// The background must be a LayerDrawable; only its first layer is tinted, and SRC_ATOP
		// keeps that layer's shape.
		final LayerDrawable dr = (LayerDrawable) view.getBackground();
		dr.getDrawable(0).setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
		dr.invalidateSelf();

		if (wave) {
			view.startAnimation(AnimationUtils.loadAnimation(this, WaveScaleAttrs.wave_scale_for_serving_indicators));
		}
	}

	/**
	 * Updates the set title display, adding the mode prefix to a given number.
	 * 
	 * @param number
	 * @param editMode
	 */
	private void setTitleWithNumber(String number, Boolean editMode) {
		// The editMode argument is not read; the prefix comes from the mode field.
		final String modeStr = (mode == 0 ? getString(StringResources.lib_title_of_set_edit_number) :
			getString(StringResources.lib_title_of_set_insert_number));
		setTitle(modeStr + number);
	}

	/**
	 * Updates parent activity result with set score, based on each
	 * player's profile score entry.
	 */
	final void returnResult() {
		final Intent resultIntent = new Intent(null, setUri);

		resultIntent.putExtra("EP1S", player1ScoreView.getScore());

		resultIntent.putExtra("EP2S", player2ScoreView.getScore());

		resultIntent.putExtra("EWPI", computeWinnerIndex());

		if (mode == 0) {
			// When editing, the set index is the fourth path segment of the set URI, so the URI
			// needs at least four segments.
			resultIntent.putExtra("ESI", setUri.getPathSegments().get(3));
		} else if (mode == 1) {
			resultIntent.putExtra("ESI", String.valueOf(setIndex));
		}

		setResult(RESULT_OK, resultIntent);
	}

	/**
	 * Resets all the serving indicator color, except for the view ID passed as
	 * parameter.
	 * 
	 * @param viewId
	 */
	final void resetServingColors(int viewId) {
		// Each of the four indicators except the one with viewId is set back to black, without a
		// wave.
		if (viewId != leftServingP1.getId()) {
			tintServingIndicator(leftServingP1, Color.BLACK, false);
		}

		if (viewId != rightServingP1.getId()) {
			tintServingIndicator(rightServingP1, Color.BLACK, false);
		}

		if (viewId != leftServingP2.getId()) {
			tintServingIndicator(leftServingP2, Color.BLACK, false);
		}

		if (viewId != rightServingP2.getId()) {
			tintServingIndicator(rightServingP2, Color.BLACK, false);
		}
	}

	/**
	 * Sets up the set views to display the player score.
	 */
	private void initViews() {
        setContentView(LayoutIds.set_edit);

        ((TextView) findViewById(ViewIds.display_name_player1_text_view)).setText(player1Name);
        ((TextView) findViewById(ViewIds.display_name_player2_text_view)).setText(player2Name);

        player1ScoreView = (ScoreViewSquash) findViewById(ViewIds.scoreViewPlayer1);
        player2ScoreView = (ScoreViewSquash) findViewById(ViewIds.scoreViewPlayer2);

        // This finds the same view as saveButton below, and saveButton's listener replaces this
        // one.
        final Button scoreButton = (Button) findViewById(ViewIds.save_match_button);
        scoreButton.setOnClickListener(new SetEditScoreToastClickListener(this));

        leftServingP1 = findViewById(ViewIds.left_serving_p1);
        leftServingP1.setOnClickListener(servingClickListener);
        rightServingP1 = findViewById(ViewIds.right_serving_p1);
        rightServingP1.setOnClickListener(servingClickListener);
        leftServingP2 = findViewById(ViewIds.left_serving_p2);
        leftServingP2.setOnClickListener(servingClickListener);
        rightServingP2 = findViewById(ViewIds.right_serving_p2);
        rightServingP2.setOnClickListener(servingClickListener);

        leftServingP1Last = findViewById(ViewIds.left_serving_p1_last);
        rightServingP1Last = findViewById(ViewIds.right_serving_p1_last);
        leftServingP2Last = findViewById(ViewIds.left_serving_p2_last);
        rightServingP2Last = findViewById(ViewIds.right_serving_p2_last);

        saveButton = (Button) findViewById(ViewIds.save_match_button);
        saveButton.setOnClickListener(saveClickListener);

        cancelButton = (Button) findViewById(ViewIds.cancel_match_button);
        cancelButton.setOnClickListener(cancelClickListener);
	}

	/**
	 * Check if a view ID is one of player 1's serving view indicators.
	 * 
	 * @param viewId
	 * @return
	 */
	private final boolean isPlayer1ServingView(int viewId) {
		// A true result means player 1; any other ID, including 0, counts as player 2.
		return (viewId == leftServingP1.getId() || viewId == rightServingP1.getId());
	}

	/**
	 * Show the last serving view indicator, if applicable.
	 */
	private void updateLastServingVisibility() {
		// At most one of the four "last" markers is shown, the one whose indicator ID equals
		// lastServingSide.
		if (lastServingSide != leftServingP1.getId()) {
			leftServingP1Last.setVisibility(View.INVISIBLE);

		} else {
			leftServingP1Last.setVisibility(View.VISIBLE);
		}

		if (lastServingSide != rightServingP1.getId()) {
			rightServingP1Last.setVisibility(View.INVISIBLE);

		} else {
			rightServingP1Last.setVisibility(View.VISIBLE);
		}

		if (lastServingSide != leftServingP2.getId()) {
			leftServingP2Last.setVisibility(View.INVISIBLE);

		} else {
			leftServingP2Last.setVisibility(View.VISIBLE);
		}

		if (lastServingSide != rightServingP2.getId()) {
			rightServingP2Last.setVisibility(View.INVISIBLE);

		} else {
			rightServingP2Last.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Sets the members to handle the action.
	 */
    private final View.OnClickListener servingClickListener = new SetEditServingClickListener(this);

    private final View.OnClickListener saveClickListener = new SetEditDoneClickListener(this);

    private final View.OnClickListener cancelClickListener = new SetEditCancelClickListener(this);

	/**
	 * Cancel this set edit. A newly inserted set is deleted before the
	 * activity finishes.
	 */
	final void cancelEdit() {
		// Without a cursor nothing is closed or deleted, but the activity still cancels and
		// finishes.
		if (cursor != null) {
			if (mode == 0) {
				cursor.close();
				cursor = null;
			} else if (mode == 1) {
				// A cancelled insert removes the row that onCreate created.
				deleteSet();
			}
		}
		setResult(RESULT_CANCELED);
		finish();
	}

	/**
	 * Delete the current selected set from the database.
	 */
	private final void deleteSet() {
		// The cursor is closed and cleared before the delete, so onPause sees null and does not
		// write to the deleted row.
		if (cursor != null) {
			cursor.close();
			cursor = null;
			getContentResolver().delete(setUri, null, null);
		}
	}

	/**
	 * Records the selected serving side, remembering the previous side when
	 * the serve passes between the players.
	 * 
	 * @param side
	 */
	protected void setServingSide(int side) {
		// lastServingSide changes only when the serve moves from one player's indicators to the
		// other's. Moving between the same player's two sides leaves it as it is.
		if (servingSide != 0 && ((isPlayer1ServingView(side) && !isPlayer1ServingView(servingSide)) 
				|| (!isPlayer1ServingView(side) && isPlayer1ServingView(servingSide)))) {
			lastServingSide = servingSide;
		}
		servingSide = side;
		// The "last" markers stay hidden until the first change of server.
		if (lastServingSide != 0) {
			updateLastServingVisibility();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Intent intent = getIntent();
		final String action = intent.getAction();
		if (Intent.ACTION_EDIT.equals(action)) {
			mode = 0;
			setUri = intent.getData();

		} else if (Intent.ACTION_INSERT.equals(action)) {
			mode = 1;
			// The row is inserted at once with no values; the scores are written into it later by
			// onPause. A recreated screen goes on with the row it inserted before.
			setUri = (savedInstanceState == null) ? getContentResolver().insert(intent.getData(), null)
					: (Uri) savedInstanceState.getParcelable("setUri");
			if (setUri == null) {
				Log.e("FF Player SetEdit", "Failed to insert new set into "
						+ getIntent().getData());
				setResult(RESULT_CANCELED);
				finish();
				return;
			}

			// Note: we only return a result if the insert request is
			// successful.
			setResult(RESULT_OK, (new Intent()).setAction(setUri.toString()));

		} else {
			Log.e("FF Player SetEdit", "Unknown action, exiting");
			finish();
			return;
		}

		// mode has to be set before this call, because the set index is read only when inserting.
		loadIntentExtras(intent);

		initViews();
		// The query has to come after initViews, since onResume uses both the cursor and the score
		// views.
		cursor = managedQuery(setUri, PROJECTION_COLUMNS, null, null, null);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("setUri", setUri);
	}

	/**
	 * Saves the player scores and the set winner.
	 */
	@Override
	protected void onPause() {
		super.onPause();

		// A null cursor here means the activity finished early or the set was deleted, so nothing
		// is saved.
		if (cursor != null) {

			final ContentValues values = new ContentValues();
			values.put("SPLAYER1SCORE", player1ScoreView.getScoreAsIntOrZero());
			values.put("SPLAYER2SCORE", player2ScoreView.getScoreAsIntOrZero());
			values.put("SWINNERPLAYERINDEX", computeWinnerIndex());

			getContentResolver().update(setUri, values, null, null);
			// The result is set again on each pause, so the caller gets the last saved scores.
			returnResult();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (cursor != null) {

			// The set URI points at a single row, so only the first row is read.
			cursor.moveToFirst();

			if (mode == 0) {
				// Column 4 is SINDEX. When it is null the title shows an error string instead of a
				// number.
				if (!cursor.isNull(4)) {
					setTitleWithNumber(cursor.getString(4), false);

				} else {
					setTitle(StringResources.lib_title_of_set_edit_error_no_index);
				}

			} else if (mode == 1) {
				setTitleWithNumber(String.valueOf(setIndex), true);

			}

			final int player1Score = cursor.getInt(2);
			player1ScoreView.setScore(player1Score);

			final int player2Score = cursor.getInt(3);
			player2ScoreView.setScore(player2Score);

		}
	}

    @Override
    protected void onStart() {
        super.onStart();

        // initialize the flurry api
        com.flurry.android.FlurryAgent.onStartSession(this, getString(StringResources.flurry_publisher_id));
    }

    @Override
    protected void onStop() {
        super.onStop();

        com.flurry.android.FlurryAgent.onEndSession(this);
    }

}
