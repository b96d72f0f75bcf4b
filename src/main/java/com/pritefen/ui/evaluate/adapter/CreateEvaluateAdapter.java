/*
 * Binds each AfterSaleApplyEntity to a thumbnail cell. Pictures load from their file path, videos
 * load from their file with a caption, and any other type shows its local resource. The delete
 * icon reports its position through OnItemDeleteListener. updateItemView rebinds just the first
 * cell in place, so the video progress text changes without refreshing the whole grid.
 */
package com.pritefen.ui.evaluate.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.AfterSaleApplyEntity;

import java.util.List;

/**
 * 发表评价的图片/视频格子：已选图片(0)、添加图片(1)、已选视频(2)、添加视频(3)。
 * 视频上传中(source 1)显示进度，上传完成后才可删除。
 */
public class CreateEvaluateAdapter extends AbstractAdapter<AfterSaleApplyEntity> {

    private OnItemDeleteListener itemDeleteListener;

    public CreateEvaluateAdapter(Context context, List<AfterSaleApplyEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_create_evaluate_layout, parent, false);
        }
        SimpleDraweeView imageView = (SimpleDraweeView) convertView.findViewById(R.id.imageView);
        ImageView ivDelete = (ImageView) convertView.findViewById(R.id.iv_delete);
        TextView tvDesc = (TextView) convertView.findViewById(R.id.tv_desc);
        AfterSaleApplyEntity entity = getItem(position);
        // Both views are reset to hidden because a recycled cell keeps its earlier visibility.
        tvDesc.setVisibility(View.GONE);
        ivDelete.setVisibility(View.GONE);
        if (entity.type == AfterSaleApplyEntity.TYPE_PIC) {
            ImageLoader.loadFileRoundImageView(entity.url, imageView, 4.0F, R.drawable.img_avatar_default, 111, 111);
            // Only pictures with source 0 can be deleted.
            ivDelete.setVisibility(entity.source == 0 ? View.VISIBLE : View.GONE);
        } else if (entity.type == AfterSaleApplyEntity.TYPE_VIDEO) {
            ImageLoader.loadFileVideoImage(entity.url, imageView, 4.0F);
            tvDesc.setVisibility(View.VISIBLE);
            // With source 0 the video shows its length, such as "15s", and a delete icon;
            // otherwise it shows progress, such as "42%", and no delete icon.
            if (entity.source == 0) {
                ivDelete.setVisibility(View.VISIBLE);
                tvDesc.setText(entity.duration + "s");
            } else {
                tvDesc.setText(entity.curProgress + "%");
            }
        } else {
            ImageLoader.loadImageRes(mContext, entity.localRes, imageView);
        }
        // The listener is set again on each bind, so a recycled cell reports its current position.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemDeleteListener != null) {
                    itemDeleteListener.onItemDelete(position);
                }
            }
        });
        return convertView;
    }

    /**
     * 只刷新第一格（视频总在第一位）的上传进度，不重建整个列表。
     */
    public void updateItemView(GridView gridView) {
        // The child index is adapter position 0 minus the first visible position. When the first
        // cell is scrolled away, the index is negative, getChildAt returns null, and nothing is
        // redrawn.
        View child = gridView.getChildAt(0 - gridView.getFirstVisiblePosition());
        if (child != null && getCount() > 0) {
            // Rebinding the existing view reads curProgress from item 0 again.
            getView(0, child, gridView);
        }
    }

    public void setOnItemDeleteListener(OnItemDeleteListener itemDeleteListener) {
        this.itemDeleteListener = itemDeleteListener;
    }

    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }
}
