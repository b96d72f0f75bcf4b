/*
 * A bottom sheet listing the selected cart products. The layout is set in the constructor, so
 * dialogShow can find the list and title before show. Once the dialog is showing, dialogShow
 * widens the window to full width and pins it to the bottom.
 */
package com.pritefen.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.protocol.entity.ShoppingCarSelectEntity;
import com.pritefen.ui.shoppingcart.adapter.ShoppingCarAdapter;

/**
 * 购物车结算页“查看全部”弹出的商品清单，自底部弹出。
 */
public class ShoppingCarProductListDialog extends Dialog {

    public ShoppingCarProductListDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
        setContentView(R.layout.activity_cart_product_list_layout);
    }

    public void dialogShow(ShoppingCarSelectEntity entity) {
        // entity and its checkOrderEntity must be non-null. checkedNum fills the count in the
        // title, and merchEntity feeds a new ShoppingCarAdapter on every call.
        ListView listView = (ListView) findViewById(R.id.listview);
        ((TextView) findViewById(R.id.tvTitle)).setText(getContext().getString(R.string.shoppingcar_select_number, String.valueOf(entity.checkedNum)));
        listView.setAdapter(new ShoppingCarAdapter(getContext(), entity.checkOrderEntity.merchEntity, listView, 1));
        show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.dialogAnim);
        }
    }
}
