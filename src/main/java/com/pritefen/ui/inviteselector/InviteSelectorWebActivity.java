/*
 * Hosts the invite page as a web view inside a fragment and turns share requests from that page
 * into poster dialogs. The page URL comes from the key_url extra, with the login token and
 * platform appended. An EventHub subscriber receives InviteSelectorMsg events, records the share
 * type and product id, and asks the presenter for share data. completeInviteJsAppUrl stores the
 * result and opens either the page share dialog or the product poster dialog, depending on the
 * recorded type. Granted storage permission results resend the same request.
 */
package com.pritefen.ui.inviteselector;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.InviteSelectorMsg;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.protocol.entity.resp.RespInviteSelectorImageEntity;
import com.pritefen.protocol.entity.resp.RespInviteSelectorPosterEntity;
import com.pritefen.protocol.entity.resp.RespinvteShareJsAppEntity;
import com.pritefen.ui.web.WebViewFragment;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.HeaderUtils;
import com.pritefen.utils.NetworkUtils;
import com.pritefen.view.CommonHeadView;

public class InviteSelectorWebActivity extends BaseActivity implements InviteSelectorContract.View {

    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.rl_root)
    FrameLayout rlRoot;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    private InviteSelectorContract.Presenter mPresenter;

    /**
     * Both dialogs are created on first use and then reused for later shares.
     */
    private InviteSelectorDialog mInvitedSelectorDialog = null;
    private InviteMerchandiseDialog mInviteMerchandiseDialog = null;


    /**
     * Share data written by the presenter callbacks and read by the dialogs; a later null response
     * leaves the last values in place.
     */
    private String imagePosterUrl;
    private String qrcodeUrl;
    private String miniUrl;
    private String minBgUrl;

    private String title;
    private String subTitle;
    private String merchTitle;
    private String merchandiseId;
    /**
     * Set from the latest event; SHARE_PAGE selects the page dialog, and every other value selects
     * the product dialog.
     */
    private int shareType;

    private String price;
    private String vipPrice;
    private String featuredShareImg;
    public static final int SHARE_PAGE = 6;
    public static final int SHARE_COMMODITY = 7;

    private WebViewFragment mWebViewFragment;
    private String mUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invite_selector_layout);
        ButterKnife.bind(this);
        // Read before super.onCreate, so it is set before initData builds the fragment; when the
        // extra is missing the fragment is skipped.
        mUrl = getIntent().getStringExtra("key_url");
        super.onCreate(savedInstanceState);
    }





    @Override
    protected void initData() {
        super.initData();
        commonHeadView.setTitle("优惠券礼包");
        commonHeadView.setLayoutColor(R.color.white);
        commonHeadView.getHeadTitleText().setTextSize(16);
        if (!TextUtils.isEmpty(mUrl)){
            // Token and platform are appended with &, so page?id=1 becomes
            // page?id=1&token=T&platform=Android, where T is the value from HeaderUtils.getToken.
            mWebViewFragment  = WebViewFragment.newInstance(mUrl+"&token="+HeaderUtils.getToken()+"&platform=Android");
        }
        mPresenter = new InvitePosterPresent(this);
        if (mWebViewFragment != null) {
            // replace puts the fragment into rl_root and removes any fragment already there.
            getSupportFragmentManager().beginTransaction().replace(R.id.rl_root,mWebViewFragment).commit();
        }
        setListener();
    }

    private void setListener() {
        tvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the page share dialog only when both share URLs are stored and
                // checkScrdStorage passes; clicks made before any share data arrives do nothing.
                if (!TextUtils.isEmpty(imagePosterUrl) && !TextUtils.isEmpty(qrcodeUrl) && checkScrdStorage()) {
                    DataStatisticsEngine.getInstance().clickInviteSelector(BusinessUtils.getUserID());
                    if (NetworkUtils.isOpenNetwork())
                        showShareDialog();
                    else
                        ToastUtils.showToast(getString(R.string.network_no_work));
                }
            }
        });
    }


    /**
     * Accepts any Context; the URL travels as the key_url extra that onCreate reads.
     */
    public static void gotoActivity(Context from, String url) {
        Intent intent = new Intent(from, InviteSelectorWebActivity.class);
        intent.putExtra("key_url", url);
        from.startActivity(intent);

    }


    @Override
    public void completeInviteQrcodeImage(boolean isToLoading, RespInviteSelectorImageEntity respInviteQrcodeImageEntity) {
        if (respInviteQrcodeImageEntity == null || respInviteQrcodeImageEntity.data == null) {
            return;
        } else {
            imagePosterUrl = respInviteQrcodeImageEntity.data.image;
            qrcodeUrl = respInviteQrcodeImageEntity.data.qrCode;
            miniUrl = respInviteQrcodeImageEntity.data.weappUrl;
            minBgUrl = respInviteQrcodeImageEntity.data.weappImage;
        }
    }

    @Override
    public void completeInvitePoster(boolean isToLoading, RespInviteSelectorPosterEntity respInviteSelectorPosterEntity) {

    }

    @Override
    public void completeInviteJsAppUrl(RespinvteShareJsAppEntity respInviteQrcodeImageEntity) {
        // The loading dialog shown in onPublish is hidden first, whatever the response.
        getLoadingDialog().hide();
        // On a null response a dialog still opens, filled with whatever data was stored before.
        if (respInviteQrcodeImageEntity != null && respInviteQrcodeImageEntity.data != null) {
            imagePosterUrl = respInviteQrcodeImageEntity.data.image;
            qrcodeUrl = respInviteQrcodeImageEntity.data.qrCode;
            // Here the mini-program link comes from wxUrl and the background reuses image, unlike
            // in completeInviteQrcodeImage.
            miniUrl = respInviteQrcodeImageEntity.data.wxUrl;
            minBgUrl = respInviteQrcodeImageEntity.data.image;
            title = respInviteQrcodeImageEntity.data.title;
            subTitle = respInviteQrcodeImageEntity.data.subTitle;
            price = respInviteQrcodeImageEntity.data.price;
            vipPrice = respInviteQrcodeImageEntity.data.vipPrice;
            merchTitle = respInviteQrcodeImageEntity.data.merchTitle;
            featuredShareImg = respInviteQrcodeImageEntity.data.featuredShareImg;
        }
        // A shareType of 6 opens the page dialog; 7 or any other value opens the product poster
        // dialog.
        if(shareType == SHARE_PAGE){
            showShareDialog();
        }else{
            showMerchandiseDialog();
        }
    }

    /**
     * Shows the dialog first, then fills it with the title and sub title from the last share
     * response.
     */
    private void showShareDialog() {

        if (mInvitedSelectorDialog == null) {
            mInvitedSelectorDialog = new InviteSelectorDialog(this);
            mInvitedSelectorDialog.dialogShow();
            mInvitedSelectorDialog.fillData(imagePosterUrl, qrcodeUrl, miniUrl, subTitle, title);
        } else {
            mInvitedSelectorDialog.dialogShow();
            mInvitedSelectorDialog.fillData(imagePosterUrl, qrcodeUrl, miniUrl, subTitle, title);
        }
    }

    /**
     * 展示商品海报
     */
    private void showMerchandiseDialog() {
        // Passes every stored field, including prices and featuredShareImg, which only
        // completeInviteJsAppUrl sets.
        if (mInviteMerchandiseDialog == null) {
            mInviteMerchandiseDialog = new InviteMerchandiseDialog(this);
            mInviteMerchandiseDialog.dialogShow();
            mInviteMerchandiseDialog.fillData(imagePosterUrl, price, vipPrice, qrcodeUrl, merchTitle,title,subTitle,miniUrl,featuredShareImg);
        } else {

            mInviteMerchandiseDialog.dialogShow();
            mInviteMerchandiseDialog.fillData(imagePosterUrl, price, vipPrice, qrcodeUrl, merchTitle,title,subTitle,miniUrl,featuredShareImg);
        }
    }


    // 添加事件订阅
    EventHub.Subscriber<InviteSelectorMsg> inviteSubscriber = new EventHub.Subscriber<InviteSelectorMsg>() {
        // The subscriber is registered by a field initializer when the activity object is built,
        // so events can arrive before initData creates the presenter; the null check drops those
        // events.
        @Override
        public void onPublish(InviteSelectorMsg event) {
            getLoadingDialog();
            if (mPresenter != null) {
                getLoadingDialog().show();
                // Stored before the request is sent, so onRequestPermissionsResult and
                // completeInviteJsAppUrl can reuse them.
                shareType = event.shareType;
                merchandiseId = event.merchandiseId;


                // If the storage check fails, no request is sent here and the loading dialog stays
                // shown; a granted result for code 225 or 226 sends it later.
                if (checkScrdStorage()) {
                    mPresenter.loadInviteJsAppUrl(shareType,merchandiseId);
                }

            }
        }
    }.subsribe();

    @Override
    public void setPresenter(InviteSelectorContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void showLoadingView() {
        try {
            getLoadingDialog().show();
        } catch (Exception e) {

        }

    }

    @Override
    public void hideLoadingView() {
        try {
            getLoadingDialog().hide();
        } catch (Exception e) {

        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void detach() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Codes 225 and 226 are handled the same way: a grant resends the share request with the
        // saved type and product id, and a denial only shows a toast.
        switch (requestCode) {
            case 225:
                // An empty grantResults array counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPresenter.loadInviteJsAppUrl(shareType,merchandiseId);
                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止", Toast.LENGTH_SHORT).show();
                }
                break;
            case 226:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPresenter.loadInviteJsAppUrl(shareType,merchandiseId);

                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }



}
