/*
 * Binds each coupon entity to a recycled card view, filling the amount, title, scope and validity
 * text through StringUtils.getString. The expire flag given at construction applies to every row
 * alike. One adapter instance therefore shows either the grey expired style or the default style,
 * never a mix.
 */
package com.pritefen.ui.coupon.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.protocol.entity.resp.RespCouponcodeEntity;
import com.pritefen.utils.StringUtils;

import java.util.List;

/**
 * 我的优惠券列表。expire 为 "1" 时是已失效的券（"0" 列表页脚的“查看更多”打开的列表），卡片用灰色背景。
 */
public class MyCouponAdapter extends AbstractAdapter<RespCouponcodeEntity.CouponcodeEntity> {
    private String mExpire;

    public MyCouponAdapter(Context context, List<RespCouponcodeEntity.CouponcodeEntity> list, String expire) {
        super(context, list);
        this.mExpire = expire;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled without a view holder, so every view is looked up again and every
        // text, visibility and background is reset on each call; leaving one out would let a row
        // show the previous coupon's state.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_discount_new_layout, parent, false);
        }
        RespCouponcodeEntity.CouponcodeEntity entity = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_discount_amount)).setText(StringUtils.getString(entity.money));
        ((TextView) convertView.findViewById(R.id.tv_discount_title)).setText(StringUtils.getString(entity.title));
        ((TextView) convertView.findViewById(R.id.tv_discount_type)).setText(StringUtils.getString(entity.usescope));
        ((TextView) convertView.findViewById(R.id.tv_discount_info)).setText(StringUtils.getString(entity.validday));
        convertView.findViewById(R.id.tv_goto_use).setVisibility(View.GONE);
        convertView.findViewById(R.id.iv_invalid_icon).setVisibility(View.GONE);
        // TextUtils.equals is null-safe: a null expire counts as not expired, and only the exact
        // string "1" picks the grey backgrounds.
        boolean expired = TextUtils.equals(mExpire, "1");
        convertView.findViewById(R.id.rl_discount_left).setBackgroundResource(expired ? R.drawable.discount_left_no_avaliable_ : R.drawable.discount_left_default_bg);
        convertView.findViewById(R.id.ll_discount_right).setBackgroundResource(expired ? R.drawable.discount_right_no_avaliable : R.drawable.discount_right_default_bg);
        return convertView;
    }
}
