/*
 * Wraps one SimpleDraweeView that fills the width; setDataUi loads the image and, once it is set,
 * gives the view the image's width-to-height ratio so the height follows.
 */
package com.pritefen.ui.rightsandinterests.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.common.imageloader.ImageLoaderConfig;

/**
 * 列表底部的整宽图片（如邀请海报页底部说明图），高度随图片比例
 */
public class FooterCommonView extends LinearLayout {

    private SimpleDraweeView mImageView;

    public FooterCommonView(Context context) {
        super(context);
        mImageView = new SimpleDraweeView(context);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * An empty url leaves the view as it is.
     */
    public void setDataUi(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Each call replaces the previous controller, so the newest url wins.
        mImageView.setController(Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(ImageLoaderConfig.allWidthStyle(url)))
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        // Missing image info or a zero height leaves the ratio as it was, avoiding
                        // a division by zero; a 750 × 300 image gives 2.5, so a 1080 px wide view
                        // is 432 px tall.
                        if (imageInfo != null && imageInfo.getHeight() > 0) {
                            mImageView.setAspectRatio(imageInfo.getWidth() * 1f / imageInfo.getHeight());
                        }
                    }
                })
                .build());
    }
}
