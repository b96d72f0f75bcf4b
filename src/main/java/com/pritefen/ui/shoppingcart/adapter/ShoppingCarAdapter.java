/*
 * Binds a flat list of cart entries to two row layouts: every Merchtype entry becomes a spec row,
 * and every other entry becomes a header row showing either promotion rules or a product or
 * invalid-goods title. The mode chosen at construction decides whether rows offer selection, count
 * editing and clearing; with any mode other than 0 they only display. User actions are not applied
 * here. Each one is passed, with its row, to the listener set through
 * setOnShoppingCarItemListener, which must change the data and refresh the list.
 */
package com.pritefen.ui.shoppingcart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.SelectCountView;

import java.util.List;

/**
 * 购物车商品列表：商品头（MerchtypeEntity，itemtype 3 为失效商品）、促销头（PromotionMerchEntity）和规格行（Merchtype）。
 * mode 0 是购物车页，可勾选、改数量、清空失效商品；mode 1 是结算页的只读清单。
 */
public class ShoppingCarAdapter extends AbstractAdapter<ShoppingCartOrderEntity.ShoppingCarMerchEntity> {

    /**
     * Receives row actions. The adapter never edits an entry itself, so the implementer updates
     * the data (selection, count, removal of invalid goods) and refreshes the list. Every callback
     * is skipped while no listener is set.
     */
    public interface OnShoppingCarItemListener {
        void onSelect(ShoppingCartOrderEntity.Merchtype merchtype);

        void onCountChange(ShoppingCartOrderEntity.Merchtype merchtype, int count);

        void onClearInvalid();
    }

    /**
     * Both fillHeader and fillMerchtype test only for 0, so any value other than 0 behaves like
     * the read-only mode.
     */
    private int mMode;
    private OnShoppingCarItemListener mListener;

    public ShoppingCarAdapter(Context context, List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> list, ListView listView, int mode) {
        super(context, list);
        this.mMode = mode;
    }

    public void setOnShoppingCarItemListener(OnShoppingCarItemListener listener) {
        mListener = listener;
    }

