/*
 * A spec-choice dialog whose view fields are assigned by ButterKnife in onCreate, which runs on
 * the first show or create. Until then every field is null, so callers must not touch them
 * earlier. Only the close area is wired here, and it dismisses the dialog; filling the other views
 * is left to the code that uses this class.
 */
package com.pritefen.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.ui.home.view.HomeLabelView;
import com.pritefen.ui.home.view.HomePriceView;
import com.pritefen.view.MyListView;
import com.pritefen.view.flowlayout.TagFlowLayout;

/**
 * 加入购物车的选规格弹框，视图由 ShoppingCarChoiceDialog_ViewBinding 绑定。
 */
public class ShoppingCarChoiceDialog extends Dialog {
    /**
     * These fields are package-private rather than private because the generated binding class
     * assigns them directly.
     */
    RelativeLayout ivClose;
    SimpleDraweeView ivMerchandise;
    HomePriceView tvPrice;
    HomePriceView tvOriginalprice;
    MyListView mMyListView;
    TextView tvNum;
    TextView tvBuy;
    ImageView ivsubtraction;
    RelativeLayout rlsubtraction;
    TextView tvCount;
    ImageView ivadd;
    RelativeLayout rladd;
    LinearLayout llEdit;
    ScrollView sc;
    TextView tvPush;
    RelativeLayout rlHeader;
    TextView tvCondition;
    ImageView ivClear;
    RelativeLayout rlClear;
    TagFlowLayout mSelectFlowLayout;
    TextView tvRemind;
    LinearLayout llBtn;
    TextView tvsellout;
    TextView tvSubscription;
    TextView tvSaleTips;
    ImageView tv_product_origin_icon;
    TextView tvSelect;
    ImageView tv_product_supre_icon;
    HomeLabelView homeLabelView;

    public ShoppingCarChoiceDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shoppingcar_choice_layout);
        // bind must follow setContentView, since it looks the views up in the content that was
        // just set.
        ButterKnife.bind(this);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
