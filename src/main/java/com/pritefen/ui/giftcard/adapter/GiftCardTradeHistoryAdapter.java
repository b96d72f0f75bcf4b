/*
 * Lists gift card transactions in the gold trade detail layout, showing the remark, the time and a
 * signed amount.
 */
package com.pritefen.ui.giftcard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.protocol.entity.resp.RespGiftCardDetailEntity;
import com.pritefen.utils.StringUtils;

import java.util.List;

/**
 * 礼品卡交易记录：交易类型 0 为充值（金额前加 "+"），1 为抵扣（加 "-"）。
 */
public class GiftCardTradeHistoryAdapter extends AbstractAdapter<RespGiftCardDetailEntity.GiftCardDetailEntity> {

    public GiftCardTradeHistoryAdapter(Context context, List<RespGiftCardDetailEntity.GiftCardDetailEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_gold_trade_detail, parent, false);
        }
        RespGiftCardDetailEntity.GiftCardDetailEntity entity = getItem(position);
        ((TextView) view.findViewById(R.id.tv_gold_type)).setText(StringUtils.getString(entity.tradeRemark));
        ((TextView) view.findViewById(R.id.tv_gold_time)).setText(StringUtils.getString(entity.dateline));
        ((TextView) view.findViewById(R.id.tv_gold_trade_value)).setText((entity.tradeType == 0 ? "+" : "-") + StringUtils.getString(entity.money));
        return view;
    }
}
