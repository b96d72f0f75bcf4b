/*
 * Binds the eight view fields of TeamsAdapter's row holder, namely the avatar, texts and
 * background layout, to the views with those ids in an inflated row. The constructor looks up each
 * field in source, and unbind clears them. unbind nulls its target before clearing the fields, so
 * a second call throws IllegalStateException.
 */
package com.pritefen.ui.team.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class TeamsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamsAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is missing from source or the found view is not of the given
   * type, naming the field in the error.
   */
  public TeamsAdapter$ViewHolder_ViewBinding(TeamsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mAvatarImag = Utils.findRequiredViewAsType(source, R.id.team_avatar_tv, "field 'mAvatarImag'", SimpleDraweeView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.team_name_tv, "field 'mNameText'", TextView.class);
    target.mOrderText = Utils.findRequiredViewAsType(source, R.id.team_order_tv, "field 'mOrderText'", TextView.class);
    target.mBillText = Utils.findRequiredViewAsType(source, R.id.team_bill_tv, "field 'mBillText'", TextView.class);
    target.mDayText = Utils.findRequiredViewAsType(source, R.id.team_day_tv, "field 'mDayText'", TextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.team_date_tv, "field 'mDateText'", TextView.class);
    target.mCashText = Utils.findRequiredViewAsType(source, R.id.team_cash_tv, "field 'mCashText'", TextView.class);
    target.mBgLayout = Utils.findRequiredViewAsType(source, R.id.team_bg_layout, "field 'mBgLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing the target first is what makes a repeated unbind fail rather than silently succeed.
    TeamsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarImag = null;
    target.mNameText = null;
    target.mOrderText = null;
    target.mBillText = null;
    target.mDayText = null;
    target.mDateText = null;
    target.mCashText = null;
    target.mBgLayout = null;
  }
}
