/*
 * Backs a grid of image URLs, showing at most mCount of them while keeping the full list in all.
 * The count is nine unless the four-argument constructor gives another. Each item is a fixed 85dp
 * square loaded through ImageLoader. Tapping it opens GalleryActivity over the full list at the
 * tapped index, except for one tag value that turns the tap off.
 */
package com.pritefen.ui.evaluate.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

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

public class OrderShareImageAdapter extends AbstractAdapter<String> {
    private String tag;
    private int mCount;
    /**
     * Full, untruncated list; the visible list is dataSetReference, inherited from
     * AbstractAdapter.
     */
    public List<String> all = new ArrayList<>();

    public OrderShareImageAdapter(Context context, List<String> dataSet, String tag) {
        super(context, dataSet);
        this.tag = tag;
        mCount = 9;
        if (dataSet != null) setData(dataSet);
    }
    public OrderShareImageAdapter(Context context, List<String> dataSet, String tag, int count) {
        super(context, dataSet);
        this.tag = tag;
        this.mCount = count;
        if (dataSet != null) setData(dataSet);
    }

    public void setData(List<String> dataSet){
        try{
            all.clear();
            all.addAll(dataSet);
            // With mCount 9 and 12 URLs, the first 9 are copied into a new list for display while
            // all keeps all 12; with 9 or fewer, the caller's list is shown as is.
            if(dataSet!=null && dataSet.size()>mCount){
                dataSetReference = new ArrayList<String>();
                for(int i=0;i<mCount;i++){
                    dataSetReference.add(dataSet.get(i));
                }
            }else{
                dataSetReference = dataSet;
            }
            notifyDataSetChanged();
        }catch(Exception e){
            Logger.exception(e);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.item_seek_image, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ViewGroup.LayoutParams linearParams = holder.mImage.getLayoutParams();
        linearParams.height = YHDXUtils.dip2px(85);
        linearParams.width = YHDXUtils.dip2px(85);
        holder.mImage.setLayoutParams(linearParams);
        // Positions index dataSetReference, so they never exceed mCount - 1; because the visible
        // list is a prefix of all, the same index is valid in the gallery.
        ImageLoader.loadGridItem(dataSetReference.get(position), holder.mImage);

        holder.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For this tag the images are display-only and no gallery is opened.
                if(TextUtils.equals("晒单分享",tag)){
                    return;
                }
                GalleryActivity.gotoActivity((Activity) mContext, all, position, tag);
            }
        });

        return convertView;
    }

    static class ViewHolder {
        SimpleDraweeView mImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
