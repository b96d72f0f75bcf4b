/*
 * Shows gold trade history entries in a list. A row view is inflated only when none is offered for
 * reuse, and it keeps its ViewHolder in its tag. Each call refills that holder with the entry's
 * message, trade time and signed gold amount.
 */
package com.pritefen.ui.gold.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.protocol.entity.resp.RespGoldDetailEntity;
import com.pritefen.utils.BigDecimalUtils;

import java.util.List;

public class GoldTradeHistoryAdapter extends AbstractAdapter<RespGoldDetailEntity.GoldDetailEntity> {

    public GoldTradeHistoryAdapter(Context ctx, List<RespGoldDetailEntity.GoldDetailEntity> data) {
        super(ctx, data);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        // A reused view already carries its holder in the tag, so only a new view is inflated and
        // given one.
        if (view == null) {
            view = inflater.inflate(R.layout.item_gold_trade_detail, parent, false);
            mViewHolder = new ViewHolder(view);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder)view.getTag();
        }

        RespGoldDetailEntity.GoldDetailEntity goldDetailEntity = getItem(position);
        mViewHolder.tvGoldType.setText(goldDetailEntity.goldMsg);
        mViewHolder.tvGoldTime.setText(goldDetailEntity.tradeDateline);
        // Cleared first so that a reused row does not keep an earlier entry's amount when goldNum
        // is empty or no branch below matches.
        mViewHolder.tvGoldTradeValue.setText("");
        if(!TextUtils.isEmpty(goldDetailEntity.goldNum)){
            // Negative and zero amounts are shown as given; only a positive amount gets a leading
            // plus, so "-5" stays "-5" and "5" becomes "+5".
            if(BigDecimalUtils.compareTo(goldDetailEntity.goldNum,"0") == -1){//负数
                mViewHolder.tvGoldTradeValue.setText(goldDetailEntity.goldNum);
            }else if(BigDecimalUtils.compareTo(goldDetailEntity.goldNum,"0") == 0){
                mViewHolder.tvGoldTradeValue.setText(goldDetailEntity.goldNum);
            }else if(BigDecimalUtils.compareTo(goldDetailEntity.goldNum,"0") == 1){//正数
                mViewHolder.tvGoldTradeValue.setText("+"+goldDetailEntity.goldNum);
            }
        }
        return view;
    }

    public class ViewHolder {
        TextView tvGoldType;
        TextView tvGoldTime;
        TextView tvGoldTradeValue;

        ViewHolder(View v) {
            ButterKnife.bind(this,v);
        }
    }
}
