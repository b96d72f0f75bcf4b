// Stand-in for Tencent COS XML SDK com.tencent.cos.xml.transfer.COSXMLUploadTask: copies the local
// file into the store on a worker thread; progress and the result are reported on the main thread
// (so listeners set right after upload() on the main thread are always in place).
package com.tencent.cos.xml.transfer;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class COSXMLUploadTask implements Runnable {
    /**
     * Listeners are called on the main thread through this handler, while the COS SDK calls them
     * on its own worker threads; code that touches views from these callbacks works here but may
     * not with the SDK.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final CosXmlService service;
    private final TransferConfig config;
    private final String bucket;
    private final String cosPath;
    private final String srcPath;
    private final CosXmlRequest request;
    private volatile CosXmlProgressListener progressListener;
    private volatile CosXmlResultListener resultListener;
    private volatile boolean stopped;
    private volatile boolean cancelled;

    COSXMLUploadTask(CosXmlService service, TransferConfig config, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.config = config;
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.srcPath = srcPath;
        request = new CosXmlRequest(bucket, cosPath, srcPath);
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
    }

    /** Stops the upload and drops what was stored so far; no result is reported. */
    public void cancel() {
        cancelled = true;
        stopped = true;
    }

    /** Stops the upload where it is; no result is reported. */
    public void pause() {
        stopped = true;
    }

    @Override
    public void run() {
        File part = null;
        try {
            File target = service.objectFile(bucket, cosPath);
            request.setRequestURL(Uri.fromFile(target).toString());
            File src = new File(srcPath);
            final long total = src.length();
            long slice = total > config.divisionForUpload ? config.sliceSizeForUpload : Math.max(total, 1);
            target.getParentFile().mkdirs();
            part = new File(target.getPath() + ".part");
            long done = 0;
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[(int) slice];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    if (stopped) {
                        if (cancelled) part.delete();
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    final long complete = done;
                    MAIN.post(() -> {
                        if (progressListener != null) progressListener.onProgress(complete, total);
                    });
                }
            }
            if (!part.renameTo(target)) throw new IOException("cannot store " + target);
            service.publish(cosPath, target);
            // The status is always 200 here and the access URL is the local file URL, where the
            // SDK gives the service's real status and the object's web address.
            final CosXmlResult result = new CosXmlResult(200, request.getRequestURL());
            MAIN.post(() -> {
                if (resultListener != null) resultListener.onSuccess(request, result);
            });
        } catch (Exception e) {
            if (part != null) part.delete();
            final CosXmlClientException error = new CosXmlClientException(e.getMessage(), e);
            MAIN.post(() -> {
                if (resultListener != null) resultListener.onFail(request, error, null);
            });
        }
    }
}
