/*
 * Fills the thirteen view fields of TaskRewardActivity by looking up their ids under one root
 * view, and nulls them all in unbind. No listeners are set here; the activity wires its own clicks
 * after binding. unbind may run only once per binding, and a second call throws.
 */
package com.pritefen.ui.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.TaskMarketView;

public class TaskRewardActivity_ViewBinding implements Unbinder {
  private TaskRewardActivity target;

  public TaskRewardActivity_ViewBinding(TaskRewardActivity target) {
    // Uses the activity window's decor view as the search root, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public TaskRewardActivity_ViewBinding(TaskRewardActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if its id is absent from the layout or
    // is not of the given class.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.tvTaskRevenueAmount = Utils.findRequiredViewAsType(source, R.id.tv_task_revenue_amount, "field 'tvTaskRevenueAmount'", TextView.class);
    target.tvTaskRevenueBalance = Utils.findRequiredViewAsType(source, R.id.tv_task_revenue_balance, "field 'tvTaskRevenueBalance'", TextView.class);
    target.tvTaskRevenueNote = Utils.findRequiredViewAsType(source, R.id.tv_task_revenue_note, "field 'tvTaskRevenueNote'", TextView.class);
    target.rlTaskRevenueHeader = Utils.findRequiredViewAsType(source, R.id.rl_task_revenue_header, "field 'rlTaskRevenueHeader'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
    target.taskmarket = Utils.findRequiredViewAsType(source, R.id.taskmarket, "field 'taskmarket'", TaskMarketView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.rlTaskRevenueContent = Utils.findRequiredViewAsType(source, R.id.rl_task_revenue_content, "field 'rlTaskRevenueContent'", RelativeLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    TaskRewardActivity target = this.target;
    // Guards against a second unbind, since this.target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding its views after unbind.
    target.commonHeadView = null;
    target.tvTaskRevenueAmount = null;
    target.tvTaskRevenueBalance = null;
    target.tvTaskRevenueNote = null;
    target.rlTaskRevenueHeader = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvRule = null;
    target.taskmarket = null;
    target.ivStatus = null;
    target.rlTaskRevenueContent = null;
    target.mLoadingView = null;
  }
}
