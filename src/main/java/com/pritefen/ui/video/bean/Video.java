/*
 * Serializable holder for a picked local video, passed between screens in an Intent. Only the
 * album and the path have getters.
 */
package com.pritefen.ui.video.bean;

import java.io.File;
import java.io.Serializable;

/**
 * 选中的本地视频: 类型, 封面 (album), 文件路径, 文件大小 (字节), 时长 (毫秒).
 */
public class Video implements Serializable {
    private int type;
    private String album;
    private String path;
    private long size;
    private long duration;

    public Video(int type, String album, String path, long size, long duration) {
        this.type = type;
        this.album = album;
        this.path = path;
        this.size = size;
        this.duration = duration;
    }

    /**
     * 文件大小, 文件不存在时为 0.
     */
    public static long builderSize(String path) {
        // A null path gives 0 without touching the file system.
        return path == null ? 0 : new File(path).length();
    }

    public String getPath() {
        return path;
    }

    public String getAlbum() {
        return album;
    }
}
