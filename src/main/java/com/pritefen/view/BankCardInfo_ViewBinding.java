/*
 * Binds the card view's seven fields by id and attaches debounced click listeners to the empty
 * layout, the unbind text and the card layout. All three listeners forward to
 * BankCardInfo.onClick. The clickable views are also held in fields here so unbind can detach
 * their listeners after the target's fields are cleared. Unbind may run only once per binding.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.R;

public class BankCardInfo_ViewBinding implements Unbinder {
  private BankCardInfo target;

  /**
   * Kept apart from the target's fields because unbind nulls those first and still needs these
   * references to remove listeners.
   */
  private View emptyLayoutView;
  private View bankcardUnbundleView;
  private View bankcardLayoutView;

  public BankCardInfo_ViewBinding(BankCardInfo target) {
    this(target, target);
  }

  public BankCardInfo_ViewBinding(final BankCardInfo target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click hookup: the view is found once and then cast
    // to LinearLayout. The message names the field and method so a failure shows which binding
    // broke.
    view = Utils.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout' and method 'onClick'");
    target.mEmptyLayout = Utils.castView(view, R.id.empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
    emptyLayoutView = view;
    // The debouncing listener collapses rapid repeat clicks so onClick is not run twice for one
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBankcardBank = Utils.findRequiredViewAsType(source, R.id.bankcard_bank, "field 'mBankcardBank'", TextView.class);
    target.mBankcardName = Utils.findRequiredViewAsType(source, R.id.bankcard_name, "field 'mBankcardName'", TextView.class);
    target.mBankCardIDCard = Utils.findRequiredViewAsType(source, R.id.bankcard_idcard, "field 'mBankCardIDCard'", TextView.class);
    target.mBankcardNumber = Utils.findRequiredViewAsType(source, R.id.bankcard_number, "field 'mBankcardNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bankcard_unbundle_tv, "field 'mBankcardUnbundleText' and method 'onClick'");
    target.mBankcardUnbundleText = Utils.castView(view, R.id.bankcard_unbundle_tv, "field 'mBankcardUnbundleText'", TextView.class);
    bankcardUnbundleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankcard_layout, "field 'mBankcardLayout' and method 'onClick'");
    target.mBankcardLayout = Utils.castView(view, R.id.bankcard_layout, "field 'mBankcardLayout'", RelativeLayout.class);
    bankcardLayoutView = view;
    // The card layout also forwards to onClick, whose switch has no case for this id, so these
    // clicks end there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind throw before it reaches the already cleared
    // fields.
    this.target = null;

    target.mEmptyLayout = null;
    target.mBankcardBank = null;
    target.mBankcardName = null;
    target.mBankCardIDCard = null;
    target.mBankcardNumber = null;
    target.mBankcardUnbundleText = null;
    target.mBankcardLayout = null;

    // Removing the listeners drops the anonymous classes, which capture target, from the views.
    emptyLayoutView.setOnClickListener(null);
    emptyLayoutView = null;
    bankcardUnbundleView.setOnClickListener(null);
    bankcardUnbundleView = null;
    bankcardLayoutView.setOnClickListener(null);
    bankcardLayoutView = null;
  }
}
