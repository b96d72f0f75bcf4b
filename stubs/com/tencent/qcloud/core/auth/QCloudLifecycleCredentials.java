// Stand-in for Tencent QCloud core com.tencent.qcloud.core.auth.QCloudLifecycleCredentials:
// credentials valid between a begin and an expiry time (epoch seconds).
package com.tencent.qcloud.core.auth;

public abstract class QCloudLifecycleCredentials {
    protected final long beginTime;
    protected final long expiredTime;

    protected QCloudLifecycleCredentials(long beginTime, long expiredTime) {
        this.beginTime = beginTime;
        this.expiredTime = expiredTime;
    }

    public boolean isValid() {
        long now = System.currentTimeMillis() / 1000;
        return now >= beginTime && now < expiredTime;
    }
}
