/*
 * Shows an order's merchandise as a list with one row per merchandise item. Each row nests its own
 * OrderDetailsInfoAdapter, which lists that item's type entries. The static builder flattens the
 * server's groups into this list and copies each group's expressId and latest tracking text onto
 * every item in it. getView compares an item's expressId with the item before it, so the logistics
 * bar and its button show only on the first item of each shipment. The order id and pay type given
 * to the constructor are passed to every nested adapter and used in the click handlers.
 */
package com.pritefen.ui.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.resp.RespPayOrderDetailEntity;
import com.pritefen.ui.evaluate.CreateEvaluateActivity;
import com.pritefen.ui.evaluate.EvaluateOrderSucceedActivity;
import com.pritefen.ui.logistics.LogisticsActivity;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单里面的商品列表信息
 */
public class OrderDetailsAdapter extends AbstractAdapter<RespPayOrderDetailEntity.Entity.MerchandiseDetailListBean> {

    /**
     * These are fixed for the adapter's life. getView copies them into each row's nested adapter,
     * and the click handlers read them when the user taps.
     */
    private String mOrderID;
    private int payOrderType;

    public OrderDetailsAdapter(Context context, List<RespPayOrderDetailEntity.Entity.MerchandiseDetailListBean> mList,String orderId,int payType) {
        super(context, mList);
        mOrderID = orderId;
        payOrderType = payType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A new row inflates the layout and builds a holder, along with that holder's nested
        // adapter. A recycled row reuses both through the view tag, so every visibility and text
        // below must be set again on each call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_detail_layout, parent, false);
            mViewHolder = new ViewHolder(mContext,convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        final RespPayOrderDetailEntity.Entity.MerchandiseDetailListBean entity = getItem(position);
        ImageLoader.loadNetItem(entity.squareCoverImage,mViewHolder.ivMerchandise);

        // The setters run before update. The nested rows then read this order's id and pay type
        // when they are redrawn and clicked.
        mViewHolder.mInfoAdapter.setOrderId(mOrderID);
        mViewHolder.mInfoAdapter.setPayType(payOrderType);
        mViewHolder.mInfoAdapter.setImage(entity.squareCoverImage);
        mViewHolder.tvMerchandise.setText(entity.title);

        mViewHolder.mInfoAdapter.update(entity.merchTypeList);
        mViewHolder.lliMerchandise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If BusinessUtils.checkisVipUserMerchandise accepts the item's flag, or
                // BusinessUtils.checkisVipUserMerchandiseJob accepts the order's pay type, tapping
                // the item does nothing. Otherwise it opens the product detail screen for
                // merchandiseId.
                if (BusinessUtils.checkisVipUserMerchandise(entity.isVipUserMerchandise)){
                    return;
                }

                if (BusinessUtils.checkisVipUserMerchandiseJob(payOrderType)){
                    return;
                }

                Product product = new Product();
                product.merchandiseId = entity.merchandiseId;
                ProductDetailThirdActivity.gotoActivity((Activity)mContext, product.merchandiseId);
            }
        });
        mViewHolder.rlLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // expressId comes from builder, so every item of one shipment opens the same
                // logistics screen.
                LogisticsActivity.gotoStartActivity((Activity) mContext,entity.expressId);
            }
        });
        mViewHolder.btnShareOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // TextUtils.equals accepts null. Only a hasShare of exactly "0" opens the
                 // create-evaluation screen. Any other value, including null, opens the
                 // evaluation-succeeded screen.
                 if (TextUtils.equals(entity.hasShare, "0")){
                     CreateEvaluateActivity.gotoStartActivity((Activity) mContext, entity.squareCoverImage,mOrderID,
                             entity.merchandiseId,
                             entity.expressId,entity.abbreviation);
                 }else{
                     EvaluateOrderSucceedActivity.gotoStartActivity((Activity)mContext,mOrderID,
                             entity.expressId,
                             entity.merchandiseId,entity.abbreviation,entity.squareCoverImage);
                 }

            }
        });

        /***************************************物流信息 start*******************************************/
        if (entity.merchTypeList != null && entity.merchTypeList.size() > 0) {
            // The first type entry's deliveryStatus decides the whole row. A value of 1 hides the
            // divider, the share button, the logistics bar and its button. If merchTypeList is
            // null or empty, this block is skipped and the row keeps whatever visibility it had
            // before.
            if (entity.merchTypeList.get(0).deliveryStatus == 1) {
                mViewHolder.lline.setVisibility(View.GONE);
                mViewHolder.btnShareOrder.setVisibility(View.GONE);
                mViewHolder.rlLogistics.setVisibility(View.GONE);
                mViewHolder.btnOrderBuy.setVisibility(View.GONE);
            } else {

                // The first row always starts a shipment, so its logistics bar is shown with that
                // shipment's latest time and content.
                if (position == 0){
                    mViewHolder.tvLogisticsDate.setText(entity.lastExpressTime);
                    mViewHolder.tvLogisticsInfo.setText(entity.lastExpressContent);
                    mViewHolder.rlLogistics.setVisibility(View.VISIBLE);
                    mViewHolder.btnOrderBuy.setVisibility(View.VISIBLE);
                }
                else {
                    // For example, take items a1 and a2 with expressId "A", then b1 with "B". a2
                    // matches a1 and hides the bar, while b1 differs and shows it. This works only
                    // because builder keeps items of the same shipment next to each other.
                    if (!TextUtils.equals(getItem(position-1).expressId,entity.expressId)){
                        mViewHolder.rlLogistics.setVisibility(View.VISIBLE);
                        mViewHolder.btnOrderBuy.setVisibility(View.VISIBLE);
                        mViewHolder.tvLogisticsDate.setText(entity.lastExpressTime);
                        mViewHolder.tvLogisticsInfo.setText(entity.lastExpressContent);
                    }else{
                        mViewHolder.btnOrderBuy.setVisibility(View.GONE);
                        mViewHolder.rlLogistics.setVisibility(View.GONE);
                    }
                }

                // A hasShare of "1" chooses the order_my_share text, and any other value chooses
                // order_goto_share. Both branches set the same background.
                if (TextUtils.equals(entity.hasShare, "1")) {
                    mViewHolder.btnShareOrder.setText(YHDXUtils.getResString(R.string.order_my_share));
                    mViewHolder.btnShareOrder.setBackgroundResource(R.drawable.common_share_order_round_bg);
                } else {
                    mViewHolder.btnShareOrder.setText(YHDXUtils.getResString(R.string.order_goto_share));
                    mViewHolder.btnShareOrder.setBackgroundResource(R.drawable.common_share_order_round_bg);
                }

                mViewHolder.lline.setVisibility(View.VISIBLE);
                mViewHolder.btnShareOrder.setVisibility(View.VISIBLE);
            }
        }
        /***************************************物流信息 end*******************************************/

        if (BusinessUtils.checkisVipUserMerchandise(entity.isVipUserMerchandise)){
            mViewHolder.btnShareOrder.setVisibility(View.GONE);
            mViewHolder.ivMore.setVisibility(View.INVISIBLE);
        }else {
            mViewHolder.ivMore.setVisibility(View.VISIBLE);
        }



        // A pay type accepted by checkisVipUserMerchandiseJob also hides the share button,
        // whatever the earlier blocks set.
        if (BusinessUtils.checkisVipUserMerchandiseJob(payOrderType)){
            mViewHolder.btnShareOrder.setVisibility(View.GONE);
        }
        return convertView;
    }
    static class ViewHolder {
        TextView tvLogistics;
        SimpleDraweeView ivMerchandise;
        TextView tvMerchandise;
        MyListView lvDetail;
        TextView btnOrderBuy;
        TextView btnShareOrder;
        LinearLayout lliMerchandise;
        RelativeLayout rlLogistics;
        View lline;
        ImageView ivMore;
        TextView tvLogisticsInfo;//物流内容
        TextView tvLogisticsDate;//物流时间

        OrderDetailsInfoAdapter mInfoAdapter;

        ViewHolder(Context context,View v) {
            ButterKnife.bind(this, v);
            lvDetail.setDivider(null);
            // Each row view owns one nested adapter. It starts with no data and is refilled by
            // update on every bind, so recycled rows never build a new adapter.
            mInfoAdapter = new OrderDetailsInfoAdapter(context,null);
            lvDetail.setAdapter(mInfoAdapter);
        }
    }

    /**
     * Flattens the groups in order. For example, groups A:[a1, a2] and B:[b1] give [a1, a2, b1],
     * with a1 and a2 carrying A's expressId, lastExpressTime and lastExpressContent.
     */
    public static  List<RespPayOrderDetailEntity.Entity.MerchandiseDetailListBean> builder(List<RespPayOrderDetailEntity.Entity.MerchandiseDetailList> list){
        List<RespPayOrderDetailEntity.Entity.MerchandiseDetailListBean> resultList = new ArrayList<>();
        // list and each group's merchandiseDetailList must not be null, or the for-each throws a
        // NullPointerException.
        for (RespPayOrderDetailEntity.Entity.MerchandiseDetailList lists:list){
            for (RespPayOrderDetailEntity.Entity.MerchandiseDetailListBean bean:lists.merchandiseDetailList){
                // The item objects themselves are changed and added, not copied. The caller's
                // groups therefore see these values too.
                bean.expressId=lists.expressId;
                bean.lastExpressContent = lists.lastExpressContent;
                bean.lastExpressTime = lists.lastExpressTime;
                resultList.add(bean);
            }
        }
        return resultList;
    }
}
