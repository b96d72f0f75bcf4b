// Stand-in for UpYun Android SDK com.upyun.library.common.UploadEngine. No UpYun space can be had
// here: a form upload stores the file on this machine under <java.io.tmpdir (the app's cache dir on
// Android)>/upyun-uploads/<bucket>/<save-key>, after checking content-md5. Operator and password are
// not checked; processing tasks ("apps") and their notify_url are not run. Progress and the result
// ({"code":200,"url":save-key,...} or an error message) are reported on the main thread.
package com.upyun.library.common;

import android.os.Handler;
import android.os.Looper;

import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;
import com.upyun.library.utils.UpYunUtils;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

public class UploadEngine {
    private static final UploadEngine INSTANCE = new UploadEngine();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static UploadEngine getInstance() {
        return INSTANCE;
    }

    public void formUpload(final File file, final Map<String, Object> params, String operator, String password,
                           final UpCompleteListener completeListener, final UpProgressListener progressListener) {
        new Thread(() -> {
            boolean success = false;
            String result;
            try {
                String key = String.valueOf(params.get("save-key"));
                Object md5 = params.get("content-md5");
                if (md5 != null && !md5.equals(UpYunUtils.md5Hex(file))) {
                    throw new IllegalArgumentException("content-md5 does not match the file");
                }
                File target = new File(new File(System.getProperty("java.io.tmpdir"), "upyun-uploads/" + params.get("bucket")),
                        key.startsWith("/") ? key.substring(1) : key);
                target.getParentFile().mkdirs();
                final long total = file.length();
                long done = 0;
                try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[65536];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        done += n;
                        final long written = done;
                        if (progressListener != null) main.post(() -> progressListener.onRequestProgress(written, total));
                    }
                }
                result = new JSONObject().put("code", 200).put("url", key).put("file_size", total)
                        .put("time", System.currentTimeMillis() / 1000).toString();
                success = true;
            } catch (Exception e) {
                result = "{\"code\":400,\"message\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
            }
            final boolean ok = success;
            final String answer = result;
            if (completeListener != null) main.post(() -> completeListener.onComplete(ok, answer));
        }, "upyun-upload").start();
    }
}
