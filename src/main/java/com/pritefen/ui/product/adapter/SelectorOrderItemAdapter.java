/*
 * Fills a list of order detail rows, each showing a user's avatar, nickname and date above one
 * SelectorDetailsItemView per express entry. Rows are reused through a ViewHolder stored in the
 * view tag. Each bind rebuilds the entry views from scratch.
 */
package com.pritefen.ui.product.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.RespSelectorOrderDetailsEntity;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.productdetailview.SelectorDetailsItemView;

import java.util.List;

public class SelectorOrderItemAdapter extends AbstractAdapter<RespSelectorOrderDetailsEntity.OrderDetailsEntity> {


    public SelectorOrderItemAdapter(Context context, List<RespSelectorOrderDetailsEntity.OrderDetailsEntity> dataSet) {
        super(context, dataSet);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_selector_order_detail_layout, parent, false);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        RespSelectorOrderDetailsEntity.OrderDetailsEntity data = getItem(position);
        // The avatar is drawn as a 34dp circle with default_icon as placeholder. An empty avatar
        // clears the image, so a recycled row does not keep the earlier one. The same applies to
        // nickname and date below.
        if (!TextUtils.isEmpty(data.avatar)){
            ImageLoader.loadCircleImageView(StringUtils.getString(data.avatar), mHolder.ivAvatar, "!/fw/120",
                    R.drawable.default_icon, YHDXUtils.dip2px(34), YHDXUtils.dip2px(34));
        } else {
            mHolder.ivAvatar.setImageURI((Uri) null);
        }
        if (!TextUtils.isEmpty(data.nickName)){
            mHolder.tvNickname.setText(data.nickName);
        } else {
            mHolder.tvNickname.setText("");
        }
        if (!TextUtils.isEmpty(data.dateline)){
            mHolder.tvDate.setText(data.dateline);
        } else {
            mHolder.tvDate.setText("");
        }
        // The entry container is emptied before it is refilled, and also when the list is null or
        // empty, so a recycled row never keeps old entries. For example, a row with two entries
        // ends up with exactly two new item views.
        if (data.expressArray!=null&&data.expressArray.size()>0){
            mHolder.llItem.removeAllViews();
            for (int i = 0;i<data.expressArray.size();i++){
                // Each entry gets a new view built from mContext and filled with the entry and the
                // order's userId. The entry is also stored as that view's tag.
                SelectorDetailsItemView detailsItemView = new SelectorDetailsItemView(mContext);
                detailsItemView.setData(data.expressArray.get(i),data.userId);
                detailsItemView.setTag(data.expressArray.get(i));
                mHolder.llItem.addView(detailsItemView);
            }
        }else {
            mHolder.llItem.removeAllViews();
        }
        return convertView;
    }
    /**
     * Views of one order detail row, bound by ButterKnife in the constructor.
     */
    public class ViewHolder {
        @BindView(R.id.iv_avatar)
        SimpleDraweeView ivAvatar;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;
        /**
         * ButterKnife.bind fills the annotated fields from view. They are null until it runs.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
