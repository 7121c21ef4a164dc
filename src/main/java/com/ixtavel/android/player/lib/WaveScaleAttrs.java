/*
 * Holds three int constants with the consecutive values 0x7f040000, 0x7f040001 and 0x7f040002.
 */
package com.ixtavel.android.player.lib;

public final class WaveScaleAttrs {

	public static final int wave_scale = 0x7f040000;
	public static final int wave_scale_for_large = 0x7f040001;
	public static final int wave_scale_for_serving_indicators = 0x7f040002;
}
