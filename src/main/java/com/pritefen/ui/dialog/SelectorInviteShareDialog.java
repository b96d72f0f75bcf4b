/*
 * A bottom share sheet with two entries. setShareData stores the title, subtitle, icon and url
 * that each tap hands to WechatUtils.shareWeb, so it must be called before the user taps. A tap on
 * the friend entry goes to the listener instead when one is set. showDialog shows the dialog, then
 * stretches its window to the screen width and pins it to the bottom.
 */
package com.pritefen.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pritefen.R;
import com.pritefen.utils.DisplayMetricsUtils;
import com.pritefen.utils.WechatUtils;

/**
 * 底部分享框: 分享链接到微信好友或朋友圈. 设置了 OnWeChatFriendClickListener 时, 微信好友一项交给它处理 (例如分享小程序).
 */
public class SelectorInviteShareDialog extends Dialog implements View.OnClickListener {

    private String title;
    private String subTitle;
    private String shareIcon;
    private String shareUrl;
    /**
     * When non-null, this listener takes over the friend entry entirely, including dismissing the
     * dialog.
     */
    private OnWeChatFriendClickListener onWeChatFriendClickListener;

    public SelectorInviteShareDialog(Activity context) {
        super(context, R.style.CustomDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_selector_invite_share);
        findViewById(R.id.share_wechat_layout).setOnClickListener(this);
        findViewById(R.id.share_circle_layout).setOnClickListener(this);
        setCanceledOnTouchOutside(true);
    }

    public void setShareData(String title, String subTitle, String shareIcon, String shareUrl) {
        this.title = title;
        this.subTitle = subTitle;
        this.shareIcon = shareIcon;
        this.shareUrl = shareUrl;
    }

    public void setOnWeChatFriendClickListener(OnWeChatFriendClickListener listener) {
        onWeChatFriendClickListener = listener;
    }

    /**
     * show 之后再设窗口属性, 此时 onCreate 已执行: 全屏宽, 贴底.
     */
    public void showDialog() {
        show();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width comes from DisplayMetricsUtils in pixels, so the sheet spans the screen; the
        // window exists only after show, which is why this runs afterwards.
        lp.width = DisplayMetricsUtils.getWidthPixels();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(lp);
    }

    public void dialogShow() {
        showDialog();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.share_wechat_layout) {
            if (onWeChatFriendClickListener != null) {
                onWeChatFriendClickListener.onWeChatFriendClick();
                // Returns before dismiss, so the listener must close the dialog itself, as
                // SubjectShareDialog's listener does.
                return;
            }
            WechatUtils.shareWeb(title, shareUrl, shareIcon, subTitle, false);
        } else {
            // Any view other than the friend entry, that is the moments entry, shares with the
            // last argument set to true.
            WechatUtils.shareWeb(title, shareUrl, shareIcon, subTitle, true);
        }
        dismiss();
    }

    public interface OnWeChatFriendClickListener {
        void onWeChatFriendClick();
    }
}
