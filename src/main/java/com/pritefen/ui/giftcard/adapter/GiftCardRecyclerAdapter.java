/*
 * Binds gift cards into the discount card layout. The amount field shows the balance, the info
 * line shows the start and end times, and the use button becomes the trade history entry. Whether
 * cards can be selected and whether they look expired depend on the single expire value passed in
 * for the whole list, not on each card. Clicks go out through the two listeners with the card's
 * usercouponId.
 */
package com.pritefen.ui.giftcard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.protocol.entity.resp.RespGiftCardEntity;
import com.pritefen.utils.StringUtils;

import java.util.List;

/**
 * 礼品卡列表。卡片右侧是交易记录入口；从下单页进入(isFromOrder)且为可用卡(expire 1)时，点卡片选中/取消。
 * expire 为 0 的失效卡用灰色背景。
 */
public class GiftCardRecyclerAdapter extends AbstractAdapter<RespGiftCardEntity.GiftCardEntity> {
    /**
     * A single value covers every row: 1 together with isFromOrder makes the cards selectable, and
     * 0 gives them the grey backgrounds.
     */
    private int mExpire;
    private boolean isFromOrder;
    private OnTradeHistoryClickListener onTradeHistoryClickListener;
    private OnSelectGiftCardClickListener onSelectGiftCardClickListener;

    public GiftCardRecyclerAdapter(Context context, List<RespGiftCardEntity.GiftCardEntity> list, int expire, boolean isFromOrder) {
        super(context, list);
        this.mExpire = expire;
        this.isFromOrder = isFromOrder;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_discount_new_layout, parent, false);
        }
        final RespGiftCardEntity.GiftCardEntity entity = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_discount_amount)).setText(StringUtils.getString(entity.balance));
        ((TextView) convertView.findViewById(R.id.tv_discount_title)).setText(StringUtils.getString(entity.title));
        ((TextView) convertView.findViewById(R.id.tv_discount_type)).setText(mContext.getString(R.string.discount_type_common));
        ((TextView) convertView.findViewById(R.id.tv_discount_info)).setText(StringUtils.getString(entity.startTime) + "至" + StringUtils.getString(entity.endTime));
        TextView tvTrade = (TextView) convertView.findViewById(R.id.tv_goto_use);
        tvTrade.setText("交易记录");
        tvTrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTradeHistoryClickListener != null) {
                    // The card's usercouponId is what goes out as the cardId.
                    onTradeHistoryClickListener.onTradeHistory(entity.usercouponId);
                }
            }
        });
        // For example, coming from an order with expire 1 makes a card selectable, while coming
        // from an order with expire 0 does not.
        boolean selectable = isFromOrder && mExpire == 1;
        // The invalid-icon view is reused here to show the selected mark.
        ImageView ivSelected = (ImageView) convertView.findViewById(R.id.iv_invalid_icon);
        ivSelected.setImageResource(R.drawable.discount_selected);
        ivSelected.setVisibility(selectable && entity.isSelect ? View.VISIBLE : View.GONE);
        View card = convertView.findViewById(R.id.ll_discount_bg);
        // Setting null removes a listener that a recycled view may still carry from another row.
        card.setOnClickListener(!selectable ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectGiftCardClickListener != null) {
                    onSelectGiftCardClickListener.onSeleted(entity.usercouponId);
                }
            }
        });
        // Any expire value other than 0 gets the default backgrounds.
        convertView.findViewById(R.id.rl_discount_left).setBackgroundResource(mExpire == 0 ? R.drawable.discount_left_no_avaliable_ : R.drawable.discount_left_default_bg);
        convertView.findViewById(R.id.ll_discount_right).setBackgroundResource(mExpire == 0 ? R.drawable.discount_right_no_avaliable : R.drawable.discount_right_default_bg);
        return convertView;
    }

    public void setOnTradeHistoryClickListener(OnTradeHistoryClickListener onTradeHistoryClickListener) {
        this.onTradeHistoryClickListener = onTradeHistoryClickListener;
    }

    public void setOnSelectGiftCardClickListener(OnSelectGiftCardClickListener onSelectGiftCardClickListener) {
        this.onSelectGiftCardClickListener = onSelectGiftCardClickListener;
    }

    public interface OnTradeHistoryClickListener {
        void onTradeHistory(String cardId);
    }

    public interface OnSelectGiftCardClickListener {
        void onSeleted(String usercouponId);
    }
}
