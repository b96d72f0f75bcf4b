/*
 * Shows an invite card built from the extras that gotoActivity passes (URL, avatar, nickname, user
 * id), with a QR code of the invite URL. The two share buttons send the URL through
 * WechatUtils.shareWeb and differ only in its last flag. Save renders the card view to a bitmap,
 * writes it as a JPEG into the app's share image folder and adds it to the gallery. Cancel closes
 * the screen.
 */
package com.pritefen.ui.rights;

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
import com.pritefen.utils.CacheQrcodeViewUtils;
import com.pritefen.utils.GalleryUtils;
import com.pritefen.utils.SDCardUtil;
import com.pritefen.utils.WechatUtils;

/**
 * 邀请好友：带头像、昵称、ID 和邀请链接二维码的邀请卡，可分享链接到微信或保存卡片图片
 */
public class InviteSelectorActivity extends BaseActivity {

    private String mUrl;
    private String mAvatar;
    private String mNickname;
    /**
     * The card layout that savePoster draws into a bitmap; set in initView.
     */
    private View mCardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate because initView uses all of them.
        setContentView(R.layout.activity_invite_poster);
        mUrl = getIntent().getStringExtra("key_url");
        mAvatar = getIntent().getStringExtra("key_avatar");
        mNickname = getIntent().getStringExtra("key_nickname");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mCardView = findViewById(R.id.invite_poster_card);
        ImageLoader.loadAvatar(mAvatar, (SimpleDraweeView) findViewById(R.id.invite_poster_avatar));
        ((TextView) findViewById(R.id.invite_poster_name)).setText(mNickname);
        ((TextView) findViewById(R.id.invite_poster_content)).setText(R.string.invite_selector_content);
        String userid = getIntent().getStringExtra("key_userid");
        ((TextView) findViewById(R.id.invite_poster_code)).setText(TextUtils.isEmpty(userid) ? "" : getString(R.string.invite_selector_id, userid));
        // The QR image is only made when there is a URL, and is only shown when saveQrcode returns
        // a path; otherwise the QR view stays empty.
        if (!TextUtils.isEmpty(mUrl)) {
            String qrcodePath = CacheQrcodeViewUtils.saveQrcode(mUrl);
            if (!TextUtils.isEmpty(qrcodePath)) {
                ImageLoader.loadQRcodeFile(qrcodePath, (SimpleDraweeView) findViewById(R.id.invite_poster_qrcode));
            }
        }
        // All four buttons route through this activity's onClick.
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
            case R.id.invite_poster_circle:
                // Without a URL both share buttons do nothing.
                if (!TextUtils.isEmpty(mUrl)) {
                    WechatUtils.shareWeb(getString(R.string.invite_selector_share_title, mNickname), mUrl, mAvatar,
                            getString(R.string.invite_selector_content), v.getId() == R.id.invite_poster_circle);
                }
                break;
            case R.id.invite_poster_save:
                // Nothing is written when the storage check returns false.
                if (checkScrdStorage()) {
                    savePoster();
                }
                break;
            case R.id.invite_poster_cancel:
                finish();
                break;
        }
    }

    private void savePoster() {
        try {
            Bitmap bitmap = CacheQrcodeViewUtils.loadBitmapFromView(mCardView, false);
            // Named by the current time in milliseconds, so each save gets its own file unless two
            // happen in the same millisecond.
            String fileName = System.currentTimeMillis() + ".jpg";
            String path = AppConfig.getInstant().getShareImagePath() + "/" + fileName;
            // The folder is created before writing, so the first save also works.
            SDCardUtil.createDir(AppConfig.getInstant().getShareImagePath());
            SDCardUtil.saveBitmap(path, bitmap);
            // The file is registered and the folder rescanned so the picture shows up in the
            // gallery.
            GalleryUtils.insertMedia(path, fileName);
            GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
            ToastUtils.showToast(R.string.product_save_succeed);
        } catch (Exception e) {
            Logger.exception(e);
            ToastUtils.showToast(R.string.product_save_fail);
        }
    }

    /**
     * Each argument goes into the extra key that onCreate and initView read back.
     */
    public static void gotoActivity(Activity activity, String url, String avatar, String nickname, String userid) {
        Intent intent = new Intent(activity, InviteSelectorActivity.class);
        intent.putExtra("key_url", url);
        intent.putExtra("key_avatar", avatar);
        intent.putExtra("key_nickname", nickname);
        intent.putExtra("key_userid", userid);
        activity.startActivity(intent);
    }
}
