/*
 * Adds nothing of its own: it passes the context, URL list and statistics tag to
 * ShareImageAdapter.
 */
package com.pritefen.ui.product.adapter;

import android.content.Context;

import java.util.List;

/**
 * 商品详情里的晒单图片格子: 与分享图片格子相同, 点击任一张在图集中打开全部晒单图.
 */
public class OrderToShareAdapter extends ShareImageAdapter {

    public OrderToShareAdapter(Context context, List<String> list, String statisticsTag) {
        super(context, list, statisticsTag);
    }
}
