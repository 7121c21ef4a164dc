/*
 * The score widget of the set editor: a score field between an up and a down button, built from
 * the score_custom_control layout. The buttons step the score by one through NumberStepper, so it
 * stays within 0 to 99.
 */
package com.ixtavel.android.player.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtavel.android.player.lib.LayoutIds;
import com.ixtavel.android.player.lib.ViewIds;
import com.ixtavel.android.player.lib.counter.NumberStepper;

/**
 * Shows the score of one player in a set and lets the user step it up and down.
 */
public class ScoreViewSquash extends LinearLayout implements View.OnClickListener {

	private final TextView scoreInput;

	public ScoreViewSquash(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		inflate(context, LayoutIds.score_custom_control, this);

		scoreInput = (TextView) findViewById(ViewIds.scorepicker_input);
		findViewById(ViewIds.scorepicker_up_btn).setOnClickListener(this);
		findViewById(ViewIds.scorepicker_down_btn).setOnClickListener(this);
	}

	/**
	 * The score as it is counted, for example "11"; an empty field gives "0".
	 */
	public String getScore() {
		return String.valueOf(getScoreAsIntOrZero());
	}

	/**
	 * The score as a number; text that is empty or not a number counts as 0.
	 */
	public int getScoreAsIntOrZero() {
		try {
			return Integer.parseInt(scoreInput.getText().toString().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public void setScore(int score) {
		scoreInput.setText(String.valueOf(score));
	}

	/**
	 * The up button adds one and the down button takes one away; unreadable text steps from 0.
	 */
	@Override
	public void onClick(View v) {
		final String current = String.valueOf(getScoreAsIntOrZero());
		if (v.getId() == ViewIds.scorepicker_up_btn) {
			scoreInput.setText(NumberStepper.increment(current));
		} else if (v.getId() == ViewIds.scorepicker_down_btn) {
			scoreInput.setText(NumberStepper.decrement(current));
		}
	}

}
