/*
 * Binds SettingActivity's views and its click handling. The constructor finds fifteen fields under
 * source. For each of the seven tappable rows and buttons, it also keeps the view privately and
 * attaches a listener that passes the tapped view to target.onClick, so onClick must tell them
 * apart by id. unbind nulls the activity fields and removes those seven listeners. Every lookup is
 * required: a missing id or a view of the wrong class throws IllegalStateException during binding.
 */
package com.pritefen.ui.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.common.view.CommonButton;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.InfoToolBar;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; a second unbind finds it null and
   * throws.
   */
  private SettingActivity target;

  /**
   * These seven references are kept so that unbind can still detach the click listeners after the
   * activity's own fields have been nulled.
   */
  private View avatarSelectView;

  private View nicknameSelectView;

  private View mobileSelectView;

  private View wxInfoView;

  private View upgradeSelectView;

  private View logoutBtnView;

  private View passwordView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.setting_avatar_select, "field 'mAvatarSelect' and method 'onClick'");
    // The lookup and the class check are separate steps so that the same found view can be stored
    // in the field and also given a listener.
    target.mAvatarSelect = Utils.castView(view, R.id.setting_avatar_select, "field 'mAvatarSelect'", InfoToolBar.class);
    avatarSelectView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click's re-enable
    // post is still pending, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_nickname_select, "field 'mNicknameSelect' and method 'onClick'");
    target.mNicknameSelect = Utils.castView(view, R.id.setting_nickname_select, "field 'mNicknameSelect'", InfoToolBar.class);
    nicknameSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_mobile_select, "field 'mMobileSelect' and method 'onClick'");
    target.mMobileSelect = Utils.castView(view, R.id.setting_mobile_select, "field 'mMobileSelect'", InfoToolBar.class);
    mobileSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_avatar_wx_info, "field 'mWXInfo' and method 'onClick'");
    target.mWXInfo = Utils.castView(view, R.id.setting_avatar_wx_info, "field 'mWXInfo'", InfoToolBar.class);
    wxInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_upgrade_select, "field 'mUpgradeSelect' and method 'onClick'");
    target.mUpgradeSelect = Utils.castView(view, R.id.setting_upgrade_select, "field 'mUpgradeSelect'", InfoToolBar.class);
    upgradeSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout_btn, "field 'mLogoutBtn' and method 'onClick'");
    // The logout control is bound as a CommonButton, while the other tappable entries are
    // InfoToolBar rows; changing its class in the layout means changing this type too.
    target.mLogoutBtn = Utils.castView(view, R.id.setting_logout_btn, "field 'mLogoutBtn'", CommonButton.class);
    logoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These fields are bound without listeners, so unbind has nothing to detach for them.
    target.mSettingVersionText = Utils.findRequiredViewAsType(source, R.id.setting_version_tv, "field 'mSettingVersionText'", TextView.class);
    target.mSettingIpText = Utils.findRequiredViewAsType(source, R.id.setting_ip_tv, "field 'mSettingIpText'", TextView.class);
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    // The password row is bound after the plain text views but is wired the same way as the six
    // earlier tappable views.
    view = Utils.findRequiredView(source, R.id.setting_password, "field 'settingPassword' and method 'onClick'");
    target.settingPassword = Utils.castView(view, R.id.setting_password, "field 'settingPassword'", InfoToolBar.class);
    passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPaymentTips = Utils.findRequiredViewAsType(source, R.id.tv_payment_tips, "field 'tvPaymentTips'", TextView.class);
    target.settingCopyrightTv = Utils.findRequiredViewAsType(source, R.id.setting_copyright_tv, "field 'settingCopyrightTv'", TextView.class);
    target.checkBoxwifi = Utils.findRequiredViewAsType(source, R.id.checkBoxwifi, "field 'checkBoxwifi'", CheckBox.class);
    target.checkBoxPlayer = Utils.findRequiredViewAsType(source, R.id.checkBoxPlayer, "field 'checkBoxPlayer'", CheckBox.class);
    target.setting_webview_tv = Utils.findRequiredViewAsType(source, R.id.setting_webview_tv, "field 'setting_webview_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarSelect = null;
    target.mNicknameSelect = null;
    target.mMobileSelect = null;
    target.mWXInfo = null;
    target.mUpgradeSelect = null;
    target.mLogoutBtn = null;
    target.mSettingVersionText = null;
    target.mSettingIpText = null;
    target.commonHeadView = null;
    target.settingPassword = null;
    target.tvPaymentTips = null;
    target.settingCopyrightTv = null;
    target.checkBoxwifi = null;
    target.checkBoxPlayer = null;
    target.setting_webview_tv = null;

    // Removing each listener releases the captured target, so these views no longer reach the
    // activity through them.
    avatarSelectView.setOnClickListener(null);
    avatarSelectView = null;
    nicknameSelectView.setOnClickListener(null);
    nicknameSelectView = null;
    mobileSelectView.setOnClickListener(null);
    mobileSelectView = null;
    wxInfoView.setOnClickListener(null);
    wxInfoView = null;
    upgradeSelectView.setOnClickListener(null);
    upgradeSelectView = null;
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;
    passwordView.setOnClickListener(null);
    passwordView = null;
  }
}
