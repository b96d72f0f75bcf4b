/*
 * Shows the shared order's files as thumbnails fixed at 85dp, cutting the list off at the count
 * given to the constructor.
 */
package com.pritefen.ui.evaluate.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.RespOderShareEntity;
import com.pritefen.utils.YHDXUtils;

import java.util.List;

/**
 * 晒单成功页的图片格子，最多显示 mCount 张；视频项显示封面。
 */
public class OrderShareEvaluatedapter extends AbstractAdapter<RespOderShareEntity.ShareOrderFileResults> {
    private int mCount;

    public OrderShareEvaluatedapter(Context context, List<RespOderShareEntity.ShareOrderFileResults> dataSet, String tag, int count) {
        super(context, dataSet);
        this.mCount = count;
    }

    @Override
    public int getCount() {
        // The count is capped: 9 files with a count of 3 show 3, and 2 files with a count of 3
        // show both.
        return Math.min(super.getCount(), mCount);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_seek_image, parent, false);
        }
        SimpleDraweeView image = (SimpleDraweeView) convertView.findViewById(R.id.item_product_image);
        ViewGroup.LayoutParams params = image.getLayoutParams();
        // The size is set on every bind and overrides whatever the item layout declares.
        params.height = YHDXUtils.dip2px(85);
        params.width = YHDXUtils.dip2px(85);
        image.setLayoutParams(params);
        ImageLoader.loadGridItem(getItem(position).url, image);
        return convertView;
    }
}
