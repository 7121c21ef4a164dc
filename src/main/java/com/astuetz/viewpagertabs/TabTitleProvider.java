package com.astuetz.viewpagertabs;

/**
 * Supplies the text shown on each tab, indexed by the same positions the pager uses.
 */
public interface TabTitleProvider {

	/**
	 * Returns the title of the tab at the given position.
	 * 
	 * @param position
	 *            position of the tab
	 * @return title of the tab
	 */
	String getPageTitle(int position);
}
