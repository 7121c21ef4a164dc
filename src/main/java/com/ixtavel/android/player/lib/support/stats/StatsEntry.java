/*
 * Plain mutable holder of a position, an enabled flag and a start-end pair.
 */
package com.ixtavel.android.player.lib.support.stats;

public class StatsEntry {
	public Integer position;
	public boolean enabled;
	public int start;
	public int end;
}
