/*
 * Fills a ListView of orders. Each row shows the order date, a horizontal strip of its
 * merchandise, the item count and total, and a status line with up to two action buttons chosen by
 * the order status code. Taps lead to OrderDetailsActivity, goods confirmation through the
 * presenter, or the evaluate screens via setShare. For status 1 the status line holds a
 * remaining-time text. isCountTimer tells the caller whether such an order exists, and updateView
 * rewrites only that text on the rows currently on screen.
 */
package com.pritefen.ui.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.protocol.entity.resp.RespPayStatusEntity;
import com.pritefen.ui.evaluate.CreateEvaluateActivity;
import com.pritefen.ui.evaluate.EvaluateOrderSucceedActivity;
import com.pritefen.ui.order.OrderContract;
import com.pritefen.ui.order.OrderDetailsActivity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.DateUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.NoticeDialogFragment;

import java.util.List;

public class OrderStatusAdapter extends AbstractAdapter<RespPayStatusEntity.DataBean> {

    /**
     * This is the same ListView the adapter fills; updateItem reads its visible range and child
     * views to patch rows in place.
     */
    private ListView mListView;
    /**
     * May be null; in that case the pay and confirm buttons do nothing when tapped.
     */
    private OrderContract.Presenter mOrderPresenter;
    /**
     * Holds the pay order type of the last order whose confirmation was sent, read through
     * getIndexPayType; it stays 0 until then.
     */
    private int mIndexPayType;

    /**
     * Returns the list reference held by AbstractAdapter, not a copy.
     */
    public List<RespPayStatusEntity.DataBean> getData(){
        return dataSetReference;
    }

    public OrderStatusAdapter(Context context, List<RespPayStatusEntity.DataBean> dataSet, OrderContract.Presenter orderPresenter, ListView listView) {
        super(context, dataSet);
        this.mOrderPresenter = orderPresenter;
        this.mListView = listView;
    }

