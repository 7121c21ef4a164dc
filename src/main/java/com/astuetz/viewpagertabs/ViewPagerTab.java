package com.astuetz.viewpagertabs;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One tab of the strip: a title that remembers the position of its page.
 */
public class ViewPagerTab extends TextView {

	/**
	 * Position of the page this tab stands for; TabClickListener moves the pager there.
	 */
	private final int index;

	ViewPagerTab(Context context, int index, String title) {
		super(context);
		this.index = index;
		setText(title);
		setGravity(Gravity.CENTER);
		setSingleLine(true);
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
		setPadding(padding, padding / 2, padding, padding / 2);
		setClickable(true);
		setActive(false);
	}

	public int getIndex() {
		return index;
	}

	/**
	 * The tab of the current page is drawn in full white, the others dimmed.
	 */
	void setActive(boolean active) {
		setSelected(active);
		setTextColor(active ? Color.WHITE : Color.GRAY);
	}
}
