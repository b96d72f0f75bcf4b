/*
 * Shows up to three small badges on a product: a special-sale mark, a discount percentage and a
 * free-text label. The constructor hides all three. The two setData overloads and setOnlySVipData
 * each decide from their arguments whether each badge is shown. The discount badge also requires
 * the current user to be a super VIP.
 */
package com.pritefen.ui.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.YHDXUtils;

/**
 * 商品icon标签
 */

public class HomeLabelView extends LinearLayout {
    /**
     * 特卖
     */
    private TextView tv_special_sale;
    /**
     * 标签
     */
    private TextView tv_label;
    /**
     * 折扣
     */
    private TextView tv_discount;

    public HomeLabelView(Context context) {
        this(context, null);
    }

    public HomeLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.label_view_home, this);
        tv_special_sale = (TextView) view.findViewById(R.id.tv_special_sale);
        tv_discount = (TextView) view.findViewById(R.id.tv_discount);
        tv_label = (TextView) view.findViewById(R.id.tv_label);
        // All badges start hidden, so a badge that no setter touches stays hidden.
        tv_special_sale.setVisibility(GONE);
        tv_discount.setVisibility(GONE);
        tv_label.setVisibility(GONE);
    }


    /***
     * 展示特卖标和商品标签
     */
    public void setData(int sale, String label) {
        // This overload never touches the discount badge, so the discount keeps whatever
        // visibility an earlier call gave it.
        if (sale == 1) {//特卖类商品
            tv_special_sale.setVisibility(View.VISIBLE);
        } else {
            tv_special_sale.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(label)) {
            tv_label.setText(label);
            tv_label.setVisibility(View.VISIBLE);
        } else {
            tv_label.setVisibility(View.GONE);
        }
    }


    /**
     * 展示特卖标、折扣标和商品标签
     *
     * @param matType        特卖类型
     * @param discount       折扣信息
     * @param label          标签文字
     * @param isHideWhenBoth 是否当特卖标和折扣标签同时存在时，不展示标签
     */
    public void setData(String matType, String discount, String label, boolean isHideWhenBoth) {

        boolean isShowSale;
        boolean isShowDiscount;

        // A null or empty sale type, or "0" after trimming, hides the badge; any other value is
        // formatted into the sale text.
        if (TextUtils.isEmpty(matType) || "0".equals(matType.trim())) {
            isShowSale = false;
            tv_special_sale.setVisibility(View.GONE);
        } else {
            isShowSale = true;
            tv_special_sale.setText(YHDXUtils.getFormatResString(R.string.label_special_sale, matType));
            tv_special_sale.setVisibility(View.VISIBLE);
        }


        // The discount shows only for a super VIP and only when the value is neither empty nor
        // "0"; for example, "85" becomes "85%".
        if (TextUtils.isEmpty(discount) || "0".equals(discount.trim()) || !BusinessUtils.isSuperVip()) {
            isShowDiscount = false;
            tv_discount.setVisibility(View.GONE);
        } else {
            isShowDiscount = true;
            tv_discount.setText(String.valueOf(discount + "%"));
            tv_discount.setVisibility(View.VISIBLE);
        }


        // The label hides when it is empty, or when isHideWhenBoth is true and both other badges
        // are showing. For example, sale "1", discount "85" for a super VIP and isHideWhenBoth
        // true hide the label.
        if ((isHideWhenBoth && isShowSale && isShowDiscount) || TextUtils.isEmpty(label)) {
            tv_label.setVisibility(View.GONE);
        } else {
            tv_label.setText(label);
            tv_label.setVisibility(View.VISIBLE);
        }


    }

    public void setOnlySVipData(String discount) {
        tv_special_sale.setVisibility(View.GONE);
        // Unlike setData, this checks only for emptiness, so a discount of "0" still shows as "0%"
        // for a super VIP.
        if (BusinessUtils.isSuperVip() && !TextUtils.isEmpty(discount)) {
            tv_discount.setText(String.valueOf(discount + "%"));
            tv_discount.setVisibility(View.VISIBLE);
        } else {
            tv_discount.setVisibility(View.GONE);
        }
        tv_label.setVisibility(View.GONE);
    }
}
