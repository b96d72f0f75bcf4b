// Stand-in for Tencent QCloud core com.tencent.qcloud.core.auth.SessionQCloudCredentials: temporary
// key pair plus session token handed out by the app's backend.
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials extends QCloudLifecycleCredentials {
    private final String secretId;
    private final String secretKey;
    private final String token;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long beginTime, long expiredTime) {
        super(beginTime, expiredTime);
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
    }

    @Override
    public boolean isValid() {
        return secretId != null && secretKey != null && token != null && super.isValid();
    }
}
