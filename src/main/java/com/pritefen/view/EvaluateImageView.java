/*
 * Header with an image loaded from a URL and a tappable area that opens a web page. initView
 * inflates, binds, then attaches the click handler; showImage can be called any time after
 * construction.
 */
package com.pritefen.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.enviroment.ConstantsURL;
import com.pritefen.ui.web.WebViewActivity;
import com.pritefen.utils.YHDXUtils;

/**
 * 评价头部图片view
 *
 */

public class EvaluateImageView extends LinearLayout {

    private Context mContext;
    SimpleDraweeView iv;
    RelativeLayout rlLayout;

    public EvaluateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public EvaluateImageView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_evaluate_header, this);
        ButterKnife.bind(this, view);

        // A tap opens WebViewActivity on ConstantsURL.WEB_SHARE with the order share title; the
        // cast requires this view's context to be an Activity, otherwise it throws
        // ClassCastException.
        rlLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.gotoActivity((Activity)mContext, ConstantsURL.WEB_SHARE, YHDXUtils.getResString(R.string.order_share_title));
            }
        });
    }

    public void showImage(String url){
        // The URL is handed to ImageLoader.loadBackground with iv as the target.
        ImageLoader.loadBackground(url,iv);
    }
}
