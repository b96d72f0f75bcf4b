/*
 * Links MySelectHeaderView's fields to views in its inflated layout; ButterKnife.bind(this) in the
 * header view builds this object with that view as both target and source. The constructor looks
 * up each id in the source, casts the view to the field's type and assigns it. For the back,
 * share, search and edit views it also installs a debouncing listener that forwards to
 * target.onClick, and it keeps those four views so unbind can detach their listeners. unbind then
 * nulls every field and may run only once.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class MySelectHeaderView_ViewBinding implements Unbinder {
  private MySelectHeaderView target;

  private View backLayoutView;
  private View shareLayoutView;
  private View searchLayoutView;
  private View editBtnView;

  /**
   * Used when the target view is itself the root that the ids are searched in.
   */
  public MySelectHeaderView_ViewBinding(MySelectHeaderView target) {
    this(target, target);
  }

  public MySelectHeaderView_ViewBinding(final MySelectHeaderView target, View source) {
    this.target = target;

    View view;
    target.mBgImage = Utils.findRequiredViewAsType(source, R.id.myselect_bg_iv, "field 'mBgImage'", SimpleDraweeView.class);
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view found is of another type; the quoted strings only name the field in that error message.
    view = Utils.findRequiredView(source, R.id.myselect_back_layout, "field 'mBackLayout' and method 'onClick'");
    target.mBackLayout = Utils.castView(view, R.id.myselect_back_layout, "field 'mBackLayout'", FrameLayout.class);
    backLayoutView = view;
    // DebouncingOnClickListener drops further clicks from any debouncing listener until its
    // re-enable step runs on the main thread, so a quick double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myselect_share_layout, "field 'mShareLayout' and method 'onClick'");
    target.mShareLayout = Utils.castView(view, R.id.myselect_share_layout, "field 'mShareLayout'", FrameLayout.class);
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myselect_search_layout, "field 'mSearchLayout' and method 'onClick'");
    target.mSearchLayout = Utils.castView(view, R.id.myselect_search_layout, "field 'mSearchLayout'", FrameLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAvatarImage = Utils.findRequiredViewAsType(source, R.id.myselect_avatar_iv, "field 'mAvatarImage'", SimpleDraweeView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.myselect_name_tv, "field 'mNameText'", TextView.class);
    target.mVipText = Utils.findRequiredViewAsType(source, R.id.myselect_vip_tv, "field 'mVipText'", TextView.class);
    target.mSloganText = Utils.findRequiredViewAsType(source, R.id.myselect_slogan_text, "field 'mSloganText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myselect_edit_tv, "field 'mEditBtn' and method 'onClick'");
    target.mEditBtn = Utils.castView(view, R.id.myselect_edit_tv, "field 'mEditBtn'", TextView.class);
    editBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyView'", EmptyView.class);
    target.mShenfenTv = Utils.findRequiredViewAsType(source, R.id.myselect_shenfen_tv, "field 'mShenfenTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MySelectHeaderView target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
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

    // Clearing the listeners releases the anonymous listeners, which hold the header view through
    // the captured target.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    editBtnView.setOnClickListener(null);
    editBtnView = null;
  }
}
