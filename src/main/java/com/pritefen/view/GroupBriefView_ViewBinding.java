/*
 * Connects a GroupBriefView's widget fields to views found by id in a source view, and sends
 * clicks on five of those views to the target's onClick. The constructor fills every field in one
 * pass. Each required lookup throws an exception naming the field if the layout lacks that id or
 * holds a view of another type there. The five clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners later. unbind may be called once: it nulls the
 * target's fields, removes the listeners and clears the target reference, and a second call
 * throws.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class GroupBriefView_ViewBinding implements Unbinder {
  /**
   * View being bound; the constructor sets it and unbind clears it, and unbind uses null here to
   * detect a repeated call.
   */
  private GroupBriefView target;

  /**
   * This field and the four below each keep the clickable view found in one constructor block, so
   * unbind can remove its listener without another lookup.
   */
  private View view2131296764;

  private View view2131296775;

  private View view2131296780;

  private View view2131296788;

  private View view2131296763;

  /**
   * Binds against the target itself, so every id is searched for in the target's own view tree.
   */
  public GroupBriefView_ViewBinding(GroupBriefView target) {
    this(target, target);
  }

  /**
   * target is final because each anonymous click listener captures it.
   */
  public GroupBriefView_ViewBinding(final GroupBriefView target, View source) {
    this.target = target;

    View view;
    target.mInfoBgImage = Utils.findRequiredViewAsType(source, R.id.group_infn_bg_iv, "field 'mInfoBgImage'", SimpleDraweeView.class);
    target.mStatusImage = Utils.findRequiredViewAsType(source, R.id.group_status_iv, "field 'mStatusImage'", SimpleDraweeView.class);
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.group_group_status_tv, "field 'mStatusText'", TextView.class);
    target.mHotTex = Utils.findRequiredViewAsType(source, R.id.group_group_hot_tv, "field 'mHotTex'", TextView.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.group_status_layout, "field 'mStatusLayout'", RelativeLayout.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.group_title_tv, "field 'mTitleText'", TextView.class);
    // The lookup and the cast are separate steps here, unlike the plain fields, because the
    // untyped View is also needed to attach and store a listener.
    view = Utils.findRequiredView(source, R.id.group_avator_iv, "field 'mAvatorImage' and method 'onClick'");
    target.mAvatorImage = Utils.castView(view, R.id.group_avator_iv, "field 'mAvatorImage'", SimpleDraweeView.class);
    // Stored so unbind can detach this listener.
    view2131296764 = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, then
    // passes the clicked view to the target's single onClick, which serves all five clickable
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.group_name_tv, "field 'mNameText'", TextView.class);
    // The view under group_info_layout must be a RelativeLayout, or castView throws.
    view = Utils.findRequiredView(source, R.id.group_info_layout, "field 'mBootomLayout' and method 'onClick'");
    target.mBootomLayout = Utils.castView(view, R.id.group_info_layout, "field 'mBootomLayout'", RelativeLayout.class);
    view2131296775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mBottomLeftImage = Utils.findRequiredViewAsType(source, R.id.group_left_iv, "field 'mBottomLeftImage'", SimpleDraweeView.class);
    target.mBottomLeftDateText = Utils.findRequiredViewAsType(source, R.id.group_left_date_tv, "field 'mBottomLeftDateText'", TextView.class);
    target.mBottomLeftImgLayout = Utils.findRequiredViewAsType(source, R.id.group_left_img_layout, "field 'mBottomLeftImgLayout'", FrameLayout.class);
    target.mBottomLeftNameText = Utils.findRequiredViewAsType(source, R.id.group_left_name_tv, "field 'mBottomLeftNameText'", TextView.class);
    target.mBottomLeftAuthorText = Utils.findRequiredViewAsType(source, R.id.group_left_author_tv, "field 'mBottomLeftAuthorText'", TextView.class);
    // The left and right bottom blocks each become clickable as a whole layout, not through their
    // inner image or text views.
    view = Utils.findRequiredView(source, R.id.group_left_layout, "field 'mBottomLeftLayout' and method 'onClick'");
    target.mBottomLeftLayout = Utils.castView(view, R.id.group_left_layout, "field 'mBottomLeftLayout'", RelativeLayout.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mBottomRightImage = Utils.findRequiredViewAsType(source, R.id.group_right_iv, "field 'mBottomRightImage'", SimpleDraweeView.class);
    target.mBottomRightDateText = Utils.findRequiredViewAsType(source, R.id.group_right_date_tv, "field 'mBottomRightDateText'", TextView.class);
    target.mBottomRightImgLayout = Utils.findRequiredViewAsType(source, R.id.group_right_img_layout, "field 'mBottomRightImgLayout'", FrameLayout.class);
    target.mBottomRightNameText = Utils.findRequiredViewAsType(source, R.id.group_right_name_tv, "field 'mBottomRightNameText'", TextView.class);
    target.mBottomRightAuthorText = Utils.findRequiredViewAsType(source, R.id.group_right_author_tv, "field 'mBottomRightAuthorText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.group_right_layout, "field 'mRightLayout' and method 'onClick'");
    target.mRightLayout = Utils.castView(view, R.id.group_right_layout, "field 'mRightLayout'", RelativeLayout.class);
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The view under group_all_tv is cast to LinearLayout, so the layout must hold a LinearLayout
    // or a subclass of it under that id.
    view = Utils.findRequiredView(source, R.id.group_all_tv, "field 'mAllText' and method 'onClick'");
    target.mAllText = Utils.castView(view, R.id.group_all_tv, "field 'mAllText'", LinearLayout.class);
    view2131296763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.group_date_tv, "field 'mDateText'", TextView.class);
    target.mManagerLayout = Utils.findRequiredViewAsType(source, R.id.group_manager_layout, "field 'mManagerLayout'", LinearLayout.class);
    target.mGroupDateLayout = Utils.findRequiredViewAsType(source, R.id.group_date_layout, "field 'mGroupDateLayout'", RelativeLayout.class);
    target.mGroupHeaderTipsLayout = Utils.findRequiredViewAsType(source, R.id.group_header_tips_layout, "field 'mGroupHeaderTipsLayout'", LinearLayout.class);
    target.mGroupTipsText = Utils.findRequiredViewAsType(source, R.id.group_tips_tv, "field 'mGroupTipsText'", TextView.class);
    // mAllLIne is bound as a plain View, so no type check is made for it.
    target.mAllLIne = Utils.findRequiredView(source, R.id.group_all_line, "field 'mAllLIne'");
    target.mBlack1 = Utils.findRequiredViewAsType(source, R.id.group_black_bg1, "field 'mBlack1'", LinearLayout.class);
    target.mBlack2 = Utils.findRequiredViewAsType(source, R.id.group_black_bg2, "field 'mBlack2'", LinearLayout.class);
    target.mBlack3 = Utils.findRequiredViewAsType(source, R.id.group_black_bg3, "field 'mBlack3'", LinearLayout.class);
    target.mGroupTimeIv = Utils.findRequiredViewAsType(source, R.id.group_time_iv, "field 'mGroupTimeIv'", ImageView.class);
    target.mStockoutLayout = Utils.findRequiredViewAsType(source, R.id.stockout_layout, "field 'mStockoutLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied into a local first so that this.target can be cleared at once, which makes any later
    // call throw.
    GroupBriefView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the target no longer refers to those views.
    target.mInfoBgImage = null;
    target.mStatusImage = null;
    target.mStatusText = null;
    target.mHotTex = null;
    target.mStatusLayout = null;
    target.mTitleText = null;
    target.mAvatorImage = null;
    target.mNameText = null;
    target.mBootomLayout = null;
    target.mBottomLeftImage = null;
    target.mBottomLeftDateText = null;
    target.mBottomLeftImgLayout = null;
    target.mBottomLeftNameText = null;
    target.mBottomLeftAuthorText = null;
    target.mBottomLeftLayout = null;
    target.mBottomRightImage = null;
    target.mBottomRightDateText = null;
    target.mBottomRightImgLayout = null;
    target.mBottomRightNameText = null;
    target.mBottomRightAuthorText = null;
    target.mRightLayout = null;
    target.mAllText = null;
    target.mDateText = null;
    target.mManagerLayout = null;
    target.mGroupDateLayout = null;
    target.mGroupHeaderTipsLayout = null;
    target.mGroupTipsText = null;
    target.mAllLIne = null;
    target.mBlack1 = null;
    target.mBlack2 = null;
    target.mBlack3 = null;
    target.mGroupTimeIv = null;
    target.mStockoutLayout = null;

    // Removing each listener drops the anonymous listener, and with it the captured target, from
    // the stored view before the field is cleared.
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
  }
}
