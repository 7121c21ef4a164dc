package com.astuetz.viewpagertabs;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A strip of tabs above a ViewPager, one tab per page, titled by the pager's adapter (which must
 * be a TabTitleProvider). The strip follows the pager while it is swiped, keeping the current tab
 * in the middle, and a tapped tab moves the pager to its page.
 */
public class ViewPagerTabs extends ViewGroup implements ViewPager.OnPageChangeListener {

	/**
	 * Read by TabClickListener to switch pages.
	 */
	ViewPager pager;

	private final TabClickListener clickListener = new TabClickListener(this);

	private int position = 0;
	private float positionOffset = 0f;

	public ViewPagerTabs(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Binds the strip to the pager; the pager's adapter must be set first, since its titles make
	 * the tabs.
	 */
	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		pager.setOnPageChangeListener(this);
		position = pager.getCurrentItem();
		positionOffset = 0f;
		createTabs();
	}

	private void createTabs() {
		removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		if (adapter == null) {
			return;
		}
		TabTitleProvider titles = (TabTitleProvider) adapter;
		for (int i = 0; i < adapter.getCount(); i++) {
			ViewPagerTab tab = new ViewPagerTab(getContext(), i, titles.getPageTitle(i));
			tab.setOnClickListener(clickListener);
			addView(tab);
		}
		updateActiveTab();
		requestLayout();
	}

	private void updateActiveTab() {
		for (int i = 0; i < getChildCount(); i++) {
			((ViewPagerTab) getChildAt(i)).setActive(i == position);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int childWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), LayoutParams.WRAP_CONTENT);
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(childWidthSpec, childHeightSpec);
			height = Math.max(height, child.getMeasuredHeight());
		}
		height += getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
	}

	/**
	 * The tabs stand side by side; the row is shifted so that the current tab (moving towards the
	 * next one while the pager is swiped) sits in the middle.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int count = getChildCount();
		if (count == 0) {
			return;
		}
		int width = r - l;
		int[] lefts = new int[count];
		int x = 0;
		for (int i = 0; i < count; i++) {
			lefts[i] = x;
			x += getChildAt(i).getMeasuredWidth();
		}
		int current = Math.min(Math.max(position, 0), count - 1);
		int next = Math.min(current + 1, count - 1);
		float anchor = anchorOf(current, lefts, width);
		anchor += (anchorOf(next, lefts, width) - anchor) * positionOffset;
		int shift = (int) anchor;
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			int left = lefts[i] - shift;
			int top = getPaddingTop();
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
		}
	}

	/**
	 * How far the row must be shifted to put the given tab in the middle.
	 */
	private float anchorOf(int index, int[] lefts, int width) {
		return lefts[index] + getChildAt(index).getMeasuredWidth() / 2f - width / 2f;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		this.position = position;
		this.positionOffset = positionOffset;
		requestLayout();
	}

	@Override
	public void onPageSelected(int position) {
		this.position = position;
		this.positionOffset = 0f;
		updateActiveTab();
		requestLayout();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
