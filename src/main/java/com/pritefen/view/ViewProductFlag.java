/*
 * Inflates the view_product_top_flag layout into this RelativeLayout and uses ButterKnife to fill
 * the view fields. setTitle writes into the bound text view. The one- and two-argument
 * constructors pass through to the three-argument one, so every instance is inflated and bound
 * before any caller can use it.
 */
package com.pritefen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;

public class ViewProductFlag extends RelativeLayout {

    TextView tvProductFlag;
    View viewDetailMidBottom;
    RelativeLayout rlDetailMidBottom;

    private Context mContext;

    public ViewProductFlag(Context context) {
        this(context, null);
    }

    public ViewProductFlag(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewProductFlag(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        // Inflation and binding happen here, so tvProductFlag is non-null by the time setTitle can
        // be called.
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_product_top_flag, this);
        // Binding fills the package-private fields from the just-inflated children, which are
        // attached to this view.
        ButterKnife.bind(this, view);
    }

    public void setTitle(String title) {
        tvProductFlag.setText(title);
    }
}
