/*
 * Binds a TeamDetailsComponent's nine views from a given source tree, in the style of ButterKnife,
 * and sends clicks on the mobile text to the component's onClick. The source must be passed in
 * explicitly because the component is not itself a view. unbind clears every field and the single
 * listener, and it throws if called again.
 */
package com.pritefen.ui.team;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.view.EmptyView;

public class TeamDetailsComponent_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private TeamDetailsComponent target;

  /**
   * Keeps the clickable mobile view so unbind can remove its listener.
   */
  private View view2131298536;

  public TeamDetailsComponent_ViewBinding(final TeamDetailsComponent target, View source) {
    this.target = target;

    target.mTeamAvatarImage = Utils.findRequiredViewAsType(source, R.id.team_avatar_iv, "field 'mTeamAvatarImage'", SimpleDraweeView.class);
    target.mTeamNameText = Utils.findRequiredViewAsType(source, R.id.team_name_tv, "field 'mTeamNameText'", TextView.class);
    View view;
    // The mobile text is both a bound field and the click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.team_mobile_tv, "field 'mteamMobileText' and method 'onClick'");
    target.mteamMobileText = Utils.castView(view, R.id.team_mobile_tv, "field 'mteamMobileText'", TextView.class);
    view2131298536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTeamMobileLayout = Utils.findRequiredViewAsType(source, R.id.team_mobile_layout, "field 'mTeamMobileLayout'", LinearLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.team_empty, "field 'mEmptyView'", EmptyView.class);
    // Each required lookup fails with its description string if the id is missing or the view has
    // a different type.
    target.mBillDingdanText = Utils.findRequiredViewAsType(source, R.id.bill_dingdan_tv, "field 'mBillDingdanText'", TextView.class);
    target.mBillZongLiushuiText = Utils.findRequiredViewAsType(source, R.id.bill_zongliushui_tv, "field 'mBillZongLiushuiText'", TextView.class);
    target.mDateLayout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'mDateLayout'", LinearLayout.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateText'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamDetailsComponent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields makes any repeated unbind throw instead of
    // running twice.
    this.target = null;

    target.mTeamAvatarImage = null;
    target.mTeamNameText = null;
    target.mteamMobileText = null;
    target.mTeamMobileLayout = null;
    target.mEmptyView = null;
    target.mBillDingdanText = null;
    target.mBillZongLiushuiText = null;
    target.mDateLayout = null;
    target.mDateText = null;

    // Removing the listener breaks the view's reference to the component through the anonymous
    // listener.
    view2131298536.setOnClickListener(null);
    view2131298536 = null;
  }
}
