/*
 * Assigns each bound view field of ConferenceShareUIActivity from its layout by id, and clears
 * those fields on unbind. Lookups come from a source view, which the one-argument constructor
 * takes from the activity's decor view. Each ButterKnife required lookup throws if the id is
 * absent or the view has another type, and puts the quoted field name in the error message. An
 * instance holds its target until unbind(), which works once per instance.
 */
package com.pritefen.ui.conference;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.view.ImageIntensifyView;

public class ConferenceShareUIActivity_ViewBinding implements Unbinder {
  private ConferenceShareUIActivity target;

  public ConferenceShareUIActivity_ViewBinding(ConferenceShareUIActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ConferenceShareUIActivity_ViewBinding(ConferenceShareUIActivity target, View source) {
    this.target = target;

    // Field names and view types here must match the activity's @BindView declarations; a
    // mismatched type fails at bind time rather than at first use.
    target.mCommpleteQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.complete_info_layout, "field 'mCommpleteQrcodeLayout'", RelativeLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", RelativeLayout.class);
    target.mQrcodeSaveLayout = Utils.findRequiredViewAsType(source, R.id.qrcode_save_layout, "field 'mQrcodeSaveLayout'", TextView.class);
    target.mShareChatLayout = Utils.findRequiredViewAsType(source, R.id.share_chat_layout, "field 'mShareChatLayout'", LinearLayout.class);
    target.mShareGorupLayout = Utils.findRequiredViewAsType(source, R.id.share_gorup_layout, "field 'mShareGorupLayout'", LinearLayout.class);
    target.mLogoImage = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'mLogoImage'", ImageView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameText'", TextView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleText'", TextView.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentText'", RelativeLayout.class);
    target.mProductImage = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'mProductImage'", SimpleDraweeView.class);
    target.mAvatorImage = Utils.findRequiredViewAsType(source, R.id.avator_iv, "field 'mAvatorImage'", SimpleDraweeView.class);
    target.mTitlesssText = Utils.findRequiredViewAsType(source, R.id.titlesss_tv, "field 'mTitlesssText'", TextView.class);
    target.mContentSmallText = Utils.findRequiredViewAsType(source, R.id.content_small_tv, "field 'mContentSmallText'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mQrcodeImage = Utils.findRequiredViewAsType(source, R.id.qrcode_iv, "field 'mQrcodeImage'", ImageIntensifyView.class);
    target.mFingerImage = Utils.findRequiredViewAsType(source, R.id.finger_iv, "field 'mFingerImage'", SimpleDraweeView.class);
    target.commpleteMaxLayout = Utils.findRequiredViewAsType(source, R.id.commplete_max_layout, "field 'commpleteMaxLayout'", LinearLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    target.mshareChatImage = Utils.findRequiredViewAsType(source, R.id.share_chat_iv, "field 'mshareChatImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    ConferenceShareUIActivity target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means the binding no longer references the activity even before
    // the fields below are cleared.
    this.target = null;

    // Each field is nulled so released views are not held through the activity. Code that touches
    // these fields after unbind must allow for null.
    target.mCommpleteQrcodeLayout = null;
    target.mContentLayout = null;
    target.mQrcodeSaveLayout = null;
    target.mShareChatLayout = null;
    target.mShareGorupLayout = null;
    target.mLogoImage = null;
    target.mNameText = null;
    target.mTitleText = null;
    target.mContentText = null;
    target.mProductImage = null;
    target.mAvatorImage = null;
    target.mTitlesssText = null;
    target.mContentSmallText = null;
    target.mDateTv = null;
    target.mQrcodeImage = null;
    target.mFingerImage = null;
    target.commpleteMaxLayout = null;
    target.mLayout = null;
    target.mshareChatImage = null;
  }
}
