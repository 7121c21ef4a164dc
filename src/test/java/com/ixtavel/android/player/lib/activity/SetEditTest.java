/*
 * Robolectric tests for the set editing screen. Each test opens it with an insert intent on a
 * fresh match's sets URI and recreates it once before use. They check that cancel removes the set
 * row the screen inserted, that each player's score picker steps within 0 to 99, and how the
 * serving buttons mark the side last served from once service passes to the other player.
 */
package com.ixtavel.android.player.lib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import com.ixtavel.android.player.lib.BackgroundWork;
import com.ixtavel.android.player.lib.ViewIds;
import com.ixtavel.android.player.lib.provider.Matches;
import com.ixtavel.android.player.lib.ui.ScoreViewSquash;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SetEditTest {

	@After
	public void settleBackgroundWork() throws Exception {
		BackgroundWork.settle();
	}

	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	/** Also turns the screen once: the same new row is edited. */
	private SetEdit insertSet(Uri sets) {
		Intent insert = new Intent(Intent.ACTION_INSERT, sets).putExtra("ESI", "1");
		return Robolectric.buildActivity(SetEdit.class, insert).setup().recreate().get();
	}

	private int count(Uri uri) {
		Cursor c = resolver.query(uri, null, null, null, null);
		try {
			return c.getCount();
		} finally {
			c.close();
		}
	}

	@Test
	public void cancelDropsTheInsertedSet() {
		// Inserting a match with no values creates an empty match; sets are addressed under its
		// "sets" path.
		Uri sets = Uri.withAppendedPath(resolver.insert(Matches.CONTENT_URI, null), "sets");
		SetEdit set = insertSet(sets);
		// One row after setup and recreation means the screen inserted its set exactly once.
		assertEquals(1, count(sets));

		set.findViewById(ViewIds.cancel_match_button).performClick();
		assertTrue(set.isFinishing());
		// Cancel finishes with RESULT_CANCELED and deletes the set row it inserted, leaving zero.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(set).getResultCode());
		assertEquals(0, count(sets));
	}

	@Test
	public void scoreStepsWithinZeroToNinetyNine() {
		SetEdit set = insertSet(Uri.withAppendedPath(resolver.insert(Matches.CONTENT_URI, null), "sets"));
		ScoreViewSquash score = set.player1ScoreView;
		View up = score.findViewById(ViewIds.scorepicker_up_btn);
		View down = score.findViewById(ViewIds.scorepicker_down_btn);

		// Stepping down at 0 stays at 0, and two steps up give 2 without changing player 2's
		// score.
		down.performClick();
		assertEquals("0", score.getScore());
		up.performClick();
		up.performClick();
		assertEquals(2, score.getScoreAsIntOrZero());
		assertEquals("0", set.player2ScoreView.getScore());

		// At 99 a step up stays at 99, while a step down still works and gives 98.
		score.setScore(99);
		up.performClick();
		assertEquals("99", score.getScore());
		down.performClick();
		assertEquals("98", score.getScore());
	}

	@Test
	public void servingChangeOfPlayerMarksTheLastServingSide() {
		SetEdit set = insertSet(Uri.withAppendedPath(resolver.insert(Matches.CONTENT_URI, null), "sets"));
		// Player 1 serves from the left and then from the right, and the right side is not yet
		// marked as the last side served from.
		set.findViewById(ViewIds.left_serving_p1).performClick();
		set.findViewById(ViewIds.right_serving_p1).performClick();
		assertEquals(View.INVISIBLE, set.findViewById(ViewIds.right_serving_p1_last).getVisibility());

		// Once player 2 serves, player 1's last side, the right, is marked and the other last-side
		// markers stay hidden.
		set.findViewById(ViewIds.left_serving_p2).performClick();
		assertEquals(View.VISIBLE, set.findViewById(ViewIds.right_serving_p1_last).getVisibility());
		assertEquals(View.INVISIBLE, set.findViewById(ViewIds.left_serving_p1_last).getVisibility());
		assertEquals(View.INVISIBLE, set.findViewById(ViewIds.left_serving_p2_last).getVisibility());
	}
}
