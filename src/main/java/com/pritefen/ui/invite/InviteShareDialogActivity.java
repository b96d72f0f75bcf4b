/*
 * Invite share card built from a RespInviteShareEntity extra. initView fills the avatar, name,
 * message and code. When QR content is present, it saves a QR image through CacheQrcodeViewUtils
 * and shows it. The wechat, circle and save buttons all call saveCard, which captures the card
 * view to a timestamped JPEG, adds it to the gallery and returns its path, or an empty string
 * after showing the failure toast. Sharing and the success toast happen only on a non-empty path.
 */
package com.pritefen.ui.invite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.AppConfig;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.entity.resp.RespInviteShareEntity;
import com.pritefen.utils.CacheQrcodeViewUtils;
import com.pritefen.utils.GalleryUtils;
import com.pritefen.utils.SDCardUtil;
import com.pritefen.utils.WechatUtils;

/**
 * 邀请码分享卡：头像、昵称、分享语、二维码与邀请码。卡片存为图片后可分享给微信好友、朋友圈或只保存到相册。
 */
public class InviteShareDialogActivity extends BaseActivity {

    private RespInviteShareEntity mEntity;
    private View mCardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invite_poster);
        // The entity may be missing; initView checks it and its data before use.
        mEntity = (RespInviteShareEntity) getIntent().getSerializableExtra("key_entity");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mCardView = findViewById(R.id.invite_poster_card);
        if (mEntity != null && mEntity.data != null) {
            ImageLoader.loadAvatar(mEntity.data.saleravatar, (SimpleDraweeView) findViewById(R.id.invite_poster_avatar));
            ((TextView) findViewById(R.id.invite_poster_name)).setText(mEntity.data.salername);
            ((TextView) findViewById(R.id.invite_poster_content)).setText(mEntity.data.shareMessage);
            ((TextView) findViewById(R.id.invite_poster_code)).setText(mEntity.data.inviteCode);
            // Empty QR content skips the QR step. An empty path from saveQrcode leaves the QR view
            // with the layout's content.
            if (!TextUtils.isEmpty(mEntity.data.qrcodeContent)) {
                String qrcodePath = CacheQrcodeViewUtils.saveQrcode(mEntity.data.qrcodeContent);
                if (!TextUtils.isEmpty(qrcodePath)) {
                    ImageLoader.loadQRcodeFile(qrcodePath, (SimpleDraweeView) findViewById(R.id.invite_poster_qrcode));
                }
            }
        }
        // All four buttons share this activity as listener, and onClick tells them apart by id.
        int[] clickable = {R.id.invite_poster_wechat, R.id.invite_poster_circle, R.id.invite_poster_save, R.id.invite_poster_cancel};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.invite_poster_wechat:
            // Falls through to the shared branch, where both save first and the id picks Moments
            // (circle) or a friend (wechat).
            case R.id.invite_poster_circle:
                String path = saveCard();
                if (!TextUtils.isEmpty(path)) {
                    WechatUtils.shareImage(path, v.getId() == R.id.invite_poster_circle);
                }
                break;
            case R.id.invite_poster_save:
                // On failure saveCard has already shown its toast, so nothing more is shown here.
                if (!TextUtils.isEmpty(saveCard())) {
                    ToastUtils.showToast(R.string.product_save_succeed);
                }
                break;
            case R.id.invite_poster_cancel:
                finish();
                break;
        }
    }

    /**
     * Draws the card into the share image folder and the gallery; empty on failure.
     */
    private String saveCard() {
        try {
            Bitmap bitmap = CacheQrcodeViewUtils.loadBitmapFromView(mCardView, false);
            // A millisecond timestamp names the file, so repeated saves add new images instead of
            // reusing a name.
            String fileName = System.currentTimeMillis() + ".jpg";
            String path = AppConfig.getInstant().getShareImagePath() + "/" + fileName;
            // The folder is created before the bitmap is written into it.
            SDCardUtil.createDir(AppConfig.getInstant().getShareImagePath());
            SDCardUtil.saveBitmap(path, bitmap);
            GalleryUtils.insertMedia(path, fileName);
            GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
            return path;
        } catch (Exception e) {
            Logger.exception(e);
            ToastUtils.showToast(R.string.product_save_fail);
            // Callers treat the empty string as failure.
            return "";
        }
    }

    public static void gotoActivity(Activity activity, RespInviteShareEntity entity) {
        Intent intent = new Intent(activity, InviteShareDialogActivity.class);
        intent.putExtra("key_entity", entity);
        activity.startActivity(intent);
    }
}
