/*
 * Launches the PictureSelector gallery for images or a single video, and a system player for
 * playback. Callers tell results apart by the request codes below, so those values must match the
 * checks in the activity's onActivityResult.
 */
package com.pritefen.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 从相册选图片、视频。结果回到 activity 的 onActivityResult，用 PictureSelector.obtainMultipleResult(data) 取。
 * 请求码：选图片和 toVideo(activity) 为 188，toVideo(activity, .., ..) 为 376。
 * 用到的选择器只有选媒体一项功能：showCamera（拍照入口）和 compress（压缩）两个开关对它不起作用。
 */
public class PictureSelectUtil {

    private static final int CHOOSE_REQUEST = 188;
    private static final int CHOOSE_VIDEO_REQUEST = 376;

    /** 选最多 maxNum 张图片 */
    public static void toAlbum(Activity activity, int maxNum, boolean showCamera) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).maxSelectNum(maxNum).forResult(CHOOSE_REQUEST);
    }

    /** 选最多 maxNum 张图片 */
    public static void toAlbum(Activity activity, int maxNum, boolean showCamera, boolean compress) {
        // Delegates to the three-argument overload, so both image-picking methods share request
        // code 188.
        toAlbum(activity, maxNum, showCamera);
    }

    /** 选一个视频，请求码 188 */
    public static void toVideo(Activity activity) {
        // This uses the image request code, so a result handler cannot tell this video pick from
        // an image pick by the code alone.
        PictureSelector.create(activity).openGallery(PictureMimeType.ofVideo()).maxSelectNum(1).forResult(CHOOSE_REQUEST);
    }

    /** 选一个视频，请求码 376 */
    public static void toVideo(Activity activity, boolean showCamera, boolean compress) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofVideo()).maxSelectNum(1).forResult(CHOOSE_VIDEO_REQUEST);
    }

    /** 用系统播放器播放视频，path 形如 "file:///..." */
    public static void video(Activity activity, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setDataAndType sets both values at once; calling setData and setType separately would
        // clear the other.
        intent.setDataAndType(Uri.parse(path), "video/*");
        activity.startActivity(intent);
    }
}
