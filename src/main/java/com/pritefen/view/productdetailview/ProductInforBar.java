/*
 * Provides a reusable info row that inflates its layout into itself and binds its child views. If
 * it was created from XML, it applies the optional left, main and sub texts and a bottom-view flag
 * from the detailInfoBar styleable. Callers then fill in or restyle the row at runtime through the
 * getters, which return the bound views themselves. Text given in XML sets only the initial state.
 */
package com.pritefen.view.productdetailview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;

public class ProductInforBar extends RelativeLayout {

    private Context mContext;
    TextView tvDetailLeftTv;
    TextView tvDetailMainTv;
    TextView tvDetailSubTv;
    ImageView ivAction;
    RelativeLayout rlRight;

    View bootomView;

    TextView tvDetailLeftTvTwo;
    TextView tvDetailMainTvTwo;

    TextView tvRightInfo;//右侧提示信息

    public ProductInforBar(Context context) {
        this(context, null);
    }

    public ProductInforBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ProductInforBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        initView(attrs);

    }

    private void initView(AttributeSet attrs) {
        ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_product_detail_info_bar, this);
        // The views are bound before the attributes are read, because the setText calls below go
        // to the bound fields.
        ButterKnife.bind(this);

        // attrs is null when the row is built in code, and then the layout's own defaults stay in
        // place.
        if (attrs != null) {
            TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.detailInfoBar);
            // These numbers are positions in the detailInfoBar styleable array, not attribute ids,
            // so reordering that array changes which value lands in which view.
            CharSequence leftTitle = a.getText(1);
            CharSequence maiTitle = a.getText(2);
            CharSequence subTitle = a.getText(3);
            Boolean showBottom = a.getBoolean(0,false);

            // A missing or empty attribute leaves the text that the layout defines.
            if (!TextUtils.isEmpty(leftTitle)) {
                tvDetailLeftTv.setText(leftTitle);
            }
            if (!TextUtils.isEmpty(maiTitle)) {
                tvDetailMainTv.setText(maiTitle);
            }
            if (!TextUtils.isEmpty(subTitle)) {
                tvDetailSubTv.setText(subTitle);
            }

            // A false value does nothing here, so the bottom view keeps whatever visibility the
            // layout gives it.
            if(showBottom){
                bootomView.setVisibility(VISIBLE);
            }
            // All values are read out before recycle, because the TypedArray must not be used
            // after it goes back to the pool.
            a.recycle();
        }
    }


    /**
     * The getters hand out the live child views, so changes that callers make appear in the row at
     * once.
     */
    public TextView getTvRightInfo() {
        return tvRightInfo;
    }

    public TextView getTvDetailMainTv() {
        return tvDetailMainTv;
    }

    public TextView getTvDetailLeftTv() {
        return tvDetailLeftTv;
    }

    public TextView getTvDetailSubTv() {
        return tvDetailSubTv;
    }

    public ImageView getIvAction() {
        return ivAction;
    }

    public RelativeLayout getRlRight() {
        return rlRight;
    }

    public TextView getTvDetailLeftTvTwo() {
        return tvDetailLeftTvTwo;
    }

    public TextView getTvDetailMainTvTwo() {
        return tvDetailMainTvTwo;
    }
}
