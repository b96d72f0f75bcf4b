/*
 * Displays a panel for selector users that shows the commission percentage and has a share button.
 * Everything happens in setData: it fills in the amount, attaches the share click, and shows or
 * hides the root from the user's role. The views are bound at construction.
 */
package com.pritefen.view.productdetailview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.common.event.msg.ProductDetailShareDialogMsg;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.utils.BusinessUtils;

public class ProductSelectorInviteView extends RelativeLayout {

    private Context mContext;

    ImageView ivIcon;
    TextView tvSvipMain;
    TextView tvSvipAmount;
    RelativeLayout rlShare;
    RelativeLayout rlRoot;


    public ProductSelectorInviteView(Context context) {
        this(context, null);
    }

    public ProductSelectorInviteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ProductSelectorInviteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        initView();

    }

    private void initView() {
        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_product_detail_selector_invite_info, this);
        ButterKnife.bind(this, view);
    }

    public void setData(RespProductSpecifyType entity) {
        // entity.data must be non-null. A brokerage of "15" shows as "15%", and an empty value
        // keeps the layout's text.
        if (!TextUtils.isEmpty(entity.data.brokerage)) {
            tvSvipAmount.setText(entity.data.brokerage + "%");
        }
        // The listener is attached here and not at construction, so taps on rlShare do nothing
        // until setData has run. A later call replaces the listener.
        rlShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new ProductDetailShareDialogMsg(true).publish();
            }
        });
        // The bound rl_root child is what gets shown or hidden, not this view itself.
        if (BusinessUtils.isSelector()) {
            rlRoot.setVisibility(VISIBLE);
        } else {
            rlRoot.setVisibility(GONE);
        }

    }
}
