/*
 * Binds seven view fields of DialogOrderGoldRuleActivity from its layout. Three of them, the info
 * layout, the max layout and the root, get debounced click handlers that call the activity's
 * onViewClicked. A missing id or a view of the wrong type throws during construction. unbind
 * clears the fields, detaches the three handlers, and throws if called a second time.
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

public class DialogOrderGoldRuleActivity_ViewBinding implements Unbinder {
  private DialogOrderGoldRuleActivity target;

  /**
   * These three View references outlive the target's fields, so unbind can still detach their
   * listeners after nulling those fields.
   */
  private View completeInfoLayoutView;

  private View commpleteMaxLayoutView;

  private View rlRootView;

  public DialogOrderGoldRuleActivity_ViewBinding(DialogOrderGoldRuleActivity target) {
    // Resolves ids against the decor view, so the whole window content is searched.
    this(target, target.getWindow().getDecorView());
  }

  public DialogOrderGoldRuleActivity_ViewBinding(final DialogOrderGoldRuleActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error thrown for a missing view
    // says what needed it.
    view = Utils.findRequiredView(source, R.id.complete_info_layout, "field 'completeInfoLayout' and method 'onViewClicked'");
    target.completeInfoLayout = Utils.castView(view, R.id.complete_info_layout, "field 'completeInfoLayout'", LinearLayout.class);
    completeInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // viewLine stays a plain View, so no cast or type check is done for it.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.commpleteQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.commplete_qrcode_layout, "field 'commpleteQrcodeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.commplete_max_layout, "field 'commpleteMaxLayout' and method 'onViewClicked'");
    target.commpleteMaxLayout = Utils.castView(view, R.id.commplete_max_layout, "field 'commpleteMaxLayout'", LinearLayout.class);
    commpleteMaxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // rl_root gets the same handler as the two layouts above, so all three lead to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot' and method 'onViewClicked'");
    target.rlRoot = Utils.castView(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    rlRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DialogOrderGoldRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.completeInfoLayout = null;
    target.tvTitle = null;
    target.viewLine = null;
    target.tvContent = null;
    target.commpleteQrcodeLayout = null;
    target.commpleteMaxLayout = null;
    target.rlRoot = null;

    // Listeners are removed through the saved views, because the target fields were nulled just
    // above.
    completeInfoLayoutView.setOnClickListener(null);
    completeInfoLayoutView = null;
    commpleteMaxLayoutView.setOnClickListener(null);
    commpleteMaxLayoutView = null;
    rlRootView.setOnClickListener(null);
    rlRootView = null;
  }
}
