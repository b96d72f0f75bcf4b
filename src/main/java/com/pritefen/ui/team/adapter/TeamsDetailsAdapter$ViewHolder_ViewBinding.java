/*
 * Binds the ten view fields of TeamsDetailsAdapter's row holder to the views with those ids in an
 * inflated row, including the nested MyListView and a divider View. The constructor fills each
 * field from source, and unbind clears them all. unbind nulls its target first, so calling it
 * twice throws IllegalStateException.
 */
package com.pritefen.ui.team.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.MyListView;

public class TeamsDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamsDetailsAdapter.ViewHolder target;

  /**
   * Typed lookups throw when an id is absent or the view has another type, and the field name goes
   * into the error.
   */
  public TeamsDetailsAdapter$ViewHolder_ViewBinding(TeamsDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mDetailsText = Utils.findRequiredViewAsType(source, R.id.team_details_tv, "field 'mDetailsText'", TextView.class);
    target.mPackList = Utils.findRequiredViewAsType(source, R.id.team_pack_list, "field 'mPackList'", MyListView.class);
    target.mPriceValueText = Utils.findRequiredViewAsType(source, R.id.team_price_value_tv, "field 'mPriceValueText'", TextView.class);
    target.mAwardValueText = Utils.findRequiredViewAsType(source, R.id.team_award_value_tv, "field 'mAwardValueText'", TextView.class);
    target.mAwardValueRightText = Utils.findRequiredViewAsType(source, R.id.team_team_award_value_tv, "field 'mAwardValueRightText'", TextView.class);
    target.mMoneyValueText = Utils.findRequiredViewAsType(source, R.id.team_money_value_tv, "field 'mMoneyValueText'", TextView.class);
    target.mdateText = Utils.findRequiredViewAsType(source, R.id.team_tdate_tv, "field 'mdateText'", TextView.class);
    target.mTotalLayout = Utils.findRequiredViewAsType(source, R.id.total_layout, "field 'mTotalLayout'", RelativeLayout.class);
    // The divider field is a plain View, so it is looked up without a type check.
    target.mTeamLine = Utils.findRequiredView(source, R.id.team_line, "field 'mTeamLine'");
    target.mTeamTotalText = Utils.findRequiredViewAsType(source, R.id.team_total_tv, "field 'mTeamTotalText'", TextView.class);
  }

  @Override
  public void unbind() {
    // A null target means the bindings were already cleared, which makes a repeated unbind fail.
    TeamsDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetailsText = null;
    target.mPackList = null;
    target.mPriceValueText = null;
    target.mAwardValueText = null;
    target.mAwardValueRightText = null;
    target.mMoneyValueText = null;
    target.mdateText = null;
    target.mTotalLayout = null;
    target.mTeamLine = null;
    target.mTeamTotalText = null;
  }
}
