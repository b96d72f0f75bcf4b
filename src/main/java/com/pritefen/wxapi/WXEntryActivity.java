/*
 * Passes each launching intent to the app's WeChat API object, which reports results back through
 * onReq and onResp. The activity then finishes at once and shows nothing. Only auth responses
 * become a WechatMsg; every other response type is dropped.
 */
package com.pritefen.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritefen.AppContext;
import com.pritefen.common.event.msg.WechatMsg;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信登录授权、分享的回调页（微信启动 包名.wxapi.WXEntryActivity）。
 * 授权成功时以 WechatMsg 发出微信给的 code；拒绝或取消时发出不带 token 的 WechatMsg，登录、绑定页据此收起加载。分享结果直接关闭。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContext.getApp().getConfig().getWXAPI().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent means later getIntent calls see it instead of the intent that
        // first started the activity.
        setIntent(intent);
        AppContext.getApp().getConfig().getWXAPI().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // Any errCode other than ERR_OK publishes a null code. The cast holds because the type
            // check above confirmed COMMAND_SENDAUTH.
            new WechatMsg(resp.errCode == BaseResp.ErrCode.ERR_OK ? ((SendAuth.Resp) resp).code : null).publish();
        }
    }
}