    @Override
    public int getViewTypeCount() {
        // Must agree with getItemViewType so that a recycled convertView always comes from the
        // layout its fill method expects. Type 0 is the header layout, used for both promotion and
        // product headers; type 1 is the spec row layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) instanceof ShoppingCartOrderEntity.Merchtype ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShoppingCartOrderEntity.ShoppingCarMerchEntity item = getItem(position);
        if (item instanceof ShoppingCartOrderEntity.Merchtype) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_shoppingcar_merchtype_layout, parent, false);
            }
            fillMerchtype(convertView, (ShoppingCartOrderEntity.Merchtype) item);
        } else {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_shoppingcar_header_layout, parent, false);
            }
            fillHeader(convertView, item);
        }
        return convertView;
    }

    private void fillHeader(View view, ShoppingCartOrderEntity.ShoppingCarMerchEntity item) {
        TextView tvName = (TextView) view.findViewById(R.id.tvName);
        TextView tvPromotion = (TextView) view.findViewById(R.id.tvPromotion);
        TextView tvClear = (TextView) view.findViewById(R.id.tvClear);
        // Both optional views are hidden first because a recycled header may still show them from
        // the row it held before.
        tvPromotion.setVisibility(View.GONE);
        tvClear.setVisibility(View.GONE);
        if (item instanceof ShoppingCartOrderEntity.PromotionMerchEntity) {
            ShoppingCartOrderEntity.PromotionMerchEntity promote = (ShoppingCartOrderEntity.PromotionMerchEntity) item;
            tvName.setText("满减活动");
            StringBuilder rules = new StringBuilder();
            if (promote.promote_rules != null) {
                for (ShoppingCartOrderEntity.PromoteRules rule : promote.promote_rules) {
                    // Each rule becomes 满k减v. Rules k=100,v=20 and k=200,v=50 give "满100减20
                    // 满200减50" once the trailing space is trimmed. With no rules the text is empty
                    // but still visible.
                    rules.append("满").append(rule.k).append("减").append(rule.v).append(" ");
                }
            }
            tvPromotion.setText(rules.toString().trim());
            tvPromotion.setVisibility(View.VISIBLE);
            return;
        }
        // Any header that is not a promotion is cast here, so every other non-Merchtype entry must
        // be a MerchtypeEntity or a ClassCastException follows.
        ShoppingCartOrderEntity.MerchtypeEntity merchandise = (ShoppingCartOrderEntity.MerchtypeEntity) item;
        if (merchandise.itemtype == 3) {
            // 失效商品只有一个头，头上可清空全部失效商品
            tvName.setText("失效商品");
            if (mMode == 0) {
                tvClear.setVisibility(View.VISIBLE);
                // A fresh listener is set on each bind; outside mode 0 the button stays hidden, so
                // no click reaches it.
                tvClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onClearInvalid();
                        }
                    }
                });
            }
        } else {
            tvName.setText(StringUtils.getString(merchandise.title));
        }
    }

    private void fillMerchtype(View view, final ShoppingCartOrderEntity.Merchtype merchtype) {
        // itemtype 3 marks invalid goods, the same test the header uses for its 失效商品 title.
        final boolean valid = merchtype.itemtype != 3;
        ImageView ivSelect = (ImageView) view.findViewById(R.id.ivSelectStatus);
        // INVISIBLE rather than GONE keeps the icon's space, so read-only and invalid rows stay
        // aligned with selectable ones. The click listener below is still set, but a hidden view
        // gets no clicks.
        ivSelect.setVisibility(mMode == 0 && valid ? View.VISIBLE : View.INVISIBLE);
        ivSelect.setImageResource(BusinessUtils.isShoppingCarSelected(merchtype.selected) ? R.drawable.vip_agree_s : R.drawable.vip_agree_n);
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSelect(merchtype);
                }
            }
        });
        SimpleDraweeView image = (SimpleDraweeView) view.findViewById(R.id.ivMerchandise);
        // The image field wins when non-empty; both null and "" fall back to imgUrl.
        ImageLoader.loadOrderImage(TextUtils.isEmpty(merchtype.image) ? merchtype.imgUrl : merchtype.image, image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row without its parent product entity does nothing on tap, and its title below
                // falls back to "".
                if (merchtype.merchtypeEntity != null) {
                    ProductDetailThirdActivity.gotoActivity(mContext, merchtype.merchtypeEntity.merchandiseid);
                }
            }
        });
        ((TextView) view.findViewById(R.id.tvTitle)).setText(merchtype.merchtypeEntity == null ? "" : StringUtils.getString(merchtype.merchtypeEntity.title));
        ((TextView) view.findViewById(R.id.tvTag)).setText(StringUtils.getString(merchtype.title));
        ((TextView) view.findViewById(R.id.tvPrice)).setText(YHDXUtils.getFormatResString(R.string.price_unit, StringUtils.getString(merchtype.price)));
        TextView tvNum = (TextView) view.findViewById(R.id.tv_product_num);
        // num 3 shows "x3". This label and the count editor are shown one at a time, as decided
        // below.
        tvNum.setText("x" + merchtype.num);
        TextView tvStatus = (TextView) view.findViewById(R.id.tvMerStatus);
        tvStatus.setText(StringUtils.getString(merchtype.invalid_reason));
        tvStatus.setVisibility(valid ? View.GONE : View.VISIBLE);
        SelectCountView countView = (SelectCountView) view.findViewById(R.id.selectCountView);
        // Counts are editable only in mode 0 and only for valid goods; otherwise the plain xN
        // label stands in.
        boolean editable = mMode == 0 && valid;
        countView.setVisibility(editable ? View.VISIBLE : View.GONE);
        tvNum.setVisibility(editable ? View.GONE : View.VISIBLE);
        if (editable) {
            // The editor is capped at the row's quantity and starts at its num.
            countView.setMaxNum(merchtype.quantity);
            countView.setGoodCount(merchtype.num);
            // The listener is installed on every bind so a recycled editor reports the row it now
            // shows. Only the new count is forwarded; the increase/decrease flag is dropped.
            countView.setOnGoodCountUpadateListener(new SelectCountView.OnGoodCountUpdateListener() {
                @Override
                public void onGoodCountUpdate(boolean isIncrease, int goodCount) {
                    if (mListener != null) {
                        mListener.onCountChange(merchtype, goodCount);
                    }
                }
            });
        }
    }
}
