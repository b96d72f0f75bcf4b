/*
 * Runs downloads on a pool of three threads and reports each task's events to its listener through
 * a main-thread handler. addTask records the task under its id and queues download;
 * setSingleTaskListener attaches a listener under the same id, and changeUser sets stop flags that
 * the copy loop checks between chunks. The three maps share the task id as key and are guarded by
 * this object's lock. One SQLDownLoadInfo per task is shared by the download thread, which updates
 * its sizes, and the listener, which reads them.
 */
package com.pritefen.download;

import android.os.Handler;
import android.os.Looper;

import com.pritefen.common.logger.Logger;
import com.pritefen.download.dbcontrol.bean.SQLDownLoadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files over HTTP, a few at a time. A task writes to filePath + ".tmp" and renames it
 * to filePath when complete. With breakpoint support an interrupted download keeps its temporary
 * file and the next task for the same file asks only for the missing bytes (HTTP Range).
 * Listener events are delivered on the main thread.
 */
public class DownLoadManager {
    private static final String TAG = "DownLoadManager";
    /**进度回调间隔*/
    private static final long PROGRESS_INTERVAL = 500;
    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * At most three tasks copy at once; the rest wait in the executor queue while already counted
     * in mTasks.
     */
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(3);
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**运行中的任务, key 为 taskID*/
    private final Map<String, SQLDownLoadInfo> mTasks = new HashMap<>();
    private final Map<String, DownLoadListener> mListeners = new HashMap<>();
    /**
     * A true value makes the copy loop end that task with STOP at its next chunk.
     */
    private final Map<String, Boolean> mStopped = new HashMap<>();
    private String mUserID = "";
    /**
     * Read when a download starts, when it cleans up and when each event is delivered, so changing
     * it affects tasks already running.
     */
    private boolean mSupportBreakpoint = false;

    DownLoadManager() {
    }

    /**
     * Tasks belong to a user: switching user stops the running tasks of the previous one.
     */
    public synchronized void changeUser(String userID) {
        // The same user stops nothing; only ids in mTasks at this moment are flagged.
        if (!mUserID.equals(userID)) {
            for (String taskID : mTasks.keySet()) {
                mStopped.put(taskID, true);
            }
        }
        mUserID = userID;
    }

    public void setSupportBreakpoint(boolean supportBreakpoint) {
        mSupportBreakpoint = supportBreakpoint;
    }

    /**
     * @return 1 queued, 0 a task with this id is already running, -1 the file already exists
     */
    public synchronized int addTask(String taskID, String url, String fileName, String filePath) {
        if (mTasks.containsKey(taskID)) {
            return 0;
        }
        // A finished target is never fetched again; the caller must delete it to download anew.
        if (new File(filePath).exists()) {
            return -1;
        }
        final SQLDownLoadInfo info = new SQLDownLoadInfo();
        info.taskID = taskID;
        info.userID = mUserID;
        info.url = url;
        info.fileName = fileName;
        info.filePath = filePath;
        mTasks.put(taskID, info);
        // Drops a leftover stop flag for this id so it cannot end the new run at its first chunk.
        mStopped.remove(taskID);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                download(info);
            }
        });
        return 1;
    }

    public synchronized void setSingleTaskListener(String taskID, DownLoadListener listener) {
        mListeners.put(taskID, listener);
    }

    private static final int START = 0, PROGRESS = 1, STOP = 2, ERROR = 3, SUCCESS = 4;

    /**
     * The listener is looked up when the runnable runs on the main thread, not when it is posted,
     * so one attached on the main thread right after addTask still receives START.
     */
    private void post(final SQLDownLoadInfo info, final int event) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DownLoadListener listener;
                synchronized (DownLoadManager.this) {
                    listener = mListeners.get(info.taskID);
                    // STOP, ERROR and SUCCESS end a task, so its listener is dropped; a new run of
                    // the same id needs setSingleTaskListener again.
                    if (event >= STOP) {
                        mListeners.remove(info.taskID);
                    }
                }
                // A task with no listener runs without reporting.
                if (listener == null) {
                    return;
                }
                switch (event) {
                    case START:
                        listener.onStart(info);
                        break;
                    case PROGRESS:
                        listener.onProgress(info, mSupportBreakpoint);
                        break;
                    case STOP:
                        listener.onStop(info, mSupportBreakpoint);
                        break;
                    case ERROR:
                        listener.onError(info);
                        break;
                    default:
                        listener.onSuccess(info);
                }
            }
        });
    }

    private synchronized boolean isStopped(String taskID) {
        return Boolean.TRUE.equals(mStopped.get(taskID));
    }

    private void download(SQLDownLoadInfo info) {
        File target = new File(info.filePath);
        File temp = new File(info.filePath + ".tmp");
        int event = SUCCESS;
        try {
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            // Resumes only with breakpoint support and a leftover temp file; for example, 1000
            // bytes already on disk send "Range: bytes=1000-".
            long offset = mSupportBreakpoint && temp.exists() ? temp.length() : 0;
            Request.Builder request = new Request.Builder().url(info.url);
            if (offset > 0) {
                request.header("Range", "bytes=" + offset + "-");
            }
            // START is posted before the request, so it arrives even when the connection then
            // fails.
            post(info, START);
            try (Response response = mClient.newCall(request.build()).execute()) {
                ResponseBody body = response.body();
                // Any non-2xx code or a missing body becomes an IOException, which ends the task
                // with ERROR.
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                // Only 206 means the server honoured Range; a 200 sends the whole file, so the
                // temp file is rewritten from byte 0.
                boolean append = offset > 0 && response.code() == 206;
                info.downloadSize = append ? offset : 0;
                // An unknown length (-1) gives fileSize 0. For example, offset 1000 and a 206
                // carrying 4000 bytes start downloadSize at 1000 and set fileSize to 5000.
                info.fileSize = body.contentLength() < 0 ? 0 : info.downloadSize + body.contentLength();
                long lastProgress = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp, append)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        // The flag is checked before each chunk is written, so a stopped task
                        // keeps only the bytes written before it was seen.
                        if (isStopped(info.taskID)) {
                            event = STOP;
                            break;
                        }
                        out.write(buffer, 0, read);
                        info.downloadSize += read;
                        long now = System.currentTimeMillis();
                        // lastProgress starts at 0, so the first chunk always posts progress and
                        // later chunks post at most every 500 ms; each post carries the same info
                        // object, so the listener sees the sizes current when the event is
                        // delivered.
                        if (now - lastProgress >= PROGRESS_INTERVAL) {
                            lastProgress = now;
                            post(info, PROGRESS);
                        }
                    }
                }
            }
            // Only a completed copy is renamed; a failed rename throws and turns the event into
            // ERROR.
            if (event == SUCCESS && !temp.renameTo(target)) {
                throw new IOException("cannot move " + temp + " to " + target);
            }
        } catch (Exception e) {
            Logger.exception(e);
            event = ERROR;
        }
        // Without breakpoint support a partial file cannot be resumed, so it is removed; with
        // support it is kept for the next Range request.
        if (event != SUCCESS && !mSupportBreakpoint) {
            temp.delete();
        }
        // Cleared before the final event is posted, so when the listener hears it the same id can
        // already be added again.
        synchronized (this) {
            mTasks.remove(info.taskID);
            mStopped.remove(info.taskID);
        }
        post(info, event);
    }
}
