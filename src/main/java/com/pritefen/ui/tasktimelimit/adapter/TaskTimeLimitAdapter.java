/*
 * Supplies ListView rows for time-limited tasks in two layouts chosen by actionStatus: 0 gets a
 * progress row with a countdown and score bar, and any other value gets a status row with a grant
 * icon. Both row kinds share TaskBaseViewHolder, so showEnitty fills the common title, date range,
 * countdown text, marker view and click handlers for either kind, and adds the score bar only for
 * progress rows. updateView and updateItem rewrite countdown text in place on visible rows. A row
 * whose countdown reaches zero is moved to the status layout on its next bind.
 */
package com.pritefen.ui.tasktimelimit.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.protocol.entity.resp.RespTasklimitEntity;
import com.pritefen.ui.tasktimelimit.TaskOrderDetailsActivity;
import com.pritefen.ui.web.WebViewActivity;
import com.pritefen.utils.DateUtils;
import com.pritefen.utils.MathUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.TaskMarketView;
import com.pritefen.view.UserScoreProgressBarView;

import java.util.List;

public class TaskTimeLimitAdapter extends AbstractAdapter<RespTasklimitEntity.TaskEntity> {

    //进度条
    public static final int ITEM_PROGRESS = 0;
    //状态条
    public static final int ITEM_STATUS = 1;

    /**
     * Used by updateItem to map list positions to the child views currently on screen.
     */
    public ListView mListView;

    public TaskTimeLimitAdapter(Context context, ListView listView, List<RespTasklimitEntity.TaskEntity> list) {
        super(context, list);
        mListView = listView;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover both view types, because ListView requires the values 0 and 1 to lie below
        // this count.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        RespTasklimitEntity.TaskEntity entity = getItem(position);
        // Example: actionStatus 0 gives ITEM_PROGRESS, while 1, 2 or any other value gives
        // ITEM_STATUS.
        if (entity.actionStatus == 0) {
            return ITEM_PROGRESS;
        } else if (entity.actionStatus == 1) {
            return ITEM_STATUS;
        }

        return ITEM_STATUS;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each type has its own layout and holder class, so the convertView that ListView recycles
        // for this type carries a holder of the matching class.
        int type = getItemViewType(position);
        switch (type) {
            case ITEM_PROGRESS:
                convertView = itemProgress(convertView, position, parent);
                break;
            case ITEM_STATUS:
                convertView = itemStatus(convertView, position, parent);
                break;
        }

        return convertView;
    }

