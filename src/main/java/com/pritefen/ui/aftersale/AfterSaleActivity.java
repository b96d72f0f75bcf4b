/*
 * Shows the status and details of one sub-order's after-sale claim. Launch extras supply a product
 * summary, which is drawn at once, and the sub-order id, which load passes to the presenter.
 * completeAfterSaleInfo then fills the header view, the text rows and a read-only photo grid.
 * Tapping the header's schedule entry asks the presenter for the compensation status, and
 * completeCompensateStatus opens the refund dialog activity with the result. A launch with from
 * equal to 1, as AfterSaleApplyActivity makes after a successful submit, also shows an after-sale
 * dialog on entry.
 */
package com.pritefen.ui.aftersale;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.entity.resp.AfterSaleApplyEntity;
import com.pritefen.protocol.entity.resp.RespAfterSaleInfo;
import com.pritefen.protocol.entity.resp.RespAfterSaleInfoEntity;
import com.pritefen.protocol.entity.resp.RespCommitAfterSaleEntity;
import com.pritefen.protocol.entity.resp.RespPayReasonEntity;
import com.pritefen.ui.aftersale.adapter.AfterSaleApplyAdapter;
import com.pritefen.ui.dialog.AfterSaleDialog;
import com.pritefen.ui.order.DialogOrderRefundActivity;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.AfterSaleHeaderView;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of AfterSaleContract. mPresenter is created in initData and detached in
 * onDestroy.
 */
