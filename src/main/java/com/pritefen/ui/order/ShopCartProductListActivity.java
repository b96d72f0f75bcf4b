/*
 * Shows a bottom-anchored, full-width list of the shopping-cart merchandise that belongs to one
 * checkout selection. gotoActivity packs a ShoppingCarSelectEntity into the intent, and onCreate
 * binds the views and resizes the window. initData reads the entity back and hands its merchandise
 * list to a ShoppingCarAdapter on the ListView.
 */
package com.pritefen.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.protocol.entity.ShoppingCarSelectEntity;
import com.pritefen.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.ui.shoppingcart.adapter.ShoppingCarAdapter;

import java.util.List;

public class ShopCartProductListActivity extends BaseActivity {

    TextView tvTitle;
    ListView listview;
    private ShoppingCarAdapter mShoppingCarAdapter;
    private ShoppingCarSelectEntity mEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view binding run before super.onCreate, so listview is already set if the
        // base class reaches initData during its own onCreate.
        setContentView(R.layout.activity_cart_product_list_layout);
        ButterKnife.bind(this);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.x = 0;
        // y equals the display height in pixels, for example 1920 on a 1080x1920 screen, which
        // pushes the window down. Width fills the screen and height follows the content.
        attributes.y = getWindowManager().getDefaultDisplay().getHeight();
        attributes.width = LinearLayout.LayoutParams.MATCH_PARENT;
        attributes.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(attributes);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        // The extra must have been put by gotoActivity; without it mEntity is null and the next
        // line throws a NullPointerException.
        mEntity = (ShoppingCarSelectEntity) getIntent().getSerializableExtra("key_order_id");
        List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> merchEntity = mEntity.checkOrderEntity.merchEntity;
        mShoppingCarAdapter = new ShoppingCarAdapter(getApplication(), merchEntity, listview,1);
        listview.setAdapter(mShoppingCarAdapter);
    }

    public static void gotoActivity(Activity activity, ShoppingCarSelectEntity obj) {
        Intent intent = new Intent(activity, ShopCartProductListActivity.class);
        intent.putExtra("key_order_id",obj);
        activity.startActivity(intent);
    }
}
