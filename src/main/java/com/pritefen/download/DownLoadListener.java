package com.pritefen.download;

import com.pritefen.download.dbcontrol.bean.SQLDownLoadInfo;

/**
 * Events of one download task, delivered on the main thread.
 */
public interface DownLoadListener {

    void onStart(SQLDownLoadInfo downloadInfo);

    /**
     * @param isSupportBreakpoint whether an interrupted download resumes where it stopped
     */
    void onProgress(SQLDownLoadInfo downloadInfo, boolean isSupportBreakpoint);

    void onStop(SQLDownLoadInfo downloadInfo, boolean isSupportBreakpoint);

    void onError(SQLDownLoadInfo downloadInfo);

    void onSuccess(SQLDownLoadInfo downloadInfo);
}
