/*
 * Inflates view_product_detail_price_tags into this RelativeLayout at construction and calls
 * ButterKnife.bind(this) on it; it declares no bound fields and no public methods besides its
 * constructors.
 */
package com.pritefen.view.productdetailview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pritefen.R;

public class ProductDetailPriceView extends RelativeLayout {
    private Context mContext;
    public ProductDetailPriceView(Context context) {
        this(context, null);
    }

    public ProductDetailPriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductDetailPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // Passing this as root attaches the inflated views directly under this layout.
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_product_detail_price_tags,this);
        ButterKnife.bind(this);
    }

    private void setData() {

    }
}
