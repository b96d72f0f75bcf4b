/*
 * Shows details for a chat room entity passed in the intent. It looks up the room's seller by
 * sellerid through SeekServiceEngine and fills the avatar, name, intro, banner image, title and
 * description. Any exception while filling the views closes the activity, and the close button
 * closes it too.
 */
package com.pritefen.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.engine.SeekServiceEngine;
import com.pritefen.protocol.entity.resp.RespChatroomGoingEntity;
import com.pritefen.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.utils.YHDXUtils;

public class ChatTipsActivity extends BaseActivity {
    @BindView(R.id.avator_iv)
    SimpleDraweeView mAvatorImage;

    @BindView(R.id.name_tv)
    TextView mNameText;

    @BindView(R.id.tag_tv)
    TextView mTagText;

    @BindView(R.id.close_layout)
    RelativeLayout mCloseLayout;

    @BindView(R.id.tips_iv)
    SimpleDraweeView mTipsImage;

    @BindView(R.id.title_tv)
    TextView mTitleText;

    @BindView(R.id.info_tv)
    TextView mInfoTv;

    private RespChatroomGoingEntity mEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chattips_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        try {
            mEntity = (RespChatroomGoingEntity) getIntent().getSerializableExtra("key_userinfo");
            // finish() does not leave this method. With a null entity the next line throws and the
            // catch below handles it; the same holds for a null seller at the avatar check.
            if (mEntity == null) {
                finish();
            }
            RespSellerListsEntity.SellerEntity seller = SeekServiceEngine.getInstante().getSellerEntity(mEntity.data.sellerid);
            if (seller == null) {
                finish();
            }

            if (!TextUtils.isEmpty(seller.avatar)) {
                loadCircleImage(seller.avatar, mAvatorImage);
            }

            if (mEntity.data != null && !TextUtils.isEmpty(mEntity.data.images)) {
                ImageLoader.loadBannerItem(mEntity.data.images, mTipsImage);
            }

            // The nickname is inserted into the seek_names string resource as a format argument.
            mNameText.setText(YHDXUtils.getFormatResString(R.string.seek_names, seller.nickname));

            mTagText.setText(seller.intro);
            mTitleText.setText(mEntity.data.title);
            if (!TextUtils.isEmpty(mEntity.data.description)) {
                mInfoTv.setText(mEntity.data.description);
                mInfoTv.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE, so the empty description still keeps its space in
                // the layout.
                mInfoTv.setVisibility(View.INVISIBLE);
            }


        } catch (Exception e) {
            finish();
        }
    }

    public static void gotoActivity(Activity activity, RespChatroomGoingEntity entity) {
        Intent intent = new Intent(activity, ChatTipsActivity.class);
        // The entity goes in as a Serializable extra under the key initData reads.
        intent.putExtra("key_userinfo", entity);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Only the close button is handled here; the binding class is what attaches this listener
        // to it.
        switch (view.getId()) {
            case R.id.close_layout:
                finish();
                break;
        }
    }

}
