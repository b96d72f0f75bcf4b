package com.luck.picture.lib.config;

/** Stand-in for PictureSelector's PictureMimeType (LuckSiege; the served build needs AndroidX): the kinds of media to pick. */
public final class PictureMimeType {
    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
