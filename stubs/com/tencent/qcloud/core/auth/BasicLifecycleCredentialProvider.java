// Stand-in for Tencent QCloud core com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider:
// keeps the credentials its subclass fetches and fetches new ones once they are no longer valid.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public abstract class BasicLifecycleCredentialProvider {
    private QCloudLifecycleCredentials credentials;

    protected abstract QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException;

    public synchronized QCloudLifecycleCredentials getCredentials() throws QCloudClientException {
        if (credentials == null || !credentials.isValid()) {
            credentials = fetchNewCredentials();
            if (credentials == null || !credentials.isValid()) {
                credentials = null;
                throw new QCloudClientException("no valid credentials");
            }
        }
        return credentials;
    }
}
