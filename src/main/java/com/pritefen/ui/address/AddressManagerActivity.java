/*
 * Shows the user's saved addresses in a pull-to-refresh paging list and lets them add, edit,
 * delete, mark as default or pick one, depending on the entry mode passed in the "key_from" extra.
 * initData reads the launch extras, wires up the list and calls load. load asks the
 * AddressPresenter for one of two lists: the paged address list, or, in order or cart mode with a
 * product id, the addresses usable for that product. The presenter answers through the complete*
 * callbacks, which funnel into comleteAddress. Row actions arrive as AddressMsg events and are
 * dispatched by the mAddressMsg subscriber; delete and set-default wait for a confirmation dialog
 * and use the id stored beforehand in mDeleteID or mDefaultID. A local copy of the loaded rows in
 * dataList backs the keyword search box.
 */
package com.pritefen.ui.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.AddressMsg;
import com.pritefen.common.event.msg.AddressSelectMsg;
import com.pritefen.common.event.msg.ShoppingCarStatusMsg;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.AddressCategoryEngine;
import com.pritefen.engine.ShoppingCarEngine;
import com.pritefen.protocol.entity.resp.RespAddAddressEntity;
import com.pritefen.protocol.entity.resp.RespAddressCategoryEntity;
import com.pritefen.protocol.entity.resp.RespAddressDetailEntity;
import com.pritefen.protocol.entity.resp.RespAddressListEntity;
import com.pritefen.protocol.entity.resp.RespDefaultAddressEntity;
import com.pritefen.protocol.entity.resp.RespDeleteAddressEntity;
import com.pritefen.protocol.entity.resp.RespEditAddressEntity;
import com.pritefen.protocol.entity.resp.RespGetAddressShoppingEntity;
import com.pritefen.protocol.entity.resp.RespGetAddressShoppingListEntity;
import com.pritefen.ui.address.adapter.AddressAdapter;
import com.pritefen.utils.InputManager;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.ClearEditText;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.NoticeDialogFragment;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址列表
 */
public class AddressManagerActivity extends BaseActivity implements AddressContract.View, NoticeDialogFragment.NoticeDialogListener {
    private String mMerchandiseId="";//商品ID
    /**
     * Read from the "key_address_id" extra in initData and passed to the adapter when it is
     * created.
     */
    private String mAddressSelectID = "";//地址ID
    /**
     * Set in mAddressMsg before the confirmation dialog opens, then read when the user confirms
     * and again in completeDelete, so it must keep the same value from the request until the
     * reply.
     */
    private String mDeleteID;//删除地址ID
    /**
     * Same life cycle as mDeleteID, but for the set-default request; completeSetDefualt reads it
     * when the reply arrives.
     */
    private String mDefaultID;//设置默认地址ID
    /**
     * Set in select once an address has been chosen; onDestroy only copies it into a local
     * variable.
     */
    private boolean mSelectFinsh = false;
    private String searchContent;

    private AddressAdapter mAddressAdapter;
    private PagingListView mPagingListView;

    private AddressContract.Presenter mPresenter;
    PullToRefreshPagingListView mPullToRefresh;

    LoadingView mLoadingView;

    /**
     * Entry mode compared against FORM_ORDER, FORM_ADDRESS and FORM_CAR; it is null when the
     * screen is started through the no-argument gotoActivity.
     */
    public String mFrom;//进入来源
    LinearLayout llAdd;

    public static final String FORM_ORDER = "from_order";
    public static final String FORM_ADDRESS = "from_address";
    public static final String FORM_CAR = "from_car";
    TextView tvTips;

    CommonHeadView commonHeadView;

    TextView tvExpressTips;

    RelativeLayout llSearch;

    ClearEditText etSearch;

    /**
     * Area text from the "deliveryArea" extra, shown in the express tip only in order mode.
     */
    private String deliveryArea;

