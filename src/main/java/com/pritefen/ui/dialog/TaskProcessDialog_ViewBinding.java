/*
 * Generated ButterKnife binding that copies eleven views from a TaskProcessDialog layout into the
 * dialog's fields and clears them again. ButterKnife.bind on the dialog calls the one-argument
 * constructor, which searches the window's decor view. Each lookup throws an exception naming the
 * field if its id is absent or the view has another type. unbind may run only once, because it
 * drops the target before clearing the fields.
 */
package com.pritefen.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class TaskProcessDialog_ViewBinding implements Unbinder {
  private TaskProcessDialog target;

  /**
   * Uses the window's decor view as the search root, so every id in the content layout set on the
   * dialog can be reached.
   */
  public TaskProcessDialog_ViewBinding(TaskProcessDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskProcessDialog_ViewBinding(TaskProcessDialog target, View source) {
    this.target = target;

    target.ivTopGif = Utils.findRequiredViewAsType(source, R.id.iv_top_gif, "field 'ivTopGif'", SimpleDraweeView.class);
    target.tvIntroFirst = Utils.findRequiredViewAsType(source, R.id.tv_intro_first, "field 'tvIntroFirst'", TextView.class);
    target.tvIntroSecond = Utils.findRequiredViewAsType(source, R.id.tv_intro_second, "field 'tvIntroSecond'", TextView.class);
    target.tvIntroThird = Utils.findRequiredViewAsType(source, R.id.tv_intro_third, "field 'tvIntroThird'", TextView.class);
    target.tvGoldReward = Utils.findRequiredViewAsType(source, R.id.tv_gold_reward, "field 'tvGoldReward'", TextView.class);
    target.tvGoldSub = Utils.findRequiredViewAsType(source, R.id.tv_gold_sub, "field 'tvGoldSub'", TextView.class);
    target.tvDiscountReward = Utils.findRequiredViewAsType(source, R.id.tv_discount_reward, "field 'tvDiscountReward'", TextView.class);
    target.tvDiscountSub = Utils.findRequiredViewAsType(source, R.id.tv_discount_sub, "field 'tvDiscountSub'", TextView.class);
    target.llGoldReward = Utils.findRequiredViewAsType(source, R.id.ll_gold_reward, "field 'llGoldReward'", LinearLayout.class);
    target.tvGotoSchool = Utils.findRequiredViewAsType(source, R.id.tv_goto_school, "field 'tvGotoSchool'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    TaskProcessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any repeat unbind hit the exception above
    // instead of clearing the fields a second time.
    this.target = null;

    target.ivTopGif = null;
    target.tvIntroFirst = null;
    target.tvIntroSecond = null;
    target.tvIntroThird = null;
    target.tvGoldReward = null;
    target.tvGoldSub = null;
    target.tvDiscountReward = null;
    target.tvDiscountSub = null;
    target.llGoldReward = null;
    target.tvGotoSchool = null;
    target.ivClose = null;
  }
}
