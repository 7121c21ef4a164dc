/*
 * Key made of a player id and an internal-player flag, ordered by comparing its label text.
 */
package com.ixtavel.android.player.lib.support.stats;

public class PlayerKey implements Comparable{
	public int playerId;
	public boolean internal;
	
	public PlayerKey(int playerId, boolean internal){
		this.playerId = playerId;
		this.internal = internal;
	}
	
	public int compareLabel(PlayerKey another) {
		return label().compareTo(another.label());
	}

	/**
	 * The label is the player id, a space, then true or false. Comparison is by String, so
	 * "10 false" sorts before "9 false".
	 */
	public String label() {
		StringBuilder sb  = new StringBuilder();
		sb.append(playerId);
		sb.append(" ");
		sb.append(internal);
		return sb.toString();
	}

	@Override
	public int compareTo(Object another) {
		return compareLabel((PlayerKey) another);
	}
	
	
}
