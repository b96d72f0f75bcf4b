/*
 * Shows the top of an order's detail page: a status icon and text, a countdown value, the delivery
 * address, an identity card panel and a back button. Construction inflates order_details_header
 * into this LinearLayout and binds its child views. The caller then pushes data in through the
 * setters, which only write to views and keep no order state of their own. The back button
 * finishes the hosting Activity, so the context passed in must be an Activity.
 */
package com.pritefen.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.protocol.entity.resp.RespAddressListEntity;
import com.pritefen.protocol.entity.resp.RespPayOrderDetailEntity;

public class OrderDetailsHeaderView extends LinearLayout {
    ImageView ivStatus;
    TextView tvStatus;
    TextView tvTime;
    TextView tvTimeValue;
    TextView tvName;
    RelativeLayout rlLayout;
    TextView tvPhone;
    TextView tvAddress;
    IdentityCardVerificationView verificationview;
    FrameLayout common_head_left_lay;//返回
    TextView mTvType;
    TextView mTvProvince;
    TextView mTvArea;
    TextView mTvDistrict;
    /**
     * Kept for inflation and for the back button's cast to Activity.
     */
    private Context mContext;

    public OrderDetailsHeaderView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public OrderDetailsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's views as children, and binding has to
        // follow because it looks those children up by id.
        inflater.inflate(R.layout.order_details_header, this);
        ButterKnife.bind(this);
        // Registered after binding because common_head_left_lay is null until then.
        common_head_left_lay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) mContext).finish();
            }
        });
    }

    public void setTime(String time) {
        // Only the value view is forced visible; the tvTime label is shown only by the first
        // branch of setOrderStatus.
        if (tvTimeValue.getVisibility() != VISIBLE)
            tvTimeValue.setVisibility(VISIBLE);
        tvTimeValue.setText(time);
    }

    /**
     * Branches are tried in order and the first match wins; deliveryStatus is checked only for
     * orderStatus 1 and 5. For example, orderStatus 1 with deliveryStatus 2 takes the second
     * branch, while orderStatus 5 with deliveryStatus 3 matches nothing and leaves the previous
     * icon and text in place. Statuses 3 and 4 show the same icon and text.
     */
    public void setOrderStatus(RespPayOrderDetailEntity.Entity.OrderInfoBean orderInfoBean) {
        if (orderInfoBean.orderStatus == 1 && orderInfoBean.deliveryStatus == 4) {
            ivStatus.setImageResource(R.drawable.my_order_ic_wait_payment);
            tvStatus.setText(R.string.order_wait_for_payment);
            // Only this branch shows the time row, and no branch hides it again, so a later call
            // with another status keeps it visible.
            tvTime.setVisibility(VISIBLE);
            tvTimeValue.setVisibility(VISIBLE);
        } else if (orderInfoBean.orderStatus == 1 && orderInfoBean.deliveryStatus != 4) {
            ivStatus.setImageResource(R.drawable.my_order_ic_wait_receive);
            tvStatus.setText(R.string.order_wait_for_receive);
        } else if (orderInfoBean.orderStatus == 2) {
            ivStatus.setImageResource(R.drawable.my_order_ic_wait_evaluate);
            tvStatus.setText(R.string.order_wait_for_evaluate);
        } else if (orderInfoBean.orderStatus == 3) {
            ivStatus.setImageResource(R.drawable.my_order_ic_refund_aftersale);
            tvStatus.setText(R.string.order_cancel_complete);
        } else if (orderInfoBean.orderStatus == 4) {
            ivStatus.setImageResource(R.drawable.my_order_ic_refund_aftersale);
            tvStatus.setText(R.string.order_cancel_complete);
        } else if (orderInfoBean.orderStatus == 5 && orderInfoBean.deliveryStatus == 4) {
            ivStatus.setImageResource(R.drawable.my_order_ic_wait_send);
            tvStatus.setText(R.string.order_wait_for_send);
        } else if (orderInfoBean.orderStatus == 6) {
            ivStatus.setImageResource(R.drawable.my_order_ic_refund_aftersale);
            tvStatus.setText(R.string.order_checking);
        } else if (orderInfoBean.orderStatus == 5 && orderInfoBean.deliveryStatus == 5) {
            ivStatus.setImageResource(R.drawable.my_order_ic_wait_receive);
            tvStatus.setText(R.string.order_wait_for_receive);
        }
    }

    public void setIdentity(String name, String identity) {
        // A null or empty identity leaves the panel untouched, so it keeps whatever visibility it
        // had before.
        if (!TextUtils.isEmpty(identity)) {
            verificationview.setVisibility(VISIBLE);
            verificationview.enabled(name, identity);
        }
    }

    /**
     * address must not be null. Its city goes into mTvArea, and each value is written as given.
     */
    public void setAddress(RespAddressListEntity.AddressEntity address) {
        mTvType.setText(address.type);
        mTvProvince.setText(address.province);
        mTvArea.setText(address.city);
        mTvDistrict.setText(address.district);
        tvName.setText(address.idName);
        tvPhone.setText(address.tel);
        tvAddress.setText(address.addressDetailed);
    }

    /**
     * Lets the list view hold the same panel instance that setIdentity shows.
     */
    public IdentityCardVerificationView getIdentityCardVerificationView() {
        return verificationview;
    }
}
