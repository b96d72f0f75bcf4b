package com.luck.picture.lib.entity;

import java.io.Serializable;

/** Stand-in for PictureSelector's LocalMedia (LuckSiege; the served build needs AndroidX): one picked file. */
public class LocalMedia implements Serializable {
    private final String path;
    private final long duration;
    private final int mimeType;

    /** duration in milliseconds (0 for pictures); mimeType one of PictureMimeType's kinds. */
    public LocalMedia(String path, long duration, int mimeType) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    /** This picker compresses nothing, so there is no compressed copy: callers use getPath(). */
    public String getCompressPath() {
        return null;
    }

    public long getDuration() {
        return duration;
    }

    public int getMimeType() {
        return mimeType;
    }
}
