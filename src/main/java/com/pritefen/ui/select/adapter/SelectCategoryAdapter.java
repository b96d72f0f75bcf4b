/*
 * Turns a list of product entries into rows of item_selection_product using the view-holder
 * pattern. getView inflates a row only when no recycled one is supplied and keeps that row's
 * ProductViewHolder in its tag. builderProduct then fills the image, title, price, earnings,
 * purchase count and a three-column tag grid from the item at that position. Each list element
 * must in fact be a Product, because builderProduct casts getItem's result to it.
 */
package com.pritefen.ui.select.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.ProductLine;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.MyGridView;

import java.util.List;

public class SelectCategoryAdapter extends AbstractAdapter<ProductLine>{
    private LayoutInflater inflater;

    public SelectCategoryAdapter(Context context,List<ProductLine> list){
        super(context,list);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ProductViewHolder viewHolder = null;


        if(convertView == null){
            // Passing parent with attachToRoot false gives the row layout params from the list
            // without adding it to the list here.
            convertView = inflater.inflate(R.layout.item_selection_product,parent,false);

            viewHolder = new ProductViewHolder(convertView);
            convertView.setTag(viewHolder);

        }else{
            // Recycled rows must come from this adapter; a row whose tag is not a
            // ProductViewHolder throws ClassCastException.
            viewHolder = (ProductViewHolder) convertView.getTag();
        }

        builderProduct(viewHolder,position);

        return convertView;
    }


    static class ProductViewHolder{
        View mTopLine;
        SimpleDraweeView mImage;
        TextView mTitleText;
        TextView mViipriceText;
        TextView mEarningsText;
        TextView mPurchaseText;
        ImageView mGroupImage;
        LinearLayout mGroupLayout;
        ImageView mCopyImage;
        LinearLayout mCopyLayout;
        ImageView mShareImage;
        LinearLayout mShareLayout;
        MyGridView mProductTagsBar;

        ProductViewHolder(View view){
            // The fields are filled through SelectCategoryAdapter$ProductViewHolder_ViewBinding,
            // which throws if any of the thirteen ids is missing from the row.
            ButterKnife.bind(this,view);
        }
    }

    public void builderProduct(ProductViewHolder productViewHolder, int position){
        Product product = (Product) getItem(position);

        ImageLoader.loadNetItem(product.itemimage,productViewHolder.mImage);
        productViewHolder.mTitleText.setText(product.title);
        productViewHolder.mViipriceText.setText(YHDXUtils.getFormatResString(R.string.select_vip_price,product.price));

        // Earnings are appended only for a group deal: a null groupon or a grouponid of 0 both go
        // to the else branch, which formats select_earnings with an empty argument instead.
        if(product.groupon != null && product.groupon.grouponid != 0){
            productViewHolder.mEarningsText.setText(YHDXUtils.getResString(R.string.select_earnings)+product.groupon.brokerage);
        }else{
            productViewHolder.mEarningsText.setText(YHDXUtils.getFormatResString(R.string.select_earnings,""));
        }

        productViewHolder.mPurchaseText.setText(YHDXUtils.getFormatResString(R.string.select_purchase,product.manualsetbuyertotal));

        List<String> tags = product.tags;

        productViewHolder.mProductTagsBar.setNumColumns(3);
        // A new ProductTagAdapter is set on every bind, so a recycled row shows the current
        // product's tags rather than the previous ones.
        productViewHolder.mProductTagsBar.setAdapter(new ProductTagAdapter(mContext,tags));

        productViewHolder.mGroupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        productViewHolder.mCopyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        productViewHolder.mShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
}
