/*
 * Header view for the user's selection page: it inflates its layout into itself, binds the child
 * views through ButterKnife and fills them from the user-info entity passed to refreshShow. A null
 * entity shows an empty state with a partly recoloured hint instead. setContext must be given the
 * hosting activity before refreshShow gets a non-null entity and before any click, because avatar
 * loading casts it to BaseActivity and the back and edit clicks use it. updateDescription writes
 * an edited description into the held entity and onto the screen.
 */
package com.pritefen.view;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.protocol.entity.resp.RespMySelectUserInfoEntity.MySelectUserInfoEntity;
import com.pritefen.ui.mypage.MyEditActivity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.YHDXUtils;

import org.json.JSONObject;

/**
 * 我的精选 头布局
 */
public class MySelectHeaderView extends LinearLayout {

    SimpleDraweeView mBgImage;

    FrameLayout mBackLayout;

    FrameLayout mShareLayout;

    FrameLayout mSearchLayout;

    SimpleDraweeView mAvatarImage;

    TextView mNameText;

    TextView mVipText;

    TextView mSloganText;

    TextView mEditBtn;

    EmptyView mEmptyView;

    TextView mShenfenTv;

    private Context mContext;
    private Activity mActivity;

    private MySelectUserInfoEntity mEntity;

    /**
     * Returns the entity last passed to refreshShow, including any description set by
     * updateDescription; null before the first refresh or after a null refresh.
     */
    public MySelectUserInfoEntity getEntity() {
        return mEntity;
    }

    public MySelectHeaderView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public MySelectHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public void setContext(Activity context){
        mActivity = context;
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_myselect_header_layout, this);
        // ButterKnife.bind assigns the child fields and click handlers, so it has to run after the
        // inflate has added the layout's views under this LinearLayout.
        ButterKnife.bind(this);
    }

    /**
     * Last avatar URL sent to the image loader, so a refresh with the same URL skips reloading;
     * TextUtils.equals also treats two nulls as equal.
     */
    private String mOldAvatorImage;
    private String mOldbackgroundimage;
    public void refreshShow(MySelectUserInfoEntity entity) {
        mEntity = entity;
        if (mEntity != null) {
            // 设置头像
            if (!TextUtils.equals(mOldAvatorImage, mEntity.avatar)){
                mOldAvatorImage = mEntity.avatar;
                ((BaseActivity) mActivity).loadCircleImage(mEntity.avatar, mAvatarImage);
            }
            // 设置名称
            mNameText.setText(mEntity.nickname);
            //设置vip数量
            mVipText.setText(YHDXUtils.getFormatResString(R.string.myselect_vip, mEntity.fansnum));
            // 设置个人描述
            mSloganText.setText(mEntity.description);
            // 个人身份
            mShenfenTv.setText(BusinessUtils.checkIdentity(LoginEngine.getUser().usergroupid));

            // Hides any empty state left by an earlier null refresh.
            mEmptyView.setVisibility(View.GONE);
        }else {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.refreshData(R.drawable.myteam_pic_none,R.string.myselect_empty);
            TextView tv = mEmptyView.getEmptyHintText();
            SpannableString styledText = new SpannableString(tv.getText().toString());
            // Colours the hint from character index 10 to its end, so for a 14-character hint,
            // characters 10 to 13 change colour; the hint must be at least 10 characters long or
            // setSpan throws.
            styledText.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_850d4a)), 10, tv.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(styledText);
        }
    }

    /**
     * Changes only the held entity and the slogan view; after a null refresh there is no entity
     * and the call does nothing.
     */
    public void updateDescription(String description) {
        if (mEntity != null) {
            mEntity.description = description;
            mSloganText.setText(mEntity.description);
        }
    }

    /**
     * Receives the clicks that the binding class forwards: back finishes the activity, while edit
     * logs a tracking event and opens the edit screen with 5 and the slogan text currently shown.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myselect_back_layout: {
                mActivity.finish();
                break;
            }
            case R.id.myselect_edit_tv: {
                // 编辑个人描述
                InformationStatisticsEngine.getInstante().track(YHDXUtils.getResString(R.string.track_myselect_edit_clic_name),new JSONObject());
                MyEditActivity.gotoActivity(mActivity,5,mSloganText.getText().toString());
                break;
            }
        }
    }

}
