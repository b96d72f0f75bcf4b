/*
 * Registers saved media with the system gallery. Images go through MediaStore.insertImage, videos
 * are inserted as a row of column values into the external video table, and any file or directory
 * can be media-scanned. Each method catches every exception and only logs it, so callers get no
 * failure signal.
 */
package com.pritefen.utils;

import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import com.pritefen.AppContext;
import com.pritefen.common.logger.Logger;

import java.io.File;

/**
 * 把保存到本地的图片、视频登记到系统相册。
 */
public class GalleryUtils {

    /**
     * 把图片文件 filePath 插入系统相册，标题为 fileName。
     */
    public static void insertMedia(String filePath, String fileName) {
        try {
            MediaStore.Images.Media.insertImage(AppContext.getApp().getContentResolver(), filePath, fileName, null);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * 把目录 directory 下的视频文件 fileName 登记到系统相册。
     */
    public static void insertVideoMedia(String directory, String fileName) {
        try {
            File file = new File(directory, fileName);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.TITLE, fileName);
            values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
            // file.length() is 0 for a file that does not exist, so a missing file is registered
            // with size 0 instead of failing.
            values.put(MediaStore.Video.Media.SIZE, file.length());
            // DATE_ADDED is stored in seconds, so milliseconds are divided by 1000.
            values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
            AppContext.getApp().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * 通知系统重新扫描 path（文件或目录下的文件），相册里随即能看到。
     */
    public static void refreshGallery(String path) {
        try {
            File file = new File(path);
            // A directory contributes only its direct children, because listFiles is not
            // recursive. Any other path, even one that does not exist, is scanned as a single
            // entry.
            File[] files = file.isDirectory() ? file.listFiles() : new File[]{file};
            // listFiles gives null for an unreadable directory and length 0 for an empty one. In
            // both cases nothing is scanned.
            if (files == null || files.length == 0) {
                return;
            }
            String[] paths = new String[files.length];
            for (int i = 0; i < files.length; i++) {
                paths[i] = files[i].getAbsolutePath();
            }
            MediaScannerConnection.scanFile(AppContext.getApp(), paths, null, null);
            if (!file.isDirectory()) {
                // A single file also gets the scan broadcast; directories rely on scanFile alone.
                AppContext.getApp().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }
}
