/*
 * Declares an empty final class with no fields or methods.
 */
package com.astuetz.viewpagertabs;

public final class ViewPagerTabsPlaceholder {
}