    public View itemProgress(View convertView, int position, ViewGroup parent) {
        ViewHolderProgress holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_tasktimelimit_progress_layout, parent, false);
            holder = new ViewHolderProgress(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderProgress) convertView.getTag();
        }

        RespTasklimitEntity.TaskEntity entity = getItem(position);
        // Passing the type tells showEnitty it may cast the holder to ViewHolderProgress.
        showEnitty(position, entity, holder, ITEM_PROGRESS);

        return convertView;
    }

    public View itemStatus(View convertView, int position, ViewGroup parent) {
        ViewHolderStatus holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_tasktimelimit_status_layout, parent, false);
            holder = new ViewHolderStatus(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderStatus) convertView.getTag();
        }

        RespTasklimitEntity.TaskEntity entity = getItem(position);
        showEnitty(position, entity, holder, ITEM_STATUS);

        return convertView;
    }

    /**
     * Binds one task into either holder. Both click listeners are set again on each call, so they
     * capture the entity now shown in the row.
     */
    public void showEnitty(int position, final RespTasklimitEntity.TaskEntity entity, TaskBaseViewHolder baseViewHolder, int type) {

        //标题
        if (!TextUtils.isEmpty(entity.title)) {
            // Example: a 15-character title is drawn at 14dip, while a title of 14 characters or
            // fewer keeps the layout's text size.
            if (entity.title.length() > 14) {
                baseViewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }
            baseViewHolder.tvTitle.setText(entity.title);
        }

        //时间
        String startTime = DateUtils.longFormatDate(entity.startTime);
        String endTime = DateUtils.longFormatDate(entity.endTime);
        baseViewHolder.tvDate.setText(startTime + "-" + endTime);

        //倒计时
        if (entity.actionStatus == 0) {
            long currentTime = DateUtils.getCurrentTimesLong();
            // Remaining time from now until endTime, as formatted by DateUtils.remainTimes;
            // updateItem rewrites this same text whenever it runs.
            String date = DateUtils.remainTimes("" + currentTime, entity.endTime);
            baseViewHolder.tvTime.setText(date);
            //状态按钮
            baseViewHolder.ivStatus.setVisibility(View.GONE);
        } else {
            baseViewHolder.tvTime.setText(YHDXUtils.getResString(R.string.task_timelimit_money_stop));
            //状态按钮
            baseViewHolder.ivStatus.setVisibility(View.VISIBLE);
            if (entity.actionStatus == 0) {
                baseViewHolder.ivStatus.setVisibility(View.GONE);
            } else {
                // For a finished task, entity.prizeJson must not be null here. With a nonzero
                // prize type, grantStatus 0 shows daifafang_ic and grantStatus 1 shows
                // yifafang_ic; any other combination, such as prize type 0 or grantStatus 2, hides
                // the icon. Example: type 3 with grantStatus 1 gives yifafang_ic.
                if ((entity.prizeJson.type != 0) && (entity.grantStatus == 0)) {
                    baseViewHolder.ivStatus.setImageResource(R.drawable.daifafang_ic);
                } else if ((entity.prizeJson.type != 0) && (entity.grantStatus == 1)) {
                    baseViewHolder.ivStatus.setImageResource(R.drawable.yifafang_ic);
                } else if (entity.grantStatus == 2) {
                    baseViewHolder.ivStatus.setVisibility(View.GONE);
                } else {
                    baseViewHolder.ivStatus.setVisibility(View.GONE);
                }
            }
        }

        //圆圈
        baseViewHolder.taskmarket.setStatus(entity);
        //规则
        baseViewHolder.tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //日志 奖赏规则
                WebViewActivity.gotoActivity((Activity) mContext, entity.remark, YHDXUtils.getResString(R.string.task_timelimit_rule));
                InformationStatisticsEngine
                        .getInstante()
                        .clickTrack(YHDXUtils.getResString(R.string.task_timelimit_rule_click));
            }
        });
        //行点击
        baseViewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the order details for this seller, time range and task id, then records
                // the click.
                TaskOrderDetailsActivity.gotoActivity((Activity) mContext, entity.salerId, 0, entity.startTime, entity.endTime, entity.taskId);
                InformationStatisticsEngine
                        .getInstante()
                        .clickTrack(YHDXUtils.getResString(R.string.task_timelimit_market_click));
            }
        });

        //is progress
        if (type == ITEM_PROGRESS) {
            ViewHolderProgress viewHolderProgress = (ViewHolderProgress) baseViewHolder;
            // The score bar is shown only when awardJson has entries and amounts is non-empty;
            // amounts goes through MathUtils.getIntLower before being passed.
            if(entity.awardJson != null && entity.awardJson.size() > 0 && !TextUtils.isEmpty(entity.amounts)){
                viewHolderProgress.myUserCenter.initScoreProgressBar(entity.awardJson, viewHolderProgress.myHorizontal, MathUtils.getIntLower(entity.amounts), entity);
            }else{
                viewHolderProgress.myUserCenter.setVisibility(View.GONE);
            }
        }
    }

    /*
    * 判断列表项是否有正在进行中的活动
    * */
    public boolean isCountTimer() {
        // Returns true at the first task with actionStatus 0, and false for an empty list, so it
        // tells whether any countdown is still running.
        for (RespTasklimitEntity.TaskEntity entity : dataSetReference) {
            if (entity.actionStatus == 0) {
                return true;
            }
        }

        return false;
    }

    /*
    * 更新所有view
    * */
    public void updateView() {
        // Refreshes every position; updateItem skips inactive and off-screen tasks, so only
        // visible active rows change.
        for (int i = 0; i < dataSetReference.size(); i++) {
            updateItem(i);
        }
    }

    /*
    * 更新项
    * */
    public void updateItem(int position) {
        RespTasklimitEntity.TaskEntity entity = getItem(position);
        // Only active tasks have a countdown to refresh.
        if (entity.actionStatus != 0) {
            return;
        }

        int firstVisiblePosition = mListView.getFirstVisiblePosition();
        int lastVisiblePosition = mListView.getLastVisiblePosition();

        // Positions outside the visible range have no child view. For visible ones the child index
        // counts from the first visible row: for example, first 3 and position 5 give child 2.
        if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
            View view = mListView.getChildAt(position - firstVisiblePosition);
            TextView tvTime = (TextView) view.findViewById(R.id.tvTime);
            if (entity.actionStatus == 0) {
                long currentTime = DateUtils.getCurrentTimesLong();
                String date = DateUtils.remainTimes("" + currentTime, entity.endTime);
                tvTime.setText(date);

                // When the countdown reads 00:00:00 the entity is marked finished. Later
                // updateItem calls then skip it, and getItemViewType gives it the status layout on
                // its next bind.
                if (TextUtils.equals(date, "00:00:00")) {
                    entity.actionStatus = 1;
                }
            }
        }
    }

    /*
    * 根据taskID 查找列表对应的索引
    * */
    public int findSelectIndex(String taskID) {
        // Returns the index of the first task whose taskId matches, or -1 when none matches.
        int selectIndex = -1;
        for (RespTasklimitEntity.TaskEntity entity : dataSetReference) {
            // Incremented before the comparison, so the first task yields index 0.
            selectIndex++;
            if (TextUtils.equals(entity.taskId, taskID)) {
                return selectIndex;
            }
        }

        return -1;
    }


    /**
     * Fields common to both row layouts, which lets showEnitty fill either holder. It binds
     * nothing itself; the subclass constructors do the binding.
     */
    static class TaskBaseViewHolder {
        TextView tvTitle;
        TextView tvDate;
        TextView tvTime;
        TextView tvRule;
        TaskMarketView taskmarket;
        ImageView ivStatus;
        RelativeLayout llLayout;
    }

    static class ViewHolderProgress extends TaskBaseViewHolder {
        UserScoreProgressBarView myUserCenter;
        HorizontalScrollView myHorizontal;

        /**
         * ButterKnife.bind resolves the ViewHolderProgress binding, which fills both the base
         * fields and the two progress-specific ones.
         */
        ViewHolderProgress(View view) {
            super();
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Adds no fields of its own, so status rows use only the shared base views.
     */
    static class ViewHolderStatus extends TaskBaseViewHolder {
        ViewHolderStatus(View view) {
            super();
            ButterKnife.bind(this, view);
        }
    }
}
