package com.pritefen.engine;

import com.pritefen.common.event.msg.InviteWeChatDataMsg;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqShareJsApp;
import com.pritefen.protocol.entity.resp.RespinvteShareJsAppEntity;

/**
 * Fetches the WeChat share data of an invite page (INVITE_GETSHAREURL) and publishes it as an
 * InviteWeChatDataMsg.
 */
public class InviteWeChatEngine {
    private volatile static InviteWeChatEngine mInstance;

    private InviteWeChatEngine() {
    }

    public static InviteWeChatEngine getInstance() {
        if (mInstance == null) {
            synchronized (InviteWeChatEngine.class) {
                if (mInstance == null) {
                    mInstance = new InviteWeChatEngine();
                }
            }
        }
        return mInstance;
    }

    /**
     * @param shareType 分享类型. Nothing is published when the request fails.
     */
    public void getWeChatShareData(int shareType) {
        RequestHandler.getInviteAppJsUrl(new ReqShareJsApp(shareType, "", ""),
                new HttpTaskListener<RespinvteShareJsAppEntity>(RespinvteShareJsAppEntity.class) {
                    @Override
                    public void onResponse(RespinvteShareJsAppEntity result, ResponseStatus status) {
                        if (ResponseStatus.isSucceed(status) && result != null
                                && result.code == Constants.COMPLETE && result.data != null) {
                            new InviteWeChatDataMsg(result.data).publish();
                        }
                    }
                }, null);
    }
}
