/*
 * Binds seven text and layout fields of DialogOrderRefundActivity. It also gives tv_know, which
 * has no field, a debounced click handler that calls onViewClicked. unbind nulls the fields,
 * detaches that handler, and throws on a second call.
 */
package com.pritefen.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.R;

public class DialogOrderRefundActivity_ViewBinding implements Unbinder {
  private DialogOrderRefundActivity target;

  /**
   * The only reference to the tv_know view, held so unbind can remove its listener.
   */
  private View tvKnowView;

  public DialogOrderRefundActivity_ViewBinding(DialogOrderRefundActivity target) {
    // Resolves ids against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DialogOrderRefundActivity_ViewBinding(final DialogOrderRefundActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfo'", TextView.class);
    target.commpleteQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.commplete_qrcode_layout, "field 'commpleteQrcodeLayout'", RelativeLayout.class);
    target.commpleteMaxLayout = Utils.findRequiredViewAsType(source, R.id.commplete_max_layout, "field 'commpleteMaxLayout'", LinearLayout.class);
    // The description names only the method because tv_know is not stored on the activity. The
    // text appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_know, "method 'onViewClicked'");
    tvKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DialogOrderRefundActivity target = this.target;
    // A repeated unbind throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMoney = null;
    target.tvAccount = null;
    target.orderStatus = null;
    target.orderInfo = null;
    target.commpleteQrcodeLayout = null;
    target.commpleteMaxLayout = null;

    tvKnowView.setOnClickListener(null);
    tvKnowView = null;
  }
}
