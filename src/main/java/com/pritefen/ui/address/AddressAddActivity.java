/*
 * Lets the user create a new delivery address or edit an existing one, and picks the mode from
 * whether an "id" extra is present. initData wires up the form; in edit mode it asks the presenter
 * for the address detail, and completeAddressDetail fills the form through setData. Region choice
 * goes through the event hub: a click asks RegionEngine for data, the RegionMsg subscriber opens
 * the picker, and onDialogSelectClick stores names and ids in the shared arrays. isInput, the
 * request builders and the completion callbacks all read those arrays. When the presenter reports
 * success, the saved address is published as an AddressMsg and the screen finishes.
 */
package com.pritefen.ui.address;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.AddressMsg;
import com.pritefen.common.event.msg.FindLocationMsg;
import com.pritefen.common.event.msg.RegionMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.AddressCategoryEngine;
import com.pritefen.engine.RegionEngine;
import com.pritefen.protocol.entity.reqeust.ReqAddAddressEntity;
import com.pritefen.protocol.entity.reqeust.ReqEditAddressEntity;
import com.pritefen.protocol.entity.resp.RespAddAddressEntity;
import com.pritefen.protocol.entity.resp.RespAddressCategoryEntity;
import com.pritefen.protocol.entity.resp.RespAddressDetailEntity;
import com.pritefen.protocol.entity.resp.RespAddressListEntity;
import com.pritefen.protocol.entity.resp.RespDefaultAddressEntity;
import com.pritefen.protocol.entity.resp.RespDeleteAddressEntity;
import com.pritefen.protocol.entity.resp.RespEditAddressEntity;
import com.pritefen.protocol.entity.resp.RespGetAddressShoppingEntity;
import com.pritefen.protocol.entity.resp.RespGetAddressShoppingListEntity;
import com.pritefen.ui.address.adapter.AddressTagAdapter;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.DialogUtils;
import com.pritefen.view.LoadingView;
import com.pritefen.view.MyGridView;
import com.pritefen.view.PickerViewFragment;

import java.util.ArrayList;
import java.util.List;

public class AddressAddActivity extends BaseActivity implements AddressContract.View, PickerViewFragment.SelectDialogListener {

    /**
     * Form views, assigned by AddressAddActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate; they stay null until then.
     */
    EditText edRecipients;
    EditText edPhone;
    Button edRegion;
    EditText edDetail;
    MyGridView productTag;
    CheckBox checkBox;
    LoadingView loadingView;
    TextView btnOperate;


    /**
     * Replaced in initData with a new AddressPresenter; setPresenter can also swap it.
     */
    private AddressContract.Presenter mPresenter;

    /**
     * 区域选择器的省市区名称
     */
    private String[] mRegionNames = new String[3];

    /**
     * 区域选择器的省市区id
     */
    private String[] mRegionIDs = new String[3];

    /**
     * 是否是默认地址
     */
    private int mDefault = 1;

    /**
     * 正在编辑的地址
     */
    private RespAddressListEntity.AddressEntity mAddress;
    private List<String> mTags = new ArrayList<>();

    /**
     * Each tag click, initData and setData rebuild this adapter with a selected category id.
     * getCategpryID and getName read the selection from the adapter built most recently.
     */
    private AddressTagAdapter mAddressTagAdapter;

    /**
     * 1是新增，2是编辑
     */
    private int mFromAdd;
    /**
     * Product id from the "key_productg_details_id" extra; it is sent with new addresses and
     * passed to RegionEngine.regionPull.
     */
    private String mMerchandiseId;

