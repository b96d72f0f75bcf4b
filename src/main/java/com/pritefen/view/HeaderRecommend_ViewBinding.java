/*
 * Looks up HeaderRecommend's three widget fields by id in a source view and clears them again on
 * unbind. Each lookup throws if the id is missing or the view there has a different type. unbind
 * clears the target reference first, so a second call throws.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class HeaderRecommend_ViewBinding implements Unbinder {
  private HeaderRecommend target;

  /**
   * Searches the target's own view tree for the ids.
   */
  public HeaderRecommend_ViewBinding(HeaderRecommend target) {
    this(target, target);
  }

  public HeaderRecommend_ViewBinding(HeaderRecommend target, View source) {
    this.target = target;

    target.tvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'tvRecommendTitle'", TextView.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    target.rlRecommendHeader = Utils.findRequiredViewAsType(source, R.id.rl_recommend_header, "field 'rlRecommendHeader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HeaderRecommend target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecommendTitle = null;
    target.ivRecommend = null;
    target.rlRecommendHeader = null;
  }
}
