/*
 * Shows a grid of image URLs for sharing a product. getView reuses rows through a ViewHolder
 * stored in the view's tag and loads each row's URL into its image. Tapping an image opens
 * GalleryActivity with the full list and the tapped position. Data should come in through
 * initData, so that the list handed to the gallery matches the adapter's items.
 */
package com.pritefen.ui.product.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.logger.Logger;
import com.pritefen.ui.product.GalleryActivity;

import java.util.ArrayList;
import java.util.List;

public class ShareImageAdapter extends AbstractAdapter<String> {

    /**
     * Copy of the list last passed to initData; the click handler gives this list to the gallery.
     */
    public List<String> all = new ArrayList<>();
    private String tag;

    public ShareImageAdapter(Context context, List<String> list,
                             String statisticsTag) {
        super(context, list);
        tag = statisticsTag;
    }
    /**
     * 初始化数据
     */
    public void initData(List<String> list) {
        try {
            // Clearing before addAll stops items from piling up across repeated initData calls.
            // Any exception, such as a null list failing in addAll, is logged and swallowed, which
            // leaves the adapter unchanged.
            all.clear();
            all.addAll(list);
            update(list);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }
    @Override
    public View getView(final int i, View itemView, ViewGroup viewGroup) {
        ViewHolder mHolder;
        if (itemView == null) {
            itemView = inflater.inflate(R.layout.item_product_share_image, viewGroup,
                    false);
            mHolder = new ViewHolder(itemView);
            itemView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) itemView.getTag();
        }
        ImageLoader.loadGridItem(getItem(i), mHolder.mImage);
        mHolder.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext must be an Activity, or this cast fails on tap. The listener is set
                // again on every bind, so i always matches the row's current position.
                GalleryActivity.gotoActivity((Activity) mContext,
                        all, i, tag);
            }
        });
        return itemView;
    }

    static class ViewHolder {
        SimpleDraweeView mImage;
        TextView mCountText;
        RelativeLayout mItemCountLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
