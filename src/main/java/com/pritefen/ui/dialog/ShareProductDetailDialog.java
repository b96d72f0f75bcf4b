/*
 * Bottom-sheet dialog that fetches a product's share data from the server and offers four actions:
 * the ivWeacht image screen (logged as a wxfriend share), a WeChat web-link share, a QR-code
 * poster, and copying the share link. dialogShow must run first, because show() triggers onCreate,
 * which binds the views that fillData then wires up through setListener; fillData also starts
 * request. The action icons stay disabled until request succeeds. On success the response
 * overwrites the values passed to fillData and the icons are enabled; after 100 ms the dialog then
 * dismisses itself and opens the poster screen. Every action reads the same shared string fields
 * that request fills.
 */
package com.pritefen.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.common.event.msg.PracticeSelectionShareMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqShareMerchandiseEntity;
import com.pritefen.protocol.entity.resp.ReseShareMerchandiseEntity;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.ui.product.ProductCreateMiniImageActivity;
import com.pritefen.ui.product.ProductDetailsPosterActivity;
import com.pritefen.ui.product.ProductDetailsPosterForNewActivity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.CopyUtils;
import com.pritefen.utils.DisplayMetricsUtils;
import com.pritefen.utils.WechatUtils;

/**
 * Description:分享弹窗
 */
public class ShareProductDetailDialog extends Dialog implements Shareable {

    /**
     * Set only by the Activity constructor, so the two-argument constructor leaves it null; the
     * copy action and the permission requests both use it.
     */
    private Activity mContext;

    ImageView ivCloseShare;

    ImageView ivWeacht;
    TextView shareWechatTv;
    LinearLayout shareWechatLayout;

    ImageView ivCircle;
    TextView shareCircleTv;
    LinearLayout shareCircleLayout;

    ImageView ivQrocodes;
    TextView shareQrcodeTv;
    LinearLayout shareQrcodeLayout;

    ImageView ivCopy;
    TextView shareCopyTv;
    LinearLayout shareCopyLayout;

    /**
     * Shared by every action. fillData seeds title, subTitle, purchasePrice, comaprePrice and the
     * ids, and a successful request overwrites them. buyerTotal starts at "0" so the web-share
     * text has a buyer count before any response arrives.
     */
    private String imageUrl, shortUrl, title, subTitle, mMerchandiseId, shareUrl, purchasePrice, buyerTotal = "0", price, comaprePrice, shareIcon, mSlogn, vipPrice, sVipDiscount, promotionFee, jsAppUrl, newComerPrice, qrCodeImg, merchTypeContent;
    private int isNewPromotion, promotionStatus;
    private String mMerchanTypeId = "";

    /**
     * True from the start of request until a response arrives, whether it succeeds or fails.
     */
    private boolean mLoding;
    /**
     * When true, isEnable and the response handler return without touching the views.
     */
    private boolean mStop;
    private RespProductSpecifyType.PromoteInfoBean promoteInfoBean;
    private String variableType;

