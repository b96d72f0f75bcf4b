/*
 * Fills each service row from a MyServiceItemEntity: icon resource, name, description, and the
 * item's own click listener on the row container.
 */
package com.pritefen.ui.mypage.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritefen.R;
import com.pritefen.protocol.entity.MyServiceItemEntity;

import java.util.List;

public class MyFragmentServiceAdapter extends BaseQuickAdapter<MyServiceItemEntity, BaseViewHolder> {

    public MyFragmentServiceAdapter(int layoutResId, List<MyServiceItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyServiceItemEntity item, int position) {
        ImageView imageView = helper.getView(R.id.item_service_image);
        TextView nameText = helper.getView(R.id.item_service_name);
        TextView desText = helper.getView(R.id.item_service_des);
        imageView.setImageResource(item.imageId);
        nameText.setText(item.name);
        desText.setText(item.des);
        helper.getView(R.id.item_service_ll).setOnClickListener(item.listener);
    }
}
