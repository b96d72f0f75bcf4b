/*
 * Lists merchandise entries as rows with an image, a short name and a selection overlay, reusing
 * the product-select row layout. It keeps no selected id. Each entry's select flag alone decides
 * its overlay, and select rewrites those flags across the whole list before the list is redrawn.
 */
package com.pritefen.ui.seek.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.RespMerchlistEntity;

import java.util.List;

public class PublishProductAdapter extends AbstractAdapter<RespMerchlistEntity.Merchlist> {

    public PublishProductAdapter(Context context, List<RespMerchlistEntity.Merchlist> dataSetReference) {
        super(context, dataSetReference);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_select_product_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RespMerchlistEntity.Merchlist merchlist = getItem(position);

        holder.mProductText.setText(merchlist.abbreviation);
        ImageLoader.loadAvatar(merchlist.shareicon, holder.mImage);

        // The overlay follows the flag exactly as stored; getView never recomputes it, so the
        // flags must be set before a redraw.
        if (merchlist.select) {
            holder.mSelectProductLayout.setVisibility(View.VISIBLE);
        } else {
            holder.mSelectProductLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Marks every entry whose merchandiseid equals id and clears the rest. A null id marks only
     * entries whose merchandiseid is also null, and an id that matches nothing clears the whole
     * selection.
     */
    public void select(String id){
        for (RespMerchlistEntity.Merchlist merchlist : dataSetReference){
            if (TextUtils.equals(merchlist.merchandiseid,id)){
                merchlist.select = true;
            }else {
                merchlist.select = false;
            }
        }
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.product_iv)
        SimpleDraweeView mImage;
        @BindView(R.id.empty_product_tv)
        TextView mProductText;
        @BindView(R.id.select_product_layout)
        FrameLayout mSelectProductLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
