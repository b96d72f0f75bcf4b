/*
 * Creates directories and files and writes bitmaps as JPEG, turning I/O failures into unchecked
 * RuntimeException. Both bitmap savers share one private writer that differs only in quality.
 */
package com.pritefen.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 本地文件与图片保存。写文件失败时抛 RuntimeException，由调用方的 try/catch 处理。
 */
public class SDCardUtil {

    /** 建目录（含上级目录） */
    public static void createDir(String dir) {
        File file = new File(dir);
        // An existing path is accepted as it is, even if it is a file.
        if (!file.exists() && !file.mkdirs()) {
            throw new RuntimeException("cannot create " + dir);
        }
    }

    /** 在 dir 下建空文件 name，已存在时不动 */
    public static void createFile(String dir, String name) {
        try {
            // The result of createNewFile is not checked, so an existing file counts as success. A
            // missing directory throws IOException, which is rethrown unchecked.
            new File(dir, name).createNewFile();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** 图片以最高质量 JPEG 存到 path，上级目录不存在时先建 */
    public static void saveBitmap(String path, Bitmap bitmap) {
        save(path, bitmap, 100);
    }

    /** 同 saveBitmap，但质量 80，文件更小（分享小程序卡片用） */
    public static void saveBitmaps(String path, Bitmap bitmap) {
        save(path, bitmap, 80);
    }

    private static void save(String path, Bitmap bitmap, int quality) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The result of mkdirs is not checked here. If it fails, opening the stream throws
            // FileNotFoundException, which becomes a RuntimeException.
            parent.mkdirs();
        }
        // try-with-resources closes the stream even when compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
