package com.pritefen.ui.seek.adapter;

import android.content.Context;

import com.pritefen.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.ui.product.adapter.ProductMaterialAdapter;

import java.util.List;

/**
 * 寻味帖子列表 (the feed, a user's posts, favourites and my materials). The rows, their share,
 * transmit, favourite and delete actions and the host callbacks are those of
 * ProductMaterialAdapter, which already serves each of these hosts.
 */
public class SeekMessageAdapter extends ProductMaterialAdapter {

    public SeekMessageAdapter(Context context, List<RespSellerStoryEntity.SellerStoryEntity> dataSet) {
        super(context, dataSet);
    }
}