    public int getIndexPayType() {
        return mIndexPayType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled: a row is inflated and its holder stored as the tag only on first use.
        // Later calls reuse both, so any view state not set below carries over from the order the
        // row showed before.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_status_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RespPayStatusEntity.DataBean bean = getItem(position);
        // An empty or null dateline clears the text, so a recycled row does not keep another
        // order's date.
        if(!TextUtils.isEmpty(bean.getDateline())){
            holder.tvDate.setText(bean.getDateline());
        }else{
            holder.tvDate.setText("");
        }
        // A new listener is attached on every bind so it captures this row's bean, not the bean
        // the recycled view showed before.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetailsActivity.gotoActivity((Activity) mContext,bean.getOrderId());
            }
        });
        //-----binding adapter-----
        if(holder.merchandiseAdapter == null){
            holder.merchandiseAdapter = new OrderMerchandiseAdapter(mContext,bean.getMerchandiseList());
        }else{
            holder.merchandiseAdapter.postChange(bean.getMerchandiseList());
        }
        holder.merchandiseAdapter.setOrderId(bean.getOrderId());
        holder.rvList.setAdapter(holder.merchandiseAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rvList.setLayoutManager(linearLayoutManager);
        // The count is the size of the merchandise list; for example, three items put "3" into the
        // order_count string.
        holder.tvProductCount.setText(YHDXUtils.getFormatResString(R.string.order_count,bean.getMerchandiseList().size()+""));
        holder.tvTotal.setText(YHDXUtils.getFormatResString(R.string.price_unit,bean.getAmount()));
        // Status codes work as follows. 1 shows the pay countdown and a pay button. 2 shows
        // complete with the share/evaluate button. 3 and 4 show cancel with no buttons. 5 shows
        // paid with confirm and share actions. 6 shows canceling. Any other code changes no status
        // views.
        if(bean.getOrderStatus() == 1){
            //显示倒计时
            holder.tvTime.setVisibility(View.GONE);
            holder.tvStatus.setVisibility(View.VISIBLE);
            // The time remaining from now until the order's end time fills the wait-pay string;
            // updateItem later rewrites only this text.
            holder.tvStatus.setText(YHDXUtils.getFormatResString(R.string.order_status_wait_pay,DateUtils.remainTime(DateUtils.getCurrentTimes(),bean.getEndime())));
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.btnLeft.setVisibility(View.GONE);
            holder.btnRight.setVisibility(View.VISIBLE);
            holder.btnRight.setText(YHDXUtils.getResString(R.string.order_gopay));
            // A tap records a click-track event and then opens the order details screen.
            holder.btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOrderPresenter != null){
                        //去支付
                        InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_order_to_pay));
                        OrderDetailsActivity.gotoActivity((Activity) mContext,bean.getOrderId());
                    }
                }
            });
        }else if(bean.getOrderStatus() == 2){
            //完成,分享
            holder.tvStatus.setText(YHDXUtils.getResString(R.string.order_status_complete));
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.btnLeft.setVisibility(View.GONE);
            holder.btnRight.setVisibility(View.VISIBLE);
            holder.tvTime.setVisibility(View.GONE);
            // setShare sets the right button's label, background and click action.
            setShare(holder.btnRight,bean);
        }else if(bean.getOrderStatus() == 3){
            //取消订单
            holder.tvStatus.setText(YHDXUtils.getResString(R.string.order_status_cancel));
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.btnLeft.setVisibility(View.GONE);
            holder.btnRight.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.GONE);
        }else if(bean.getOrderStatus() == 4){
            //取消订单
            holder.btnLeft.setVisibility(View.GONE);
            holder.btnRight.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.GONE);
            holder.tvStatus.setText(YHDXUtils.getResString(R.string.order_status_cancel));
        }else if(bean.getOrderStatus() == 5){
            holder.tvStatus.setText(YHDXUtils.getResString(R.string.order_status_pay));
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.btnLeft.setVisibility(View.VISIBLE);
            holder.tvTime.setVisibility(View.GONE);
            // When getCanConFirm() is 1, the right button confirms the goods and the left one
            // becomes the share/evaluate button. Otherwise only the share action can appear, on
            // the right.
            if(bean.getCanConFirm() == 1){
                //完成，分享
                holder.btnRight.setVisibility(View.VISIBLE);
                // The label names the gold reward only when goldNumber is positive; a value of 0
                // or -1 gives the plain label.
                if(bean.goldNumber <=0){
                    holder.btnRight.setText(YHDXUtils.getResString(R.string.order_goto_complete));
                }else{
                    //送金币
                    holder.btnRight.setText(YHDXUtils.getFormatResString(R.string.order_goto_complete_gold,bean.goldNumber));
                }
                holder.btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mOrderPresenter != null){
                            // confirmgoods runs only from the dialog's negative callback; the
                            // positive callback is empty.
                            startMessageDialog("",mContext.getString(R.string.order_affirm),mContext.getString(R.string.common_cancel),mContext.getString(R.string.logistics_confirm), "confirmgoods", false, new NoticeDialogFragment.NoticeDialogListener() {
                                @Override
                                public void onDialogNegativeClick(String tag) {
                                    // The pay type is stored before confirmgoods is called, so
                                    // getIndexPayType returns this order's type.
                                    mIndexPayType = bean.payOrderType;
                                    mOrderPresenter.confirmgoods(bean.getOrderId(),bean);
                                }

                                @Override
                                public void onDialogPositiveClick(String tag) {

                                }
                            });

                        }
                    }
                });
                setShare(holder.btnLeft,bean);
                //---采购---
                if(BusinessUtils.checkisVipUserMerchandiseJob(bean.payOrderType)){
                    holder.btnLeft.setVisibility(View.GONE);
                }
            }else{
                //分享
                if(bean.getShowMyShareOrder() == 1 || bean.getCanShare() == 1) {
                    holder.btnLeft.setVisibility(View.GONE);
                    holder.btnRight.setVisibility(View.VISIBLE);
                    setShare(holder.btnRight, bean);
                }else{
                    holder.btnLeft.setVisibility(View.GONE);
                    holder.btnRight.setVisibility(View.GONE);
                }
                //---采购---
                if(BusinessUtils.checkisVipUserMerchandiseJob(bean.payOrderType)){
                    holder.btnRight.setVisibility(View.GONE);
                }
            }
        }else if(bean.getOrderStatus() == 6){
            holder.tvStatus.setText(YHDXUtils.getResString(R.string.order_status_canceling));
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.btnLeft.setVisibility(View.GONE);
            holder.btnRight.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Turns a button into the share/evaluate action. If getShowMyShareOrder is 1 it gets the
     * my-share label, if 0 the evaluate label; other values keep the old label and background. The
     * button is hidden for pay types that checkisVipUserMerchandiseJob accepts, and it is never
     * made visible here.
     */
    public void setShare(final TextView tvShare, final RespPayStatusEntity.DataBean entity){
        if(entity.getShowMyShareOrder() == 1) {
            //我的晒单
            tvShare.setText(YHDXUtils.getResString(R.string.order_my_share));
            tvShare.setBackgroundResource(R.drawable.common_order_pay_share_bg);
        }else if(entity.getShowMyShareOrder() == 0){
            //去评价
            tvShare.setText(YHDXUtils.getResString(R.string.order_goto_evaluate));
            tvShare.setBackgroundResource(R.drawable.common_order_pay_share_bg);
        }
        if(BusinessUtils.checkisVipUserMerchandiseJob(entity.payOrderType)){
            tvShare.setVisibility(View.GONE);
        }
        // At tap time, an order with an empty express id or "0" opens order details instead of an
        // evaluate screen.
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(entity.getExpressId()) || TextUtils.equals(entity.getExpressId(),"0")){
                    OrderDetailsActivity.gotoActivity((Activity) mContext,entity.getOrderId());
                    return;
                }
                if (entity.getShowMyShareOrder() == 1) {
                    //我的晒单 已去评价
                    if (entity.getMerchandiseList() != null && entity.getMerchandiseList().size() > 0) {
                        RespPayStatusEntity.MerchandiseListBean listBean = entity.getMerchandiseList().get(0);
                        EvaluateOrderSucceedActivity.gotoStartActivity((Activity) mContext,entity.getOrderId(),entity.getExpressId(),listBean.getMerchandiseId(),listBean.getAbbreviation(),listBean.getSquareCoverImage());
                    }
                } else {
                    //去评价
                    if (entity.getMerchandiseList() != null && entity.getMerchandiseList().size() > 0) {
                        RespPayStatusEntity.MerchandiseListBean listBean = entity.getMerchandiseList().get(0);
                        String imgUrl = listBean.getSquareCoverImage();
                        CreateEvaluateActivity.gotoStartActivity((Activity) mContext, imgUrl, entity.getOrderId(),listBean.getMerchandiseId(),entity.getExpressId(),listBean.getAbbreviation());
                    }
                }
            }
        });
    }


    /**
     * Holds the row's views, which ButterKnife.bind fills through the matching ViewBinding class,
     * plus the row's merchandise adapter.
     */
    static class ViewHolder {
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.rvList)
        RecyclerView rvList;
        @BindView(R.id.tvProductCount)
        TextView tvProductCount;
        @BindView(R.id.tvTotal)
        TextView tvTotal;
        @BindView(R.id.viewLine)
        View viewLine;
        @BindView(R.id.btnLeft)
        TextView btnLeft;
        @BindView(R.id.btnRight)
        TextView btnRight;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.rlRight)
        RelativeLayout rlRight;
        @BindView(R.id.llLayout)
        LinearLayout llLayout;
        @BindView(R.id.tvTime)
        TextView tvTime;


        /**
         * This field is not bound by ButterKnife; getView creates it on the row's first bind and
         * reuses it after that.
         */
        OrderMerchandiseAdapter merchandiseAdapter;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns true at the first order with status 1, so the caller knows a countdown is needed; an
     * empty list gives false.
     */
    public boolean isCountTimer(){
        //我的页面是否开启时间定时器
        for(RespPayStatusEntity.DataBean bean : dataSetReference){
            if(bean.getOrderStatus() == 1){//订单没付款
                return true;
            }
        }
        return false;
    }

    /**
     * Walks every index; updateItem skips orders that are not status 1 and rows off screen, so
     * only the visible countdown texts change, without a pass through getView.
     */
    public void updateView(){
        for (int i = 0; i < dataSetReference.size(); i++) {
            updateItem(i);
        }
    }

    public void updateItem(int index){
        RespPayStatusEntity.DataBean bean = getItem(index);
        if(bean.getOrderStatus() != 1){//订单没付款
            return;
        }
        int visiblePosition = mListView.getFirstVisiblePosition();
        int lastVisiblePosition = mListView.getLastVisiblePosition();

        // Child views exist only for the visible range, and getChildAt counts from the first
        // visible row. For example, if the first visible row is 4 and the index is 6, the child is
        // 2.
        if(index>=visiblePosition && index <= lastVisiblePosition){
            View view = mListView.getChildAt(index - visiblePosition);
            if(bean.getOrderStatus() == 1){
                TextView tvStatus = (TextView) view.findViewById(R.id.tvStatus);
                tvStatus.setText(YHDXUtils.getFormatResString(R.string.order_status_wait_pay, DateUtils.remainTime(DateUtils.getCurrentTimes(), bean.getEndime())));
            }
        }
    }
}
