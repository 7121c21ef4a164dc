/*
 * Declares three alignment constants, Left, Right and Center, carrying no data or behaviour.
 */
package com.astuetz.viewpagertabs;

enum TabAlignment {
	Left,
	Right,
	Center;	
}
