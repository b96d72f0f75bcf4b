/*
 * ButterKnife binding for EvaluateOrderSucceedActivity. The constructor looks up each view in a
 * root view and assigns it to the matching field of the target; unbind clears those same fields
 * and drops the target. Every lookup is required, so a missing id or a view of another type fails
 * the whole binding with an exception that names the field. The field lists in the constructor and
 * in unbind must stay in step.
 */
package com.pritefen.ui.evaluate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.MyGridView;

public class EvaluateOrderSucceedActivity_ViewBinding implements Unbinder {
  private EvaluateOrderSucceedActivity target;

  public EvaluateOrderSucceedActivity_ViewBinding(EvaluateOrderSucceedActivity target) {
    // With only the activity given, the root is its window's decor view, so the content view must
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateOrderSucceedActivity_ViewBinding(EvaluateOrderSucceedActivity target, View source) {
    this.target = target;

    // The description string is used only in the error message when a lookup fails.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", SimpleDraweeView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tvFried = Utils.findRequiredViewAsType(source, R.id.tv_fried, "field 'tvFried'", TextView.class);
    target.llFriend = Utils.findRequiredViewAsType(source, R.id.ll_friend, "field 'llFriend'", LinearLayout.class);
    // The field tvInfo is bound to the id tv_note, not to an id matching its own name.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvInfo'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.gvList = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'gvList'", MyGridView.class);
    // rlStar, like rlcircle below, is a LinearLayout despite its name; the type given here must
    // match the view in the layout.
    target.rlStar = Utils.findRequiredViewAsType(source, R.id.rl_star, "field 'rlStar'", LinearLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.llLayouts = Utils.findRequiredViewAsType(source, R.id.ll_layouts, "field 'llLayouts'", LinearLayout.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.rlShow = Utils.findRequiredViewAsType(source, R.id.rl_show, "field 'rlShow'", RelativeLayout.class);
    target.tvcircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvcircle'", TextView.class);
    target.rlcircle = Utils.findRequiredViewAsType(source, R.id.rl_circle, "field 'rlcircle'", LinearLayout.class);
    target.rlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rlTips'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EvaluateOrderSucceedActivity target = this.target;
    // A second unbind throws, because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected after unbind, while the activity itself may
    // live on.
    target.commonHeadView = null;
    target.rlHeader = null;
    target.ivPortrait = null;
    target.tvNickName = null;
    target.tvBuy = null;
    target.tvFried = null;
    target.llFriend = null;
    target.tvInfo = null;
    target.ratingBar = null;
    target.tvTag = null;
    target.gvList = null;
    target.rlStar = null;
    target.mLoadingView = null;
    target.llLayouts = null;
    target.rlLayout = null;
    target.rlShow = null;
    target.tvcircle = null;
    target.rlcircle = null;
    target.rlTips = null;
  }
}
