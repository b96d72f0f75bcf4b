/*
 * Sends the WeChat ID and QR image URL through RequestHandler and reports the result to the bound
 * view. The constructor registers itself with the view, so creating it is enough to connect both
 * sides.
 */
package com.pritefen.ui.uploadqrcode;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqSelectionWXEntity;
import com.pritefen.protocol.entity.resp.RespNullEntity;

/**
 * @Description: (保存微信和上传微信二维码)
 */
public class WeChatCardPresenter implements WeChatCardContract.Presenter {

    public WeChatCardContract.View mWXCardView;

    public WeChatCardPresenter(WeChatCardContract.View view) {
        mWXCardView = view;
        mWXCardView.setPresenter(this);

    }

    @Override
    public void uploadZXSWXInfo(String wx_num, String qrCodeStr) {
        mWXCardView.showLoadingView();
        ReqSelectionWXEntity entity = new ReqSelectionWXEntity(wx_num, qrCodeStr);
        RequestHandler.uploadSelectionWXCard( entity, new HttpTaskListener<RespNullEntity>(RespNullEntity.class) {
            @Override
            public void onResponse(RespNullEntity obj, ResponseStatus status) {
                // The dialog is closed on every response, before any branching.
                mWXCardView.hideLoadingView();
                if (!ResponseStatus.isSucceed(status) || obj == null) {
                    mWXCardView.uploadSuccessZXSWXInfo(false);
                    return;
                }
                mWXCardView.showMessage(obj.msg);
                // A reply that succeeded but carries another code only shows its message. In that
                // case the view gets no result call and the screen stays open.
                if (obj.code == Constants.COMPLETE) {
                    mWXCardView.uploadSuccessZXSWXInfo(true);
                }
            }
        },mWXCardView);
    }
}
