/*
 * Binds a TeamComponent's views the way ButterKnife does: each required view is found by id in the
 * source tree, cast to its field's type and assigned. Clicks on three of them go to target.onClick
 * through debouncing listeners. unbind reverses this by clearing every field and removing those
 * listeners, and a second call throws.
 */
package com.pritefen.ui.team;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.view.EmptyView;

public class TeamComponent_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it as the marker that the bindings are already cleared.
   */
  private TeamComponent target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view2131298549;

  private View view2131298530;

  private View view2131298542;

  public TeamComponent_ViewBinding(TeamComponent target) {
    // The component is itself the root of the tree it inflated, so it serves as both target and
    // lookup source.
    this(target, target);
  }

  public TeamComponent_ViewBinding(final TeamComponent target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error that is raised when the view is missing or
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.team_phone_layout, "field 'mPhoneLayout' and method 'onClick'");
    target.mPhoneLayout = Utils.castView(view, R.id.team_phone_layout, "field 'mPhoneLayout'", FrameLayout.class);
    view2131298549 = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecommendText = Utils.findRequiredViewAsType(source, R.id.team_recommend_tv, "field 'mRecommendText'", TextView.class);
    target.mTeamBgImage = Utils.findRequiredViewAsType(source, R.id.team_bg_iv, "field 'mTeamBgImage'", SimpleDraweeView.class);
    target.mTotalText = Utils.findRequiredViewAsType(source, R.id.team_total_tv, "field 'mTotalText'", TextView.class);
    target.mEarningsText = Utils.findRequiredViewAsType(source, R.id.team_earnings_tv, "field 'mEarningsText'", TextView.class);
    target.mOrderText = Utils.findRequiredViewAsType(source, R.id.team_order_tv, "field 'mOrderText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.team_income_layout, "field 'mIncomeLayout' and method 'onClick'");
    target.mIncomeLayout = Utils.castView(view, R.id.team_income_layout, "field 'mIncomeLayout'", LinearLayout.class);
    view2131298530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_order_multiple_tv, "field 'mOrderMultipleText' and method 'onClick'");
    target.mOrderMultipleText = Utils.castView(view, R.id.team_order_multiple_tv, "field 'mOrderMultipleText'", TextView.class);
    view2131298542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOrderDateText = Utils.findRequiredViewAsType(source, R.id.team_order_date_tv, "field 'mOrderDateText'", TextView.class);
    target.mMultipleText = Utils.findRequiredViewAsType(source, R.id.team_multiple_tv, "field 'mMultipleText'", TextView.class);
    // The empty view and both layouts assigned below are the ones handeEmpty toggles.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.team_empty, "field 'mEmptyView'", EmptyView.class);
    target.mOrderDateLayout = Utils.findRequiredViewAsType(source, R.id.team_order_date_layout, "field 'mOrderDateLayout'", RelativeLayout.class);
    target.mRecommendLayout = Utils.findRequiredViewAsType(source, R.id.team_recommend_layout, "field 'mRecommendLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing the field first makes any later unbind hit the exception.
    TeamComponent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneLayout = null;
    target.mRecommendText = null;
    target.mTeamBgImage = null;
    target.mTotalText = null;
    target.mEarningsText = null;
    target.mOrderText = null;
    target.mIncomeLayout = null;
    target.mOrderMultipleText = null;
    target.mOrderDateText = null;
    target.mMultipleText = null;
    target.mEmptyView = null;
    target.mOrderDateLayout = null;
    target.mRecommendLayout = null;

    // Removing the listeners stops these views from keeping a reference to the component through
    // the anonymous listeners.
    view2131298549.setOnClickListener(null);
    view2131298549 = null;
    view2131298530.setOnClickListener(null);
    view2131298530 = null;
    view2131298542.setOnClickListener(null);
    view2131298542 = null;
  }
}
