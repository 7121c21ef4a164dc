/*
 * Entry made of a rank and a selected flag, ordered by comparing its label text.
 */
package com.ixtavel.android.player.lib.support.stats;

public class PlayerKey implements Comparable{
	public int rank;
	public boolean selected;
	
	public PlayerKey(int rank, boolean selected){
		this.rank = rank;
		this.selected = selected;
	}
	
	public int compareLabel(PlayerKey another) {
		return label().compareTo(another.label());
	}

	/**
	 * The label is the rank, a space, then true or false. Comparison is by String, so "10 false"
	 * sorts before "9 false".
	 */
	public String label() {
		StringBuilder sb  = new StringBuilder();
		sb.append(rank);
		sb.append(" ");
		sb.append(selected);
		return sb.toString();
	}

	@Override
	public int compareTo(Object another) {
		return compareLabel((PlayerKey) another);
	}
	
	
}
