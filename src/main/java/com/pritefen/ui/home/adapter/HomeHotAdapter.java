/*
 * Binds HomeTitleBean entries to ImageViewHot rows. Each row loads the entry's image and gets a
 * tap listener for that entry, and an ImageViewHot handed back by the list is reused.
 */
package com.pritefen.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.protocol.entity.resp.HomeTitleBean;
import com.pritefen.ui.home.view.ImageViewHot;

import java.util.List;

/**
 * 热门专题列表: 每行一张专题图, 点击进入专题.
 */
public class HomeHotAdapter extends AbstractAdapter<HomeTitleBean> {

    public HomeHotAdapter(Context context, List<HomeTitleBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView, or one that is not an ImageViewHot, gets a new view, so the cast
        // never fails.
        ImageViewHot imageViewHot = convertView instanceof ImageViewHot ? (ImageViewHot) convertView : new ImageViewHot(mContext);
        HomeTitleBean bean = getItem(position);
        imageViewHot.loadImage(bean.imageUrl);
        imageViewHot.setListener(bean);
        return imageViewHot;
    }
}