public class AfterSaleActivity extends BaseActivity implements AfterSaleContract.View {

    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.afterSaleHeaderView)
    AfterSaleHeaderView afterSaleHeaderView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.imageView)
    SimpleDraweeView imageView;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    /**
     * Holds this activity itself and serves as the Context for the adapter, the dialog and
     * contextView.
     */
    private Activity act;
    private AfterSaleApplyAdapter afterSaleApplyAdapter;
    private AfterSaleContract.Presenter mPresenter;

    private String orderId;
    private String suborderId;
    private String name;
    private int count;
    /**
     * Read from the launch extras with a default of 0. Only the value 1 triggers the after-sale
     * dialog in initData.
     */
    private int from;
    private String productImg;
    private String price;

    /**
     * Picture entries built from the server's image URLs. The list is created on first use and
     * refilled by dataChange; entityList is only the adapter's initial empty list.
     */
    private List<AfterSaleApplyEntity> dataList;
    private List<AfterSaleApplyEntity> entityList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the bound fields are
        // already assigned when the base class's creation code runs.
        act = this ;
        setContentView(R.layout.activity_aftersale_layout);
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();

        mHeadView.setTitle(R.string.after_sale_title);

        // Must run before load, because load sends the suborderId that this reads from the intent.
        initIntent();

        entityList = new ArrayList<>();

        // The grid starts empty, and images appear only once dataChange pushes a new list through
        // update.
        afterSaleApplyAdapter = new AfterSaleApplyAdapter(act,entityList,1);
        gridView.setAdapter(afterSaleApplyAdapter);
        mPresenter = new AfterSalePresenter(this);

        // The presenter is created on the line above, so the null check in load passes here.
        load();

        // The first gotoActivity overload puts no from extra, so its launches read 0 and skip this
        // dialog.
        if (from == 1) {
            new AfterSaleDialog(act).dialogShow();
        }

    }

    private void initIntent() {

        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        suborderId = intent.getStringExtra("suborderId");
        name = intent.getStringExtra("name");
        count = intent.getIntExtra("count",0);
        from = intent.getIntExtra("from",0);
        productImg = intent.getStringExtra("productImg");
        price = intent.getStringExtra("price");

        // The product summary is drawn straight from the extras, before any server data arrives.
        fillData();
    }

    private void fillData() {
        // Loads the product picture at 60 by 60 and uses the default product drawable as its
        // placeholder.
        ImageLoader.loadImageView(productImg, imageView, "!/fw/120", R.drawable.default_product_home,60,60);
        tvTitle.setText(StringUtils.getString(name));
        tvPrice.setText(YHDXUtils.getFormatResString(R.string.money_symbol,
                StringUtils.getString(price)));
        tvNumber.setText("x" + count);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        loadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads only when the loading view shows the refresh label; taps on any other
                // action text do nothing.
                if (TextUtils.equals(loadingView.getActionText(),
                        getString(R.string.common_refresh_btn_text))) {
                    load();
                }

            }
        });

        afterSaleHeaderView.setOnSheduleClickListener(new AfterSaleHeaderView.OnScheduleClickListener() {
            @Override
            public void onScheduleClick(View v) {
                // This dialog stays up until completeCompensateStatus hides it.
                getLoadingDialog().show();
                mPresenter.getCompensateStatus(orderId,suborderId);
            }
        });

    }



    /**
     * The refresh button on the loading view calls this again. Nothing is requested if the
     * presenter has not been created yet.
     */
    private void load(){
        if (mPresenter != null){
            mPresenter.getAfterSaleInfo(suborderId);
        }

    }

    @Override
    public void setPresenter(AfterSaleContract.Presenter presenter) {
        mPresenter = presenter;
    }


    /**
     * Puts no from extra, so the started screen reads from as 0 and shows no dialog.
     */
    public static void gotoActivity(Activity activity, String orderId, String suborderId,
                                    String name,int count, String productImg, String price){
        Intent itnet = new Intent(activity,AfterSaleActivity.class);
        itnet.putExtra("orderId", orderId);
        itnet.putExtra("suborderId", suborderId);
        itnet.putExtra("name", name);
        itnet.putExtra("count",count);
        itnet.putExtra("productImg", productImg);
        itnet.putExtra("price", price);
        activity.startActivity(itnet);
    }

    /**
     * Same as the overload above, but it also carries from. AfterSaleApplyActivity passes 1 here
     * after a successful submit.
     */
    public static void gotoActivity(Activity activity, String orderId, String suborderId,
                                    String name,int count, int from, String productImg, String price){
        Intent itnet = new Intent(activity,AfterSaleActivity.class);
        itnet.putExtra("orderId", orderId);
        itnet.putExtra("suborderId", suborderId);
        itnet.putExtra("name", name);
        itnet.putExtra("count",count);
        itnet.putExtra("from", from);
        itnet.putExtra("productImg", productImg);
        itnet.putExtra("price", price);
        activity.startActivity(itnet);
    }

    @Override
    public void showLoadingView() {
        loadingView.prepareLoading().show();
    }

    @Override
    public void hideLoadingView() {
        loadingView.hide();
    }

    @Override
    public void alertMessage(String title, String content, String okButtonText, String cancelButtonText) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void detach() {

    }

    @Override
    public void completeCommitInfo(RespCommitAfterSaleEntity respCommitAfterSaleEntity) {

    }

    @Override
    public void completeAfterSaleInfo(RespAfterSaleInfoEntity respAfterSaleInfoEntity) {
        // The inline loading view is hidden before the record is read.
        loadingView.hide();
        RespAfterSaleInfo data = respAfterSaleInfoEntity.data;
        // The header view receives the whole record and works out the status display from it.
        afterSaleHeaderView.changeAfterSaleStatus(data);

        String damageCount = data.damageCount;
        String phone = data.phone;
        String reason = data.serviceReason;
        String reasonInfo = data.serviceReasonInfo;
        String reasonDesc = data.reasonDesc;
        List<String> imageList = data.imageList;
        String rejectedReason = data.rejectedReason;

        tvCount.setText(StringUtils.getString(damageCount));
        tvPhone.setText(StringUtils.getString(phone));
        // The reason row shows serviceReasonInfo, not serviceReason.
        tvReason.setText(StringUtils.getString(reasonInfo));

        tvDesc.setText(StringUtils.getString(reasonDesc));

        // Puts the claim photos into the grid.
        dataChange(imageList);

    }

    @Override
    public void completeCompensateStatus(RespAfterSaleInfoEntity respAfterSaleInfoEntity) {
        getLoadingDialog().hide();
        RespAfterSaleInfo data = respAfterSaleInfoEntity.data;
        String refundStatus = data.refundStatus;
        // The fee is turned into a string with 元 appended; for example, refundFee 12.50 becomes
        // "12.50元". The refund status and channel are passed on unchanged.
        DialogOrderRefundActivity.gotoActivity(this, data.refundFee+"元", refundStatus, data.refundChannel,1);
    }

    @Override
    public void completePayReason(RespPayReasonEntity respPayReasonEntity) {

    }

    private void dataChange(List<String> imageList) {
        // A null or empty list returns before touching the grid, so any pictures shown earlier
        // stay.
        if (imageList == null || imageList.isEmpty()) return;
        if (dataList == null) {
            dataList = new ArrayList<>();
        } else {
            dataList.clear();
        }

        for (String url : imageList) {
            // Each URL becomes one picture entry; for example, two URLs give two entries, in the
            // server's order.
            AfterSaleApplyEntity afterSaleApplyEntity = new AfterSaleApplyEntity(url,AfterSaleApplyEntity.TYPE_PIC,1);
            dataList.add(afterSaleApplyEntity);
        }

        // Replaces the grid content with dataList rather than the entityList the adapter was
        // created with.
        afterSaleApplyAdapter.update(dataList);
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
        // Detaches the presenter if one was created.
        if (mPresenter != null){
            mPresenter.detach();
        }
    }
}
