/*
 * Builds a task description dialog from the TaskListBean given at construction. onCreate binds the
 * views with ButterKnife, plays a gif, fills up to three step lines and shows only the reward
 * blocks that the award type calls for. The task must be non-null. It is read only in onCreate, so
 * changes made to it after the first show do not reach the views.
 */
package com.pritefen.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.TaskListBean;

/**
 * 任务说明: a task's steps (its content, one step a line, at most three), its rewards (gold and
 * coupon; awardType 1 coupon, 2 gold, 3 both) and a button that starts the task.
 */
public class TaskProcessDialog extends Dialog {

    SimpleDraweeView ivTopGif;
    TextView tvIntroFirst;
    TextView tvIntroSecond;
    TextView tvIntroThird;
    TextView tvGoldReward;
    TextView tvGoldSub;
    TextView tvDiscountReward;
    TextView tvDiscountSub;
    LinearLayout llGoldReward;
    TextView tvGotoSchool;
    ImageView ivClose;

    private TaskListBean mTask;
    private View.OnClickListener mOnGotoListener;

    /**
     * @param onGotoListener 点击开始任务 (the dialog closes first)
     */
    public TaskProcessDialog(Context context, TaskListBean task, View.OnClickListener onGotoListener) {
        super(context, R.style.CustomDialogStyle);
        mTask = task;
        mOnGotoListener = onGotoListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_task_process);
        ButterKnife.bind(this);
        ImageLoader.loadGifRes(getContext(), R.drawable.task_complete, ivTopGif);
        TextView[] intros = {tvIntroFirst, tvIntroSecond, tvIntroThird};
        // Splitting on newlines, "a\nb\n" gives two steps, because String.split drops trailing
        // empty strings, so the third line view is hidden; lines beyond the third are ignored.
        String[] steps = TextUtils.isEmpty(mTask.content) ? new String[0] : mTask.content.split("\n");
        for (int i = 0; i < intros.length; i++) {
            intros[i].setText(i < steps.length ? steps[i] : "");
            intros[i].setVisibility(i < steps.length ? View.VISIBLE : View.GONE);
        }
        // awardType 1 shows only the coupon, 2 only the gold, 3 both, and any other value neither.
        boolean coupon = mTask.awardType == 1 || mTask.awardType == 3;
        boolean gold = mTask.awardType == 2 || mTask.awardType == 3;
        llGoldReward.setVisibility(gold ? View.VISIBLE : View.GONE);
        // The text is set even when the block is hidden, so only the visibility depends on the
        // award type.
        tvGoldReward.setText("+" + mTask.glod);
        tvGoldSub.setText(R.string.task_gold_text);
        tvDiscountReward.setVisibility(coupon ? View.VISIBLE : View.GONE);
        tvDiscountSub.setVisibility(coupon ? View.VISIBLE : View.GONE);
        // The coupon amount is divided by 100 before 元 is appended.
        tvDiscountReward.setText("+" + mTask.coupon / 100 + "元");
        tvDiscountSub.setText(R.string.task_coupon_text);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvGotoSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss comes before the listener, so the dialog is already closing when the
                // caller starts the task.
                dismiss();
                mOnGotoListener.onClick(v);
            }
        });
    }
}
