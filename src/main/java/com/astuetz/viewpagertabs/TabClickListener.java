/*
 * Handles a click by casting the clicked view to ViewPagerTab and setting the shared pager's
 * current item to that tab's index.
 */
package com.astuetz.viewpagertabs;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	
	final ViewPagerTabs tabs;
	TabClickListener(ViewPagerTabs tabs) {
		this.tabs = tabs;
	}
	@Override
	public void onClick(View v) {
		ViewPagerTab tab = (ViewPagerTab) v;
		this.tabs.pager.setCurrentItem(tab.getIndex());
	}

}
