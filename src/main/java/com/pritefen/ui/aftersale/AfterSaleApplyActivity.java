/*
 * Collects and submits an after-sale claim for one sub-order. Launch extras give the product
 * summary and ids. On start the presenter is asked for the claim reasons, which fill reasonArray
 * for the reason picker dialog. The user enters a damaged count, a phone number and a description,
 * and builds a photo grid from the album. The grid is capped at MAX_PICTURE and ends with an add
 * tile while there is room. commitInfo validates the form and hands it to the presenter; on
 * success, completeCommitInfo broadcasts an AfterSaleMsg, opens AfterSaleActivity with from set to
 * 1 and closes this screen.
 */
package com.pritefen.ui.aftersale;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.msg.AfterSaleMsg;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.entity.resp.AfterSaleApplyEntity;
import com.pritefen.protocol.entity.resp.RespAfterSaleInfoEntity;
import com.pritefen.protocol.entity.resp.RespCommitAfterSaleEntity;
import com.pritefen.protocol.entity.resp.RespPayReasonEntity;
import com.pritefen.ui.aftersale.adapter.AfterSaleApplyAdapter;
import com.pritefen.ui.product.GalleryActivity;
import com.pritefen.utils.PictureSelectUtil;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.MyGridView;
import com.pritefen.view.SelectApplayReasonFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for AfterSaleContract and as the listener for the reason dialog's choice.
 */
