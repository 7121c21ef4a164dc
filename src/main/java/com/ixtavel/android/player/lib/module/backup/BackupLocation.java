package com.ixtavel.android.player.lib.module.backup;

import android.text.TextUtils;

/**
 * Holds a path with the value it replaced, plus a timestamp and internal flag that starts true.
 */
public class BackupLocation {

    private String path;
    private String previousPath;
    private long timestamp;
    private boolean pathChanged = false;
    private boolean timestampSet = false;
    private boolean internal = true;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        timestampSet = true;
    }

    public void setPath(String path) {
        // The first value replaced is kept: the file's original path.
        if (previousPath == null)
            this.previousPath = this.path;
        this.path = path;
        pathChanged = true;
    }

    public void setInternal(boolean internal) {
        this.internal = internal;
    }

    public boolean isPathEmpty() {
        return TextUtils.isEmpty(path);
    }

    public String getPath() {
        return path;
    }

    /**
     * Returns the replaced path when there is one, else the current path; after setPath("a") then
     * setPath("b") this gives "a".
     */
    public String getEffectivePath() {
        return TextUtils.isEmpty(previousPath) ? path : previousPath;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isInternal() {
        return internal;
    }
}
