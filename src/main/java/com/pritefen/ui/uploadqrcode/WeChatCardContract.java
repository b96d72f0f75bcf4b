/*
 * Pairs a presenter that submits a WeChat ID and a QR code URL with a view that is told whether
 * the save succeeded.
 */
package com.pritefen.ui.uploadqrcode;

import com.pritefen.ui.BaseView;

/**
 * @Description: (保存微信和上传微信二维码)
 */
public class WeChatCardContract {

    public interface Presenter {
        void uploadZXSWXInfo(String wechat_id, String wechat_attr);
    }

    public interface View extends BaseView<Presenter> {
        void uploadSuccessZXSWXInfo(boolean isUploadSuccess);
    }
}
