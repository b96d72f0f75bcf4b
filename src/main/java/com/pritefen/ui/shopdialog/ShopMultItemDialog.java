/*
 * A bottom-anchored dialog where the user picks one product variant and a quantity, then either
 * adds it to the shopping cart over the network or goes straight to the order screen. Call order
 * matters: dialogShow runs show(), which triggers onCreate and view binding, then sets up the
 * window; fillData fills the header and list; setDialogButtonType configures the bottom bar and
 * wires the listeners, which use the window fields set by dialogShow. The bottom view holds the
 * current selection (currentMerch), which both buy paths read. The header reports quantity changes
 * back through isIncrease.
 */
package com.pritefen.ui.shopdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.common.event.msg.CarPushMsg;
import com.pritefen.common.event.msg.ShoppingCarCountMsg;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.LoginEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.reqeust.ReqShoppingCartPushEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingPushEntity;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.ui.order.OrderActivity;
import com.pritefen.ui.shopdialog.callback.SpecGoodNumListener;
import com.pritefen.ui.shopdialog.view.ShopDialogBottomView;
import com.pritefen.ui.shopdialog.view.ShopMultItemHeaderView;
import com.pritefen.utils.ShoppingCarUtils;
import com.pritefen.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopMultItemDialog extends Dialog implements SpecGoodNumListener {

    public ShopMultItemDialog(Context context){
        this(context,R.style.CustomDialogStyle);
    }
    /**
     * The context is kept for the list's layout manager and is cast to Activity when buying now,
     * so the buy path needs an Activity context.
     */
    public ShopMultItemDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context,themeResId);
        mContext=context;
    }

    RecyclerView shopClassRecylerview;
    TextView tvTitle;
    ShopMultItemHeaderView shopMultItemHeader;
    ShopDialogBottomView shopMultBottom;
    ImageView ivClose;
    RelativeLayout rlClose;
    RelativeLayout rlRoot;

    /**
     * Pixel cap for the window height, set from 550dp in setDialogWindowAttr; it stays 0 until
     * dialogShow has run.
     */
    private int maxDialogHeight;

    /**
     * Both are set in setDialogWindowAttr and reused later by the one-shot layout listener to
     * resize the window.
     */
    private WindowManager.LayoutParams lp;
    private Window mWindow;
    private Context mContext;
    /**
     * Replaced by fillData; the button, buy and cart methods read its data field, so fillData must
     * come first.
     */
    private RespProductSpecifyType mProductSpecify = new RespProductSpecifyType();
    private ShopFliterAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shomults_layout);
        // Binding fills the view fields; since onCreate runs on the first show(), those fields are
        // null until dialogShow is called.
        ButterKnife.bind(this);
    }



    public void dialogShow() {
        // show() comes first so that onCreate has created the window before its attributes are
        // changed.
        show();
        setDialogWindowAttr();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Needs bound views, so call it after dialogShow; it rebuilds the header and adapter for the
     * given spec.
     */
    public void fillData(RespProductSpecifyType productSpecify) {
        this.mProductSpecify = new RespProductSpecifyType();
        this.mProductSpecify = productSpecify;
        initRecyclerView();

    }

    private void initRecyclerView() {
        // The header gets this dialog as its quantity listener, and the adapter gets the header
        // and the bottom view, so a selection in the list can update both.
        shopMultItemHeader.initData(mProductSpecify, this);
        mAdapter = new ShopFliterAdapter(R.layout.item_shoppingcarchoice_layout, null,shopMultItemHeader);
        mAdapter.setDialogBottomCallBack(shopMultBottom);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        shopClassRecylerview.setLayoutManager(manager);
        shopClassRecylerview.setAdapter(mAdapter);
        // Data is given to the adapter only after it is attached to the RecyclerView.
        initData();



    }

    private void initData() {
        // Skips filling when there is no spec or no adapter, leaving the list empty.
        if (mProductSpecify != null && mAdapter != null) {
            List<RespProductSpecifyType.SizeMapInfoBean> sizeMapInfo = mProductSpecify.data.sizeMapInfo;
            mAdapter.initData(sizeMapInfo);
            mAdapter.setIntgMerchanList(mProductSpecify.data.intgMerchTypeList);
        }

    }


    /**
     * 设置按钮类型
     */
    public void setDialogButtonType(int buttonType, boolean isPurchase) {
        // Returns silently before the first show, because the bottom view is still unbound.
        if (shopMultBottom == null) {
            return;
        }
        shopMultBottom.initMultStatus(buttonType, isPurchase);
        shopMultBottom.setMultStatus(true);
        shopMultBottom.setSpecify(mProductSpecify.data);
        setListener();
    }


    public void refreshDialogButtonType(int buttonType) {
        if (shopMultBottom == null) {
            return;
        }
        shopMultBottom.refreshDialogButton(buttonType);
    }

    /**
     * 设置监听
     */

    private void setListener() {
        // The add-to-cart button goes to the network push, and the buy-now button goes to the
        // order screen.
        shopMultBottom.setOnAddCartOrBuyRightNowClickListener(new ShopDialogBottomView.OnAddCartOrBuyRightNowClickListener() {
            @Override
            public void onAddCartClickListener(View view) {
                addShoppingCar();
            }

            @Override
            public void onBuyRightNowClickListener(View view) {
                purchase();
            }
        });
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // One-shot listener: it measures the root after its first layout and sizes the window from
        // that. For example, with a cap of 1650px, content measuring 1200px gives a 1200px window;
        // content measuring 2000px gives a 1650px window and root, fixes the list at 330dp and
        // pins the bottom bar.
        rlRoot.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //进入该回调后移除布局改变的监听，防止重复回调出现问题
                rlRoot.removeOnLayoutChangeListener(this);
                lp.height = bottom - top;
                if(lp.height<maxDialogHeight){
                    mWindow.setAttributes(lp);
                }else{
                    // Over the cap, the root's own height is also fixed, so the list must shrink
                    // to keep the bottom bar inside the window.
                    lp.height = maxDialogHeight;
                    mWindow.setAttributes(lp);
                    ViewGroup.LayoutParams layoutParams = rlRoot.getLayoutParams();
                    layoutParams.height = lp.height;
                    rlRoot.setLayoutParams(layoutParams);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) shopClassRecylerview.getLayoutParams();
                    params.height = YHDXUtils.dip2px(330);
                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    shopClassRecylerview.setLayoutParams(params);
                    RelativeLayout.LayoutParams buttonParams = (RelativeLayout.LayoutParams) shopMultBottom.getLayoutParams();
                    // Aligning the bar to the bottom keeps it visible under the fixed-height list.
                    buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    shopMultBottom.setLayoutParams(buttonParams);
                }
            }
        });
    }

    /**
     * 立即购买
     */
    private void purchase() {
        // Only the bottom view's current selection is considered, so the push list holds at most
        // one entry.
        List<RespProductSpecifyType.IntgMerchTypeListBean> list = mProductSpecify.data.intgMerchTypeList;
        System.out.println("___list size:  " + list.size());
        List<ReqShoppingCartPushEntity.ShoppingCarPush> carPushList = new ArrayList<>();
        if (shopMultBottom.currentMerch != null && shopMultBottom.currentMerch.selectedNum>0) {

            // A promotion in status 4 blocks the purchase with a toast that shows its start date,
            // and the dialog stays open.
            if (shopMultBottom.currentMerch.promote_info != null && shopMultBottom.currentMerch.promote_info.status == 4) {
                ToastUtils.showToast("本商品" + shopMultBottom.currentMerch.promote_info.start_date + "开始售卖哦");
                return;
            }
            ReqShoppingCartPushEntity.ShoppingCarPush push = new ReqShoppingCartPushEntity.ShoppingCarPush(shopMultBottom.currentMerch.merchTypeId, shopMultBottom.currentMerch.selectedNum);
            carPushList.add(push);
        }

        // With no selection or a quantity of 0, a prompt toast is shown and the dialog stays open.
        if (carPushList.size() == 0) {
            ToastUtils.showToast("请选择商品规格");
            return;
        }
        // The product is built from the spec, and the chosen quantity is copied onto the matching
        // variant's editCount before the dialog is dismissed and the order screen opens.
        Product product = new Product().buildForBuyRightNow(mProductSpecify);
        relevanceEditStatus(product, carPushList);
        dismiss();
        OrderActivity.gotoActivity((Activity) mContext, 2, product, "", 5);

    }


    /**
     * 添加购物车
     */
    private void addShoppingCar() {
        // Same selection check as purchase, but without the promotion-status check, so a
        // not-yet-on-sale variant can still be added.
        List<RespProductSpecifyType.IntgMerchTypeListBean> list = mProductSpecify.data.intgMerchTypeList;
        System.out.println("___list size:  " + list.size());
        List<ReqShoppingCartPushEntity.ShoppingCarPush> carPushList = new ArrayList<>();
        if (shopMultBottom.currentMerch != null && shopMultBottom.currentMerch.selectedNum>0) {

            ReqShoppingCartPushEntity.ShoppingCarPush push = new ReqShoppingCartPushEntity.ShoppingCarPush(shopMultBottom.currentMerch.merchTypeId, shopMultBottom.currentMerch.selectedNum);
            carPushList.add(push);

        }

        if (carPushList.size() == 0) {
            ToastUtils.showToast("请选择商品规格");
            return;
        }
        System.out.println("___push size:  " + carPushList.size());
        shoppingCarPush(carPushList);
    }

    /**
     * 购物车接口调用
     *
     * @param carPushList
     */
    private void shoppingCarPush(List<ReqShoppingCartPushEntity.ShoppingCarPush> carPushList) {
        // The cart is only updated when the request succeeds, the code equals COMPLETE and data is
        // present. A non-COMPLETE result shows the server's msg, and a null result or a failed
        // request shows a generic failure toast. A COMPLETE result with null data shows nothing
        // and leaves the dialog open.
        RequestHandler.shoppingcartPush(ShoppingCarUtils.buiderShoppingCarPushEntity(carPushList), new HttpTaskListener<ReseShoppingPushEntity>(ReseShoppingPushEntity.class) {
            @Override
            public void onResponse(ReseShoppingPushEntity result, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (result != null && result.code == Constants.COMPLETE) {
                        if (result.data != null) {
                            ToastUtils.showToast(R.string.shoppingcar_push);
                            // The new cart count is stored under a key built from the user id, so
                            // each user keeps a separate count; the two events then announce the
                            // count and the push.
                            SharedPreferencesUtils.setParam(LoginEngine.getUser().userid + "shoppingCarCount", result.data.count);
                            new ShoppingCarCountMsg(result.data.count).publish();
                            new CarPushMsg().publish();
                            // The dialog may already have been closed while the request was in
                            // flight, so it is only dismissed if still showing.
                            if (ShopMultItemDialog.this.isShowing()) {
                                ShopMultItemDialog.this.dismiss();
                            }
                        }
                    } else if (result != null) {
                        ToastUtils.showToast(result.msg);
                    } else {
                        ToastUtils.showToast(R.string.shoppingcar_address_push_fail);
                    }
                } else {
                    ToastUtils.showToast(R.string.shoppingcar_address_push_fail);
                }
            }
        },this);
    }

    /**
     * 同步选购编辑状态
     *
     * @param product   Product
     * @param carPushes List<ReqShoppingCartPushEntity.ShoppingCarPush> carPushes
     */
    private void relevanceEditStatus(Product product, List<ReqShoppingCartPushEntity.ShoppingCarPush> carPushes) {
        // Matches variants to pushes by merchant type id; TextUtils.equals also treats two nulls
        // as equal. For example, variants A and B with pushes [(B,3)] set B.editCount to 3 and
        // leave A unchanged; if ids repeat, the last matching push wins.
        for (Product.IntgMerchTypeList intgMerchTypeList : product.intgMerchTypeList) {
            for (ReqShoppingCartPushEntity.ShoppingCarPush carPush : carPushes) {
                if (TextUtils.equals(intgMerchTypeList.merchTypeId, carPush.merchtypeid)) {
                    intgMerchTypeList.editCount = carPush.num;
                }
            }
        }
    }

    /**
     * Returns early if there is no window. Otherwise it anchors the window to the bottom at full
     * width with wrap-content height, sets the enter and exit animation, and lets an outside touch
     * cancel the dialog.
     */
    private void setDialogWindowAttr() {
        mWindow = getWindow();
        if(mWindow==null){
            return;
        }
        mWindow.getWindowManager().getDefaultDisplay().getHeight();
        // The 550dp cap is converted to pixels here and read later by the layout listener.
        maxDialogHeight = YHDXUtils.dip2px(550);
        lp = mWindow.getAttributes();
        lp.gravity= Gravity.BOTTOM;//显示的位置
       lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height= WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.dialogAnim);
        mWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);


    }


    /**
     * Both arguments are ignored; the whole variant list is sent again so the bottom view can
     * recompute from the current quantities.
     */
    @Override
    public void isIncrease(RespProductSpecifyType.IntgMerchTypeListBean intgMerchTypeListBean, boolean isIncrease) {

            if(shopMultBottom!=null){
                shopMultBottom.updateIntgList(mProductSpecify.data.intgMerchTypeList);
            }
    }
}
