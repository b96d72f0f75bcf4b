/*
 * Hosts the shopping cart screen. It sets its layout, binds views and, in initData, puts a
 * ShoppingCarManagerFragment into the root container. A header button handler flips mOperationMode
 * between MODE_MANAGER and MODE_COMPLETE, changes the button label to match and passes the new
 * mode to the fragment. Two static helpers open the screen, one from an Activity and one from the
 * application context.
 */
package com.pritefen.ui.shoppingcart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.engine.ShoppingCarEngine;
import com.pritefen.utils.YHDXUtils;

public class ShoppingCarActivity extends BaseActivity {

    /**
     * 管理
     */
    public static final int MODE_MANAGER = 0;
    /**
     * 完成
     */
    public static final int MODE_COMPLETE = 1;

    /**
     * Header button whose label operationMode switches along with the mode.
     */
    private Button mRightTitleBtn;
    /**
     * Current header mode, always one of the two MODE_ constants; it starts in MODE_MANAGER.
     */
    private int mOperationMode = MODE_MANAGER;
    private ShoppingCarManagerFragment mShoppingCarFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and ButterKnife binds it before super.onCreate runs, so the base
        // class's onCreate already sees the bound views.
        setContentView(R.layout.activity_shoppingcar_layout);

        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    protected void initView() {
        super.initView();
    }

    /**
     * 初始化自定义title
     */
    private void initHead() {
        LinearLayout leftLayout = new LinearLayout(this);
        leftLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        leftLayout.setGravity(Gravity.CENTER);
        leftLayout.setPadding(YHDXUtils.dip2px(15), 0, 0, 0);
        mRightTitleBtn = mHeadView.getRightButton();
        mHeadView.getLeftBtn().setVisibility(View.VISIBLE);
        mHeadView.setRightBtnText(R.string.shoppingcar_mode_manager);
        mHeadView.setRightBtnTextSize(14);
        mHeadView.setRightBtnTextColor(R.color.color_333333);
        mHeadView.setLayoutColor(R.color.color_ffd720);

        mHeadView.setOnRightBtnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                operationMode();
            }
        });
    }

    /**
     * Each call moves to the other mode and updates both the label and the fragment. For example,
     * from MODE_MANAGER the label becomes the "complete" string and the fragment is told
     * MODE_COMPLETE. A second tap restores MODE_MANAGER. Any value other than the two constants
     * leaves everything unchanged.
     */
    private void operationMode() {
        if (mOperationMode == MODE_MANAGER) {
            mOperationMode = MODE_COMPLETE;
            mRightTitleBtn.setText(getString(R.string.shoppingcar_mode_complete));
            mShoppingCarFragment.setShoppingCarSubmitMode(MODE_COMPLETE);
        } else if (mOperationMode == MODE_COMPLETE) {
            mOperationMode = MODE_MANAGER;
            mRightTitleBtn.setText(getString(R.string.shoppingcar_mode_manager));
            mShoppingCarFragment.setShoppingCarSubmitMode(MODE_MANAGER);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // The fragment is kept in a field so operationMode can forward mode changes to it. Using
        // replace rather than add removes any fragment already in the container first.
        mShoppingCarFragment = ShoppingCarManagerFragment.newInstance(1);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.message_activity_root_layout, mShoppingCarFragment)
                .commit();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventHub.deactivate(this);
        ShoppingCarEngine.getInstante().setListener(null);
        ShoppingCarEngine.getInstante().setListener(ShoppingCarEngine.getInstante().getListener());
    }

    public static void gotoActivity(Activity activity) {
        Intent intent = new Intent(activity, ShoppingCarActivity.class);
        activity.startActivity(intent);
    }


    public static void gotoActivityNetTask() {
        // An application context is not an Activity, so Android requires FLAG_ACTIVITY_NEW_TASK to
        // start an activity from it.
        Intent intent = new Intent(AppContext.getApp(), ShoppingCarActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }
}
