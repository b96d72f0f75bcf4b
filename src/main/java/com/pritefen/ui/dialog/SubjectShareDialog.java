/*
 * Asks the server for the share info of a subject or activity, then fills the inherited share
 * sheet and shows it from the response callback. On failure it toasts the message when there is
 * one and shows nothing.
 */
package com.pritefen.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;

import com.pritefen.common.toast.ToastUtils;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqShareSubjectEntity;
import com.pritefen.protocol.entity.resp.RespShareSubjectEntity;
import com.pritefen.utils.WechatUtils;

/**
 * 专题/活动分享框: 先向服务端取分享信息, 再弹出分享框. 微信好友分享小程序 (有 jsAppUrl 时), 朋友圈分享网页 (wxUrl).
 */
public class SubjectShareDialog extends SelectorInviteShareDialog {

    public SubjectShareDialog(Activity context) {
        super(context);
    }

    /**
     * @param type           分享类型, 2 专题, 4 活动
     * @param specialTopicId 专题 id, 活动为空
     */
    public void showDialog(int type, String specialTopicId) {
        RequestHandler.getSubjectShareInfo(new ReqShareSubjectEntity(type, specialTopicId), new HttpTaskListener<RespShareSubjectEntity>(RespShareSubjectEntity.class) {
            @Override
            public void onResponse(RespShareSubjectEntity entity, ResponseStatus status) {
                if (!ResponseStatus.isSucceed(status) || entity == null || entity.code != Constants.COMPLETE || entity.data == null) {
                    if (entity != null) {
                        ToastUtils.showToast(entity.msg);
                    }
                    return;
                }
                final RespShareSubjectEntity.ShareSubjectEntity data = entity.data;
                setShareData(data.title, data.subTitle, data.image, data.wxUrl);
                // An empty jsAppUrl sets the listener to null, so a friend tap falls back to the
                // parent's web share of wxUrl; setting it on every call also drops a listener left
                // by an earlier response.
                setOnWeChatFriendClickListener(TextUtils.isEmpty(data.jsAppUrl) ? null : new OnWeChatFriendClickListener() {
                    @Override
                    public void onWeChatFriendClick() {
                        WechatUtils.shareMiniProgram(data.title, data.jsAppUrl, data.subTitle, data.image, false);
                        // The parent's onClick returns without dismissing when a listener handles
                        // the tap, so this dismiss is required.
                        dismiss();
                    }
                });
                // The no-argument call resolves to the parent's showDialog, which shows and
                // positions the sheet, and not to this overload.
                showDialog();
            }
        }, this);
    }
}
