/*
 * Shows one of two promotion panels on the product detail page. The super panel opens the VIP
 * purchase screen, and the selector panel publishes a message asking for the share dialog. Click
 * handling is wired once at construction. setData fills in the commission and discount amounts and
 * then chooses which panel is visible from the current user's role, as reported by BusinessUtils.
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

import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.common.event.msg.ProductDetailShareDialogMsg;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.ui.vip.SupreVIPBuyActivity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.SpecifyDefaultItemUtils;

public class ProductInviteView extends RelativeLayout {


    private Context mContext;
    ImageView ivSuperImg;
    TextView tvSuperMain;
    TextView tvSuperSubtitle;
    TextView tvSuperTip;
    RelativeLayout rlSuperBg;
    TextView tvSelectorMain;
    TextView tvSelectorSubtitle;
    RelativeLayout rlSelectorBg;


    public ProductInviteView(Context context) {
        this(context, null);
    }

    public ProductInviteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ProductInviteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        initView();

    }

    private void initView() {
        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_product_detail_invite_info, this);
        ButterKnife.bind(this, view);
        // This runs after binding, because the listeners attach to the bound panels.
        setListener();
    }

    private void setListener() {
        rlSuperBg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the purchase screen from whichever activity AppContext reports as current,
                // passing 1.
                SupreVIPBuyActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), 1);
            }
        });

        rlSelectorBg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not opened here. A message carrying true is published for whatever
                // code listens for it.
                new ProductDetailShareDialogMsg(true).publish();
            }
        });
    }

    public void setData(RespProductSpecifyType entity) {
        // Runs before entity.data is read, and no returned value is used here.
        SpecifyDefaultItemUtils.getDefaultSpcifyType(entity);
        // entity and entity.data must be non-null. A brokerage of "12" shows as "12%", and an
        // empty value keeps the layout's text.
        if (!TextUtils.isEmpty(entity.data.brokerage)) {
            tvSelectorSubtitle.setText(entity.data.brokerage + "%");
        }

        if (!TextUtils.isEmpty(entity.data.discountAmount)) {
            // A discountAmount of "9.9" shows as "¥9.9".
            tvSuperSubtitle.setText("¥" + entity.data.discountAmount);
        }

        // If isSelector answers the same way on each call, the result is as follows. A selector
        // sees only the selector panel. A super VIP who is not a selector sees neither panel. Any
        // other user sees only the super panel.
        if (BusinessUtils.isSelector()) {
            rlSuperBg.setVisibility(GONE);
            rlSelectorBg.setVisibility(VISIBLE);
        } else if (BusinessUtils.isSuperVip()) {
            rlSuperBg.setVisibility(GONE);
            if (BusinessUtils.isSelector()) {
                rlSelectorBg.setVisibility(VISIBLE);
            } else {
                rlSelectorBg.setVisibility(GONE);
            }
        } else {
            if (BusinessUtils.isSelector()) {
                rlSelectorBg.setVisibility(VISIBLE);
                rlSuperBg.setVisibility(GONE);
            } else {
                rlSuperBg.setVisibility(VISIBLE);
                rlSelectorBg.setVisibility(GONE);
            }
        }
    }
}
