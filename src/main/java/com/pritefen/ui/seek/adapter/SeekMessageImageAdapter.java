/*
 * Shows a message's images as a grid of at most mCount cells, while all holds the full list.
 * setData fills both lists. getView sizes each cell by how many cells there are. On a tap it opens
 * GalleryActivity over all at the tapped position, passing tag, except when tag equals the one
 * value that makes taps do nothing.
 */
package com.pritefen.ui.seek.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.logger.Logger;
import com.pritefen.ui.product.GalleryActivity;
import com.pritefen.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

public class SeekMessageImageAdapter extends AbstractAdapter<String>{

    /**
     * Cell limit: 9 from the three-argument constructor, otherwise the count that is passed in.
     */
    private int mCount;
    /**
     * Passed to GalleryActivity, and compared in the click handler to decide whether a tap does
     * anything.
     */
    private String tag;

    /**
     * Full list from the latest setData, given to the gallery so it can page past the cells that
     * are shown.
     */
    public List<String> all = new ArrayList<>();

    public SeekMessageImageAdapter(Context context, List<String> dataSetReference,String tag) {
        super(context, dataSetReference);
        this.tag = tag;
        mCount = 9;
    }

    public SeekMessageImageAdapter(Context context, List<String> dataSetReference,String tag,int count) {
        super(context, dataSetReference);
        this.tag = tag;
        mCount = count;
    }


    /**
     * all keeps every image, and the grid gets at most the first mCount. With 12 images and mCount
     * 9, the grid shows 9 and tapping opens the gallery over all 12. At or under the limit, the
     * grid holds the caller's list itself. A null list is taken as empty, clearing both all and
     * the grid.
     */
    public void setData(List<String> mDataList) {
        try {
            if (mDataList == null) mDataList = new ArrayList<>();
            all.clear();
            all.addAll(mDataList);
            // Over the limit the grid gets a new list of the first mCount items, so later changes
            // to the caller's list do not reach it.
            if (mDataList.size() > mCount) {
                this.dataSetReference = new ArrayList<>();
                for (int i = 0; i < mCount; i ++){
                    this.dataSetReference.add(mDataList.get(i));
                }
            } else {
                this.dataSetReference = mDataList;
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_seek_image, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }



        ViewGroup.LayoutParams layoutParams = holder.mImage.getLayoutParams();
        // A single image is drawn large, sized by dip2px(231) and tagged with its URL. Two or more
        // images each get a dip2px(105) square. The size is set on every bind because a recycled
        // cell may still carry the other size.
        if(getCount()==1){
            layoutParams.height = YHDXUtils.dip2px(231);
            layoutParams.width = YHDXUtils.dip2px(231);
            holder.mImage.setLayoutParams(layoutParams);
            holder.mImage.setTag(dataSetReference.get(position));
            ImageLoader.loadSingleGrid(dataSetReference.get(position), holder.mImage);
        }else{
            layoutParams.height = YHDXUtils.dip2px(105);
            layoutParams.width = YHDXUtils.dip2px(105);
            holder.mImage.setLayoutParams(layoutParams);
            ImageLoader.loadGridItem(dataSetReference.get(position), holder.mImage);
        }
        holder.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Images shown for a shared order do not open the gallery
                if (TextUtils.equals("\u6652\u5355\u5206\u4eab", tag)){
                    return;
                }
                // Grid position p is also index p in all, because the grid holds the first mCount
                // entries of all in the same order.
                GalleryActivity.gotoActivity((Activity) mContext, all, position, tag);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_product_image)
        SimpleDraweeView mImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
