/*
 * Styles itself as a padded, centred text button and, when tapped, shares the review held in
 * mShare to a WeChat friend. fillData has to run first; until then, or after fillData(null), taps
 * do nothing.
 */
package com.pritefen.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.pritefen.protocol.entity.resp.RespOderShareEntity;
import com.pritefen.utils.WechatUtils;
import com.pritefen.utils.YHDXUtils;

/**
 * Floating button of a shared order review that shares it to a WeChat friend.
 */
public class ShareEvaluateView extends AppCompatTextView {

    private RespOderShareEntity.Share mShare;

    public ShareEvaluateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("分享给好友");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.parseColor("#991F5C"));
        int padding = YHDXUtils.dip2px(12);
        // Horizontal padding is twice the vertical: 24dp versus 12dp.
        setPadding(padding * 2, padding, padding * 2, padding);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShare != null) {
                    // false selects a friend rather than moments.
                    WechatUtils.shareWeb(mShare.title, mShare.shareUrl, mShare.shareImage, mShare.shareComment, false);
                }
            }
        });
    }

    public void fillData(RespOderShareEntity entity) {
        // A null response and a response without data both clear the share.
        mShare = entity == null ? null : entity.data;
    }
}
