/*
 * Binding class that fills the header view's fields from its own children and forwards clicks on
 * the back, share, search and edit controls to the view's onClick. The single-argument constructor
 * binds against the view itself. Each required lookup fails if the id is absent or the type
 * differs, so the layout must contain every listed id. unbind nulls each field, detaches the four
 * listeners and throws if called twice.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class SeekUserInfoHeaderView_ViewBinding implements Unbinder {
  private SeekUserInfoHeaderView target;

  /**
   * The four clickable views, kept so unbind can clear their listeners.
   */
  private View view2131297501;
  private View view2131297507;
  private View view2131297506;
  private View view2131297503;

  public SeekUserInfoHeaderView_ViewBinding(SeekUserInfoHeaderView target) {
    // Uses the header view as both the target and the root searched for children.
    this(target, target);
  }

  public SeekUserInfoHeaderView_ViewBinding(final SeekUserInfoHeaderView target, View source) {
    this.target = target;

    View view;
    target.mBgImage = Utils.findRequiredViewAsType(source, R.id.myselect_bg_iv, "field 'mBgImage'", ImageView.class);
    // Each clickable control is found once, cast into its field and given a debounced listener
    // that calls target.onClick, which picks its action by the view id.
    view = Utils.findRequiredView(source, R.id.myselect_back_layout, "field 'mBackLayout' and method 'onClick'");
    target.mBackLayout = Utils.castView(view, R.id.myselect_back_layout, "field 'mBackLayout'", FrameLayout.class);
    view2131297501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myselect_share_layout, "field 'mShareLayout' and method 'onClick'");
    target.mShareLayout = Utils.castView(view, R.id.myselect_share_layout, "field 'mShareLayout'", FrameLayout.class);
    view2131297507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myselect_search_layout, "field 'mSearchLayout' and method 'onClick'");
    target.mSearchLayout = Utils.castView(view, R.id.myselect_search_layout, "field 'mSearchLayout'", FrameLayout.class);
    view2131297506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Non-clickable views are fetched and cast in one step with findRequiredViewAsType.
    target.mAvatarImage = Utils.findRequiredViewAsType(source, R.id.myselect_avatar_iv, "field 'mAvatarImage'", SimpleDraweeView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.myselect_name_tv, "field 'mNameText'", TextView.class);
    target.mVipText = Utils.findRequiredViewAsType(source, R.id.myselect_vip_tv, "field 'mVipText'", TextView.class);
    target.mSloganText = Utils.findRequiredViewAsType(source, R.id.myselect_slogan_text, "field 'mSloganText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myselect_edit_tv, "field 'mEditBtn' and method 'onClick'");
    target.mEditBtn = Utils.castView(view, R.id.myselect_edit_tv, "field 'mEditBtn'", TextView.class);
    view2131297503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The empty_layout view must be an EmptyView from this package for the cast to succeed.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyView'", EmptyView.class);
    target.mShenfenTv = Utils.findRequiredViewAsType(source, R.id.myselect_shenfen_tv, "field 'mShenfenTv'", TextView.class);
    target.mMyselectYinyingImage = Utils.findRequiredViewAsType(source, R.id.myselect_yinying_iv, "field 'mMyselectYinyingImage'", ImageView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", SimpleDraweeView.class);
    // tvIdentityChange gets no listener here; the view's setListener sets it, and that runs after
    // binding in initView.
    target.tvIdentityChange = Utils.findRequiredViewAsType(source, R.id.tv_identity_change, "field 'tvIdentityChange'", TextView.class);
  }

  @Override
  public void unbind() {
    SeekUserInfoHeaderView target = this.target;
    // A nulled target marks the cleared state, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBgImage = null;
    target.mBackLayout = null;
    target.mShareLayout = null;
    target.mSearchLayout = null;
    target.mAvatarImage = null;
    target.mNameText = null;
    target.mVipText = null;
    target.mSloganText = null;
    target.mEditBtn = null;
    target.mEmptyView = null;
    target.mShenfenTv = null;
    target.mMyselectYinyingImage = null;
    target.ivBanner = null;
    target.tvIdentityChange = null;

    // Removing the listeners drops their captured references to the header view.
    view2131297501.setOnClickListener(null);
    view2131297501 = null;
    view2131297507.setOnClickListener(null);
    view2131297507 = null;
    view2131297506.setOnClickListener(null);
    view2131297506 = null;
    view2131297503.setOnClickListener(null);
    view2131297503 = null;
  }
}
