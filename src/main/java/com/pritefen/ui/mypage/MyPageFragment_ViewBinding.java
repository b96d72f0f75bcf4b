package com.pritefen.ui.mypage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.view.LoadingView;

/**
 * Connects MyPageFragment to its inflated layout through ButterKnife: the constructor looks up
 * each required view by id, stores it in the fragment's fields and routes clicks on fourteen views
 * to the fragment's single onClick, and unbind undoes all of it once. The fragment must keep the
 * returned Unbinder and call unbind exactly once, since a second call throws.
 */
public class MyPageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null value means the bindings are
   * already gone and unbind must not run again.
   */
  private MyPageFragment target;

  /**
   * These raw View references exist only so unbind can detach the click listeners; the fragment's
   * own fields are nulled separately and cannot be relied on for that.
   */
  private View mSettintLayoutView;
  private View mMessageLayoutView;
  private View mAvatarImgView;
  private View mSelectLayoutView;
  private View mTempLayoutView;
  private View mLevelLayoutView;
  private View mAwardLayoutView;
  private View mQrcodeLayoutView;
  private View mCounselorLayoutView;
  private View mHelpLayoutView;
  private View mMypageEntryMoneyIvView;
  private View mMaterialLayoutView;
  private View mFavoriteLayoutView;
  private View mZhenxuanLayoutView;

  /**
   * Every lookup here is required, so a layout missing any of these ids, or holding one with the
   * wrong widget type, makes the constructor throw IllegalStateException and leaves earlier fields
   * already assigned. Source must be the root that contains all these ids.
   */
  public MyPageFragment_ViewBinding(final MyPageFragment target, View source) {
    this.target = target;

    // Reused scratch variable holding the view just found, so the listener and the stored
    // reference refer to the same instance.
    View view;
    // findRequiredViewAsType performs the lookup and the type check in one call; it is used
    // wherever a field needs no click listener.
    target.mHeaderImage = Utils.findRequiredViewAsType(source, R.id.mypage_bg, "field 'mHeaderImage'", SimpleDraweeView.class);
    target.mDotImage = Utils.findRequiredViewAsType(source, R.id.common_head_right_dot, "field 'mDotImage'", ImageView.class);
    // For clickable views the lookup is split: first find the untyped view, then cast it for the
    // field, then keep the raw view and attach the listener. The description string names both the
    // field and the method so a missing-id error message tells which binding failed.
    view = Utils.findRequiredView(source, R.id.mypage_settint_layout, "field 'mSettintLayout' and method 'onClick'");
    target.mSettintLayout = Utils.castView(view, R.id.mypage_settint_layout, "field 'mSettintLayout'", FrameLayout.class);
    mSettintLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any
    // debounced view is still being handled in the same frame, so two quick taps on different
    // entries open only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same onClick, so MyPageFragment must tell the
        // views apart from the view passed in, typically by its id; adding a clickable view here
        // requires a matching case there.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mypage_message_layout, "field 'mMessageLayout' and method 'onClick'");
    target.mMessageLayout = Utils.castView(view, R.id.mypage_message_layout, "field 'mMessageLayout'", FrameLayout.class);
    mMessageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mypage_avatar_img, "field 'mAvatarImg' and method 'onClick'");
    target.mAvatarImg = Utils.castView(view, R.id.mypage_avatar_img, "field 'mAvatarImg'", SimpleDraweeView.class);
    mAvatarImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain display fields are bound without listeners; the fragment only writes text into them.
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.mypage_name_tv, "field 'mNameText'", TextView.class);
    target.mIdText = Utils.findRequiredViewAsType(source, R.id.mypage_id_tv, "field 'mIdText'", TextView.class);
    target.mLevelText = Utils.findRequiredViewAsType(source, R.id.mypage_level_tv, "field 'mLevelText'", TextView.class);
    target.mMultipleText = Utils.findRequiredViewAsType(source, R.id.mypage_multiple_tv, "field 'mMultipleText'", TextView.class);
    target.mSelectText = Utils.findRequiredViewAsType(source, R.id.mypage_select_tv, "field 'mSelectText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mypage_select_layout, "field 'mSelectLayout' and method 'onClick'");
    target.mSelectLayout = Utils.castView(view, R.id.mypage_select_layout, "field 'mSelectLayout'", LinearLayout.class);
    mSelectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTeamText = Utils.findRequiredViewAsType(source, R.id.mypage_team_tv, "field 'mTeamText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mypage_temp_layout, "field 'mTempLayout' and method 'onClick'");
    target.mTempLayout = Utils.castView(view, R.id.mypage_temp_layout, "field 'mTempLayout'", LinearLayout.class);
    mTempLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mypageChunkLevelTv = Utils.findRequiredViewAsType(source, R.id.mypage_chunk_level_tv, "field 'mypageChunkLevelTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mypage_level_layout, "field 'mLevelLayout' and method 'onClick'");
    target.mLevelLayout = Utils.castView(view, R.id.mypage_level_layout, "field 'mLevelLayout'", LinearLayout.class);
    mLevelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mypage_award_layout, "field 'mAwardLayout' and method 'onClick'");
    target.mAwardLayout = Utils.castView(view, R.id.mypage_award_layout, "field 'mAwardLayout'", LinearLayout.class);
    mAwardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Image fields use SimpleDraweeView, so the layout must place a Fresco drawee or a subclass
    // under these ids or the cast check fails.
    target.mypageChunkQrcodeImg = Utils.findRequiredViewAsType(source, R.id.mypage_chunk_qrcode_img, "field 'mypageChunkQrcodeImg'", SimpleDraweeView.class);
    target.mypageChunkQrcodeTv = Utils.findRequiredViewAsType(source, R.id.mypage_chunk_qrcode_tv, "field 'mypageChunkQrcodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mypage_qrcode_layout, "field 'mQrcodeLayout' and method 'onClick'");
    target.mQrcodeLayout = Utils.castView(view, R.id.mypage_qrcode_layout, "field 'mQrcodeLayout'", LinearLayout.class);
    mQrcodeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mypageCounselorImg = Utils.findRequiredViewAsType(source, R.id.mypage_counselor_img, "field 'mypageCounselorImg'", SimpleDraweeView.class);
    target.mypageChunkCounselorTv = Utils.findRequiredViewAsType(source, R.id.mypage_chunk_counselor_tv, "field 'mypageChunkCounselorTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mypage_counselor_layout, "field 'mCounselorLayout' and method 'onClick'");
    target.mCounselorLayout = Utils.castView(view, R.id.mypage_counselor_layout, "field 'mCounselorLayout'", LinearLayout.class);
    mCounselorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mypage_help_layout, "field 'mHelpLayout' and method 'onClick'");
    target.mHelpLayout = Utils.castView(view, R.id.mypage_help_layout, "field 'mHelpLayout'", LinearLayout.class);
    mHelpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The loading view is a project widget; its binding fails the same way as the others if the
    // layout does not contain it.
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    // Despite the id suffix, castView accepts only a TextView or subclass here, so the layout
    // element under this id must be one.
    target.mEntryMoneyValueText = Utils.findRequiredViewAsType(source, R.id.mypage_money_value_iv, "field 'mEntryMoneyValueText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mypage_entry_money_iv, "field 'mMypageEntryMoneyIv' and method 'onClick'");
    // Same rule for the clickable money entry: the element under mypage_entry_money_iv must be a
    // TextView or subclass, because it is both a typed field and a click source.
    target.mMypageEntryMoneyIv = Utils.castView(view, R.id.mypage_entry_money_iv, "field 'mMypageEntryMoneyIv'", TextView.class);
    mMypageEntryMoneyIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mypage_material_layout, "field 'mypageMaterialLayout' and method 'onClick'");
    target.mypageMaterialLayout = Utils.castView(view, R.id.mypage_material_layout, "field 'mypageMaterialLayout'", LinearLayout.class);
    mMaterialLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mypage_favorite_layout, "field 'mypageFavoriteLayout' and method 'onClick'");
    target.mypageFavoriteLayout = Utils.castView(view, R.id.mypage_favorite_layout, "field 'mypageFavoriteLayout'", LinearLayout.class);
    mFavoriteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no field on the fragment, only a click handler, so mZhenxuanLayoutView is the
    // sole reference this class holds to it and the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.mypage_zhenxuan_layout, "method 'onClick'");
    mZhenxuanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPageFragment target = this.target;
    // Guards against a double unbind, for example when both a view-destroy and a destroy callback
    // try to release the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields releases the old view tree so it can be collected after the
    // fragment's view is destroyed, while the fragment itself may survive on the back stack.
    target.mHeaderImage = null;
    target.mDotImage = null;
    target.mSettintLayout = null;
    target.mMessageLayout = null;
    target.mAvatarImg = null;
    target.mNameText = null;
    target.mIdText = null;
    target.mLevelText = null;
    target.mMultipleText = null;
    target.mSelectText = null;
    target.mSelectLayout = null;
    target.mTeamText = null;
    target.mTempLayout = null;
    target.mypageChunkLevelTv = null;
    target.mLevelLayout = null;
    target.mAwardLayout = null;
    target.mypageChunkQrcodeImg = null;
    target.mypageChunkQrcodeTv = null;
    target.mQrcodeLayout = null;
    target.mypageCounselorImg = null;
    target.mypageChunkCounselorTv = null;
    target.mCounselorLayout = null;
    target.mHelpLayout = null;
    target.mLoadingView = null;
    target.mEntryMoneyValueText = null;
    target.mMypageEntryMoneyIv = null;
    target.mypageMaterialLayout = null;
    target.mypageFavoriteLayout = null;

    // Each anonymous listener captures the final target from the constructor, so removing the
    // listeners is what stops these views from keeping the fragment reachable; every stored view
    // is non-null here because the constructor would have thrown otherwise.
    mSettintLayoutView.setOnClickListener(null);
    mSettintLayoutView = null;
    mMessageLayoutView.setOnClickListener(null);
    mMessageLayoutView = null;
    mAvatarImgView.setOnClickListener(null);
    mAvatarImgView = null;
    mSelectLayoutView.setOnClickListener(null);
    mSelectLayoutView = null;
    mTempLayoutView.setOnClickListener(null);
    mTempLayoutView = null;
    mLevelLayoutView.setOnClickListener(null);
    mLevelLayoutView = null;
    mAwardLayoutView.setOnClickListener(null);
    mAwardLayoutView = null;
    mQrcodeLayoutView.setOnClickListener(null);
    mQrcodeLayoutView = null;
    mCounselorLayoutView.setOnClickListener(null);
    mCounselorLayoutView = null;
    mHelpLayoutView.setOnClickListener(null);
    mHelpLayoutView = null;
    mMypageEntryMoneyIvView.setOnClickListener(null);
    mMypageEntryMoneyIvView = null;
    mMaterialLayoutView.setOnClickListener(null);
    mMaterialLayoutView = null;
    mFavoriteLayoutView.setOnClickListener(null);
    mFavoriteLayoutView = null;
    // The zhenxuan view is detached too, even though the fragment never had a field for it;
    // forgetting it would leave one listener still pointing at the fragment.
    mZhenxuanLayoutView.setOnClickListener(null);
    mZhenxuanLayoutView = null;
  }
}
