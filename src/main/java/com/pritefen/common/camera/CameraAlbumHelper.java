package com.pritefen.common.camera;

import android.app.Activity;

import com.pritefen.utils.PictureSelectUtil;

/**
 * Lets the user pick one picture for the activity. The pick comes back to the activity's
 * onActivityResult with request code 188, readable with PictureSelector.obtainMultipleResult.
 */
public class CameraAlbumHelper {

    private final Activity mActivity;

    public CameraAlbumHelper(Activity activity) {
        mActivity = activity;
    }

    /**
     * Opens the album for a single picture. size is the edge, in pixels, the caller will show it
     * at; the picture comes back as picked.
     */
    public void getCameraAlbumImage(int size) {
        PictureSelectUtil.toAlbum(mActivity, 1, false);
    }
}
