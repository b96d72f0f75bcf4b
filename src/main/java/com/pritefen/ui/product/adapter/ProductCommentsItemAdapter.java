/*
 * ListView adapter whose rows are CommentItemView instances, each filled from one comment entity
 * through initView.
 */
package com.pritefen.ui.product.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.protocol.entity.resp.RespProductDetailsComments;
import com.pritefen.view.productdetailview.CommentItemView;

import java.util.List;

/**
 * 全部评价列表: 每行与商品详情里的评价条目相同 (头像, 昵称, 评分, 内容, 图片).
 */
public class ProductCommentsItemAdapter extends AbstractAdapter<RespProductDetailsComments.CommentsEntity> {

    public ProductCommentsItemAdapter(Context context, List<RespProductDetailsComments.CommentsEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is reused only if it is already a CommentItemView; any other view is
        // replaced by a new one, so a recycled row of another type is never cast wrongly.
        CommentItemView itemView = convertView instanceof CommentItemView ? (CommentItemView) convertView : new CommentItemView(mContext);
        itemView.initView(getItem(position), null);
        return itemView;
    }
}
