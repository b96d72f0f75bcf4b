/*
 * The library lists the device's media in its own grid and stops the user at the maximum count,
 * but the system picker used here cannot enforce that count, so picks beyond it are silently
 * dropped afterwards. The returned paths point at copies in the app's cache, not at the original
 * files as the library's do, so those copies stay on the device after use.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector's picking screen (LuckSiege; the served build needs AndroidX): has
 * the device's gallery pick pictures or videos, copies each into the cache folder and returns
 * them as LocalMedia (read by PictureSelector.obtainMultipleResult). Shows no view of its own.
 */
public class PictureSelectorActivity extends Activity {
    static final String EXTRA_MIME_TYPE = "com.luck.picture.lib.mimeType";
    static final String EXTRA_MAX_SELECT_NUM = "com.luck.picture.lib.maxSelectNum";
    static final String EXTRA_RESULT = "com.luck.picture.lib.result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        int mimeType = getIntent().getIntExtra(EXTRA_MIME_TYPE, PictureMimeType.ofAll());
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX_SELECT_NUM, 1) > 1);
        if (mimeType == PictureMimeType.ofImage()) {
            pick.setType("image/*");
        } else if (mimeType == PictureMimeType.ofVideo()) {
            pick.setType("video/*");
        } else {
            pick.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        startActivityForResult(pick, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        final List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        int max = getIntent().getIntExtra(EXTRA_MAX_SELECT_NUM, 1);
        for (int i = 0; clip != null && i < clip.getItemCount() && uris.size() < max; i++) {
            uris.add(clip.getItemAt(i).getUri());
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        // copying may take long (videos): off the main thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<LocalMedia> result = new ArrayList<>();
                for (int i = 0; i < uris.size(); i++) {
                    LocalMedia media = copy(uris.get(i), i);
                    if (media != null) {
                        result.add(media);
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, result));
                        finish();
                    }
                });
            }
        }).start();
    }

    /** Copies the picked content into cache/picture_selector; null if it cannot be read. */
    private LocalMedia copy(Uri uri, int index) {
        String type = getContentResolver().getType(uri);
        String name = uri.getLastPathSegment() == null ? "picked" : new File(uri.getLastPathSegment()).getName();
        if (type == null) {
            type = URLConnection.guessContentTypeFromName(name);
        }
        String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        if (extension != null && !name.contains(".")) {
            name += "." + extension;
        }
        File dir = new File(getCacheDir(), "picture_selector");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + index + "_" + name);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            return null;
        }
        boolean video = type != null && type.startsWith("video/");
        return new LocalMedia(file.getPath(), video ? duration(file) : 0, video ? PictureMimeType.ofVideo() : PictureMimeType.ofImage());
    }

    private static long duration(File video) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(video.getPath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            retriever.release();
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        }
    }
}
