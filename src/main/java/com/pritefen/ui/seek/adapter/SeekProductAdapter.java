/*
 * Feeds a list-style AbstractAdapter of strings, reusing row views. getView inflates
 * item_seek_product_layout only when no convertView is offered. It then stores a ButterKnife-bound
 * ViewHolder as the view's tag and, on reuse, takes that holder back from the tag.
 */
package com.pritefen.ui.seek.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;

import java.util.ArrayList;
import java.util.List;

public class SeekProductAdapter extends AbstractAdapter<String> {

    public SeekProductAdapter(Context context, List<String> list) {
        super(context, list);
    }

    /**
     * 全部
     */
    public List<String> all = new ArrayList<>();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing parent with attachToRoot false gives the row correct layout params while
            // leaving attachment to the list.
            convertView = inflater.inflate(R.layout.item_seek_product_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The cast relies on convertView having come from the branch above, which stored a
            // ViewHolder as its tag.
            holder = (ViewHolder) convertView.getTag();
        }

        String item = getItem(position);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.seek_product_img)
        SimpleDraweeView mProductImg;
        @BindView(R.id.seek_product_colose_img)
        View mProductColoseImg;
        @BindView(R.id.seek_product_img_layout)
        FrameLayout mProductImgLayout;
        @BindView(R.id.seek_product_tv)
        TextView mProductText;
        @BindView(R.id.seek_buy_tv)
        TextView mBuyText;
        @BindView(R.id.seek_product_layout)
        RelativeLayout mProductLayout;

        ViewHolder(View view) {
            // Id lookups run once per inflated row, and reused rows skip them.
            ButterKnife.bind(this, view);
        }
    }
}
