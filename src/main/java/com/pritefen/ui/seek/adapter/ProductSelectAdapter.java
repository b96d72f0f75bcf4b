/*
 * Lists ProductLine items for picking one product, and reports a tap on a product row by
 * publishing a ProductSelectMsg that carries that product. The chosen id is kept in the adapter.
 * getView and select each compare it with a Product's merchandiseId and store the result in that
 * item's isProductStatus, which then shows or hides the selection overlay. getView binds only
 * items that are Product.
 */
package com.pritefen.ui.seek.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.pritefen.common.event.msg.ProductSelectMsg;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.ProductLine;

import java.util.List;

/**
 * List adapter for choosing one product. A row shows its selection mark when its Product's
 * merchandiseId equals the id given at construction or to the latest select call.
 */
public class ProductSelectAdapter extends AbstractAdapter<ProductLine> {

    /**
     * Chosen merchandise id, first from the constructor and then from each select call.
     */
    private String id;

    public ProductSelectAdapter(Context context, List<ProductLine> dataSetReference,String id) {
        super(context, dataSetReference);
        this.id = id;
    }

    /**
     * Returns the adapter's own list reference, not a copy.
     */
    public List<ProductLine> getData(){
        return dataSetReference;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A row is inflated only when no recycled view is passed in. The holder is kept in the
        // view's tag, so a reused row skips the lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_select_product_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ProductLine productLine = getItem(position);

        if (productLine instanceof  Product){
            final Product product = ((Product)productLine);
            holder.mProductLineText.setText(product.title);
            ImageLoader.loadAvatar(product.itemimage,holder.mImage);
            // The mark is derived from the current id each time the row is bound, replacing
            // whatever isProductStatus held. TextUtils.equals treats two nulls as equal.
            if (TextUtils.equals(id,product.merchandiseId)){
                product.isProductStatus = true;
            }else {
                product.isProductStatus = false;
            }
            if (product.isProductStatus) {
                holder.mSelectProductLineLayout.setVisibility(View.VISIBLE);
            } else {
                holder.mSelectProductLineLayout.setVisibility(View.GONE);
            }

            // The listener is set again on each bind, so a recycled row publishes the product it
            // shows now rather than one it showed before.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ProductSelectMsg(product).publish();
                }
            });
        }
        return convertView;
    }

    /**
     * Saves id and rewrites isProductStatus on every Product in the list, marking each one whose
     * merchandiseId matches and clearing the rest, then redraws. getView would derive the same
     * marks from id, but this loop also sets the flags of items that have no row on screen.
     */
    public void select(String id){
        this.id = id;
        for (ProductLine productLine : dataSetReference){
            if (productLine instanceof  Product){
                Product product = ((Product)productLine);
                if (TextUtils.equals(product.merchandiseId,id)){
                    product.isProductStatus = true;
                }else {
                    product.isProductStatus = false;
                }
            }
        }
        notifyDataSetChanged();
    }

    static class ViewHolder {

        @BindView(R.id.product_iv)
        SimpleDraweeView mImage;
        @BindView(R.id.empty_product_tv)
        TextView mProductLineText;
        @BindView(R.id.select_product_layout)
        FrameLayout mSelectProductLineLayout;
        @BindView(R.id.layout)
        RelativeLayout layout;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
