package com.pritefen.download.dbcontrol.bean;

/**
 * One download task as the download manager reports it to its listeners. Sizes are in bytes;
 * fileSize is 0 while the server has not told it.
 */
public class SQLDownLoadInfo {
    public String taskID;
    public String userID;
    public String url;
    public String fileName;
    public String filePath;
    public long fileSize;
    public long downloadSize;
}
