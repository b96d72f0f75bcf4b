/*
 * Shows a shareable card for a conference chat room, with name, avatar, banner image, title,
 * description, start date and a QR code built from a url, and sends the card image to
 * WechatUtils.shareImage. Values come from intent extras set by gotoActivity. If the id, url,
 * name, avatar or image is empty, request() fetches the chat room detail into the same fields
 * before setData() runs. setData() fills the views and starts a background thread that builds or
 * reuses a QR code file and loads it on the UI thread. saveImage() reuses a share image saved
 * under the same hash name, or draws the card into a bitmap, saves it and registers it with the
 * gallery.
 */
package com.pritefen.ui.conference;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.AppConfig;
import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.engine.js.WebJs;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqChatroomGoingDetailEntity;
import com.pritefen.protocol.entity.resp.RespChatroomDetailEntity;
import com.pritefen.utils.DateUtils;
import com.pritefen.utils.GalleryUtils;
import com.pritefen.utils.QRCodeUtils;
import com.pritefen.utils.SDCardUtil;
import com.pritefen.utils.WechatUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.ImageIntensifyView;

import java.io.File;

public class ConferenceShareUIActivity extends BaseActivity{
    @BindView(R.id.complete_info_layout)
    RelativeLayout mCommpleteQrcodeLayout;
    @BindView(R.id.content_layout)
    RelativeLayout mContentLayout;
    @BindView(R.id.qrcode_save_layout)
    TextView mQrcodeSaveLayout;
    @BindView(R.id.share_chat_layout)
    LinearLayout mShareChatLayout;
    @BindView(R.id.share_gorup_layout)
    LinearLayout mShareGorupLayout;
    @BindView(R.id.logo_iv)
    ImageView mLogoImage;
    @BindView(R.id.name_tv)
    TextView mNameText;
    @BindView(R.id.title_tv)
    TextView mTitleText;
    @BindView(R.id.content_tv)
    RelativeLayout mContentText;
    @BindView(R.id.product_iv)
    SimpleDraweeView mProductImage;
    @BindView(R.id.avator_iv)
    SimpleDraweeView mAvatorImage;
    @BindView(R.id.titlesss_tv)
    TextView mTitlesssText;
    @BindView(R.id.content_small_tv)
    TextView mContentSmallText;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.qrcode_iv)
    ImageIntensifyView mQrcodeImage;
    @BindView(R.id.finger_iv)
    SimpleDraweeView mFingerImage;
    @BindView(R.id.commplete_max_layout)
    LinearLayout commpleteMaxLayout;
    @BindView(R.id.layout)
    RelativeLayout mLayout;
    @BindView(R.id.share_chat_iv)
    SimpleDraweeView mshareChatImage;
    /**
     * Card values read from intent extras in initData(); request() overwrites all of them except
     * mConferenceId and mGoodsId. mGoodsId comes only from extras and is used only for share
     * tracking.
     */
    private String mName, mAvatar, mImage, mTitle, mUrl, mContent, mDate, mConferenceId,mGoodsId;
    /**
     * mBuilderQrcodePath holds the url the QR code encodes, and its hashCode names both cached
     * files. For example, a url hashing to 12345 gives 12345.jpg in the QR directory and 12345.jpg
     * in the share directory. mShareImagePath is the QR file and mBuilderSharePath is the rendered
     * card.
     */
    private String mBuilderQrcodePath,mShareImagePath,mBuilderSharePath;
    /**
     * Set only when request() gets a successful response with data.
     */
    private RespChatroomDetailEntity.ChatroomEntity mChatroomEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_conference_ui_tips);
        // ButterKnife looks up views by id in the window, so setContentView must come first.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The card stays hidden until setData() makes it visible, so empty views are not shown
        // while request() is still running.
        mLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        try {
            mShareChatLayout.setOnClickListener(this);
            mShareGorupLayout.setOnClickListener(this);
            mCommpleteQrcodeLayout.setOnClickListener(this);
            mName = getIntent().getStringExtra("key_name");
            mAvatar = getIntent().getStringExtra("key_qrcode_avatar");
            mGoodsId = getIntent().getStringExtra("key_productg_details_id");
            mImage = getIntent().getStringExtra("key_qrcode_image");
            mTitle = getIntent().getStringExtra("key_qrcode_title");
            mContent = getIntent().getStringExtra("key_content");
            mUrl = getIntent().getStringExtra("key_qrcode_url");
            mDate = getIntent().getStringExtra("key_date");
            mConferenceId = getIntent().getStringExtra("key_id");
            ViewGroup.LayoutParams lp = commpleteMaxLayout.getLayoutParams();
            // Scales a 280 by 470 dp box; size[0] becomes the width and size[1] the height of the
            // card container.
            int[] size = YHDXUtils.scaleXY(YHDXUtils.dip2px(280), YHDXUtils.dip2px(470));
            lp.width = size[0];
            lp.height = size[1];
            commpleteMaxLayout.setLayoutParams(lp);
            // When checkScrdStorage() returns false nothing is loaded here.
            // onRequestPermissionsResult repeats the same local-or-network choice once the grant
            // arrives.
            if (checkScrdStorage()) {
                // All five values must be non-empty to skip the network, while title, content and
                // date may be empty. The one-argument gotoActivity puts only key_id, so that entry
                // path always goes to request().
                if (!TextUtils.isEmpty(mConferenceId) && !TextUtils.isEmpty(mUrl)
                        && !TextUtils.isEmpty(mName) && !TextUtils.isEmpty(mAvatar)
                        && !TextUtils.isEmpty(mImage)) {
                    setData();
                } else {
                    request();
                }
            }
        } catch (Exception e) {
            // Any failure while reading extras or sizing views is logged and the screen closes.
            Logger.exception(e);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes 225 and 226 get identical handling.
        switch (requestCode) {
            case 225:
                // An empty grantResults array is treated as a denial, so the toast is shown and
                // nothing loads.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!TextUtils.isEmpty(mConferenceId) && !TextUtils.isEmpty(mUrl)
                            && !TextUtils.isEmpty(mName) && !TextUtils.isEmpty(mAvatar)
                            && !TextUtils.isEmpty(mImage)) {
                        setData();
                    } else {
                        request();
                    }
                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止", Toast.LENGTH_SHORT).show();
                }
                break;
            case 226:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!TextUtils.isEmpty(mConferenceId) && !TextUtils.isEmpty(mUrl)
                            && !TextUtils.isEmpty(mName) && !TextUtils.isEmpty(mAvatar)
                            && !TextUtils.isEmpty(mImage)) {
                        setData();
                    } else {
                        request();
                    }
                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;


        }
    }

    /**
     * Runs on the UI thread because it touches views. The QR work goes to a new thread because it
     * may encode an image and write it to disk. A new thread is started on each call.
     */
    public void setData() {
        mLayout.setVisibility(View.VISIBLE);
        mNameText.setText(YHDXUtils.getFormatResString(R.string.seek_names, mName));
        loadCircleImage(mAvatar, mAvatorImage);
        loadBannerImage(mImage, mProductImage);
        mTitlesssText.setText(mTitle);
        mContentSmallText.setText(mContent);
        // mDate is passed through DateUtils.time before it is placed into the seek_date format
        // string.
        mDateTv.setText(YHDXUtils.getFormatResString(R.string.seek_date, DateUtils.time(mDate)));
        new Thread(new Runnable() {
            @Override
            public void run() {
                builderQrcode();
            }
        }).start();

    }

    /**
     * Shows the loading dialog, which the response hides on every path. On a failed status or a
     * code other than Constants.COMPLETE, entity.msg is toasted and the screen closes.
     */
    private void request() {
        getLoadingDialog().show();
        ReqChatroomGoingDetailEntity entity = new ReqChatroomGoingDetailEntity(mConferenceId);
        RequestHandler.chatroomDetail(entity, new HttpTaskListener<RespChatroomDetailEntity>
                (RespChatroomDetailEntity.class) {
            @Override
            public void onResponse(RespChatroomDetailEntity entity, ResponseStatus status) {
                getLoadingDialog().hide();
                if (ResponseStatus.isSucceed(status)) {
                    // Success requires the transport status and the server code to both succeed,
                    // and data to be present.
                    if (entity.code == Constants.COMPLETE && entity != null && entity.data != null) {
                        mChatroomEntity = entity.data;
                        mName = mChatroomEntity.nickname;
                        mAvatar = mChatroomEntity.avatar;
                        // The server's images string becomes the banner image, and startdateline
                        // becomes the date passed to DateUtils.time.
                        mImage = mChatroomEntity.images;
                        mTitle = mChatroomEntity.title;
                        mContent = mChatroomEntity.description;
                        mUrl = mChatroomEntity.url;
                        mDate = mChatroomEntity.startdateline;
                        setData();
                    } else {
                        ToastUtils.showToast(entity.msg);
                        finish();
                    }
                } else {
                    ToastUtils.showToast(entity.msg);
                    finish();
                }
            }
        }, this);

    }

    // The QR code image is cached on disk under the hash of its url.
    private void builderQrcode() {
        // Runs on the background thread started by setData(), so every dialog and view change is
        // posted with runOnUiThread.
        try {
            mBuilderQrcodePath = mUrl;
            String qrPath = AppConfig.getInstant().getShareQrImagePath() + "/" + mBuilderQrcodePath.hashCode() + ".jpg";
            File qrcodeFile = new File(qrPath);
            // A zero-length file counts as missing, so an empty file left by createFile or by a
            // failed write is built again on the next visit.
            if (!qrcodeFile.exists() || qrcodeFile.length() == 0) {
                try {
                    // Failures here are only logged; createQRImage still tries to write qrPath.
                    SDCardUtil.createDir(AppConfig.getInstant().getShareQrImagePath());
                    SDCardUtil.createFile(AppConfig.getInstant().getShareQrImagePath(), mBuilderQrcodePath.hashCode() + ".jpg");
                } catch (Exception e) {
                    Logger.exception(e);
                }
                // The dialog is shown only when a new QR image has to be generated; a cache hit
                // skips it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getLoadingDialog().show();
                    }
                });
                // If createQRImage returns false, mShareImagePath stays unset and no QR image is
                // loaded. The finally block still hides the dialog.
                if (QRCodeUtils.createQRImage(mBuilderQrcodePath, null, qrPath)) {
                    mShareImagePath = qrPath;
                    loadQrcodeBitmap(mShareImagePath);
                }
            } else {
                mShareImagePath = qrPath;
                loadQrcodeBitmap(mShareImagePath);
            }
        } catch (Exception e) {
            Logger.exception(e);
        } finally {
            // Hides the dialog on every path, including a cache hit where it was never shown.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getLoadingDialog().hide();
                }
            });
        }
    }

    /**
     * Only the posting is inside the try. An exception thrown inside run() later on the UI thread
     * is not caught here.
     */
    private void loadQrcodeBitmap(final String path) {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Glide.with(AppContext.getApp()).load(path).into(mQrcodeImage);
                }
            });
        } catch (Exception e) {
            Logger.exception(e);
            finish();
        }
    }

    @Override
    public void onClick(View mView) {
        super.onClick(mView);
        // The chat button shares with isTimeLine false, the group button with true, and the outer
        // complete_info_layout closes the screen.
        switch (mView.getId()) {
            case R.id.share_chat_layout:
                saveImage(false);
                break;
            case R.id.share_gorup_layout:
                saveImage(true);
                break;
            case R.id.complete_info_layout:
                finish();
                break;
        }
    }

    /**
     * Both share buttons are disabled while the image is found or built, to stop repeated taps,
     * and re-enabled on every path.
     */
    private void saveImage(boolean isTimeLine) {
        mShareChatLayout.setEnabled(false);
        mShareGorupLayout.setEnabled(false);
        String mBuilderSharePathFileName = mBuilderQrcodePath.hashCode() + ".jpg";
        mBuilderSharePath = AppConfig.getInstant().getShareImagePath() + "/" + mBuilderSharePathFileName;
        File file = new File(mBuilderSharePath);
        // A non-empty cached card for this url is shared at once; this branch sends no tracking
        // event.
        if (file.exists() && file.length() > 0) {
            mShareChatLayout.setEnabled(true);
            mShareGorupLayout.setEnabled(true);
            WechatUtils.shareImage(mBuilderSharePath, isTimeLine);
        } else {
            boolean isSuccess = false;
            getLoadingDialog().show();
            try {
                // Render the card layout into a bitmap and save it for sharing
                Bitmap bmp = Bitmap.createBitmap(mContentLayout.getWidth(), mContentLayout.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                mContentLayout.draw(canvas);
                if (bmp != null) {
                    mBuilderSharePath = AppConfig.getInstant().getShareImagePath() + "/" + mBuilderSharePathFileName;
                    SDCardUtil.saveBitmap(mBuilderSharePath, bmp);
                    // The saved file is inserted into the media store, then the share directory is
                    // refreshed so the gallery lists it.
                    GalleryUtils.insertMedia(mBuilderSharePath, mBuilderSharePathFileName);
                    GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                    isSuccess = true;
                }
            } catch (Exception e) {
                Logger.exception(e);
            } finally {
                mShareChatLayout.setEnabled(true);
                mShareGorupLayout.setEnabled(true);
                getLoadingDialog().hide();
                // Shares only when the bitmap was saved. Otherwise a toast is shown and the screen
                // closes.
                if (!TextUtils.isEmpty(mBuilderSharePath) && isSuccess) {
                    WechatUtils.shareImage(mBuilderSharePath, isTimeLine);
                } else {
                    ToastUtils.showToast("分享失败");
                    finish();
                }
                // The tracking event is sent whether or not sharing succeeded. It uses the
                // sharecircle name for the group button and the sharefirend name for the chat
                // button, both with the gallery_from_chats source.
                if (isTimeLine) {
                    InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(
                            YHDXUtils.getResString(R.string.track_sharecircle_click_name),
                            mGoodsId, mTitle,
                            String.valueOf(LoginEngine.getUser().userid),
                            getString(R.string.gallery_from_chats));
                } else {
                    InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(
                            YHDXUtils.getResString(R.string.track_sharefirend_click_name),
                            mGoodsId, mTitle,
                            String.valueOf(LoginEngine.getUser().userid),
                            getString(R.string.gallery_from_chats));
                }
            }
        }
    }

    Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // All three message codes fall through with no action.
            switch (msg.what) {
                case UI_SHOW_LOADING:
                    break;
                case UI_SHOW_DATA:
                    break;
                case UI_SHOW_ERROR:
                    break;
            }
        }
    };

    private final int UI_SHOW_LOADING = 0, UI_SHOW_DATA = 1, UI_SHOW_ERROR = 2;

    /**
     * Puts each argument under the key initData() reads. Passing non-empty id, url, name, avatar
     * and image lets the activity skip request().
     */
    public static void gotoActivity(Activity mActivity, String mTitle, String mImage, String mUrl, String mName, String mAvatar,
                                    String mDate, String mConferenceId, String mContent,String mGoodsId) {
        Intent mIntent = new Intent(mActivity, ConferenceShareUIActivity.class);
        mIntent.putExtra("key_name", mName);
        mIntent.putExtra("key_qrcode_avatar", mAvatar);
        mIntent.putExtra("key_qrcode_image", mImage);
        mIntent.putExtra("key_qrcode_title", mTitle);
        mIntent.putExtra("key_content", mContent);
        mIntent.putExtra("key_qrcode_url", mUrl);
        mIntent.putExtra("key_date", mDate);
        mIntent.putExtra("key_id", mConferenceId);
        mIntent.putExtra("key_productg_details_id",mGoodsId);
        mActivity.startActivity(mIntent);
    }

    /**
     * Only the id is sent, so the activity always loads its card through request().
     */
    public static void gotoActivity(Activity mActivity, String mConferenceId) {
        Intent mIntent = new Intent(mActivity, ConferenceShareUIActivity.class);
        mIntent.putExtra("key_id", mConferenceId);
        mActivity.startActivity(mIntent);
    }

    private final WebJs mWebJs = new WebJs();

    protected void initWevView() {
    }

    private boolean isLoadUrl = false;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Deregisters from EventHub before the base class finishes its teardown.
        EventHub.deactivate(this);
        super.onDestroy();
    }

}
