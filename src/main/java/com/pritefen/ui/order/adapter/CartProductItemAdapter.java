/*
 * List adapter for shopping-cart merchandise entries that renders two row types. getItemViewType
 * returns 0 for items that are MerchtypeEntity instances and 1 for any other item. getView
 * inflates or recycles a row for that type, keeps its holder in a view tag and hands the holder to
 * the fill method for that type.
 */
package com.pritefen.ui.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.protocol.entity.ShoppingCartOrderEntity;

import java.util.List;

public class CartProductItemAdapter extends AbstractAdapter<ShoppingCartOrderEntity.ShoppingCarMerchEntity> {
    private ListView mListView;

    public CartProductItemAdapter(Context context, List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> data, ListView listView) {
        super(context, data);
        mListView = listView;
    }

    /**
     * Example: the list [MerchtypeEntity, plain ShoppingCarMerchEntity] gives types 0 and 1.
     * Returned values must stay within 0 to getViewTypeCount() minus 1.
     */
    @Override
    public int getItemViewType(int position) {
        ShoppingCartOrderEntity.ShoppingCarMerchEntity item = getItem(position);
        if (item instanceof ShoppingCartOrderEntity.MerchtypeEntity) {
            return 0;
        }

        return 1;
    }

    /**
     * Must match the number of distinct values getItemViewType can return. ListView keeps one
     * recycle pool per type, so a convertView handed back always came from a row of the same type.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);
        ViewHolder viewHolder = null;
        ViewHolderMerchtype viewHolderMerchtype = null;
        // Type 0 rows use the merchandise layout with ViewHolder, and type 1 rows use the
        // merchtype layout with ViewHolderMerchtype. Each holder is stored under its own tag key,
        // so the two kinds never read each other's holder.
        if (convertView == null) {
            if (itemViewType == 0) {
                convertView = inflater.inflate(R.layout.item_shoppingcar_merchandise, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(R.id.picture, viewHolder);
            } else if (itemViewType == 1) {
                convertView = inflater.inflate(R.layout.item_shop_cart_list_merchtype, parent, false);
                viewHolderMerchtype = new ViewHolderMerchtype(convertView);
                convertView.setTag(R.id.add_picture, viewHolderMerchtype);
            }
        } else {
            if (itemViewType == 0) {
                // The cast holds because ListView only recycles a row into a position of the same
                // view type.
                viewHolder = (ViewHolder) convertView.getTag(R.id.picture);
            } else if (itemViewType == 1) {
                viewHolderMerchtype = (ViewHolderMerchtype) convertView.getTag(R.id.add_picture);
            }
        }
        if (itemViewType == 0) {
            fillMerchandise(viewHolder, position);
        } else if (itemViewType == 1) {
            fillMerchtype(viewHolderMerchtype, position);
        }

        return convertView;
    }

    private void fillMerchandise(ViewHolder viewHolder, int position) {

    }

    private void fillMerchtype(ViewHolderMerchtype viewHolder, int position) {

    }

    /**
     * Holder for type 1 rows. Its fields are filled by the matching _ViewBinding class that
     * ButterKnife.bind looks up for this type.
     */
    static class ViewHolderMerchtype {
        ImageView ivSelectStatus;
        SimpleDraweeView ivMerchandise;
        RelativeLayout rlMerchandise;
        TextView tvMerStatus;
        TextView tvTitle;
        TextView tvTag;
        TextView tvUnitPrice;
        TextView tvPrice;
        RelativeLayout rldata;
        TextView tvMulti;
        TextView tvProductNum;
        LinearLayout llEdit;
        ImageView ivTime;
        TextView tvTime;
        RelativeLayout rlPromotion;
        ImageView ivBuy;
        TextView tvBuy;
        RelativeLayout rlBuy;
        LinearLayout llPromotion;
        RelativeLayout rlInvalid;

        ViewHolderMerchtype(View view) {
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Holder for type 0 rows, with four views bound from the row root.
     */
    static class ViewHolder {
        TextView tvName;
        TextView tvPromotion;
        RelativeLayout rlInvalid;
        TextView tvClear;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