    /**
     * Every row loaded so far, unfiltered: a refresh replaces it, paging appends to it and
     * deletion removes from it. filterItem searches this list, not the adapter.
     */
    private List<RespAddressListEntity.AddressEntity> dataList;
    /**
     * Holder for search matches, created once and cleared on each keystroke.
     */
    private List<RespAddressListEntity.AddressEntity> filterList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and view binding come before super.onCreate, so the fields ButterKnife fills
        // are already set for anything super.onCreate runs.
        setContentView(R.layout.activity_address_manager);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mAddressSelectID = getIntent().getStringExtra("key_address_id");
        mFrom = getIntent().getStringExtra("key_from");

        mFrom = getIntent().getStringExtra("key_from");
        deliveryArea = getIntent().getStringExtra("deliveryArea");
        // Order and cart modes are for choosing a shipping address, so they get the selection
        // title; any other value, including null, gets the manager title.
        if (TextUtils.equals(mFrom, FORM_ORDER) || TextUtils.equals(mFrom, FORM_CAR)) {
            mHeadView.setTitle(R.string.address_shipping_select);
        } else {
            mHeadView.setTitle(R.string.address_title_manager);
        }
        dataList = new ArrayList<>();
        mPresenter = new AddressPresenter(this);
        mPagingListView = mPullToRefresh.getRefreshableView();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same LoadingView shows the empty and error states, so a tap only reloads
                // when it is currently showing the refresh action.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });
        mPagingListView = mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                // Pulling down replaces the list with a fresh first page.
                load(true);
            }
        });
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                // Scrolling to the end appends the next page.
                load(false);
            }
        });
        llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty address id is passed here, whereas edit passes the row's own id; the
                // product id is forwarded in both cases.
                AddressAddActivity.gotoActivity(AddressManagerActivity.this,"", mMerchandiseId);
            }
        });

        initEditTextListener();

        mPagingListView.setSelector(R.color.transparent);
        // Paging stays off until comleteAddress reports whether more pages exist.
        mPagingListView.setHasMore(false);
        // The adapter starts with no rows; comleteAddress fills it.
        mAddressAdapter  = new AddressAdapter(this,null, mAddressSelectID, mFrom);
        mPagingListView.setAdapter(mAddressAdapter);
        // The full-screen loading state covers the list until the first reply, when comleteAddress
        // or showErrorView replaces it.
        mLoadingView.prepareLoading().show();
        load(true);
    }

    //根据关键字过滤
    private void initEditTextListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every change, so clearing the box restores the whole list: an
                // empty keyword is contained in every string, so every row matches.
                searchContent = s.toString().trim();

                filterItem();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key does not filter again, because onTextChanged already has; it only
                // warns on an empty keyword or closes the keyboard. Returning false leaves the
                // default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(searchContent)) {
                        ToastUtils.showToast(R.string.search_keyword);
                    } else {
                        InputManager.closeInputMethod(etSearch.getRootView());
                    }
                }
                return false;
            }
        });
    }

    /**
     * Rebuilds filterList from dataList. A row matches when the keyword occurs in the recipient,
     * or in province, city, district and street joined with no separators. For example, the
     * keyword "Road" matches a row whose address is "5 Long Road". A keyword made of the end of
     * the city name and the start of the district name also matches, because the parts are joined.
     */
    private void filterItem(){
        if(filterList == null){
            filterList = new ArrayList<>();
        }else{
            filterList.clear();
        }
        for (RespAddressListEntity.AddressEntity addressEntity : dataList) {
            String recipient = addressEntity.recipient;
            String provinceName =  addressEntity.provinceName;
            String cityName =  addressEntity.cityName;
            String districtName =  addressEntity.districtName;
            String address = addressEntity.address;
            StringBuilder sb = new StringBuilder();
            sb.append(provinceName).append(cityName).append(districtName).append(address);
            if(recipient.contains(searchContent) || sb.toString().contains(searchContent)){
                filterList.add(addressEntity);
            }
        }
        // With no matches only the empty prompt is shown, and the adapter keeps its previous rows
        // underneath.
        if(filterList.isEmpty()) {
            mLoadingView.prepareEmptyPrompt(R.string.location_search, R.color.color_666666).showText();
        }else {
            mLoadingView.hide();
            mAddressAdapter.update(filterList);
        }
    }

    /**
     * The tag chooses the confirm button text and is the same string that onDialogNegativeClick
     * compares; any other tag leaves that text empty.
     */
    private void dialog(String msg, String tag) {
        String positiveText = "";
        if (TextUtils.equals(tag, "delete")) {
            positiveText = YHDXUtils.getResString(R.string.seek_delete_ok);
        } else if (TextUtils.equals(tag, "default")) {
            positiveText = YHDXUtils.getResString(R.string.dialog_notice_ensure);
        }
        startMessageDialog("", msg, YHDXUtils.getResString(R.string.common_cancel), positiveText, tag, false);
    }

    /**
     * Chooses the request by mode. In order or cart mode with a "key_productg_details_id" extra,
     * it fetches the product-specific list, which is not paged and ignores isRefresh; otherwise it
     * fetches the normal paged list. mMerchandiseId is re-read from the intent on every call, so
     * it is only filled once a load has run.
     */
    private void load(boolean isRefresh) {
        if (mPresenter != null) {
            if (TextUtils.equals(mFrom, FORM_ORDER) || TextUtils.equals(mFrom, FORM_CAR)) {
                mMerchandiseId = getIntent().getStringExtra("key_productg_details_id");
                if (TextUtils.isEmpty(mMerchandiseId)) {
                    mPresenter.loadAddress(isRefresh);
                } else {
                    mPresenter.listShoppingAddress(mMerchandiseId);
                }
            } else {
                mPresenter.loadAddress(isRefresh);
            }
        }
    }

    public void delete() {
        if (mPresenter != null) {
            mPresenter.deleteAddress(mDeleteID);
        }
    }

    public void edit(RespAddressListEntity.AddressEntity data) {
        AddressAddActivity.gotoActivity(this,data.addressId, mMerchandiseId);
    }

    public void setDefault() {
        if (mPresenter != null) {
            mPresenter.setDefualtAddress(mDefaultID);
        }
    }

    /**
     * Publishes the chosen row to the selection listener and to other address screens. In cart
     * mode the cart address is updated and the screen closes later, when a ShoppingCarStatusMsg
     * arrives; in every other mode it closes at once.
     */
    public void select(RespAddressListEntity.AddressEntity data) {
        mSelectFinsh = true;
        new AddressSelectMsg(mFrom, data).publish();
        new AddressMsg(3, data, AddressMsg.FROM_MANAGER).publish();
        if(TextUtils.equals(mFrom, FORM_CAR)){
            ShoppingCarEngine.getInstante().shoppingCarAddress( data.addressId);
        }else{
            AddressManagerActivity.this.finish();
        }
    }

    private EventHub.Subscriber<AddressMsg> mAddressMsg = new EventHub.Subscriber<AddressMsg>() {
        @Override
        public void onPublish(AddressMsg msg) {
            // Only row actions tagged FROM_EDIT are handled; the AddressMsg events this class
            // publishes itself carry FROM_MANAGER.
            if(msg.tag != AddressMsg.FROM_EDIT) {
                return;
            }
            // Action codes: 1 added, 2 delete, 3 edit, 4 set default, 5 select, 6 updated; other
            // codes are ignored.
            switch (msg.action) {
                case 1:
                    //添加地址
                    new AddressMsg(3,msg.entity, AddressMsg.FROM_MANAGER).publish();
                    // In order or cart mode a newly added address is selected straight away and
                    // the screen closes; in other modes the list is reloaded to show it.
                    if (TextUtils.equals(FORM_ORDER, mFrom) || TextUtils.equals(mFrom, FORM_CAR)) {
                        //地址订单不跳转至管理页，直接订单页
                        new AddressSelectMsg(mFrom, msg.entity).publish();
                        finish();
                    } else {
                        load(true);
                    }
                    break;
                case 3:
                    //编辑地址
                    edit(msg.entity);
                    break;
                case 5:
                    //选择地址
                    select(msg.entity);
                    break;
                case 2:
                    //删除地址
                    mDeleteID = msg.entity.addressId;
                    dialog(getString(R.string.address_delete_dialog), "delete");
                    break;
                case 4:
                    //设置默认地址
                    mDefaultID = msg.entity.addressId;
                    dialog(getString(R.string.address_default_dialog), "default");
                    break;
                case 6:
                    //更新地址
                    new AddressMsg(3,msg.entity, AddressMsg.FROM_MANAGER).publish();
                    load(true);
                    break;
            }
        }
    }.subsribe();

    private EventHub.Subscriber<ShoppingCarStatusMsg> mShoppingCarStatusMsg = new EventHub.Subscriber<ShoppingCarStatusMsg>() {
        @Override
        public void onPublish(ShoppingCarStatusMsg msg) {
            // Any cart status event closes the screen, whatever its content; this ends the
            // cart-mode path that select starts.
            AddressManagerActivity.this.finish();
        }
    }.subsribe();

    @Override
    public void setPresenter(AddressContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Starts with no extras, so mFrom is null and the screen runs in plain manager mode with the
     * paged list.
     */
    public static void gotoActivity(Activity context){
        Intent intent = new Intent(context, AddressManagerActivity.class);
        context.startActivity(intent);
    }


    public static void gotoActivity(Activity context, String from,String productgDetailsId,String addressId,String deliveryArea){
        Intent intent = new Intent(context, AddressManagerActivity.class);
        intent.putExtra("key_from",from);
        intent.putExtra("key_productg_details_id",productgDetailsId);
        intent.putExtra("key_address_id",addressId);
        intent.putExtra("deliveryArea",deliveryArea);
        context.startActivity(intent);
    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void detach() {

    }

    @Override
    public void showLoadingView() {
        super.getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        super.getLoadingDialog().hide();
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showErrorView() {
        // The error prompt only replaces an empty list, so rows already shown stay visible after a
        // failed refresh or page load. The refresh spinner is stopped either way.
        if (mAddressAdapter == null || mAddressAdapter.getCount() == 0) {
            if (mLoadingView != null) {
                mLoadingView.prepareIOErrPrompt().show();
            }
        }

        if (mPullToRefresh != null) {
            mPullToRefresh.onRefreshComplete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detach();
        }
        boolean selectFinsh = mSelectFinsh;
    }

    /**
     * Common sink for list results from both presenter calls; result may be null or empty.
     */
    public void comleteAddress(boolean isRefresh, boolean isHasMore, List<RespAddressListEntity.AddressEntity> result) {
        if (mLoadingView != null) {
            mLoadingView.hide();
        }
        // Only order mode shows the express tip and the search box; cart and manager modes show
        // tvTips instead and hide the search box.
        if (TextUtils.equals(mFrom, FORM_ORDER) && !TextUtils.equals(mFrom, FORM_CAR)) {
            tvTips.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(deliveryArea)) {
                tvExpressTips.setVisibility(View.VISIBLE);
                String replace = deliveryArea;
                // With deliveryArea "A" this shows "快递：包邮（A）".
                tvExpressTips.setText("快递：包邮（" + replace +"）");

            } else {
                tvExpressTips.setVisibility(View.GONE);
            }
            llSearch.setVisibility(View.VISIBLE);
        } else {
            tvTips.setVisibility(View.VISIBLE);
            tvExpressTips.setVisibility(View.GONE);
            llSearch.setVisibility(View.GONE);
        }
        // An empty reply only shows the empty prompt when nothing is on screen, so an empty
        // follow-up page leaves the earlier rows in place.
        if (result == null || result.size() <= 0) {
            if (mAddressAdapter == null || mAddressAdapter.getCount() == 0) {
                mLoadingView.prepareEmptyPrompt(R.drawable.address_empty, R.string.location_empty_list).show();
            }
        } else {
            // Tag names are built on the new rows before the adapter receives them.
            AddressCategoryEngine.getInstante().builderTagName(result);
            // A refresh replaces the adapter's rows; a page load appends to them.
            if (isRefresh) {
                mAddressAdapter.update(result);
            } else {
                mLoadingView.hide();
                mAddressAdapter.addAll(result);
            }

            // dataList has to mirror the adapter so that searching covers every loaded row.
            updateDataList(isRefresh, result);
        }
        // The has-more flag and refresh completion are updated even for an empty result, so the
        // spinner stops after every reply that reaches here.
        mPagingListView.setHasMore(isHasMore);
        mPullToRefresh.onRefreshComplete();
    }

    private void updateDataList(boolean isRefresh, List<RespAddressListEntity.AddressEntity> result) {
        if(isRefresh){
            dataList.clear();
        }
        dataList.addAll(result);
    }


    @Override
    public void completeLoadAddress(boolean isRefresh, boolean isHasMore, RespAddressListEntity model) {
        // A missing body or data block is treated as an empty result.
        if (model != null && model.data != null) {
            comleteAddress(isRefresh, isHasMore, model.data.addressList);
        } else {
            comleteAddress(isRefresh, isHasMore, null);
        }
    }

    @Override
    public void completeAddAddress(RespAddAddressEntity model) {

    }

    @Override
    public void completeEditAddress(RespEditAddressEntity model) {

    }

    @Override
    public void completeSetDefualt(RespDefaultAddressEntity model) {
        // Relies on mDefaultID still holding the id chosen in the action-4 branch before
        // confirmation.
        mAddressAdapter.setDefalt(mDefaultID);
    }

    @Override
    public void completeDelete(RespDeleteAddressEntity model) {
        //当下标为1，也就是原来个数为一个时
        //删除成功之后判断地址个数，如果为空显示空数据
        if(mAddressAdapter.getCount() == 1){
            mLoadingView.prepareEmptyPrompt(R.drawable.address_empty, R.string.location_empty_list).show();
        }
        RespAddressListEntity respAddressListEntity = new RespAddressListEntity();
        // Other screens are told about the deletion through an entity that carries only the
        // address id.
        RespAddressListEntity.AddressEntity addressEntity = new RespAddressListEntity.AddressEntity();
        addressEntity.addressId = mDeleteID;
        new AddressMsg(3, addressEntity, AddressMsg.FROM_MANAGER).publish();
        mAddressAdapter.delete(mDeleteID);
        dataListRemoveItem(mDeleteID);
    }

    /**
     * Removes the first row with this id. The removal happens after the loop, so the list is not
     * changed while it is being iterated. Nothing happens when no row matches.
     */
    private void dataListRemoveItem(String addressId) {
        RespAddressListEntity.AddressEntity remove = null;
        for (RespAddressListEntity.AddressEntity myItem : dataList) {
            if (TextUtils.equals(addressId, myItem.addressId)) {
                remove = myItem;
                break;
            }
        }
        if(remove != null){
            dataList.remove(remove);
        }
    }

    @Override
    public void alertMessage(String title, String btnPos, String btnNav, String tag) {

    }

    @Override
    public void onDialogPositiveClick(String tag) {
        if (TextUtils.equals("delete", tag)) {

        } else if (TextUtils.equals("default", tag)) {

        }
    }

    @Override
    public void onDialogNegativeClick(String tag) {
        // The negative callback is the one that runs delete or setDefault for the matching tag;
        // the positive callback above does nothing for either tag.
        if (TextUtils.equals("delete", tag)) {
            delete();
            //删除
        } else if (TextUtils.equals("default", tag)) {
            //设置默认
            setDefault();
        }
    }

    @Override
    public void completeAddressShopping(RespGetAddressShoppingEntity model) {
    }

    /**
     * 商品可用的地址列表
     */
    @Override
    public void completeAddressListShopping(RespGetAddressShoppingListEntity model) {
        // The product address list is never paged: it is always handled as a refresh with no
        // further pages. A missing body shows the error prompt directly, without the has-content
        // check that showErrorView makes.
        if(model != null&&model.data!=null) {
            comleteAddress(true,false, model.data.addressList);
        } else {

            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void completeAddressCategory(RespAddressCategoryEntity model) {

    }

    @Override
    public void completeAddressDetail(RespAddressDetailEntity model) {

    }

}
