/*
 * Hosts the order confirmation flow and picks one of three fragments from the integer "key_from"
 * extra: values 0 and 1 are VIP orders, 2 is a single marketing product and 3 is a shopping-cart
 * selection. Each static gotoActivity overload writes the extras that one branch reads, and the
 * "key_entity" object must be of the type that branch casts to. The chosen fragment gets an
 * OrderPresenter wired to it and replaces the root layout's content. Pressing the header's left
 * button asks through a dialog before leaving, and onDestroy detaches the VIP fragment and the
 * presenter.
 */
package com.pritefen.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.ShoppingCarSelectEntity;
import com.pritefen.protocol.entity.resp.ReseVIPMerchadniseEntity;
import com.pritefen.ui.dialog.builder.DialogProductController;
import com.pritefen.ui.dialog.builder.OnItemClickListener;
import com.pritefen.ui.dialog.check.PayBackNotifySaveDialog;
import com.pritefen.utils.YHDXUtils;

public class OrderActivity extends BaseActivity{
    /**
     * Branch selector read from "key_from"; it defaults to 0 when absent, so an intent without it
     * takes the VIP path.
     */
    private int from;
    /**
     * Bundle.getInt yields 0 when "orderSource" is missing, which happens with every overload
     * except the Context one.
     */
    public int orderSource;//订单支付入口
    /**
     * Set only on the VIP branch; onDestroy detaches it in addition to the presenter.
     */
    private OrderFragment mOrderFragment;
    /**
     * Built in whichever branch runs; it stays null when "key_from" is outside 0 to 3, which
     * onDestroy checks for.
     */
    private OrderPresenter mPresenter;
    private OrderMerchandiseFragment mOrderMerchandiseFragment;
    private OrderMerchandiseCartFragment mOrderMechandiseCartFragment;
    private ReseVIPMerchadniseEntity mVIPMerchandise;

