/*
 * Bottom sheet for picking a quantity of each spec of one product, then adding the picks to the
 * cart or buying at once. The adapter reports each quantity change through isIncrease, which
 * refreshes the bottom bar and the minimum-quantity note. The bottom bar's two buttons lead to
 * addShoppingCar and purchase, and both send only specs whose selectedNum is above zero. The
 * selectedNum values in specifyEntity's list are the shared selection state, and every dismiss
 * publishes the current item with that list.
 */
package com.pritefen.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.common.event.msg.CarPushMsg;
import com.pritefen.common.event.msg.SelectedMerchTypeMsg;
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
import com.pritefen.ui.dialog.adapter.NewSpecGoodListAadpter;
import com.pritefen.ui.order.OrderActivity;
import com.pritefen.ui.shopdialog.ShopFilterUtils;
import com.pritefen.ui.shopdialog.callback.UpdateShopItem;
import com.pritefen.ui.shopdialog.view.ShopDialogBottomView;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.ShoppingCarUtils;
import com.pritefen.utils.SpecifyDefaultItemUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public class NewSingleSpecSelectDialog extends Dialog implements View.OnClickListener, NewSpecGoodListAadpter.NewSpecGoodListListener  {
    private Context mContext;

    private WindowManager.LayoutParams lp;
    private Window mWindow;

    private RecyclerView recyclerView;
    private NewSpecGoodListAadpter mAdapter;
    private ShopDialogBottomView mShopDialogBottomView;
    private TextView tvSaleItem;
    private LinearLayout rlSale;
    private RelativeLayout rlClose;
    private RelativeLayout clRoot;
    /**
     * Spec data given at construction; the selectedNum counts in its intgMerchTypeList are read by
     * getSelectNum, isSatisfy and the message sent on dismiss.
     */
    private RespProductSpecifyType.ProductSpecifyType specifyEntity;
    /**
     * Last item reported by the adapter through isIncrease; stays null until a change arrives and
     * is published as is on dismiss.
     */
    RespProductSpecifyType.IntgMerchTypeListBean currentItem;
    private int nowType;
    /**
     * Two thirds of the display height, set in initWindow and used as the height cap in the layout
     * listener.
     */
    private int maxDialogHeight;
    /**
     * 底部控件内部点击事件
     */
    private UpdateShopItem mBottomShopItemListener;


    public NewSingleSpecSelectDialog(Context context,RespProductSpecifyType.ProductSpecifyType specifyEntity) {
        this(context, R.style.CustomDialogStyle,specifyEntity);
    }

    private NewSingleSpecSelectDialog(Context context, int themeResId,RespProductSpecifyType.ProductSpecifyType specifyEntity) {
        super(context, themeResId);
        this.mContext = context;
        this.specifyEntity = specifyEntity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: views can be found only after the content view is set, initData needs the
        // RecyclerView from initView, and initListener needs the bottom view, lp and mWindow.
        setContentView(R.layout.dialog_new_spec_select);
        initWindow();
        initView();
        initData();
        initListener();
    }

    private void initWindow() {
        mWindow = getWindow();
        if (mWindow != null) {
            // Example: a display 1920 pixels tall gives 1920 * 2 / 3 = 1280.
            maxDialogHeight = mWindow.getWindowManager().getDefaultDisplay().getHeight() * 2 / 3;
            lp = mWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Starts as WRAP_CONTENT; the layout listener replaces it with the measured content
            // height.
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mWindow.setGravity(Gravity.BOTTOM);
            mWindow.setWindowAnimations(R.style.dialogAnim);
            mWindow.setAttributes(lp);
            setCanceledOnTouchOutside(true);
        }
    }


    private void initView() {
        clRoot = (RelativeLayout) findViewById(R.id.cl_root_new_spec);
        recyclerView = (RecyclerView) findViewById(R.id.rv_good_list_new_spec);
        rlSale = (LinearLayout) findViewById(R.id.rlSale);
        mShopDialogBottomView = findViewById(R.id.shopDialogButtom);
        tvSaleItem = (TextView) findViewById(R.id.tv_select_good_key_sale_spec);
        rlClose = (RelativeLayout) findViewById(R.id.rlClose);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext,
                LinearLayoutManager.VERTICAL,
                YHDXUtils.dip2px(17), 0));
    }

    private void initData() {
        // The adapter calls back into this dialog through NewSpecGoodListListener, that is,
        // through isIncrease.
        mAdapter = new NewSpecGoodListAadpter(null, this, mContext, specifyEntity);
        recyclerView.setAdapter(mAdapter);

        // For a single spec, the first entry is preset to a quantity of 1, and the bottom view
        // gets the list so it shows that choice at once.
        if (ShopFilterUtils.isSingleMerchanItem(specifyEntity, true)) {
            specifyEntity.intgMerchTypeList.get(0).selectedNum = 1;
            //默认选中一个
            mAdapter.setNewData(specifyEntity.intgMerchTypeList);
            if (mShopDialogBottomView != null)
                mShopDialogBottomView.updateIntgList(specifyEntity.intgMerchTypeList);
        } else {
            mAdapter.setNewData(specifyEntity.intgMerchTypeList);
        }
        mAdapter.notifyDataSetChanged();

        // Assigned from the bottom view, so the bottom view is the UpdateShopItem target that
        // isIncrease drives.
        mBottomShopItemListener = mShopDialogBottomView;
    }


    private void initListener() {
        mShopDialogBottomView.setOnAddCartOrBuyRightNowClickListener(new ShopDialogBottomView.OnAddCartOrBuyRightNowClickListener() {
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

        clRoot.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removes itself on the first layout, so the window is sized only once, from the
                // first content height.
                clRoot.removeOnLayoutChangeListener(this);

                // Example with maxDialogHeight 1280: content 900 high sets the window to 900;
                // content 1500 high clamps both the window and the root layout to 1280.
                lp.height = (bottom - top);
                if (lp.height < maxDialogHeight) {
                    mWindow.setAttributes(lp);
                } else {
                    lp.height = maxDialogHeight;
                    mWindow.setAttributes(lp);

                    ViewGroup.LayoutParams layoutParams = clRoot.getLayoutParams();
                    layoutParams.height = lp.height;
                    clRoot.setLayoutParams(layoutParams);
                }
            }
        });

        // The minimum-quantity row shows only when saleItem is positive, and its text starts from
        // the current selection total.
        if(specifyEntity.saleItem > 0){
            rlSale.setVisibility(View.VISIBLE);
            setSaleItem(getSelectNum());
        }else{
            rlSale.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every close, including after a cart push or a purchase, so the selection is
        // published each time the dialog goes away.
        new SelectedMerchTypeMsg(currentItem,specifyEntity.intgMerchTypeList).publish();
    }

    public void showDialog(){
        // Skips show when the dialog is already visible.
        if(!isShowing()){
            show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Sets up the bottom bar for the given type; for a single spec it also makes the first entry
     * the default item, matching the quantity of 1 set in initData.
     */
    public void setDialogButtonType(int type,boolean canSend) {
        if (mShopDialogBottomView != null) {
            mShopDialogBottomView.initMultStatus(type,canSend);
            mShopDialogBottomView.setMultStatus(false);
            mShopDialogBottomView.setSpecify(specifyEntity);
            if(ShopFilterUtils.isSingleMerchanItem(specifyEntity, true)) {
                mShopDialogBottomView.setDefaultItem(specifyEntity.intgMerchTypeList.get(0));
                mShopDialogBottomView.refreshDialogButton(type);
                mShopDialogBottomView.setMultChangeItemStatus(specifyEntity.intgMerchTypeList.get(0), specifyEntity);
            }
        }
    }

    public void refreshDialogButtonType(int type) {
        if (mShopDialogBottomView != null) {
            mShopDialogBottomView.refreshDialogButton(type);
            // Unlike the other checks in this class, this one passes false to isSingleMerchanItem.
            if(ShopFilterUtils.isSingleMerchanItem(specifyEntity, false)) {
                mShopDialogBottomView.setMultChangeItemStatus(specifyEntity.intgMerchTypeList.get(0), specifyEntity);
            }
        }
    }

    private void addShoppingCar() {
        // Builds one (merchTypeId, selectedNum) entry for each spec with a positive quantity;
        // specs at zero are left out.
        List<RespProductSpecifyType.IntgMerchTypeListBean> list = mAdapter.getData();
        List<ReqShoppingCartPushEntity.ShoppingCarPush> selectList = null;
        System.out.println("___list size:  " + list.size());
        selectList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).selectedNum > 0) {
                selectList.add(new ReqShoppingCartPushEntity.ShoppingCarPush(list.get(i).merchTypeId, list.get(i).selectedNum));
            }
        }
        // With nothing selected no request is sent, and a prompt toast is shown instead.
        if(selectList.size() == 0){
            ToastUtils.showToast("请选择商品规格");
            return;
        }
        System.out.println("___push size:  " + selectList.size());
        shoppingCarPush(selectList);
    }

    private void purchase() {
        // Example with saleItem 5: if getSingleSatisfynum gives 2, n is 3 and the toast names 3
        // more items; if it gives 0, n equals saleItem and the plain select-a-spec prompt shows.
        if (!isSatisfy()) {
            int n = specifyEntity.saleItem - ShopFilterUtils.getSingleSatisfynum(specifyEntity);
            if (n == specifyEntity.saleItem) {
                ToastUtils.showToast("请选择商品规格");
            } else {
                ToastUtils.showToast("还差" + n + "件可买哦");
            }
            return;
        }

        List<RespProductSpecifyType.IntgMerchTypeListBean> list = mAdapter.getData();
        List<ReqShoppingCartPushEntity.ShoppingCarPush> selectList = null;
        System.out.println("___list size:  " + list.size());
        selectList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // A pre-heat spec with a positive quantity stops the whole purchase and shows its
            // promote_info start date; pre-heat specs at zero are passed over.
            if (SpecifyDefaultItemUtils.isCurrentItemPreHeat(list.get(i))) {
                if (list.get(i).selectedNum > 0) {
                    ToastUtils.showToast(String.format("本商品%s开始售卖哦", list.get(i).promote_info.start_date));
                    return;
                }
            }

            if (list.get(i).selectedNum > 0) {
                selectList.add(new ReqShoppingCartPushEntity.ShoppingCarPush(list.get(i).merchTypeId, list.get(i).selectedNum));
            }
        }
        if(selectList.size() == 0){
            ToastUtils.showToast("请选择商品规格");
            return;
        }
        // The chosen quantities are copied into the product by relevanceEditStatus before the
        // dialog closes and the order screen opens.
        Product product = new Product().buildForBuyRightNow(specifyEntity);
        relevanceEditStatus(product, selectList);
        dismiss();
        // mContext is cast here, so the dialog must have been built with an Activity.
        OrderActivity.gotoActivity((Activity) mContext, 2, product, "", 5);
    }

    /**
     * 添加到购物车
     */
    private void shoppingCarPush(List<ReqShoppingCartPushEntity.ShoppingCarPush> selectList) {
        RequestHandler.shoppingcartPush(ShoppingCarUtils.buiderShoppingCarPushEntity(selectList), new HttpTaskListener<ReseShoppingPushEntity>(ReseShoppingPushEntity.class) {
            @Override
            public void onResponse(ReseShoppingPushEntity data, ResponseStatus status) {
                // Success needs a succeeded status, code COMPLETE and a non-null data body; only
                // then is the cart count stored, published and followed by CarPushMsg.
                if (ResponseStatus.isSucceed(status)) {
                    if (data != null && data.code == Constants.COMPLETE) {
                        if (data.data != null) {
                            // The key is the user id followed by shoppingCarCount, so each user
                            // keeps a separate count.
                            SharedPreferencesUtils.setParam(LoginEngine.getUser().userid + "shoppingCarCount", data.data.count);
                            new ShoppingCarCountMsg(data.data.count).publish();
                            new CarPushMsg().publish();
                            // The response comes later, so the dialog may already be closed.
                            if (isShowing()) {
                                dismiss();
                            }
                            ToastUtils.showToast(R.string.shoppingcar_push);
                        }
                    } else {
                        // Reached when the response body is missing or its code is not COMPLETE;
                        // the toast shows the body's msg.
                        ToastUtils.showToast(data.msg);
                    }
                } else {
                    ToastUtils.showToast(R.string.shoppingcar_address_push_fail);
                }
            }
        }, this);
    }



        /**
         * 立即购买兼容购物车修改操作
         * @param product       购物车相关数据
         * @param selectList    已选择的规格数据
         */
        private void relevanceEditStatus(Product product, List<ReqShoppingCartPushEntity.ShoppingCarPush> selectList) {
        // Each product entry whose merchTypeId matches a selected merchtypeid gets that num as
        // editCount; TextUtils.equals also counts two nulls as equal, entries with no match keep
        // their editCount, and with repeated ids the last one wins.
        for ( Product.IntgMerchTypeList intgMerchTypeList : product.intgMerchTypeList) {
            for (ReqShoppingCartPushEntity.ShoppingCarPush  push : selectList) {
                if (TextUtils.equals(intgMerchTypeList.merchTypeId, push.merchtypeid)) {
                    intgMerchTypeList.editCount = push.num;
                }
            }
        }
    }

    @Override
    public void isIncrease(RespProductSpecifyType.IntgMerchTypeListBean team, boolean increasetype) {
        // A null item from the adapter is ignored.
        if(team == null){
            return;
        }
        //刷新下方view
        if (mBottomShopItemListener != null){
            // currentItem is recorded only when the bottom listener is set, which initData does
            // from the bottom view.
            currentItem = team;
            mBottomShopItemListener.updateItem(team);
            mBottomShopItemListener.updateIntgList(specifyEntity.intgMerchTypeList);
        }

        //刷新配货下限view
        if(specifyEntity.saleItem == 0)
            return;
        // Recounts across all specs, not just the changed one, so the note shows the total.
        int selectnum = getSelectNum();
        setSaleItem(selectnum);
    }

    public void setSaleItem(int selectnum){
        // Once the minimum is met or passed, shows the satisfied text in grey with saleItem as its
        // argument.
        if(selectnum >= specifyEntity.saleItem){
            tvSaleItem.setText(mContext.getString(R.string.spec_sku_satisfy,"" + specifyEntity.saleItem));
            tvSaleItem.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff666666));
            return;
        }
        // Example: saleItem 5 and selectnum 2 give itemnum 3.
        int itemnum = specifyEntity.saleItem - selectnum;
        tvSaleItem.setText(mContext.getString(R.string.spec_sku_sale,"" + specifyEntity.saleItem,String.valueOf(itemnum)));
        SpannableString spanString = new SpannableString(tvSaleItem.getText());
        // The red span starts just after the first 差 in the formatted text and covers the digits
        // of itemnum plus one more character, two characters for itemnum 3; if 差 is absent,
        // indexOf gives -1 and the span starts at 0.
        int spnum = tvSaleItem.getText().toString().indexOf("差");
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        spanString.setSpan(span, spnum +1, spnum +1+ String.valueOf(itemnum).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSaleItem.setText(spanString);
    }

    public int getSelectNum(){
        int selectnum = 0;
        // Sums over specifyEntity's list, not the adapter data; an empty list gives 0.
        for (RespProductSpecifyType.IntgMerchTypeListBean team : specifyEntity.intgMerchTypeList) {
            selectnum += team.selectedNum;
        }
        return selectnum;
    }

    public boolean isSatisfy(){
        int i = specifyEntity.saleItem;
        // A saleItem of 0 means there is no minimum, so any selection passes, even an empty one.
        if(i == 0){
            return true;
        }
        int j = 0;
        for ( RespProductSpecifyType.IntgMerchTypeListBean team : specifyEntity.intgMerchTypeList) {
            j += team.selectedNum;
        }
        // Example: saleItem 5 with quantities 2 and 3 sums to 5 and passes; quantities 2 and 2 sum
        // to 4 and fail.
        return j >= specifyEntity.saleItem ? true : false;
    }
}
