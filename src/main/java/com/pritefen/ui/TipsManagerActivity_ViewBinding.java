/*
 * Butter Knife binding for TipsManagerActivity. It finds ten required views under a root view and
 * stores them in the activity's fields. Its click listeners call onClick for tips_image and
 * tips_layout, and onViewClicked for the eight button images. It keeps its own reference to each
 * view so unbind can still detach the listeners after clearing the activity's fields. Binding
 * happens in the constructor, and unbind reverses it once.
 */
package com.pritefen.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.R;

public class TipsManagerActivity_ViewBinding implements Unbinder {
  private TipsManagerActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still reach each view to remove its
   * listener.
   */
  private View mTipsImageView;
  private View mTipsLayoutView;
  private View mShareImageView;
  private View mLookImageView;
  private View mNextImageView;
  private View mKnowAttemptImageView;
  private View mKnowImageView;
  private View mKnowCentreImageView;
  private View mKnowBottomImageView;
  private View mShareSucceedImageView;

  /**
   * Binds against the window's decor view, so setContentView must already have run, as it does in
   * TipsManagerActivity.onCreate.
   */
  public TipsManagerActivity_ViewBinding(TipsManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it; each listener keeps the activity
   * reachable until unbind removes it.
   */
  public TipsManagerActivity_ViewBinding(final TipsManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, then castView checks the type. The view is
    // fetched as a plain View first because the listener is attached to it whatever its type.
    view = Utils.findRequiredView(source, R.id.tips_image, "field 'mTipsImage' and method 'onClick'");
    target.mTipsImage = Utils.castView(view, R.id.tips_image, "field 'mTipsImage'", ImageView.class);
    mTipsImageView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself with a posted
    // message, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tips_layout is bound the same way and also routes to onClick.
    view = Utils.findRequiredView(source, R.id.tips_layout, "field 'mTipsLayout' and method 'onClick'");
    target.mTipsLayout = Utils.castView(view, R.id.tips_layout, "field 'mTipsLayout'", RelativeLayout.class);
    mTipsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on every image routes to onViewClicked, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.share_image, "field 'mShareImage' and method 'onViewClicked'");
    target.mShareImage = Utils.castView(view, R.id.share_image, "field 'mShareImage'", ImageView.class);
    mShareImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_image, "field 'mLookImage' and method 'onViewClicked'");
    target.mLookImage = Utils.castView(view, R.id.look_image, "field 'mLookImage'", ImageView.class);
    mLookImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_image, "field 'mNextImage' and method 'onViewClicked'");
    target.mNextImage = Utils.castView(view, R.id.next_image, "field 'mNextImage'", ImageView.class);
    mNextImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.know_attempt_image, "field 'mKnowAttemptImage' and method 'onViewClicked'");
    target.mKnowAttemptImage = Utils.castView(view, R.id.know_attempt_image, "field 'mKnowAttemptImage'", ImageView.class);
    mKnowAttemptImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.know_image, "field 'mKnowImage' and method 'onViewClicked'");
    target.mKnowImage = Utils.castView(view, R.id.know_image, "field 'mKnowImage'", ImageView.class);
    mKnowImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.know_centre_image, "field 'mKnowCentreImage' and method 'onViewClicked'");
    target.mKnowCentreImage = Utils.castView(view, R.id.know_centre_image, "field 'mKnowCentreImage'", ImageView.class);
    mKnowCentreImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.know_bottom_image, "field 'mKnowBottomImage' and method 'onViewClicked'");
    target.mKnowBottomImage = Utils.castView(view, R.id.know_bottom_image, "field 'mKnowBottomImage'", ImageView.class);
    mKnowBottomImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shanre_succeed_image, "field 'mShareSucceedImage' and method 'onViewClicked'");
    target.mShareSucceedImage = Utils.castView(view, R.id.shanre_succeed_image, "field 'mShareSucceedImage'", ImageView.class);
    mShareSucceedImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second call because target is cleared on the first.
    TipsManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first; the listeners are then removed from the saved views, dropping
    // their references to the activity.
    target.mTipsImage = null;
    target.mTipsLayout = null;
    target.mShareImage = null;
    target.mLookImage = null;
    target.mNextImage = null;
    target.mKnowAttemptImage = null;
    target.mKnowImage = null;
    target.mKnowCentreImage = null;
    target.mKnowBottomImage = null;
    target.mShareSucceedImage = null;

    // Each saved view is non-null here, since the constructor either assigns all ten or throws
    // before this object exists.
    mTipsImageView.setOnClickListener(null);
    mTipsImageView = null;
    mTipsLayoutView.setOnClickListener(null);
    mTipsLayoutView = null;
    mShareImageView.setOnClickListener(null);
    mShareImageView = null;
    mLookImageView.setOnClickListener(null);
    mLookImageView = null;
    mNextImageView.setOnClickListener(null);
    mNextImageView = null;
    mKnowAttemptImageView.setOnClickListener(null);
    mKnowAttemptImageView = null;
    mKnowImageView.setOnClickListener(null);
    mKnowImageView = null;
    mKnowCentreImageView.setOnClickListener(null);
    mKnowCentreImageView = null;
    mKnowBottomImageView.setOnClickListener(null);
    mKnowBottomImageView = null;
    mShareSucceedImageView.setOnClickListener(null);
    mShareSucceedImageView = null;
  }
}
