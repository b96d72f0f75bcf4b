/*
 * Supplies promotion rows from a list of Product.IntgMerchTypeList items. Each row view is
 * inflated once from item_product_promotion, and its ButterKnife-bound holder is stored as the
 * view's tag so it can be reused.
 */
package com.pritefen.ui.product.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.protocol.entity.Product;

import java.util.List;

public class ProductPromotionAdapter extends AbstractAdapter<Product.IntgMerchTypeList> {

    public ProductPromotionAdapter(Context mContext, List<Product.IntgMerchTypeList> mData) {
        super(mContext, mData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_product_promotion, parent, false);
            // The holder is built for its binding side effect and kept on the tag, so a recycled
            // view is not bound again.
            convertView.setTag(new ViewHolder(convertView));
        } else {
            ViewHolder holder = (ViewHolder) convertView.getTag();
        }
        Product.IntgMerchTypeList listBean = getItem(position);
        return convertView;
    }

    /**
     * The fields are package-private so the generated binding class in the same package can assign
     * them.
     */
    static class ViewHolder {

        TextView productPriceTv;
        View productPriceLine;
        TextView productCountTv;
        TextView productResidueTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
