/*
 * Holds a session token, a temporary secret id and key, and begin and expiry times as long values
 * under data.
 */
package com.pritefen.protocol.entity.resp;

/**
 * 上传文件的凭证
 */


public class RespQCloudTemKeyEntity extends BaseResp{

    public DataBean data;

    public static class DataBean {
        public String sessionToken;
        public long beginTime;
        public long expiredTime;
        public String tmpSecretId;
        public String tmpSecretKey;
    }
}
