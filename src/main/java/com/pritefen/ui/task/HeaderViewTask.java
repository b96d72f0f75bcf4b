/*
 * Header for the task screen, holding a gold progress view, a coupon progress view and a rotating
 * message line. setData hands the earlier and latest task data to both progress views. The
 * generated binding routes clicks on either progress view to onViewClicked, which opens the
 * matching detail screen.
 */
package com.pritefen.ui.task;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.protocol.entity.resp.TaskListBean;
import com.pritefen.ui.discount.DiscountManagerActivity;
import com.pritefen.ui.gold.GoldInfoActivity;

import java.util.List;

public class HeaderViewTask extends LinearLayout {

    //进度视图
    CurrentProgressView cpvGold;
    CurrentProgressView cpvCoupon;
    ImageView imageView;
    TextSwitchView textSwitchView;


    public HeaderViewTask(Context context) {
        this(context,null);
    }

    public HeaderViewTask(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HeaderViewTask(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_task_header,this);
        ButterKnife.bind(this,view);
    }

    public void setMsgList(List<String> msgList) {
        // A null or empty list leaves the switcher as it was; otherwise the messages are passed as
        // an array, along with a still time of 3000.
        if (msgList != null && !msgList.isEmpty()) {
            textSwitchView.setResources(msgList.toArray(new String[msgList.size()]));
            textSwitchView.setTextStillTime(3000);
        }
    }

    /**
     * 初始化数据填充
     *  before 之前的数据，可为空
     *  lately 最新的数据
     */
    public void setData(TaskListBean before,TaskListBean lately){
        // Both progress views read fields from lately without checking it, so a null lately
        // returns early; before may be null.
        if(lately == null){
            return;
        }
        //金币
        cpvGold.fillData(1,before,lately);
        //优惠券
        cpvCoupon.fillData(2,before,lately);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cpv_gold:
                //金币
                GoldInfoActivity.gotoActivity((Activity) getContext());
                break;
            case R.id.cpv_coupon:
                //优惠券
                DiscountManagerActivity.gotoActivity((Activity) getContext());
                break;
        }
    }

}
