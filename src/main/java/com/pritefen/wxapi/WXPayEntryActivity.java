/*
 * WeChat starts this screen with its answer, and it shows nothing itself. Both onCreate and
 * onNewIntent pass the Intent to the app's shared WeChat API object, which calls back onReq or
 * onResp on this activity. The screen then finishes at once. onResp reads the payment source saved
 * in SharedPreferences and publishes the result through PayResultMsg.
 */
package com.pritefen.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritefen.AppContext;
import com.pritefen.common.event.msg.PayResultMsg;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付的回调页（微信启动 包名.wxapi.WXPayEntryActivity）。
 * 支付结果按 errCode 以 PayResultMsg 发出：0 为成功，其他（-2 用户取消）作为 serverCode；
 * 来源取 PayEngine 发起支付前存下的 "payFrom"，只有发起支付的页面处理它。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContext.getApp().getConfig().getWXAPI().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, a later getIntent would still return the Intent that first created
        // this activity.
        setIntent(intent);
        AppContext.getApp().getConfig().getWXAPI().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // This entry handles only WeChat Pay answers; answers of any other type are ignored.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        // When no source was saved, payFrom is "", so no page that started a payment will match
        // it.
        String payFrom = SharedPreferencesUtils.getParam("payFrom", "");
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            new PayResultMsg(0, payFrom).publish();
        } else {
            // A cancel gets a fixed text instead of WeChat's errStr; every other error code passes
            // its errStr through.
            PayResultMsg.fail(resp.errCode, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消支付" : resp.errStr, payFrom);
        }
    }
}
