/*
 * Steps a decimal count string by one within 0 to 99. Increment returns values at or above 99
 * unchanged, and decrement returns values at or below 0 unchanged, so "99" stays "99" and "5" goes
 * down to "4". Text that Integer.parseInt cannot read throws NumberFormatException.
 */
package com.ixtavel.android.player.lib.counter;

/**
 * 
 * This class is given the responsability to count
 * from 0 to 99, not more, not less
 * 
 *
 */
public class NumberStepper {
	

	
	
	public static String increment(String count){
		Integer cnt = Integer.parseInt(count);
		if (cnt == null)
			return getOneString();
		else if (cnt >= 99)
			return cnt.toString();
		else
			return Integer.valueOf(cnt + 1).toString();
	}

	public static String getOneString() {
		return "1";
	}
	
	
	public static String decrement(String count){
		Integer cnt = Integer.parseInt(count);
		if (cnt == null)
			return getElevenString();
		else if (cnt <= 0)
			return cnt.toString();
		else
			return Integer.valueOf(cnt - 1).toString();		
	}
	
	public static String getElevenString() {
		return "11";
	}

	
}
