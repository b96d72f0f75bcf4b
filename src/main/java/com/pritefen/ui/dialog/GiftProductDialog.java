/*
 * Opens a full-width bottom sheet listing one gift item. dialogShow stores the item and then calls
 * show(), whose first call runs onCreate: inflate, bind views and wire the close button. After
 * that it sizes the window and rebuilds the item container, so initView never runs before its
 * views exist.
 */
package com.pritefen.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.GiftProductView;

/**
 * 文 件 描 述：礼品详情弹窗
 */

public class GiftProductDialog extends Dialog {

  private Context context;
  ImageView ivClose;
  TextView tvSubTitle;
  LinearLayout llItem;

  /**
   * Set by dialogShow; when it is null the container is left empty.
   */
  RespProductSpecifyType.PromoteInfoBean.GiftMerchtypeBean mGiftList;

  public GiftProductDialog(Context context) {
    this(context, R.style.CustomDialogStyle);
  }

  public GiftProductDialog(Context context, int themeResId) {
    super(context, themeResId);
    this.context = context;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_gift_product_layout);
    ButterKnife.bind(this);
    setListener();
  }

  private void initView() {
    // Clearing first means repeated dialogShow calls replace the shown item rather than stacking
    // another GiftProductView beneath it.
    llItem.removeAllViews();
    if (mGiftList != null) {
      GiftProductView itemView = new GiftProductView(context);
      itemView.setData(mGiftList);
      llItem.addView(itemView);
    }
  }

  private void setListener() {
    ivClose.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        dismiss();
      }
    });
  }

  public void dialogShow(RespProductSpecifyType.PromoteInfoBean.GiftMerchtypeBean GiftList) {
    this.mGiftList = GiftList;
    show();
    setDialogWindowAttr();
    initView();
  }

  private void setDialogWindowAttr() {
    Window dialogWindow = this.getWindow();
    // If there is no window, sizing is skipped and the dialog keeps its theme's layout.
    if (dialogWindow == null) return;
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    lp.gravity = Gravity.BOTTOM;
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    // The height is fixed at YHDXUtils.dip2px(430) rather than wrapping the content.
    lp.height = YHDXUtils.dip2px(430);
    dialogWindow.setGravity(Gravity.BOTTOM);
    dialogWindow.setWindowAnimations(R.style.dialogAnim);
    dialogWindow.setAttributes(lp);
  }
}
