/*
 * Inflates view_product_sub_title into this vertical layout and binds it with ButterKnife. Callers
 * use the getters to reach the title, the arrow and the top gap and configure each section header.
 */
package com.pritefen.view.productdetailview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;

/**
 * Section title of the product detail: a gap on top, the title and an arrow to the full list.
 */
public class HeaderProductSubTitleView extends LinearLayout {

    TextView tvSubTitle;
    ImageView ivRightArrow;
    View viewTop;

    public HeaderProductSubTitleView(Context context) {
        this(context, null);
    }

    public HeaderProductSubTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_product_sub_title, this);
        // Binding has to follow the inflate call, because only then are the layout's views inside
        // this view's tree.
        ButterKnife.bind(this);
    }

    public TextView getTvSubTitle() {
        return tvSubTitle;
    }

    public ImageView getIvRightArrow() {
        return ivRightArrow;
    }

    public View getViewTop() {
        return viewTop;
    }
}
