/*
 * Fetches the product's specifications. On success it opens a ShopMultItemDialog filled with them
 * and limited to one bottom button, chosen by the type argument; on failure it toasts the server
 * message. Nothing appears until the response arrives, and a null product makes push do nothing.
 */
package com.pritefen.ui.dialog;

import android.content.Context;

import com.pritefen.common.toast.ToastUtils;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.reqeust.ReqProductSpecifyEntity;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.ui.shopdialog.ShopMultItemDialog;
import com.pritefen.ui.shopdialog.view.ShopDialogBottomView;

/**
 * 商品详情底栏的“加入购物车”(1)/“立即购买”(2)：先取商品规格，再弹出选规格框，只显示对应的按钮。
 */
public class ShoppingCarProductPushDialog {
    private Context mContext;

    public ShoppingCarProductPushDialog(Context context) {
        this.mContext = context;
    }

    public void push(Product product, final int type) {
        if (product == null) {
            return;
        }
        RequestHandler.getProductDetailCacheSpcifyType(new ReqProductSpecifyEntity(product.merchandiseId, ""), new HttpTaskListener<RespProductSpecifyType>(RespProductSpecifyType.class) {
            @Override
            public void onResponse(RespProductSpecifyType entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status) && entity.code == Constants.COMPLETE && entity.data != null) {
                    // Type 1 picks the add-to-cart button; any other value, not only 2, picks
                    // buy-now.
                    ShopDialogBottomView.ShopDialogType buttonType = type == 1 ? ShopDialogBottomView.ShopDialogType.SINGLE_CAR_NO
                            : ShopDialogBottomView.ShopDialogType.SINGLE_RIGHTNOW_NO;
                    ShopMultItemDialog dialog = new ShopMultItemDialog(mContext);
                    // The order is show, then fill, then set the button type; the type is passed
                    // as the enum's ordinal, which ties the call to the order in which the enum
                    // declares its values.
                    dialog.dialogShow();
                    dialog.fillData(entity);
                    dialog.setDialogButtonType(buttonType.ordinal(), true);
                } else {
                    ToastUtils.showToast(entity.msg);
                }
            }
        }, this);
    }
}