public class AfterSaleApplyActivity extends BaseActivity implements AfterSaleContract.View ,SelectApplayReasonFragment.SelectDialogListener{

    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.imageView)
    SimpleDraweeView imageView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    private AfterSaleApplyAdapter afterSaleApplyAdapter;
    private AfterSaleContract.Presenter mPresenter;
    /**
     * The add tile most recently built by getLastItem; it is replaced on each call.
     */
    private AfterSaleApplyEntity entity;
    /**
     * Cap on photo cells. updateList leaves the add tile off once the grid reaches this size.
     */
    private static final int MAX_PICTURE = 4;
    private Activity act;

    private List<AfterSaleApplyEntity> entityList;
    /**
     * Null until completePayReason runs, so tapping the reason row does nothing before then.
     */
    private RespPayReasonEntity.DataBean[] reasonArray;
    /**
     * Id of the chosen reason, set by onDialogSelectClick and sent on submit. Validation checks
     * only the visible reason text, not this id.
     */
    private String reasonId;
    /**
     * A single list instance that getUrlList reuses on every call.
     */
    private List<String> urlList;

    private String orderId;
    /**
     * initIntent overwrites this initializer with the launch extra.
     */
    private String suborderId = "246";
    private String name;
    private int count;
    private String productImg;
    private String price;
    /**
     * True from submit until the next hideLoadingView; while set, loading feedback uses the modal
     * dialog instead of the inline view.
     */
    private boolean commitInfo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are bound before super.onCreate, so the fields are ready when the base class's
        // creation code runs.
        act = this;
        setContentView(R.layout.activity_apply_aftersale_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new AfterSalePresenter(this);
        mHeadView.setTitle(getResources().getString(R.string.after_sale_apply_title));

        entityList = new ArrayList<>();
        initIntent();

        // The grid starts with only the add tile, so the first tap on it opens the album.
        entityList.add(getLastItem());
        afterSaleApplyAdapter = new AfterSaleApplyAdapter(act, entityList, 0);
        gridView.setAdapter(afterSaleApplyAdapter);

        loadPayReason();
    }

    private void initIntent() {

        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        suborderId = intent.getStringExtra("suborderId");
        name = intent.getStringExtra("name");
        count = intent.getIntExtra("count",0);
        productImg = intent.getStringExtra("productImg");
        price = intent.getStringExtra("price");

        fillData();
    }

    private void fillData() {
        ImageLoader.loadImageView(productImg, imageView, "!/fw/120", R.drawable.default_product_home,60,60);
        tvTitle.setText(StringUtils.getString(name));
        tvPrice.setText(YHDXUtils.getFormatResString(R.string.money_symbol,
                StringUtils.getString(price)));
        tvNumber.setText("x" + count);
    }

    @Override
    public void initListeners() {
        super.initListeners();

        llReason.setOnClickListener(this);
        btnApply.setOnClickListener(this);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                AfterSaleApplyEntity item = afterSaleApplyAdapter.getItem(position);
                if (item == null) return;

                if (item.type == AfterSaleApplyEntity.TYPE_PIC){
                    // Position indexes the whole grid, while getUrlList holds only the pictures.
                    // They line up because pictures always sit before the add tile: with [p0, p1,
                    // tile], tapping p1 gives position 1, which is urls[1].
                    GalleryActivity.gotoActivity(act, getUrlList(), position, true, "");
                }else {
                    startPhotoAlbum();
                }
            }
        });

        // Needs the afterSaleApplyAdapter created in initData to exist before this listener is
        // set.
        afterSaleApplyAdapter.setOnItemDeleteListener(new AfterSaleApplyAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(int pos) {
                if (entityList == null) return;

                // An out-of-range position skips the removal but still goes through the tile check
                // and the refresh.
                if (entityList.size() > pos){
                    entityList.remove(pos);
                }

                // The last entry is read after the removal, so at least one entry must remain.
                AfterSaleApplyEntity afterSaleApplyEntity = entityList.get(entityList.size() - 1);

                if (1 != afterSaleApplyEntity.type){
                    entityList.add(getLastItem());
                }

                afterSaleApplyAdapter.update(entityList);
            }
        });

    }

    private AfterSaleApplyEntity getLastItem() {
        // The add tile has an empty url, and its label comes from resources.
        entity = new AfterSaleApplyEntity("",AfterSaleApplyEntity.TYPE_ADD_PIC,1);
        entity.setTitle(getResources().getString(R.string.after_sale_add_picture));
        return entity;
    }

    /**
     * 从相册获取图片
     */
    public void startPhotoAlbum() {
        // One counted cell is treated as the add tile. For example, one photo plus the tile gives
        // a count of 2 and lets the album pick 4 - 1 = 3 more.
        int maxNum = MAX_PICTURE - (afterSaleApplyAdapter.getCount() - 1);
        PictureSelectUtil.toAlbum(act, maxNum, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                // Results under request code 188 are read as a PictureSelector selection.
                case 188:
                    // 结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    updateList(selectList);
                    break;
            }
        }
    }

    private void updateList(List<LocalMedia> selectList){

        // An empty selection leaves the grid unchanged, add tile included.
        if (selectList == null || selectList.size() == 0)  return;

        if (entityList.size() > 0){
            // Drops the trailing add tile so the new photos are appended in its place.
            entityList.remove(entityList.size() -1);
        }

        for (LocalMedia media : selectList){
            // Each photo is stored by its local file path, with a third argument of 0; the detail
            // screen passes 1 for server images.
            AfterSaleApplyEntity afterSaleApplyEntity = new AfterSaleApplyEntity(media.getPath(), AfterSaleApplyEntity.TYPE_PIC,0);
            entityList.add(afterSaleApplyEntity);
        }

        // The tile is re-added only below the cap. For example, [tile] plus 2 selections becomes
        // [p, p] and then [p, p, tile]; 4 selections leave no tile.
        if (entityList.size() < MAX_PICTURE) {
            entityList.add(getLastItem());
        }

        afterSaleApplyAdapter.update(entityList);
    }


    /**
     * Rebuilds from the current grid on each call but returns the same list object every time, so
     * anyone holding it sees the newer contents.
     */
    private List<String> getUrlList(){
        if (urlList == null) {
            urlList = new ArrayList<>();
        }else {
            urlList.clear();
        }

        for (AfterSaleApplyEntity entity :entityList){
            if (entity.type == AfterSaleApplyEntity.TYPE_PIC){
                urlList.add(entity.url);
            }
        }
        return urlList;
    }

    private void loadPayReason(){
        if (mPresenter != null){
            mPresenter.getPayReason();
        }
    }

    @Override
    public void onClick(View v) {
        // The reason row and the apply button reach this method through the listeners set in
        // initListeners; the base handling runs first.
        super.onClick(v);
        switch (v.getId()){
            case R.id.ll_reason:
                applyReason();
                break;
            case R.id.btn_apply:
                commitInfo();
                break;
        }
    }

    private void applyReason(){
        // Does nothing until the reasons have loaded, and also when the list came back empty.
        if (reasonArray == null || reasonArray.length == 0) return;

        startApplyReasonDialog(reasonArray,"afterSaleApply",this);
    }
    /**
     * 选择售后申请原因对话框
     */
    public void startApplyReasonDialog(RespPayReasonEntity.DataBean[] reasonArray, String tag, SelectApplayReasonFragment.SelectDialogListener selectDialogListener){
        try {
            // The tag check keeps repeated taps from adding a second dialog.
            // executePendingTransactions applies the add at once, so the next tap already finds
            // the tag.
            if (this.getSupportFragmentManager().findFragmentByTag(tag) == null) {
                // commitAllowingStateLoss lets the add go through even after the activity's state
                // has been saved.
                this.getSupportFragmentManager().beginTransaction().add(SelectApplayReasonFragment.newInstance(reasonArray,tag,selectDialogListener), tag).commitAllowingStateLoss();
                this.getSupportFragmentManager().executePendingTransactions();
            }
        } catch (Exception e) {
            // Failures are logged rather than rethrown.
            Logger.exception(e);
        }
    }


    public void commitInfo(){

        String countDamage = StringUtils.getTextContent(etCount);
        String phone = StringUtils.getTextContent(etPhone);
        String reason = tvReason.getText().toString().trim();
        String desc = StringUtils.getTextContent(etDes);

        // The checks run in this order and stop at the first failure, each with its own toast:
        // damaged count, phone of exactly 11 characters, reason text, description, then at least
        // one photo. For example, a 10-character phone fails the second check even when everything
        // else is filled.
        if (TextUtils.isEmpty(countDamage)) {
            ToastUtils.showToast(getString(R.string.toast_damage_num));
            return;
        }

        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showToast(getString(R.string.toast_after_sale_phone));
            return;
        }

        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showToast(getString(R.string.toast_after_sale_reason));
            return;
        }

        if (TextUtils.isEmpty(desc)){
            ToastUtils.showToast(getString(R.string.toast_after_sale_desc));
            return;
        }

        if (getUrlList().isEmpty()){
            ToastUtils.showToast(getString(R.string.toast_after_sale_pic));
            return;
        }

        // Set before the request so showLoadingView and hideLoadingView use the modal dialog for
        // this call.
        commitInfo = true;

        // Photos are sent as the grid's local paths, and the reason is sent as the id picked in
        // the dialog.
        mPresenter.commitInfo(suborderId,countDamage,phone,reasonId,desc,getUrlList());

    }

    @Override
    public void setPresenter(AfterSaleContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void completeCommitInfo(RespCommitAfterSaleEntity respCommitAfterSaleEntity) {

        // Broadcasts the successful submit to AfterSaleMsg subscribers before leaving.
        new AfterSaleMsg(true).publish();

        // Passing from as 1 makes the detail screen show its after-sale dialog.
        AfterSaleActivity.gotoActivity(act,orderId,suborderId,name, count, 1, productImg, price);

        // Finishing removes the form, so pressing back does not return to it.
        finish();
    }

    @Override
    public void completeAfterSaleInfo(RespAfterSaleInfoEntity respAfterSaleInfoEntity) {

    }

    @Override
    public void completeCompensateStatus(RespAfterSaleInfoEntity respAfterSaleInfoEntity) {

    }

    @Override
    public void completePayReason(RespPayReasonEntity respPayReasonEntity) {
        List<RespPayReasonEntity.DataBean> data = respPayReasonEntity.data;
        // Copied into an array sized to the list, which is the form the reason dialog takes.
        reasonArray = data
                .toArray(new RespPayReasonEntity.DataBean[data.size()]);
    }

    @Override
    public void detach() {
    }

    @Override
    public void showLoadingView() {
        // A submit shows the modal dialog. Other loads only prepare the inline loading view here.
        if (commitInfo){
            getLoadingDialog().show();
        }else {
            loadingView.prepareLoading();
        }
    }

    @Override
    public void hideLoadingView() {
        if (commitInfo){
            getLoadingDialog().hide();
            // Reset so that later loads fall back to the inline view.
            commitInfo = false;
        }else {
            loadingView.hide();
        }
    }

    @Override
    public void alertMessage(String title, String content, String okButtonText, String cancelButtonText) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public Context contextView() {
        return act;
    }

    @Override
    public void showErrorView() {
        loadingView.prepareIOErrPrompt().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null){
            mPresenter.detach();
        }
    }

    public static void gotoActivity(Activity activity, String orderId, String suborderId,
                                   String name, int count, String productImg, String price){
        Intent itnet = new Intent(activity,AfterSaleApplyActivity.class);
        itnet.putExtra("orderId", orderId);
        itnet.putExtra("suborderId", suborderId);
        itnet.putExtra("name", name);
        itnet.putExtra("count",count);
        itnet.putExtra("productImg", productImg);
        itnet.putExtra("price", price);
        activity.startActivity(itnet);
    }


    @Override
    public void onDialogSelectClick(CharSequence selectValues, String text,String selectId) {
        tvReason.setText(StringUtils.getString(text));
        reasonId = selectId;
    }
}
