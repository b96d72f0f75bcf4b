/*
 * Shows progress on one task reward as a ring, a percentage and a current/total count: gold for
 * type 1, coupons for any other type. fillData animates the ring and percentage over two seconds,
 * from the earlier data's percent to the latest's. It then writes the label, count text and ring
 * colour from the latest data. lately must be non-null, while before may be null and then counts
 * as 0 percent. The constructor inflates the layout and injects the child views through
 * ButterKnife.
 */
package com.pritefen.ui.task;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.protocol.entity.resp.TaskListBean;

public class CurrentProgressView extends LinearLayout{

    //圆环进度条
    TaskProgressBar cpbGold;
    //百分比
    TextView tvProgress;
    TextView tvType;
    //10/50个
    TextView tvCount;


    public CurrentProgressView(Context context) {
        this(context,null);
    }

    public CurrentProgressView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CurrentProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_current_progress,this);
        ButterKnife.bind(this,view);
    }

    //type1,gold 2,coupon
    public void fillData(int type,TaskListBean before,TaskListBean lately){
        //模拟加载进度
        simulateProgress(getProgress(type,before),getProgress(type,lately));
        //填充文字
        fillText(type,lately);
    }


    /**
     * 填充文字
     * @param type 1Gold 2coupon
     */
    private void fillText(int type,TaskListBean data) {
        int current;
        int sum;
        if(type == 1){
            // The field is spelled glod in the bean and read as the current gold count.
            current = data.glod;
            sum = data.sum_glod;
        } else {
            // Coupon values are in hundredths and integer-divided for the count, so 250 shows as 2
            // and any remainder is dropped.
            current = data.coupon / 100;
            sum = data.sum_coupon / 100;
        }
        String currentStr = String.valueOf(current);
        String sumStr = String.valueOf(sum);
        String text;
        if(type == 1){
            tvType.setText(getResources().getString(R.string.task_gold_text));
            text = currentStr + "/" + sumStr + "个";
            cpbGold.setProgressStartColor(getResources().getColor(R.color.color_FFC316));
            cpbGold.setProgressEndColor(getResources().getColor(R.color.color_FFC316));
        }else{
            tvType.setText(getResources().getString(R.string.task_coupon_text));
            text = currentStr + "/" + sumStr + "元";
            cpbGold.setProgressStartColor(getResources().getColor(R.color.color_f17575));
            cpbGold.setProgressEndColor(getResources().getColor(R.color.color_f17575));
        }

        //设置文字大小
        int currentLength = currentStr.length();
        if(currentLength>0){
                // The current number, such as "10" in "10/50", is enlarged to 20dp and darkened;
                // the spans end at its length, so the slash, total and unit keep the layout's
                // style.
                SpannableString spannable = new SpannableString(text);
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(20, true);
                spannable.setSpan(absoluteSizeSpan,0,currentLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannable.setSpan( new ForegroundColorSpan(Color.parseColor("#333333")), 0, currentLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//颜色
                tvCount.setText(spannable);
        }else{
            tvCount.setText(text);
        }

    }


    //获取当前进度
    private int getProgress(int type,TaskListBean data){
        if(data == null){
            return 0;
        }
        int current;
        int sum;
        if(type == 1){
            current = data.glod;
            sum = data.sum_glod;
        } else {
            current = data.coupon;
            sum = data.sum_coupon;
        }
        // Uses raw coupon values, not divided by 100, since only the ratio matters. A sum of 0 is
        // not guarded: 0/0 gives NaN, which casts to 0, and a positive current gives infinity,
        // which casts to Integer.MAX_VALUE.
        float progress = current * 100F / sum;
        // Any share strictly between 0 and 1 percent is raised to 1 so small progress stays
        // visible, and other values are floored. For example, 3 of 400 gives 0.75, shown as 1; 37
        // of 50 gives 74. Nothing caps values above 100.
        return (int) ((progress < 1 && progress > 0) ? 1 : Math.floor(progress));
    }

    private void simulateProgress(int before,int lately){
        // Each call starts its own animator, and every frame sets the ring and the percentage text
        // to the same value.
        ValueAnimator progressAnimator = ValueAnimator.ofInt(before, lately);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int currentValue = (int) animator.getAnimatedValue();
                cpbGold.setProgress(currentValue);
                setSpannable(currentValue);
            }
        });
        progressAnimator.setDuration(2000);
        progressAnimator.start();
    }

    /**
     * 设置文字大小
     */
    public void setSpannable(int progress){
        // Only the trailing % sign is shrunk to 13dp; the number part is never empty, so "74%"
        // spans index 2 to 3.
        String text = progress + "%";
        int length = text.length();
        if(length > 1){
            SpannableString spannable = new SpannableString(text);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(13, true);
            spannable.setSpan(absoluteSizeSpan,length-1,length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvProgress.setText(spannable);
        }else{
            tvProgress.setText(text);
        }
    }

}