    /**
     * Only the first tag click with a non-null item is checked for category "50". After that click
     * the notice dialog is not shown again, whatever was picked.
     */
    private boolean mIsFirst = true;
    /**
     * Notice dialog for category "50"; mICommonClickListener dismisses it.
     */
    private Dialog mDialog;
    private Dialog mDialog1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and ButterKnife binding come before super.onCreate, so the view fields are
        // already set when the base class runs its own setup.
        this.setContentView(R.layout.fragment_add_address_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    private void initHead() {
        mHeadView.setTitle(R.string.address_title);
    }

    /**
     * 查詢地址详情的时候，数据填入
     * @param address 地址实体
     */
    public void setData(RespAddressListEntity.AddressEntity address) {
        // Kept as the object whose addressId edit() sends and which completeEditAddress updates
        // and republishes.
        mAddress = address;

        // The picker callback can replace these arrays with whatever it receives, so they are
        // recreated if null before the stored region is copied in.
        if (mRegionNames == null) {
            mRegionNames = new String[3];
        }
        if (mRegionIDs == null) {
            mRegionIDs = new String[3];
        }
        mRegionNames[0] = address.provinceName;
        mRegionNames[1] = address.cityName;
        mRegionNames[2] = address.districtName;

        mRegionIDs[0] = address.province;
        mRegionIDs[1] = address.city;
        mRegionIDs[2] = address.district;

        edRecipients.setText(address.recipient);
        edPhone.setText(address.tel);
        edDetail.setText(address.address);
        // Rebuilding the adapter with address.type preselects the saved tag. The category list
        // comes from the AddressCategoryEngine singleton.
        mAddressTagAdapter = new AddressTagAdapter(AddressAddActivity.this,
                AddressCategoryEngine.getInstante().categoryList,address.type);
        productTag.setAdapter(mAddressTagAdapter);
        // Names are joined with no separator here, so A, B, C gives "ABC", unlike the picker
        // callback's "A/B/C".
        edRegion.setText(address.provinceName + address.cityName + address.districtName);

        // mDefault takes the server value directly, while the check box is set from
        // BusinessUtils.isAddressDefault. If setChecked changes the box's state, its listener
        // rewrites mDefault as 1 or 0.
        mDefault = address.defaultAddress;
        if (BusinessUtils.isAddressDefault(address.defaultAddress)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }


    @Override
    protected void initData() {
        super.initData();
        initHead();
        mMerchandiseId = getIntent().getStringExtra("key_productg_details_id");
        mPresenter = new AddressPresenter(this);
        // The loading view starts out visible. It is hidden at once in add mode and by
        // completeAddressDetail in edit mode.
        loadingView.prepareLoading().show();
        loadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries only when the action shows the refresh label and the screen is in edit
                // mode, and then requests the detail again for the same "id" extra.
                if (TextUtils.equals(loadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    if (mFromAdd == 2) {
                        String addressId = getIntent().getStringExtra("id");
                        mPresenter.detailAddress(addressId);
                    }
                }
            }
        });
        // A non-empty "id" extra selects edit mode (2) and loads that address; a missing or empty
        // one selects add mode (1).
        String addressId = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(addressId)) {
            mFromAdd = 2;
            mPresenter.detailAddress(addressId);
        } else {
            loadingView.hide();
            mFromAdd = 1;
        }

        // "-1" means no tag is chosen, and isInput rejects the form until the user picks one.
        mAddressTagAdapter = new AddressTagAdapter(AddressAddActivity.this, AddressCategoryEngine.getInstante().categoryList,"-1");
        productTag.setAdapter(mAddressTagAdapter);
        productTag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RespAddressCategoryEntity.Categpry categpry = (RespAddressCategoryEntity.Categpry) parent.getAdapter()
                        .getItem(position);
                // Rebuilds the adapter around the clicked category id so the grid redraws with
                // that tag selected.
                mAddressTagAdapter = new AddressTagAdapter(AddressAddActivity.this, AddressCategoryEngine.getInstante().categoryList,categpry.categoryId);
                productTag.setAdapter(mAddressTagAdapter);

