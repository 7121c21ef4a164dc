/*
 * Mutable holder for one backup file found on disk: its file name, the last-modified time read
 * from the file, and whether it was found in internal storage.
 */
package com.ixtavel.android.player.lib.module.backup;

public class BackupItem {

    private String name;
    private long lastModified;
    private boolean internal;

    public String getName() {
        return name;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setInternal(boolean internal) {
        this.internal = internal;
    }

    public long getLastModified() {
        return lastModified;
    }

    public boolean isInternal() {
        return internal;
    }
}
