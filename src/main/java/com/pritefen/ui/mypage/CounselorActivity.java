/*
 * Shows the user's counselor: a name, avatar, QR code and guide text. If the MyPageEntity passed
 * in carries a channel with a QR code, that is shown at once. Otherwise a CounselorPresenter
 * requests the bound guide saler, and completeGetGuideSaler fills the same views when the answer
 * arrives. Both paths end in show(), which removes the loading cover.
 */
package com.pritefen.ui.mypage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.MyPageEntity;
import com.pritefen.protocol.entity.reqeust.ReqGetGuideSalerEntity;
import com.pritefen.protocol.entity.resp.ReseBindGuideSalerEntity;
import com.pritefen.protocol.entity.resp.ReseGetGuideSalerEntity;
import com.pritefen.ui.counselor.CounselorContract;
import com.pritefen.ui.counselor.CounselorPresenter;
import com.pritefen.view.LoadingView;

/**
 * 我的顾问：显示专属顾问（channel）的昵称与微信二维码；没有专属顾问时显示绑定的导购（getGuideSaler）
 */
public class CounselorActivity extends BaseActivity implements CounselorContract.View {

    private MyPageEntity mEntity;
    private LoadingView mLoadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_counselor);
        mEntity = (MyPageEntity) getIntent().getSerializableExtra("key_entity");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mHeadView.setTitle(R.string.counselor_title);
        mLoadingView = (LoadingView) findViewById(R.id.loading_view);
        // The channel shortcut is taken only when the channel exists and its qrcode is non-empty;
        // a channel with only a nickname still goes to the network.
        if (mEntity != null && mEntity.channel != null && !TextUtils.isEmpty(mEntity.channel.qrcode)) {
            // The channel has no avatar or guide text here, so a null avatar goes to the image
            // loader and the guide line falls back to R.string.counselor_guide.
            show(mEntity.channel.nickname, null, mEntity.channel.qrcode, null);
        } else {
            // The loading cover stays until completeGetGuideSaler either shows the saler or swaps
            // it for the empty prompt.
            mLoadingView.prepareLoading().show();
            new CounselorPresenter(this).getGuideSaler(new ReqGetGuideSalerEntity());
        }
    }

    /**
     * Hides the loading cover and fills all four views. An empty or null guide is replaced by the
     * default counselor_guide text.
     */
    private void show(String name, String avatar, String qrcode, String guide) {
        mLoadingView.hide();
        ((TextView) findViewById(R.id.counselor_name_tv)).setText(name);
        ImageLoader.loadAvatar(avatar, (SimpleDraweeView) findViewById(R.id.counselor_avatar_iv));
        ImageLoader.loadCounselor(qrcode, (SimpleDraweeView) findViewById(R.id.counselor_qrcode_iv));
        ((TextView) findViewById(R.id.counselor_guide_tv)).setText(TextUtils.isEmpty(guide) ? getString(R.string.counselor_guide) : guide);
    }

    @Override
    public void completeGetGuideSaler(ReseGetGuideSalerEntity resp) {
        // A null response shows the empty prompt and leaves the counselor views untouched.
        if (resp == null) {
            mLoadingView.prepareEmptyPrompt().show();
            return;
        }
        show(resp.data.salerName, resp.data.salerAvatar, resp.data.qrcode, resp.data.guideText);
    }

    @Override
    public void completeBindGuideSaler(ReseBindGuideSalerEntity resp) {
    }

    /**
     * The entity travels as a Serializable extra under key_entity. A null entity leads initData to
     * request the guide saler.
     */
    public static void gotoActivity(Activity activity, MyPageEntity entity) {
        Intent intent = new Intent(activity, CounselorActivity.class);
        intent.putExtra("key_entity", entity);
        activity.startActivity(intent);
    }
}
