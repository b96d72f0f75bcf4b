/*
 * Image view that sizes itself. The constructor fixes full width and a fixed aspect ratio,
 * loadImage fills it through the banner loader, and setListener binds a tap that opens
 * ShoppingSubjectActivity with a bundle built from the bean.
 */
package com.pritefen.ui.home.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.HomeTitleBean;
import com.pritefen.ui.home.ShoppingSubjectActivity;

/**
 * 热门专题图: 按屏宽铺满, 宽高比与首页轮播图相同 (351:135), 点击打开专题页.
 */
public class ImageViewHot extends SimpleDraweeView {

    public ImageViewHot(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // With width matching the parent and height wrap_content, the height follows from the
        // ratio: a 351 px wide row gets 135 px of height.
        setAspectRatio(351f / 135f);
    }

    public void loadImage(String url) {
        ImageLoader.loadBannerItem(url, this);
    }

    /**
     * 与首页专题标题的点击相同: 样式 6 带上专题图, 其余按普通专题打开.
     */
    public void setListener(final HomeTitleBean bean) {
        // The bean is captured when the row is bound, and each bind replaces the listener, so a
        // recycled view opens its current topic.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("specialTopicId", bean.id);
                if (bean.specialtopicStyle == 6) {
                    bundle.putString("subjectImageUrl", bean.imageUrl);
                } else {
                    bundle.putBoolean("isNormalSubject", true);
                }
                ShoppingSubjectActivity.gotoActivity(getContext(), bundle);
            }
        });
    }
}
