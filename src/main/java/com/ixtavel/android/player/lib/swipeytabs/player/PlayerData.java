package com.ixtavel.android.player.lib.swipeytabs.player;

/**
 * What the player tabs hand to their activity to be saved: the note, the local name, the seven
 * ratings and the media store. Each part has a flag that is set by its setter, so the activity
 * writes back only the parts a tab has reported.
 */
public class PlayerData {

	private String note;
	private boolean noteSet = false;

	private String localName;
	private boolean localNameSet = false;

	/**
	 * Set by any of the seven rating setters; the ratings are always written back together.
	 */
	private boolean ratingsSet = false;
	private float forehand;
	private float backhand;
	private float boast;
	private float cross;
	private float drop;
	private float lob;
	private float volley;

	private PlayerMediaDataStore mediaStore;
	private boolean mediaStoreSet = false;

	public boolean hasNote() {
		return noteSet;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
		noteSet = true;
	}

	public boolean hasLocalName() {
		return localNameSet;
	}

	public String getLocalName() {
		return localName;
	}

	public void setLocalName(String localName) {
		this.localName = localName;
		localNameSet = true;
	}

	public boolean hasRatings() {
		return ratingsSet;
	}

	public float getForehand() {
		return forehand;
	}

	public void setForehand(float forehand) {
		this.forehand = forehand;
		ratingsSet = true;
	}

	public float getBackhand() {
		return backhand;
	}

	public void setBackhand(float backhand) {
		this.backhand = backhand;
		ratingsSet = true;
	}

	public float getBoast() {
		return boast;
	}

	public void setBoast(float boast) {
		this.boast = boast;
		ratingsSet = true;
	}

	public float getCross() {
		return cross;
	}

	public void setCross(float cross) {
		this.cross = cross;
		ratingsSet = true;
	}

	public float getDrop() {
		return drop;
	}

	public void setDrop(float drop) {
		this.drop = drop;
		ratingsSet = true;
	}

	public float getLob() {
		return lob;
	}

	public void setLob(float lob) {
		this.lob = lob;
		ratingsSet = true;
	}

	public float getVolley() {
		return volley;
	}

	public void setVolley(float volley) {
		this.volley = volley;
		ratingsSet = true;
	}

	/**
	 * True once the media tab has handed over its store, which then replaces the stored media
	 * rows on save.
	 */
	public boolean hasMediaChanges() {
		return mediaStoreSet;
	}

	public PlayerMediaDataStore getMediaStore() {
		return mediaStore;
	}

	public void setMediaStore(PlayerMediaDataStore mediaStore) {
		this.mediaStore = mediaStore;
		mediaStoreSet = true;
	}
}
