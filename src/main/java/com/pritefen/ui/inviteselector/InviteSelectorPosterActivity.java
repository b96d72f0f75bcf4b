/*
 * Shows a coupon-gift invite page: a two-column product grid framed by a header image and a
 * footer, plus an invite button that opens a share dialog. initData creates the presenter and sets
 * up the RecyclerView. load then asks the presenter for the poster content and, for selector or
 * VIP users, for the share image and QR code. The presenter reports back through
 * completeInvitePoster, which fills the header, footer and grid, and through
 * completeInviteQrcodeImage, which stores the URLs the invite button needs. The button does
 * nothing until those URLs have arrived, so what it does depends on which callbacks have already
 * completed.
 */
package com.pritefen.ui.inviteselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoaderConfig;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.protocol.entity.resp.RespInviteSelectorImageEntity;
import com.pritefen.protocol.entity.resp.RespInviteSelectorPosterEntity;
import com.pritefen.protocol.entity.resp.RespinvteShareJsAppEntity;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.ui.rightsandinterests.view.FooterCommonView;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.NetworkUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;

/**
 * View side of the invite contract; the presenter reports results back through the complete*
 * callbacks below.
 */
public class InviteSelectorPosterActivity extends BaseActivity implements InviteSelectorContract.View {


    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.lv_invite_selector_list)
    RecyclerView recyclerView;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    @BindView(R.id.tv_invite)
    TextView tvInvite;
    /**
     * Created in initData and replaceable through setPresenter; load and detach both go through
     * it, so it must exist before load runs.
     */
    private InviteSelectorContract.Presenter mPresenter;
    /**
     * Share dialog, built on the first invite click and reused for every later click.
     */
    InviteSelectorDialog mInvitedSelectorDialog = null;

    private GridLayoutManager gridLayoutManager;

    private InvitePosterAdapter mAdapter;
    /**
     * Adapter header inflated outside the list; its size is reset once its image has loaded in
     * setControllerListener.
     */
    private SimpleDraweeView headerView;
    private SimpleDraweeView bootomView;
    FooterCommonView footerCommonView;
    /**
     * Empty spacer added as the first footer, above footerCommonView.
     */
    TextView textView;

    /**
     * Share assets set by completeInviteQrcodeImage; imagePosterUrl and qrcodeUrl must both be
     * non-empty before the invite button reacts.
     */
    private String imagePosterUrl;
    private String qrcodeUrl;
    private String miniUrl;
    private String minBgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view bindings are set before super.onCreate, so the bound fields are already
        // filled when the base class runs.
        setContentView(R.layout.activity_invite_selector_poster_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    private void initHeaderView() {
        headerView = (SimpleDraweeView) LayoutInflater.from(this).inflate(R.layout.header_invite_selector, null);
        footerCommonView = new FooterCommonView(this);
        textView = new TextView(this);
        // 20dp is converted to pixels, so the gap keeps the same physical size on every screen
        // density.
        textView.setHeight(YHDXUtils.dipToPixels(20));
    }

    private void initRecyclerView() {
        initHeaderView();
        // Products are laid out two per row.
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Starts with no data; setNewData in completeInvitePoster fills it later.
        mAdapter = new InvitePosterAdapter(R.layout.item_invite_merchandise_layout, null);
        mAdapter.addHeaderView(headerView);
        // Footers appear in the order they are added: the spacer first, then the common footer
        // view.
        mAdapter.addFooterView(textView);
        mAdapter.addFooterView(footerCommonView);
        recyclerView.setAdapter(mAdapter);
        // Loading starts only after the adapter and header exist, because completeInvitePoster
        // writes into both.
        load(true);
        setListener();
    }

    @Override
    protected void initData() {
        super.initData();
        commonHeadView.setTitle("优惠券礼包");
        // The in-page loading view covers the page until completeInvitePoster hides it; its action
        // click reruns load(true).
        mLoadingView.prepareLoading().show();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                load(true);
            }
        });
        mPresenter = new InvitePosterPresent(this);
        initRecyclerView();
    }

    /**
     * Always requests the poster. The share image is requested only for selector users (passing
     * "2") or, failing that, for VIP users (passing "1"). Both use the scene string 13_ plus the
     * user id, so user id 42 gives 13_42. For any other user no share image is requested, so
     * imagePosterUrl stays empty and the invite button never opens the dialog.
     */
    private void load(boolean isToLoading) {
        mPresenter.loadInvitePoster(isToLoading);
        if (BusinessUtils.isSelector()) {
            mPresenter.loadInviteQrcodeImage(isToLoading, 13 + "_" + LoginEngine.getUserInfo().userid, "2");
        } else if (BusinessUtils.isUsertypeVip()) {
            mPresenter.loadInviteQrcodeImage(isToLoading, 13 + "_" + LoginEngine.getUserInfo().userid, "1");
        }
    }

    private void setListener() {
        tvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three checks must pass: both share URLs are loaded and checkScrdStorage
                // returns true; otherwise the click is ignored without any message. The click is
                // recorded for statistics before the network check, so offline clicks are counted
                // too.
                if (!TextUtils.isEmpty(imagePosterUrl) && !TextUtils.isEmpty(qrcodeUrl) && checkScrdStorage()) {
                    DataStatisticsEngine.getInstance().clickInviteSelector(BusinessUtils.getUserID());
                    if (NetworkUtils.isOpenNetwork())
                        showShareDialog();
                    else
                        ToastUtils.showToast(getString(R.string.network_no_work));
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item or an item without a merchandiseId is skipped without navigating.
                RespInviteSelectorPosterEntity.merchandiseEntity data = (RespInviteSelectorPosterEntity.merchandiseEntity) adapter.getItem(position);
                if (data != null && !TextUtils.isEmpty(data.merchandiseId)) {


                    // Opens the product page for that id, starting it from the application
                    // context.
                    ProductDetailThirdActivity.gotoActivity(AppContext.getApp(), data.merchandiseId);
                }
            }
        });
    }


    /**
     * Scrolls back to the first position, which is the header. It does nothing while the adapter's
     * data list is empty, and it pins position 0 at offset 0.
     */
    private void moveToTop() {
        if (mAdapter != null) {
            if (!mAdapter.getData().isEmpty()) {
                recyclerView.scrollToPosition(0);
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
    }

    /**
     * Loads url into draweeView through Fresco and, when the final image arrives, resizes the view
     * to the full screen width while keeping the image's aspect ratio. For example, a 750x300
     * image on a 1080-pixel-wide screen gives a scale of 1.44 and a height of 432. The URL passes
     * through ImageLoaderConfig.backgroundStyle before parsing. moveToTop runs as soon as the
     * request is set up, not after the image arrives.
     */
    public void setControllerListener(final SimpleDraweeView draweeView, String url) {
        BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                // Without image info there is no size to scale from, so the layout is left
                // unchanged.
                if (imageInfo == null) {
                    return;
                }
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                float mPercent = (YHDXUtils.m_widthPixels) * 1.0f / width;
                ViewGroup.LayoutParams lp = draweeView.getLayoutParams();
                lp.width = YHDXUtils.m_widthPixels;
                lp.height = (int) (height * mPercent);
                draweeView.setLayoutParams(lp);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };
        Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyle(url));
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setUri(uri)
                .build());
        moveToTop();
    }


    /**
     * The header image is sized through setControllerListener; the bottom image goes to
     * footerCommonView, which handles its own display.
     */
    private void setTopAndBottomView(String headerImageUrl, String bottoegUrl) {
        setControllerListener(headerView, headerImageUrl);
        if(footerCommonView!=null){
            footerCommonView.setDataUi(bottoegUrl);
        }
    }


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
        ToastUtils.showToast(msg);
    }

    @Override
    public void detach() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public void showErrorView() {
        if (mLoadingView != null) {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void completeInvitePoster(boolean isToLoading, RespInviteSelectorPosterEntity respInviteSelectorPosterEntity) {
        // A null response or missing data returns early and leaves the loading view showing.
        if (respInviteSelectorPosterEntity == null || respInviteSelectorPosterEntity.data == null) {
            return;
        }
        // hideLoadingView closes the loading dialog, and mLoadingView.hide removes the in-page
        // overlay shown from initData.
        hideLoadingView();
        mLoadingView.hide();
        setTopAndBottomView(respInviteSelectorPosterEntity.data.headerImage, respInviteSelectorPosterEntity.data.bottomImage);
        // An empty or missing list keeps the grid's previous items; only a non-empty list replaces
        // them.
        if (respInviteSelectorPosterEntity.data.merchdiseList != null && respInviteSelectorPosterEntity.data.merchdiseList.size() > 0) {
            mAdapter.setNewData(respInviteSelectorPosterEntity.data.merchdiseList);
            moveToTop();
        }


    }

    @Override
    public void completeInviteQrcodeImage(boolean isToLoading, RespInviteSelectorImageEntity respInviteQrcodeImageEntity) {
        // A null response keeps any URLs stored earlier.
        if (respInviteQrcodeImageEntity == null || respInviteQrcodeImageEntity.data == null) {
            return;
        } else {
            // All four share fields are overwritten together; a null image or qrCode in the
            // response makes the invite button ignore clicks again.
            imagePosterUrl = respInviteQrcodeImageEntity.data.image;
            qrcodeUrl = respInviteQrcodeImageEntity.data.qrCode;
            miniUrl = respInviteQrcodeImageEntity.data.weappUrl;
            minBgUrl = respInviteQrcodeImageEntity.data.weappImage;
        }
    }


    @Override
    public void completeInviteJsAppUrl(RespinvteShareJsAppEntity respInviteQrcodeImageEntity) {

    }

    /**
     * The dialog is built once and reused. Each call shows it and then refills it with the current
     * URLs, an empty sub title and the title text read from the head view.
     */
    private void showShareDialog() {
        if (mInvitedSelectorDialog == null) {
            mInvitedSelectorDialog = new InviteSelectorDialog(this);
            mInvitedSelectorDialog.dialogShow();
            mInvitedSelectorDialog.fillData(imagePosterUrl, qrcodeUrl, miniUrl, "", commonHeadView.getHeadTitleText().getText().toString());
        } else {

            mInvitedSelectorDialog.dialogShow();
            mInvitedSelectorDialog.fillData(imagePosterUrl, qrcodeUrl, miniUrl, "", commonHeadView.getHeadTitleText().getText().toString());
        }
    }

    @Override
    public void alertMessage(String title, String message, String confirmTitle, String cancelTitle) {

    }

    /**
     * Starts this page with no extras, since all content comes from the presenter.
     */
    public static void gotoActivity(Activity from) {
        Intent intent = new Intent(from, InviteSelectorPosterActivity.class);
        from.startActivity(intent);

    }

}
