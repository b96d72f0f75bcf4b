/*
 * Profile header view that inflates its own layout, binds its child views with ButterKnife and
 * fills them from a seller entity passed to refreshShow. It remembers the last background URL and
 * avatar it loaded, so repeated refreshes skip reloading unchanged images. The avatar is only
 * loaded after setContext has supplied an activity. refreshHead and updateDescription act on the
 * entity kept by the last refreshShow. Clicks on the back and edit controls, wired by the binding
 * class, finish the activity or open a web page, and an identity-switch text publishes a message
 * when it is shown on the main screen.
 */
package com.pritefen.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.msg.SalerAndSellerChangeMsg;
import com.pritefen.common.imageloader.ImageLoaderConfig;
import com.pritefen.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.ui.MainActivity;
import com.pritefen.ui.seek.SeekActivity;
import com.pritefen.ui.web.WebViewActivity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.YHDXUtils;

import java.lang.ref.WeakReference;

/**
 *【专家主页头布局】
 */

public class SeekUserInfoHeaderView extends LinearLayout {

    private Context mContext;

    ImageView mBgImage;

    FrameLayout mBackLayout;

    FrameLayout mShareLayout;

    FrameLayout mSearchLayout;

    SimpleDraweeView mAvatarImage;

    TextView mNameText;

    TextView mVipText;

    TextView mSloganText;

    EmptyView mEmptyView;

    TextView mEditBtn;

    TextView mShenfenTv;

    ImageView mMyselectYinyingImage;

    SimpleDraweeView ivBanner;

    TextView tvIdentityChange;

    /**
     * Last entity given to refreshShow; null means the empty view is showing.
     */
    private RespSellerListsEntity.SellerEntity mEntity;

    /**
     * Last background URL and avatar that were loaded; TextUtils.equals against the initial null
     * makes the first real value load.
     */
    private String mOldbackgroundimage, mOldAvatorImage;
    /**
     * Set by setContext; the avatar load and the back click both need it.
     */
    private Activity mActivity;

    public RespSellerListsEntity.SellerEntity getEntity() {
        return mEntity;
    }

    public SeekUserInfoHeaderView(Context context) {
        super(context);
        mContext = context;

        initView();
    }

    public SeekUserInfoHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        initView();
    }

    public void setContext(Activity mActivity) {
        this.mActivity = mActivity;
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_seek_userinfo_header, this);
        ButterKnife.bind(this);
        // An alpha of 102 out of 255 makes the shade image's background about 40% opaque.
        mMyselectYinyingImage.getBackground().setAlpha(102);

        setListener();
    }

    private void setListener() {
        // The switch text is shown only when BusinessUtils.isSalerAndSeller is true and the view
        // sits in MainActivity; the listener is attached either way, but a GONE view cannot be
        // tapped.
        if (BusinessUtils.isSalerAndSeller() && isMainPage()) {
            tvIdentityChange.setVisibility(VISIBLE);
        } else {
            tvIdentityChange.setVisibility(GONE);
        }
        tvIdentityChange.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishes a SalerAndSellerChangeMsg built with 2.
                new SalerAndSellerChangeMsg(2).publish();
            }
        });
    }

    /**
     * True only when the inflating context itself is a MainActivity, so a wrapped context gives
     * false.
     */
    private boolean isMainPage() {
        if(mContext instanceof MainActivity){
            return true;
        }
        return false;
    }

    /**
     * Reloads the avatar only when mEntity.avatar differs from the last loaded one. The name text
     * comes from mEntity.nickname, and the nickname argument only decides whether to update it.
     * mEntity must already be set by refreshShow.
     */
    public void refreshHead(String description, String nickname) {
        if (mActivity != null && !TextUtils.equals(mEntity.avatar, mOldAvatorImage)) {
            mOldAvatorImage = mEntity.avatar;
            ((BaseActivity) mActivity).loadCircleImage(mEntity.avatar, mAvatarImage);
        }
        if (!TextUtils.isEmpty(nickname)) {
            mNameText.setText(YHDXUtils.getFormatResString(R.string.seek_names, mEntity.nickname));
        }
    }

    public void refreshShow(RespSellerListsEntity.SellerEntity entity) {
        mEntity = entity;
        if (mEntity != null) {

            // Reattached on every non-null refresh; mContext is cast to Activity, so the view must
            // be created with an activity context.
            ivBanner.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SeekActivity.gotoActivity((Activity) mContext);
                }
            });

            // Only a changed URL starts a new load; for example, two refreshes with the same
            // backgroundimage load it once.
            String url = ImageLoaderConfig.backgroundStyle(mEntity.backgroundimage);
            if (!TextUtils.equals(url, mOldbackgroundimage)) {
                mOldbackgroundimage = url;
                // mBgImage is also held by a strong field, so the weak reference is non-null here
                // whenever the field is bound.
                WeakReference<ImageView> bgWeakReference = new WeakReference<ImageView>(mBgImage);

                if (bgWeakReference.get() != null) {

                    RequestOptions requestOptions = new RequestOptions()
                            .centerCrop()
                            .priority(Priority.HIGH)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);

                    // Loading through the application context ties the request to the app, not the
                    // activity lifecycle; it uses centerCrop, high priority and full disk caching.
                    Glide.with(AppContext.getApp())
                            .load(url)
                            .apply(requestOptions)
                            .into(mBgImage);
                }
            }

            if (mActivity != null && !TextUtils.equals(mEntity.avatar, mOldAvatorImage)) {
                mOldAvatorImage = mEntity.avatar;
                ((BaseActivity) mActivity).loadCircleImage(mEntity.avatar, mAvatarImage);
            }
            if (!TextUtils.isEmpty(mEntity.nickname)) {
                mNameText.setText(YHDXUtils.getFormatResString(R.string.seek_names, mEntity.nickname));
            }

            // INVISIBLE rather than GONE keeps the intro line's space, so the layout does not
            // shift.
            if (!TextUtils.isEmpty(mEntity.intro)) {
                mVipText.setText(mEntity.intro);
                mVipText.setVisibility(VISIBLE);
            } else {
                mVipText.setVisibility(INVISIBLE);
            }
            mSloganText.setText(mEntity.description);

            mEmptyView.setVisibility(GONE);
        } else {
            // A null entity shows the empty view and leaves earlier texts and images in place.
            mEmptyView.setVisibility(VISIBLE);
        }
    }

    /**
     * Does nothing until refreshShow has set an entity; the new text is also written into that
     * entity.
     */
    public void updateDescription(String str){
        if(mEntity!=null) {
            mEntity.description = str;
            mSloganText.setText(mEntity.description);
        }
    }

    /**
     * Only the back and edit ids are handled; share and search clicks also arrive here from the
     * binding but match no case. The back case needs setContext to have been called first.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myselect_back_layout:
                mActivity.finish();
                break;
            case R.id.myselect_edit_tv:
                if (mEntity != null) {
                    String url = mEntity.url.indexOf("http") != -1 ? mEntity.url : "https://" + mEntity.url;
                    WebViewActivity.gotoActivity((Activity) mContext, url, mEntity.nickname);
                }
                break;
        }
    }

}