                if (mIsFirst) {
                    if (categpry == null) return;
                    mIsFirst = false;
                    if (categpry.categoryId.equals("50")) {
                        mDialog = DialogUtils.showCommonSingleBtnDialog(AddressAddActivity.this,
                                getResources().getString(R.string.address_dialog_content), "知道了",
                                mICommonClickListener);
                    }
                }
            }
        });

        edRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog shown here is hidden by the event subscribers further down.
                getLoadingDialog().show();
                showInputSoftKey(false, edRegion);
                RegionEngine.getInstante().regionPull(mMerchandiseId);
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Maps the check box to the 1/0 flag that both requests send as defaultAddress.
                if (isChecked)
                    mDefault = 1;
                else
                    mDefault = 0;
            }
        });
        btnOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add mode submits a new address. Edit mode submits only once mAddress has been
                // filled by a successful detail load.
                if (mFromAdd == 1) {
                    add();
                } else if (mAddress != null) {
                    edit();
                }
            }
        });
    }

    public void edit() {
        // Validates first, then disables the head's right button while the edit request runs.
        if (isInput()) {
            showLoadingView();
            mHeadView.getRightButton().setEnabled(false);
            ReqEditAddressEntity entity = new ReqEditAddressEntity();
            entity.recipient = edRecipients.getText().toString();
            entity.tel = edPhone.getText().toString();
            // Region ids are joined with commas into one field, so ids a, b, c give "a,b,c".
            entity.pcd = mRegionIDs[0] + "," + mRegionIDs[1] + "," + mRegionIDs[2];
            entity.address = edDetail.getText().toString();
            entity.type = mAddressTagAdapter.getCategpryID();
            entity.addressId = mAddress.addressId;
            entity.defaultAddress = mDefault;
            mPresenter.editAddress(entity);
        }
    }

    public void onViewClicked() {
    }

    public void add() {
        if (isInput()) {     //新增

            addAddress();
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing its toast:
     * recipient, phone, region names, detail, then tag.
     */
    public boolean isInput() {
        if (TextUtils.isEmpty(edRecipients.getText().toString())) {
            ToastUtils.showToast(R.string.address_recipients_hint_t);
            return false;
        }
        if (TextUtils.isEmpty(edPhone.getText().toString())) {
            ToastUtils.showToast(R.string.address_phone_hint_t);
            return false;
        }
        if (TextUtils.isEmpty(edPhone.getText().toString())) {
            ToastUtils.showToast(R.string.address_phone_hint_t);
            return false;
        }
        // The emptiness checks use the raw text, but the format checks use trimmed text. The
        // trimmed phone must start with "1" and be exactly 11 characters. " 1xxxxxxxxxx " passes,
        // a 10-character number starting with 1 fails, and all-space input fails here.
        if(!edPhone.getText().toString().trim().startsWith("1")){
            ToastUtils.showToast(R.string.verifytelephone_error_hint);
            return false;
        }
        if(edPhone.getText().toString().trim().toString().length() != 11){
            ToastUtils.showToast(R.string.verifytelephone_error_hint);
            return false;
        }
        // The region is validated through the names array, not the ids, with a separate message
        // for province, city and district.
        if (TextUtils.isEmpty(mRegionNames[0])) {
            ToastUtils.showToast(R.string.address_region_hint_t);
            return false;
        }
        if (TextUtils.isEmpty(mRegionNames[1])) {
            ToastUtils.showToast(R.string.address_city_hint_t);
            return false;
        }
        if (TextUtils.isEmpty(mRegionNames[2])) {
            ToastUtils.showToast(R.string.address_area_hint_t);
            return false;
        }
        if (TextUtils.isEmpty(edDetail.getText().toString())) {
            ToastUtils.showToast(R.string.address_detail_hint_t);
            return false;
        }

        //判断标签是否选
        if (mAddressTagAdapter.getCategpryID().equals("-1")) {
            ToastUtils.showCustomTime(0, AppContext.getApp().getString(R.string.address_tag_select), 1);
            return false;
        }

        return true;
    }

    /**
     * Unlike edit(), the add request carries the three region ids as separate fields, plus the
     * product id.
     */
    private void addAddress() {
        showLoadingView();
        mHeadView.getRightButton().setEnabled(false);
        ReqAddAddressEntity entity = new ReqAddAddressEntity();
        entity.merchandiseId = mMerchandiseId;  //商品ID
        entity.recipient = edRecipients.getText().toString();
        entity.tel = edPhone.getText().toString();
        entity.province = mRegionIDs[0];
        entity.city = mRegionIDs[1];
        entity.district = mRegionIDs[2];

        entity.address = edDetail.getText().toString();
        entity.type = mAddressTagAdapter.getCategpryID();
        entity.defaultAddress = mDefault;
        mPresenter.addAddress(entity);
    }

    /**
     * Opens the screen in edit mode for an existing address, because initData chooses that mode
     * from the "id" extra.
     */
    public static void gotoActivity(final Activity activity, RespAddressListEntity.AddressEntity data) {
        Intent intent = new Intent(activity, AddressAddActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("id", data.addressId);
        activity.startActivity(intent);
    }

    /**
     * A null or empty addressId opens the screen in add mode. merchandiseId reaches the add
     * request and the region lookup.
     */
    public static void gotoActivity(final Activity activity, String addressId, String merchandiseId) {
        Intent intent = new Intent(activity, AddressAddActivity.class);
        intent.putExtra("id", addressId);
        intent.putExtra("key_productg_details_id", merchandiseId);
        activity.startActivity(intent);
    }

    @Override
    public void setPresenter(AddressContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        getLoadingDialog().hide();
    }

    @Override
    public void alertMessage(String message, String positiveBtnText, String negativeBtnText, String textStyle) {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void detach() {

    }

    @Override
    public void showErrorView() {
        loadingView.prepareIOErrPrompt().show();
    }

    @Override
    public void completeLoadAddress(boolean hasData, boolean hasMore, RespAddressListEntity entity) {

    }

    @Override
    public void completeAddAddress(RespAddAddressEntity entity) {
        new RespAddressListEntity();
        // The response supplies only addressId and expressfee. Every other field is rebuilt from
        // the current form, the region arrays and the tag adapter.
        RespAddressListEntity.AddressEntity addressData = new RespAddressListEntity.AddressEntity();
        addressData.addressId = entity.data.addressId;
        addressData.expressfee = entity.data.expressfee;

        addressData.recipient = edRecipients.getText().toString();
        addressData.tel = edPhone.getText().toString();
        addressData.province = mRegionIDs[0];
        addressData.city = mRegionIDs[1];
        addressData.district = mRegionIDs[2];
        addressData.provinceName = mRegionNames[0];
        addressData.cityName = mRegionNames[1];
        addressData.districtName = mRegionNames[2];
        addressData.address = edDetail.getText().toString();
        addressData.type = mAddressTagAdapter.getCategpryID();
        addressData.typeName = mAddressTagAdapter.getName();
        addressData.defaultAddress = mDefault;
        // isAdd is set only on this path; edited addresses do not set it.
        addressData.isAdd = true;

        // Subscribers receive the new address through the event hub before the screen closes.
        new AddressMsg(1, addressData, AddressMsg.FROM_EDIT).publish();
        finish();
    }

    @Override
    public void completeDelete(RespDeleteAddressEntity entity) {

    }

    @Override
    public void completeEditAddress(RespEditAddressEntity entity) {

        // The loaded entity is updated in place from the form rather than replaced by a new
        // object.
        mAddress.recipient = edRecipients.getText().toString();
        mAddress.tel = edPhone.getText().toString();
        mAddress.province = mRegionIDs[0];
        mAddress.city = mRegionIDs[1];
        mAddress.district = mRegionIDs[2];
        mAddress.provinceName = mRegionNames[0];
        mAddress.cityName = mRegionNames[1];
        mAddress.districtName = mRegionNames[2];
        mAddress.address = edDetail.getText().toString();
        mAddress.type = mAddressTagAdapter.getCategpryID();
        mAddress.typeName = mAddressTagAdapter.getName();
        mAddress.defaultAddress = mDefault;

        // Published with code 6, where a new address uses 1.
        new AddressMsg(6, mAddress, AddressMsg.FROM_EDIT).publish();
        finish();
    }

    @Override
    public void completeSetDefualt(RespDefaultAddressEntity entity) {

    }

    @Override
    public void completeAddressCategory(RespAddressCategoryEntity entity) {

    }

    @Override
    public void completeAddressListShopping(RespGetAddressShoppingListEntity entity) {

    }

    @Override
    public void completeAddressShopping(RespGetAddressShoppingEntity entity) {

    }

    @Override
    public void completeAddressDetail(RespAddressDetailEntity entity) {
        // Re-enables the head button that a submit disables. A null response shows the error
        // prompt instead of filling the form.
        loadingView.hide();
        mHeadView.getRightButton().setEnabled(true);
        if (entity != null) {
            setData(entity.data);
        } else {
            loadingView.prepareIOErrPrompt().show();
        }
    }

    /**
     * 获取当前Activity
     * @return 当前Activity
     */
    @Override
    public Context contextView() {
        return this;
    }

    /**
     * 定位结果回调，填入省市区
     */
    private EventHub.Subscriber<FindLocationMsg> mFindLocationMsg = new EventHub.Subscriber<FindLocationMsg>() {
        @Override
        public void onPublish(final FindLocationMsg msg) {
            try {
                // Only results tagged with this activity's hashCode belong to this screen. Results
                // for other instances just hide the loading dialog.
                if (!TextUtils.equals(String.valueOf(AddressAddActivity.this.hashCode()), msg.tag)) {
                    getLoadingDialog().hide();
                    return;
                }
                if (msg.locations != null && msg.locations.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    // Location i fills slot i of both arrays, so a fourth location overflows them.
                    // The catch then logs the error and hides the dialog, and the slots already
                    // written stay set.
                    for (int i = 0; i < msg.locations.size(); i++) {
                        RegionEngine.Location location = msg.locations.get(i);
                        mRegionNames[i] = location.name;
                        mRegionIDs[i] = location.id;
                        builder.append(location.name);
                    }
                    // Names are concatenated without separators.
                    edRegion.setText(builder.toString());
                    getLoadingDialog().hide();
                } else {
                    getLoadingDialog().hide();
                }
            } catch (Exception e) {
                Logger.exception(e);
                getLoadingDialog().hide();
            }
        }
    }.subsribe();

    /**
     * 获取区域数据后弹出区域选择器
     */
    private EventHub.Subscriber<RegionMsg> mRegionMsg = new EventHub.Subscriber<RegionMsg>() {
        @Override
        public void onPublish(final RegionMsg msg) {
            try {
                // The dialog is hidden first, so an exception further on cannot leave it showing.
                getLoadingDialog().hide();
                if (msg.mProvinceDatas != null) {
                    // This activity is passed as the listener, so the picker's choice comes back
                    // through onDialogSelectClick.
                    PickerViewFragment.newInstance(AddressAddActivity.this,
                            msg.mProvinceDatas,
                            msg.mCitisDatasMap,
                            msg.mDistrictDatasMap,
                            "regionDialog",
                            AddressAddActivity.this);
                } else {
                    getLoadingDialog().hide();
                }
            } catch (Exception e) {
                Logger.exception(e);
                getLoadingDialog().hide();
            }
        }
    }.subsribe();

    /**
     * 区域选择器回调
     */
    @Override
    public void onDialogSelectClick(CharSequence text, String[] locationNames, String[] locationIds) {
        try {
            // The received arrays replace the fields by reference, and isInput, the request
            // builders and the completion callbacks read whatever is stored here. Any exception,
            // such as from fewer than three names, is ignored after the assignments.
            mRegionNames = locationNames;
            mRegionIDs = locationIds;
            edRegion.setText(mRegionNames[0] + "/" + mRegionNames[1] + "/" + mRegionNames[2]);
        } catch (Exception e) {
        }
    }

    /**
     * The left button closes the notice dialog; the right button does nothing.
     */
    DialogUtils.ICommonClickListener mICommonClickListener = new DialogUtils.ICommonClickListener() {

        @Override
        public void leftClick() {
            if (mDialog == null) return;
            mDialog.dismiss();
        }

        @Override
        public void rightClick() {
        }
    };

}