    /**
     * Leave-confirmation dialog controller, rebuilt on every left-button press; the listener uses
     * this field to dismiss it.
     */
    private DialogProductController mSaveDialog;
    DialogProductController payBackNotifyDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_layout);
        // null: initData builds the fragment and its presenter afresh from the intent each time,
        // so the fragments saved before a rotation or process death are not restored.
        super.onCreate(null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        // The title comes from "key_title", which only the ReseVIPMerchadniseEntity overload sets;
        // branches 2 and 3 replace it below with the order-confirm string.
        mHeadView.setTitle(getIntent().getStringExtra("key_title"));
        mHeadView.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // The dialog is built on the app's current activity rather than on this one;
                    // any exception while building or showing it is printed and the screen stays
                    // open.
                    mSaveDialog = new DialogProductController().construct( AppContext.getApp().getcurrentActivity(),new PayBackNotifySaveDialog().isFullScreen(false)
                            .setClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(String viewTag, Object data, int position) {
                                    // Only "NO" leaves the order screen; "YES" and "CLOSE" just
                                    // dismiss the dialog and keep the screen open, and any other
                                    // tag does nothing.
                                    if(TextUtils.equals(viewTag, "YES")){
                                        mSaveDialog.disMissDialog();
                                    }else if(TextUtils.equals(viewTag, "NO")){
                                        mSaveDialog.disMissDialog();
                                        finish();
                                    }else if(TextUtils.equals(viewTag, "CLOSE")){
                                        mSaveDialog.disMissDialog();
                                    }
                                }
                            }));
                    mSaveDialog.showDialog();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        String id = getIntent().getStringExtra("key_id");
        from = getIntent().getIntExtra("key_from", 0);
        // Guards getInt against an intent started with no extras at all, where getExtras returns
        // null.
        if(getIntent().getExtras() != null){
            orderSource = getIntent().getExtras().getInt("orderSource");
        }
        // Example: gotoActivity(activity, 2, product, id) sets key_from to 2, so the
        // single-product branch casts key_entity to Product and titles the screen with the
        // order-confirm string. A value outside 0 to 3 adds no fragment and leaves mPresenter
        // null.
        if (from == 0 || from == 1) {//VIP 提交订单
            mVIPMerchandise = (ReseVIPMerchadniseEntity) getIntent().getSerializableExtra("key_entity");
            mOrderFragment = OrderFragment.newInstance(from, mVIPMerchandise, id);
            mPresenter = new OrderPresenter(mOrderFragment);
            // The commit is asynchronous, so the fragment is attached after initData returns.
            getSupportFragmentManager().beginTransaction().replace(R.id.biding_activity_root_layout, mOrderFragment).commit();
        } else if (from == 2) {//营销单品 提交订单
            mHeadView.setTitle(YHDXUtils.getResString(R.string.order_title_affirm));
            Product entity = (Product) getIntent().getSerializableExtra("key_entity");
            mOrderMerchandiseFragment = OrderMerchandiseFragment.newInstance(from, entity,id);
            mPresenter = new OrderPresenter(mOrderMerchandiseFragment);
            getSupportFragmentManager().beginTransaction().replace(R.id.biding_activity_root_layout, mOrderMerchandiseFragment).commit();
        } else if (from == 3) {//营销购物车 提交订单
            // This branch passes neither from nor id to the fragment, and the cart overload sets
            // no "key_id" at all.
            ShoppingCarSelectEntity entity = (ShoppingCarSelectEntity) getIntent().getSerializableExtra("key_entity");
            mHeadView.setTitle(YHDXUtils.getResString(R.string.order_title_affirm));
            mOrderMechandiseCartFragment = OrderMerchandiseCartFragment.newInstance(entity);
            mPresenter = new OrderPresenter(mOrderMechandiseCartFragment);
            getSupportFragmentManager().beginTransaction().replace(R.id.biding_activity_root_layout, mOrderMechandiseCartFragment).commit();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from EventHub, then detaches the VIP fragment if it was made
        // and the presenter of whichever branch ran.
        EventHub.deactivate(this);
        if (mOrderFragment != null) {
            mOrderFragment.detach();
        }
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    /**
     * Sets no "key_title" or "orderSource"; with from set to 2, the header gets the order-confirm
     * title.
     */
    public static void gotoActivity(Activity activity, int from, Product entity, String id) {
        Intent intent = new Intent(activity, OrderActivity.class);
        intent.putExtra("key_from", from);
        intent.putExtra("key_entity", entity);
        intent.putExtra("key_id", id);
        activity.startActivity(intent);
    }

    public static void gotoActivity(Context context, int from, Product entity, String id,int mOrderSource) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("key_from", from);
        intent.putExtra("key_entity", entity);
        intent.putExtra("key_id", id);
        intent.putExtra("orderSource", mOrderSource);
        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity, so the flag is
        // added only in that case.
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void gotoActivity(Activity activity, int from, ShoppingCarSelectEntity selectEntity) {
        // A null activity falls back to the application context, which likewise needs
        // FLAG_ACTIVITY_NEW_TASK.
        if(activity == null){
            Intent intent = new Intent(AppContext.getApp(), OrderActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("key_from", from);
            intent.putExtra("key_entity", selectEntity);
            AppContext.getApp().startActivity(intent);
        }else {
            Intent intent = new Intent(activity, OrderActivity.class);
            intent.putExtra("key_from", from);
            intent.putExtra("key_entity", selectEntity);
            activity.startActivity(intent);
        }
    }

    /**
     * mIncident becomes the header title through "key_title", and this is the only overload that
     * sets it. The entity must go with from set to 0 or 1 to match the VIP branch's cast.
     */
    public static void gotoActivity(Activity activity, int from, ReseVIPMerchadniseEntity entity, String mIncident, String id) {
        Intent intent = new Intent(activity, OrderActivity.class);
        intent.putExtra("key_from", from);
        intent.putExtra("key_entity", entity);
        intent.putExtra("key_title", mIncident);
        intent.putExtra("key_id", id);
        activity.startActivity(intent);
    }

}
