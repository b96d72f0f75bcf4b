/*
 * Lists the products that one coupon tag applies to, page by page, and opens a spec-selection
 * dialog when a product's cart button is tapped. onCreate reads the title, tag id and selected
 * coupon from the launching intent; initData then builds the presenter, the list, its listeners
 * and the pull-to-refresh handlers. Loads go through the presenter using a shared page counter,
 * index, and results come back through completeDiscountTagInfo, showErrorView and
 * getProductDetailCacheSpcifyTypeSuccess. Tapping a product logs a statistics event and opens the
 * product detail screen.
 */
package com.pritefen.ui.discount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.protocol.entity.resp.RespDiscountTagEntity;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.ui.dialog.NewSingleSpecSelectDialog;
import com.pritefen.ui.discount.adapter.DiscountProductTagAdapter;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.ui.shopdialog.ShopMultItemDialog;
import com.pritefen.ui.shopdialog.view.ShopDialogBottomView;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class DiscountProductTagActivity extends BaseActivity implements DiscountTagContract.View{
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.pullToRefresh)
    PullToRefreshView pullToRefresh;

    private DiscountProductTagAdapter mAdapter;
    private DiscountTagContract.Presenter mPresenter;
    private Activity act;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Holds only the most recent page returned, not the whole list; the adapter holds every row
     * shown.
     */
    private List<RespDiscountTagEntity.ProductEntity> dataList;

    private String couponTagId;
    private String title;
    private ShopMultItemDialog shopMultItemDialog;
    private NewSingleSpecSelectDialog newSingleSpecSelectDialog;
    private RespDiscountInfoEntity.DiscountInfoEntity discountEntity;
    /**
     * Page number of the last tag-list request; load and onRefresh set it, and an empty result
     * resets it to 1.
     */
    private int index = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData reads title, couponTagId, discountEntity and the bound views, so all of them
        // must be set before it runs; gotoActivity's bundle supplies the key_title, key_couponid
        // and key_select_discount extras.
        act = this;
        title = getIntent().getStringExtra("key_title");
        couponTagId = getIntent().getStringExtra("key_couponid");
        discountEntity = (RespDiscountInfoEntity.DiscountInfoEntity) getIntent().getSerializableExtra("key_select_discount");
        setContentView(R.layout.activity_discount_product_tag_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; rows arrive later through setNewData or addData in
        // completeDiscountTagInfo, and the first page is requested right away.
        mAdapter = new DiscountProductTagAdapter(R.layout.item_single_product_shopping_subject, null);
        recyclerView.setAdapter(mAdapter);
        load(true);
    }

    @Override
    protected void initData() {
        super.initData();
        dataList = new ArrayList();
        // The presenter is built before initRecyclerView because that method starts a load through
        // mPresenter; its constructor also calls setPresenter, which stores the same object.
        mPresenter = new DiscountProductTagPresent(this);
        commonHeadView.setTitle(title);
        mLoadingView.prepareLoading().show();
        // Tapping the loading view's action retries from page 1.
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                load(true);
            }
        });
        initRecyclerView();
        // setListener must follow initRecyclerView, since it registers on mAdapter, which is
        // created there.
        setListener();
        if(discountEntity != null){
            setTitle(discountEntity);
        }
        initPullToRefreshView();

        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 and re-enables load-more, which the response
                // may switch off again when no page is left.
                index = 1;
                mPresenter.loadDiscountTagInfo(true, couponTagId, 20, index);
                hasMore();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                load(false);
            }
        });
    }

    private void initPullToRefreshView() {
        pullToRefresh.setOverScrollBottomShow(false);
    }

    private void setTitle(RespDiscountInfoEntity.DiscountInfoEntity discountEntity) {
        // The note is skipped when no coupon was passed or when useLimit equals 1, leaving tvNote
        // unchanged.
        if (discountEntity != null && discountEntity.useLimit != 1){
            String allStr = "以下商品可使用" + YHDXUtils.getFormatResString(R.string.discount_tag_note, discountEntity.amount, discountEntity.money);
            new SpannableStringBuilder();
            // The span starts at index 7, the length of the seven-character prefix, and runs to
            // the end, so only the formatted note text is coloured.
            SpannableString style = new SpannableString(allStr);
            // 前缀之后的部分标色
            style.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.fff17575)), 7, allStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvNote.setText(style);
        }
    }

    protected void load(boolean isRefresh){
        // Refresh requests page 1; load-more bumps index first, so after a refresh two load-mores
        // request pages 2 and 3. The page size is fixed at 20.
        if(isRefresh){
            index = 1;
            mPresenter.loadDiscountTagInfo(isRefresh, couponTagId, 20, index);
        }else{
            index = index + 1;
            mPresenter.loadDiscountTagInfo(isRefresh, couponTagId, 20, index);
        }
    }

    private void setListener() {
        mAdapter.setOnShoppingCarClickListener(new DiscountProductTagAdapter.OnShoppingCarClickListener() {
            @Override
            public void onShoppingCarClick(String productId) {
                // Empty product ids are ignored; otherwise the presenter fetches spec data, which
                // returns through getProductDetailCacheSpcifyTypeSuccess.
                if (!TextUtils.isEmpty(productId)){
                    mPresenter.getProductDetailCacheSpcifyType(productId);
                }
            }
        });
        mAdapter.setOnItemClickListener(new DiscountProductTagAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String productId) {
                if (!TextUtils.isEmpty(productId)){
                    // The click is logged with the coupon tag id before the detail screen opens.
                    DataStatisticsEngine.getInstance().clickDiscountTag("eCoupon", productId, couponTagId);
                    ProductDetailThirdActivity.gotoActivity(contextView(), productId);
                }
            }
        });
    }

    @Override
    public void alertMessage(String title, String message, String pbt, String nbt) {

    }

    public static void gotoActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, DiscountProductTagActivity.class);
        intent.putExtras(bundle);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void completeDiscountTagInfo(boolean isRefresh, boolean hasMore, boolean isEmpty, RespDiscountTagEntity.DiscountTagEntity data) {
        // A null response or list leaves the screen untouched; an empty list shows the empty
        // coupon-tag state and resets index to 1.
        if (data != null && data.data != null){
            if (data.data.size() == 0){
                mLoadingView.prepareEmptyDiscountTag(0, "  返回优惠券列表  ");
                index = 1;
            }else {
                hideLoadingView();
                mLoadingView.hide();
                // Refresh replaces the adapter rows and ends the refresh animation; load-more
                // appends them and ends the load-more animation.
                if(isRefresh){
                    mAdapter.setNewData(data.data);
                    pullToRefresh.finishRefreshing();
                }else{
                    mAdapter.addData(data.data);
                    pullToRefresh.finishLoadmore();
                }
                dataList = data.data;
                // Load-more stays enabled only while the presenter reports more pages, e.g. page 3
                // of 3 turns it off.
                pullToRefresh.setAutoLoadMore(hasMore);
                pullToRefresh.setEnableLoadmore(hasMore);
            }
        }
    }

    private void hasMore() {
        pullToRefresh.setAutoLoadMore(true);
        pullToRefresh.setEnableLoadmore(true);
    }

    @Override
    public void getProductDetailCacheSpcifyTypeSuccess(RespProductSpecifyType respProductSpecifyType) {
        if (respProductSpecifyType.data != null){
            // A useSizeMapInfo of 1 selects the multi-spec dialog and any other value the
            // single-spec one; both use the SINGLE_CAR_NO ordinal as the button type, and a null
            // data field shows nothing.
            if(respProductSpecifyType.data.useSizeMapInfo == 1){
                showCurrentShopDialog(respProductSpecifyType, ShopDialogBottomView.ShopDialogType.SINGLE_CAR_NO.ordinal());
            }else {
                showSingleShopDialog(respProductSpecifyType, ShopDialogBottomView.ShopDialogType.SINGLE_CAR_NO.ordinal());
            }
        }
    }

    @Override
    public void setPresenter(DiscountTagContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void showLoadingView() {
        // Any exception from the loading dialog is caught and dropped, so this call never throws.
        try{
            getLoadingDialog().show();
        }catch (Exception e){
        }
    }

    @Override
    public void hideLoadingView() {
        try{
            getLoadingDialog().hide();
        }catch (Exception e){
        }
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void detach() {
        // Detaching is forwarded to the presenter when one exists.
        if (mPresenter != null){
            mPresenter.detach();
        }
    }

    @Override
    public void showErrorView() {
        // A failed or empty page ends the refresh or load-more that asked for it.
        pullToRefresh.finishRefreshing();
        pullToRefresh.finishLoadmore();
        if (null != mLoadingView && mAdapter.getData().isEmpty()){
            // Errors reuse the loading view's empty coupon-tag state, shown only while no product
            // is listed, so products already listed stay.
            mLoadingView.prepareEmptyDiscountTag(0, "  返回优惠券列表  ");
        }
    }

    /**
     * 显示多规格选择弹窗，每次都新建
     */
    private void showCurrentShopDialog(RespProductSpecifyType bean, int buttonType) {
        // Both branches build a fresh dialog, so the field only keeps the latest one; the dialog
        // is shown first, then filled with the spec data, then given its button type.
        if (shopMultItemDialog == null) {
            shopMultItemDialog = new ShopMultItemDialog(this);
            shopMultItemDialog.dialogShow();
            shopMultItemDialog.fillData(bean);
            shopMultItemDialog.setDialogButtonType(buttonType, true);
        } else {
            shopMultItemDialog = new ShopMultItemDialog(this);
            shopMultItemDialog.dialogShow();
            shopMultItemDialog.fillData(bean);
            shopMultItemDialog.setDialogButtonType(buttonType, true);
        }
    }

    /**
     * 显示单规格选择弹窗，每次都新建
     */
    private void showSingleShopDialog(RespProductSpecifyType bean, int buttonType) {
        // As with the multi-spec dialog, each call builds a new dialog from the response's data
        // field, then shows it and sets its button type.
        if (newSingleSpecSelectDialog == null) {
            newSingleSpecSelectDialog = new NewSingleSpecSelectDialog(this, bean.data);
            newSingleSpecSelectDialog.showDialog();
            newSingleSpecSelectDialog.setDialogButtonType(buttonType, true);
        } else {
            newSingleSpecSelectDialog = new NewSingleSpecSelectDialog(this, bean.data);
            newSingleSpecSelectDialog.showDialog();
            newSingleSpecSelectDialog.setDialogButtonType(buttonType, true);
        }
    }
}
