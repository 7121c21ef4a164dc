/*
 * Plain mutable holder of one slice's match count, its internal-player flag, its colour and its
 * player id.
 */
package com.ixtavel.android.player.lib.support.stats;

public class StatsEntry {
	public Integer count;
	public boolean internal;
	public int color;
	public int playerId;
}
