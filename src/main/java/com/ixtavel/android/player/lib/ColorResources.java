/*
 * Holds 37 int constants whose values cover 0x7f080000 to 0x7f080024 with no gaps, each value used
 * once. Neither declaration order nor name order follows the numbers here, so a free value has to
 * be found by reading the numbers themselves; the next one past the range is 0x7f080025.
 */
package com.ixtavel.android.player.lib;

public final class ColorResources {

	/**
	 * abs__bright_foreground_disabled_holo_dark is declared before
	 * abs__bright_foreground_holo_dark yet holds 0x7f080004 against 0x7f080002.
	 */
	public static final int abs__background_holo_dark = 0x7f080000;
	public static final int abs__background_holo_light = 0x7f080001;
	public static final int abs__bright_foreground_disabled_holo_dark = 0x7f080004;
	public static final int abs__bright_foreground_disabled_holo_light = 0x7f080005;
	public static final int abs__bright_foreground_holo_dark = 0x7f080002;
	public static final int abs__bright_foreground_holo_light = 0x7f080003;
	public static final int abs__bright_foreground_inverse_holo_dark = 0x7f080006;
	public static final int abs__bright_foreground_inverse_holo_light = 0x7f080007;
	public static final int abs__holo_blue_light = 0x7f080008;
	
	public static final int separator_color = 0x7f080009;
	
	/**
	 * These four take 0x7f080021 to 0x7f080024, then values fall mostly downward from faded_color
	 * at 0x7f080020 to standard_background at 0x7f080017.
	 */
	public static final int abs__primary_text_disable_only_holo_dark = 0x7f080021;
	public static final int abs__primary_text_disable_only_holo_light = 0x7f080022;
	public static final int abs__primary_text_holo_dark = 0x7f080023;
	public static final int abs__primary_text_holo_light = 0x7f080024;
	public static final int faded_color = 0x7f080020;
	public static final int android_green = 0x7f08001f;
	public static final int dark_gray = 0x7f08001e;
	public static final int header = 0x7f08001d;
	public static final int app_background = 0x7f08001c;
	public static final int options_background = 0x7f08001b;
	public static final int AdMob_backgroundColor = 0x7f080018;
	public static final int AdMob_primaryTextColor = 0x7f080019;
	public static final int AdMob_secondaryTextColor = 0x7f08001a;
	public static final int standard_background = 0x7f080017;
	
	public static final int foreground1 = 0x7f080015;
	public static final int green = 0x7f080016;
	/**
	 * This title_background (0x7f080011) and DrawableResources.title_background (0x7f0200ca) are
	 * separate fields, so the class name decides which number a reader gets.
	 */
	public static final int title_background = 0x7f080011;
	public static final int title_separator = 0x7f080012;
	public static final int title_text = 0x7f080013;
	public static final int title_text_alt = 0x7f080014;
	
	public static final int gold = 0x7f08000e;
	public static final int gold_darker = 0x7f08000f;
	public static final int separator_color_alternative = 0x7f08000a;
	public static final int white = 0x7f080010;
	public static final int date_background = 0x7f08000b;
	public static final int date_foreground = 0x7f08000c;
	public static final int date_separator = 0x7f08000d;

}
