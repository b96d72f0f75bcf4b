/*
 * Wires each view field of ConferenceAdapter.ViewHolder to its widget in an inflated item layout,
 * and later releases those references. The constructor looks up each resource id under the source
 * view and casts it to the field's declared type. unbind nulls the same fields and can succeed
 * only once per binding. ViewHolder's constructor triggers this class through ButterKnife.bind.
 */
package com.pritefen.ui.conference.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class ConferenceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is set to null by unbind and then serves as the already-unbound
   * marker.
   */
  private ConferenceAdapter.ViewHolder target;

  /**
   * findRequiredViewAsType fails if an id is missing from the layout or its view has another type.
   * The quoted field name is only used to describe which field failed.
   */
  public ConferenceAdapter$ViewHolder_ViewBinding(ConferenceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in item_conference_layout, and its widget type must match the field type.
    target.mAvatorImage = Utils.findRequiredViewAsType(source, R.id.avator_iv, "field 'mAvatorImage'", SimpleDraweeView.class);
    target.mNamesText = Utils.findRequiredViewAsType(source, R.id.names_tv, "field 'mNamesText'", TextView.class);
    target.mTagText = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'mTagText'", TextView.class);
    target.mHotCountText = Utils.findRequiredViewAsType(source, R.id.hot_count_tv, "field 'mHotCountText'", TextView.class);
    target.mPictureImage = Utils.findRequiredViewAsType(source, R.id.picture_iv, "field 'mPictureImage'", SimpleDraweeView.class);
    target.mStatusImage = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'mStatusImage'", SimpleDraweeView.class);
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusText'", TextView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", LinearLayout.class);
    target.mPictureLayout = Utils.findRequiredViewAsType(source, R.id.picture_layout, "field 'mPictureLayout'", RelativeLayout.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleText'", TextView.class);
    target.mInfoText = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'mInfoText'", TextView.class);
    target.mConferenceLayout = Utils.findRequiredViewAsType(source, R.id.conference_layout, "field 'mConferenceLayout'", RelativeLayout.class);
    target.mHotTv = Utils.findRequiredViewAsType(source, R.id.hot_tv, "field 'mHotTv'", TextView.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'mInfoLayout'", LinearLayout.class);
    target.mStockoutLayout = Utils.findRequiredViewAsType(source, R.id.stockout_layout, "field 'mStockoutLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ConferenceAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row's widgets; any field added to
    // the constructor needs a matching line here.
    target.mAvatorImage = null;
    target.mNamesText = null;
    target.mTagText = null;
    target.mHotCountText = null;
    target.mPictureImage = null;
    target.mStatusImage = null;
    target.mStatusText = null;
    target.statusLayout = null;
    target.mPictureLayout = null;
    target.mTitleText = null;
    target.mInfoText = null;
    target.mConferenceLayout = null;
    target.mHotTv = null;
    target.mInfoLayout = null;
    target.mStockoutLayout = null;
  }
}
