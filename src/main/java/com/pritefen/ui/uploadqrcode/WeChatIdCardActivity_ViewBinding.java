/*
 * Binds the activity's view fields by id and routes clicks on the ID field, delete icon, QR image
 * and save button to onClickView. The clickable views are kept in fields so unbind can detach
 * their listeners. The tip text is bound without a listener.
 */
package com.pritefen.ui.uploadqrcode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class WeChatIdCardActivity_ViewBinding implements Unbinder {
  private WeChatIdCardActivity target;

  private View wxCodeViewId;
  private View deleteViewId;
  private View uploadViewId;
  private View saveViewId;

  /**
   * Looks views up under the activity window's decor view.
   */
  public WeChatIdCardActivity_ViewBinding(WeChatIdCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeChatIdCardActivity_ViewBinding(final WeChatIdCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.et_wechat_code, "field 'mEditTextWXCode' and method 'onClickView'");
    target.mEditTextWXCode = Utils.castView(view, R.id.et_wechat_code, "field 'mEditTextWXCode'", EditText.class);
    wxCodeViewId = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has settled,
    // so rapid repeat taps reach onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_code_delete, "field 'mIvDelete' and method 'onClickView'");
    target.mIvDelete = Utils.castView(view, R.id.iv_wechat_code_delete, "field 'mIvDelete'", ImageView.class);
    deleteViewId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The QR image view is itself the upload button.
    view = Utils.findRequiredView(source, R.id.tv_wechat_sdv_upload_code, "field 'mSDAdd' and method 'onClickView'");
    target.mSDAdd = Utils.castView(view, R.id.tv_wechat_sdv_upload_code, "field 'mSDAdd'", SimpleDraweeView.class);
    uploadViewId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mTextViewTip = Utils.findRequiredViewAsType(source, R.id.tv_wechat_qr_code_click, "field 'mTextViewTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtSave' and method 'onClickView'");
    target.mBtSave = Utils.castView(view, R.id.btn_save, "field 'mBtSave'", TextView.class);
    saveViewId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeChatIdCardActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are nulled and listeners removed so the views no longer point back to the
    // activity.
    target.mEditTextWXCode = null;
    target.mIvDelete = null;
    target.mSDAdd = null;
    target.mTextViewTip = null;
    target.mBtSave = null;

    wxCodeViewId.setOnClickListener(null);
    wxCodeViewId = null;
    deleteViewId.setOnClickListener(null);
    deleteViewId = null;
    uploadViewId.setOnClickListener(null);
    uploadViewId = null;
    saveViewId.setOnClickListener(null);
    saveViewId = null;
  }
}
