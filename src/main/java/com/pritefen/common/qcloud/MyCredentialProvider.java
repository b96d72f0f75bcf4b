/*
 * Supplies temporary session credentials to the COS SDK. When the SDK asks for new credentials, it
 * synchronously fetches a temporary key from the backend through RequestHandler and parses the
 * JSON with GsonUtils. It then wraps the secret ID, secret key, session token and begin and expiry
 * times in a SessionQCloudCredentials. If the reply or its data part is missing, it logs and
 * returns null.
 */
package com.pritefen.common.qcloud;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;
import com.pritefen.common.logger.Logger;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.protocol.entity.resp.RespQCloudTemKeyEntity;
import com.pritefen.utils.GsonUtils;

public class MyCredentialProvider extends BasicLifecycleCredentialProvider {

    private String TAG = MyCredentialProvider.class.getSimpleName();

    @Override
    protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
        //同步请求后台接口获取临时密钥字符串
        RespQCloudTemKeyEntity respQCloudTemKeyEntity = getQCloudTemKey();
        if (respQCloudTemKeyEntity != null) {
            if (null != respQCloudTemKeyEntity.data) {
                String tmpSecretId = respQCloudTemKeyEntity.data.tmpSecretId;
                String tmpSecretKey = respQCloudTemKeyEntity.data.tmpSecretKey;
                String sessionToken = respQCloudTemKeyEntity.data.sessionToken;
                long expiredTime = respQCloudTemKeyEntity.data.expiredTime;
                long beginTime = respQCloudTemKeyEntity.data.beginTime;
                Logger.e(TAG, "成功了");
                // The constructor takes begin time before expiry time, the reverse of the order
                // the fields were read above.
                return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey,
                        sessionToken, beginTime, expiredTime);
            }
        }
        Logger.e(TAG, "没有获取临时秘钥");
        return null;
    }

    /**
     * 获取腾讯云临时秘钥接口
     */
    private RespQCloudTemKeyEntity getQCloudTemKey() {
        // Returns only after the backend replies, so fetchNewCredentials blocks on this call.
        String data = RequestHandler.getQCloudTemKey(new ReqNullEntity(), null);
        RespQCloudTemKeyEntity entity = GsonUtils.fromJson(RespQCloudTemKeyEntity.class, data);

        return entity;
    }
}
