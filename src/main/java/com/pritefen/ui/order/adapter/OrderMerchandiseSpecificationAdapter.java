/*
 * Lists a product's specs, each row with an image, title, unit price, an optional SVIP discount
 * tag and a count stepper. The stepper writes editCount back into the item and then reports the
 * change to IntgMerchTypeEditChange. getTotal later reads those editCount values to sum count and
 * amount and to pick a full-reduction tier, and isSelect is built on getTotal. getView and
 * getTotal both choose the price through priceOf, so the shown price and the totals agree.
 * updateView redraws only while the hosting fragment is added.
 */
package com.pritefen.ui.order.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.TotalEntity;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.SelectCountView;

import java.util.List;

/**
 * 单品下单页的规格列表：每个规格可加减件数（editCount），件数变化通知 IntgMerchTypeEditChange 重新计算。
 * 会员（选手、VIP、超级会员）按会员价计，其余按售价计。
 */
public class OrderMerchandiseSpecificationAdapter extends AbstractAdapter<Product.IntgMerchTypeList> {

    /**
     * Implemented by the owning page. Each call passes the item and its new count after a stepper
     * change, and the direction of the change picks the method.
     */
    public interface IntgMerchTypeEditChange {
        void addOption(Product.IntgMerchTypeList item, int count);

        void reduceOption(Product.IntgMerchTypeList item, int count);
    }

    private IntgMerchTypeEditChange mEditChange;
    private Fragment mFragment;
    /**
     * Discount text for the SVIP tag; empty or "0" hides the tag.
     */
    private String mSvipDiscount;

    public OrderMerchandiseSpecificationAdapter(Context context, List<Product.IntgMerchTypeList> list, IntgMerchTypeEditChange editChange, ListView listView, Fragment fragment) {
        super(context, list);
        this.mEditChange = editChange;
        // mFragment is used only by updateView, to skip redraws after the page is gone.
        this.mFragment = fragment;
    }

    public void setSvipDiscount(String svipDiscount) {
        mSvipDiscount = svipDiscount;
    }

    /**
     * Users who are selectors, VIP or super VIP are charged the member price.
     */
    private static boolean isVipPrice() {
        return BusinessUtils.isSelector() || BusinessUtils.isUsertypeVip() || BusinessUtils.isSuperVip();
    }

    private static String priceOf(Product.IntgMerchTypeList item) {
        // Falls back to the sale price when the member price is empty; for example, a VIP whose
        // item has vipPrice "" sees and pays price.
        return isVipPrice() && !TextUtils.isEmpty(item.vipPrice) ? item.vipPrice : item.price;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_merchandise_specification_layout, parent, false);
        }
        final Product.IntgMerchTypeList item = getItem(position);
        ImageLoader.loadOrderImage(item.imgUrl, (SimpleDraweeView) convertView.findViewById(R.id.ivMerchandise));
        ((TextView) convertView.findViewById(R.id.tvTitle)).setText(StringUtils.getString(item.content));
        ((TextView) convertView.findViewById(R.id.tvPrice)).setText(YHDXUtils.getFormatResString(R.string.price_unit, StringUtils.getString(priceOf(item))));
        TextView tvTag = (TextView) convertView.findViewById(R.id.tvTag);
        // Shown only for super VIPs with a real discount; for example, "9.5" shows "SVIP 9.5折",
        // while "0" or empty hides the tag.
        boolean showSvip = BusinessUtils.isSuperVip() && !TextUtils.isEmpty(mSvipDiscount) && !TextUtils.equals(mSvipDiscount, "0");
        tvTag.setVisibility(showSvip ? View.VISIBLE : View.GONE);
        tvTag.setText("SVIP " + mSvipDiscount + "折");
        SelectCountView countView = (SelectCountView) convertView.findViewById(R.id.selectCountView);
        // Caps the stepper at item.quantity and then restores the count kept on the item, because
        // convertView may be recycled from another row.
        countView.setMaxNum(item.quantity);
        countView.setGoodCount(item.editCount);
        // The listener is replaced on every bind, so a recycled view reports changes to the item
        // it now shows, not to a previous one.
        countView.setOnGoodCountUpadateListener(new SelectCountView.OnGoodCountUpdateListener() {
            @Override
            public void onGoodCountUpdate(boolean isIncrease, int goodCount) {
                // editCount is stored before the callback runs, so a getTotal call made from
                // inside the callback already sees the new count.
                item.editCount = goodCount;
                // With no listener, the count is still kept on the item for getTotal.
                if (mEditChange == null) {
                    return;
                }
                if (isIncrease) {
                    mEditChange.addOption(item, goodCount);
                } else {
                    mEditChange.reduceOption(item, goodCount);
                }
            }
        });
        return convertView;
    }

    /**
     * 已选件数与金额（满减前）；满减（promotionSatifyTotal）按规格所带满减活动（variableType 1）的参与金额取达到的最高一档；
     * 促销、SVIP、新人优惠本页不计，均为 0.00。
     */
    public TotalEntity getTotal() {
        // Every amount starts as "0.00", so each BigDecimalUtils call always has a string operand
        // and an empty selection reports zeros.
        TotalEntity total = new TotalEntity();
        total.totalPrice = "0.00";
        total.promotionTotal = "0.00";
        total.promotionSatifyTotal = "0.00";
        total.promotionSVIPTotal = "0.00";
        total.promotionNewTotal = "0.00";
        // Sums the amounts of the selected items that carry a variableType "1" promotion with
        // rules.
        String promoted = "0.00";
        List<RespProductSpecifyType.PromoteInfoBean.PromoteRulesBean> rules = null;
        for (int i = 0; i < getCount(); i++) {
            Product.IntgMerchTypeList item = getItem(i);
            if (item.editCount > 0) {
                total.totalCount += item.editCount;
                String amount = BigDecimalUtils.muls(priceOf(item), String.valueOf(item.editCount));
                total.totalPrice = BigDecimalUtils.add(total.totalPrice, amount);
                if (item.promote_info != null && "1".equals(item.promote_info.variableType) && item.promote_info.promote_rules != null) {
                    promoted = BigDecimalUtils.add(promoted, amount);
                    // Only the rules of the last matching item are kept, and they are applied to
                    // the combined promoted amount.
                    rules = item.promote_info.promote_rules;
                }
            }
        }
        // Scans every tier and keeps the largest v whose threshold k the promoted amount reaches,
        // so tier order does not matter. For example, promoted 250 with tiers (100,10), (200,30)
        // and (300,50) goes 10, then 30, then skips 300, giving 30.
        for (int i = 0; rules != null && i < rules.size(); i++) {
            if (BigDecimalUtils.compareTo(promoted, String.valueOf(rules.get(i).k)) >= 0
                    && BigDecimalUtils.compareTo(String.valueOf(rules.get(i).v), total.promotionSatifyTotal) > 0) {
                total.promotionSatifyTotal = BigDecimalUtils.add(String.valueOf(rules.get(i).v), "0.00");
            }
        }
        return total;
    }

    /**
     * True if any spec has isPromotion equal to 1; an empty list gives false.
     */
    public boolean isPromotion() {
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).isPromotion == 1) {
                return true;
            }
        }
        return false;
    }

    public boolean isSelect() {
        // Rebuilds the whole total on each call. The result is true exactly when some spec has
        // editCount above 0.
        return getTotal().totalCount > 0;
    }

    /**
     * 倒计时每秒刷新列表；页面已移除时不再刷新。
     */
    public void updateView() {
        if (mFragment.isAdded()) {
            notifyDataSetChanged();
        }
    }
}