    public ShareProductDetailDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Applies the custom dialog style and keeps the Activity for permission requests and clipboard
     * copy.
     */
    public ShareProductDetailDialog(Activity context) {
        this(context, R.style.CustomDialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**设置内容视图*/
        setContentView(R.layout.view_share_product_detail_dialog);
        // Views are bound here, on the first show(), so setListener and isEnable would hit null
        // views if called before the dialog has been shown.
        ButterKnife.bind(this);

    }

    /**
     * Stores the caller's product values, then starts the share-data request and attaches the
     * click listeners, so it must follow dialogShow. merchantId is kept as mMerchanTypeId and sent
     * with the request.
     */
    public void fillData(String title, String subTitl, String merchandiseId, String price, String contrastPrice, String merchantId) {
        this.title = title;
        this.subTitle = subTitl;
        this.purchasePrice = price;
        this.comaprePrice = contrastPrice;
        this.mMerchandiseId = merchandiseId;
        this.mMerchanTypeId = merchantId;

        request();
        setListener();

    }

    /**
     * Holds promotion details for the image and poster screens; a successful request replaces them
     * with the server's promote_info, even when that is null.
     */
    public void fillPromotionInfo(RespProductSpecifyType.PromoteInfoBean promoteInfo) {
        this.promoteInfoBean = promoteInfo;
    }

    private void setListener() {
        // Needs storage permission before opening the image screen. If the permission is missing,
        // the dialog stays open and the user must tap again after granting it.
        ivWeacht.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.e("ShareProduct", "wechat");

                if (checkScrdStorage()) {
                    DataStatisticsEngine.getInstance().shareProductInfo("share", BusinessUtils.getUserID(), "wxfriend", mMerchandiseId);
                    ProductCreateMiniImageActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), title, subTitle, imageUrl, shortUrl, price, vipPrice, promotionStatus, sVipDiscount, promotionFee, isNewPromotion, jsAppUrl, newComerPrice, qrCodeImg, promoteInfoBean,"",variableType);
                    ShareProductDetailDialog.this.dismiss();
                }
            }
        });
        // The web share needs no permission check: it sends the link through WechatUtils and
        // closes the dialog.
        ivCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWeb(true);
                ShareProductDetailDialog.this.dismiss();
            }
        });
        // Copies shareUrl and keeps the dialog open; because the icons are disabled until request
        // succeeds, shareUrl normally holds the server value by now.
        ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CopyUtils.copyText(mContext, shareUrl);
            }
        });
        ivQrocodes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Without a short link no poster can be built, so a tap with an empty shortUrl
                // does nothing.
                if (!TextUtils.isEmpty(shortUrl)) {
                    if (checkScrdStorage()) {
                        // isNewPromotion == 1 selects the new-comer poster, which takes no
                        // promoteInfoBean; any other value, including the default 0, opens the
                        // regular poster.
                        if (isNewPromotion == 1) {
                            ProductDetailsPosterForNewActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), title, subTitle, imageUrl, shortUrl, price, vipPrice, promotionStatus, sVipDiscount, promotionFee, isNewPromotion, jsAppUrl, newComerPrice, qrCodeImg, merchTypeContent, mMerchandiseId,variableType);
                        } else {
                            ProductDetailsPosterActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), title, subTitle, imageUrl, shortUrl, price, vipPrice, promotionStatus, sVipDiscount, promotionFee, isNewPromotion, jsAppUrl, newComerPrice, qrCodeImg, merchTypeContent, mMerchandiseId, promoteInfoBean,variableType);
                        }
                        ShareProductDetailDialog.this.dismiss();
                    }
                }
            }
        });
        ivCloseShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareProductDetailDialog.this.dismiss();
            }
        });
    }

    /**
     * show() runs onCreate and view binding, isEnable(false) then blocks taps on the four icons
     * until request succeeds, and finally the window is sized and placed.
     */
    public void dialogShow() {
        show();
        isEnable(false);
        setDialogWindowAttr();

    }

    //检查存储卡读写权限，如无则动态申请
    public boolean checkScrdStorage() {
        // From API 23 these permissions are granted at runtime. Write is checked before read, and
        // only one is requested per call, each with its own request code (225 or 226) for the
        // Activity's result callback. Returns true only when nothing had to be requested.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(AppContext.getApp(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                mContext.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 225);
                return false;
            } else if (ContextCompat.checkSelfPermission(AppContext.getApp(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                mContext.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 226);
                return false;
            }
        }
        return true;
    }

    /**
     * Does nothing once mStop is set; otherwise switches the four action icons on or off together.
     */
    public void isEnable(boolean enabled) {
        if (mStop) return;
        if (enabled) {

            ivQrocodes.setAlpha(1f);
            ivCircle.setAlpha(1f);
            ivCopy.setAlpha(1f);
            ivWeacht.setAlpha(1f);
        } else {

            ivQrocodes.setAlpha(1f);
            ivCircle.setAlpha(1f);
            ivCopy.setAlpha(1f);
            ivWeacht.setAlpha(1f);
        }
        ivQrocodes.setEnabled(enabled);
        ivCircle.setEnabled(enabled);
        ivCopy.setEnabled(enabled);
        ivWeacht.setEnabled(enabled);
    }

    /**
     * Stretches the window to the full screen width in pixels, anchors it to the bottom and
     * applies the dialogAnim animation, which gives a bottom sheet.
     */
    private void setDialogWindowAttr() {
        Window window = this.getWindow(); //得到对话框
        if (window == null) return;
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = DisplayMetricsUtils.getWidthPixels();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(wl);
    }

    /**
     * Logs the channel (wxCircl or wxfriend), builds the title from title and slogan and the body
     * from buyerTotal and slogan, then passes shareUrl and shareIcon to WechatUtils with isCircle
     * deciding the target.
     */
    private void shareWeb(boolean isCircle) {
        if (isCircle)
            DataStatisticsEngine.getInstance().shareProductInfo("share", BusinessUtils.getUserID(), "wxCircl", mMerchandiseId);
        else
            DataStatisticsEngine.getInstance().shareProductInfo("share", BusinessUtils.getUserID(), "wxfriend", mMerchandiseId);
        String shareTitle = WechatUtils.builderProdutTitle(title, mSlogn);
        String shareContent = WechatUtils.builderProduContent(buyerTotal, mSlogn);
        WechatUtils.shareWeb(shareTitle, shareUrl, shareIcon, shareContent, isCircle);

    }

    private void shareMiniProgram(boolean isCircle) {
    }

    /**
     * Dismisses first, then opens the same poster screen the QR-code button would choose, launched
     * from AppContext's current Activity rather than mContext.
     */
    private void gotoAcitivty() {
        dismiss();
        if (isNewPromotion == 1) {
            ProductDetailsPosterForNewActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), title, subTitle, imageUrl, shortUrl, price, vipPrice, promotionStatus, sVipDiscount, promotionFee, isNewPromotion, jsAppUrl, newComerPrice, qrCodeImg, merchTypeContent, mMerchandiseId,variableType);
        } else {
            ProductDetailsPosterActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), title, subTitle, imageUrl, shortUrl, price, vipPrice, promotionStatus, sVipDiscount, promotionFee, isNewPromotion, jsAppUrl, newComerPrice, qrCodeImg, merchTypeContent, mMerchandiseId, promoteInfoBean, variableType);
        }
    }

    private void request() {
        mLoding = true;
        // Sends the current merchandise id with a fixed 0 and the stored type id.
        RequestHandler.shareGetmerchandiseshareitem(new ReqShareMerchandiseEntity(mMerchandiseId, 0, mMerchanTypeId), new HttpTaskListener<ReseShareMerchandiseEntity>(ReseShareMerchandiseEntity.class) {

            @Override
            public void onResponse(ReseShareMerchandiseEntity object, ResponseStatus responseStatus) {
                // Responses that arrive after mStop is set are dropped.
                if (mStop) return;
                if (ResponseStatus.isSucceed(responseStatus)) {
                    // Success requires a successful status, the COMPLETE code and non-null data;
                    // anything else shows the server message and leaves the icons disabled.
                    if (object.code == Constants.COMPLETE && object.data != null) {
                        mLoding = false;
                        isEnable(true);
                        new PracticeSelectionShareMsg(true, PracticeSelectionShareMsg.PRODUCT_DETAILS).publish();
                        // The server id replaces the one from fillData and is what later actions
                        // log and pass on.
                        mMerchandiseId = object.data.merchandiseId;
                        // Fields in this run are replaced only when the response value is
                        // non-empty, so fillData values survive gaps. The server's abbreviation
                        // becomes title and its title becomes subTitle.
                        if (!TextUtils.isEmpty(object.data.shortUrl)) {
                            shortUrl = object.data.shortUrl;
                        }
                        if (!TextUtils.isEmpty(object.data.shareUrl)) {
                            shareUrl = object.data.shareUrl;
                        }
                        if (!TextUtils.isEmpty(object.data.purchasePrice)) {
                            purchasePrice = object.data.purchasePrice;
                        }
                        if (!TextUtils.isEmpty(object.data.contrastPrice)) {
                            comaprePrice = object.data.contrastPrice;
                        }
                        if (!TextUtils.isEmpty(object.data.buyertotal)) {
                            buyerTotal = object.data.buyertotal;
                        }
                        if (!TextUtils.isEmpty(object.data.retailPrice)) {
                            price = object.data.retailPrice;
                        }
                        if (!TextUtils.isEmpty(object.data.vipPrice)) {
                            vipPrice = object.data.vipPrice;
                        }
                        if (!TextUtils.isEmpty(object.data.abbreviation)) {
                            title = object.data.abbreviation;
                        }
                        if (!TextUtils.isEmpty(object.data.title)) {
                            subTitle = object.data.title;
                        }

                        // These fields are copied as sent, null or empty included, so any earlier
                        // value is overwritten.
                        promotionFee = object.data.promotionFee;
                        sVipDiscount = object.data.svipDiscount;
                        promotionStatus = object.data.promotionStatus;
                        shareIcon = object.data.shareIcon;
                        mSlogn = object.data.slogan;
                        imageUrl = object.data.shareImage;
                        isNewPromotion = object.data.isNewPromotion;
                        jsAppUrl = object.data.jsAppUrl;
                        newComerPrice = object.data.newComerPrice;
                        qrCodeImg = object.data.qrCodeImg;
                        merchTypeContent = object.data.merchTypeContent;
                        promoteInfoBean = object.data.promote_info;
                        // Null when the response carries no promotion info.
                        variableType = object.data.promote_info != null ? object.data.promote_info.variableType : null;
                        // After 100 ms the dialog closes and opens the poster without any tap.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                gotoAcitivty();

                            }
                        }, 100);
                    } else {
                        ToastUtils.showToast(object.msg);
                        mLoding = false;
                    }
                } else {
                    // A failed status also toasts the response message and clears the loading
                    // flag, leaving the icons disabled.
                    ToastUtils.showToast(object.msg);
                    mLoding = false;
                }

            }
        }, this);
    }
}
