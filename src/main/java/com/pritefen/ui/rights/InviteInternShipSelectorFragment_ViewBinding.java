/*
 * ButterKnife binding that fills the fragment's view fields from an inflated layout and clears
 * them again. The constructor looks up each id in the source view and assigns it to the matching
 * field, and unbind reverses this. The fragment creates it through ButterKnife.bind in
 * onCreateView and calls unbind in onDestroyView.
 */
package com.pritefen.ui.rights;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.view.LoadingView;

public class InviteInternShipSelectorFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private InviteInternShipSelectorFragment target;

  /**
   * findRequiredViewAsType throws IllegalStateException when an id is absent from the layout or
   * its view has another type, naming the quoted field in the message, so the layout must hold all
   * seventeen ids.
   */
  public InviteInternShipSelectorFragment_ViewBinding(InviteInternShipSelectorFragment target,
                                                      View source) {
    this.target = target;

    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.tvSelectorName = Utils.findRequiredViewAsType(source, R.id.tv_selector_name, "field 'tvSelectorName'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.rlMiddleInfo = Utils.findRequiredViewAsType(source, R.id.rl_middle_info, "field 'rlMiddleInfo'", RelativeLayout.class);
    target.tvSelectorTotal = Utils.findRequiredViewAsType(source, R.id.tv_selector_total, "field 'tvSelectorTotal'", TextView.class);
    target.tvSelectorFailed = Utils.findRequiredViewAsType(source, R.id.tv_selector_failed, "field 'tvSelectorFailed'", TextView.class);
    target.tvSelectorSuccess = Utils.findRequiredViewAsType(source, R.id.tv_selector_success, "field 'tvSelectorSuccess'", TextView.class);
    target.llMiddle = Utils.findRequiredViewAsType(source, R.id.ll_middle, "field 'llMiddle'", RelativeLayout.class);
    target.llRecordList = Utils.findRequiredViewAsType(source, R.id.ll_record_list, "field 'llRecordList'", LinearLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.ivInviteTopImage = Utils.findRequiredViewAsType(source, R.id.iv_invite_top_image, "field 'ivInviteTopImage'", SimpleDraweeView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvContinueInvite = Utils.findRequiredViewAsType(source, R.id.tv_continue_invite, "field 'tvContinueInvite'", TextView.class);
    target.ivImgRule = Utils.findRequiredViewAsType(source, R.id.iv_img_rule, "field 'ivImgRule'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    InviteInternShipSelectorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    // Nulling each field drops the fragment's references to the destroyed view tree; code that
    // runs later must expect these fields to be null.
    target.rlTop = null;
    target.ivAvatar = null;
    target.tvSelectorName = null;
    target.ivLevel = null;
    target.tvLevel = null;
    target.rlMiddleInfo = null;
    target.tvSelectorTotal = null;
    target.tvSelectorFailed = null;
    target.tvSelectorSuccess = null;
    target.llMiddle = null;
    target.llRecordList = null;
    target.mLoadingView = null;
    target.ivInviteTopImage = null;
    target.tvAll = null;
    target.tvEmpty = null;
    target.tvContinueInvite = null;
    target.ivImgRule = null;
  }
}
