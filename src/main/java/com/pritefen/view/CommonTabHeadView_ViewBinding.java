/*
 * Assigns CommonTabHeadView's package-visible fields from its inflated layout and sends clicks on
 * the two side layouts and three tab buttons to target.onClick. Each clickable view is kept in a
 * field so unbind can clear its listener; unbind also nulls the target's fields and works only
 * once.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.R;

public class CommonTabHeadView_ViewBinding implements Unbinder {
  private CommonTabHeadView target;

  private View leftLayoutView;
  private View leftBtnView;
  private View middleBtnView;
  private View rightBtnView;
  private View rightLayoutView;

  public CommonTabHeadView_ViewBinding(CommonTabHeadView target) {
    // Uses the view itself as the root to search, which matches ButterKnife.bind(this) in the
    // target.
    this(target, target);
  }

  public CommonTabHeadView_ViewBinding(final CommonTabHeadView target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException naming the field when the id is missing, and
    // castView throws when the view has a different type.
    target.mLeftImage = Utils.findRequiredViewAsType(source, R.id.tab_left_image, "field 'mLeftImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tab_left_layout, "field 'mLeftLayout' and method 'onClick'");
    target.mLeftLayout = Utils.castView(view, R.id.tab_left_layout, "field 'mLeftLayout'", RelativeLayout.class);
    leftLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives right after another handled click on
    // any bound view, so one quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_left_rb, "field 'mLeftBtn' and method 'onClick'");
    target.mLeftBtn = Utils.castView(view, R.id.tab_left_rb, "field 'mLeftBtn'", Button.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_middle_rb, "field 'mMiddleBtn' and method 'onClick'");
    target.mMiddleBtn = Utils.castView(view, R.id.tab_middle_rb, "field 'mMiddleBtn'", Button.class);
    middleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_right_rb, "field 'mRightBtn' and method 'onClick'");
    target.mRightBtn = Utils.castView(view, R.id.tab_right_rb, "field 'mRightBtn'", Button.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views are bound for field access only and get no listener.
    target.tabMiddleLayout = Utils.findRequiredViewAsType(source, R.id.tab_middle_layout, "field 'tabMiddleLayout'", LinearLayout.class);
    target.tabRightImage = Utils.findRequiredViewAsType(source, R.id.tab_right_image, "field 'tabRightImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tab_right_layout, "field 'tabRightLayout' and method 'onClick'");
    target.tabRightLayout = Utils.castView(view, R.id.tab_right_layout, "field 'tabRightLayout'", RelativeLayout.class);
    rightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonTabHeadView target = this.target;
    // Clearing target first makes a second unbind throw rather than act on fields already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftImage = null;
    target.mLeftLayout = null;
    target.mLeftBtn = null;
    target.mMiddleBtn = null;
    target.mRightBtn = null;
    target.tabMiddleLayout = null;
    target.tabRightImage = null;
    target.tabRightLayout = null;

    // Removing the listeners drops their references to the target view.
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    middleBtnView.setOnClickListener(null);
    middleBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;
  }
}
