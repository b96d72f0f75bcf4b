package com.pritefen.download;

import android.content.Context;

/**
 * Holds the process-wide download manager. Downloads run on the manager's own threads, so no
 * Android service is needed to keep them going while the app is open.
 */
public class DownLoadService {
    private static DownLoadManager sDownLoadManager;

    /**
     * Creates the manager on first use.
     */
    public static synchronized void checkServer(Context context) {
        if (sDownLoadManager == null) {
            sDownLoadManager = new DownLoadManager();
        }
    }

    /**
     * null until checkServer has run.
     */
    public static DownLoadManager getDownLoadManager() {
        return sDownLoadManager;
    }
}
