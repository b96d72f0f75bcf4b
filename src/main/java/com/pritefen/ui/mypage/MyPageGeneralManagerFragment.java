package com.pritefen.ui.mypage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.engine.MessageCountEngine;
import com.pritefen.protocol.entity.MyPageEntity;

public class MyPageGeneralManagerFragment extends BaseFragment {

    private boolean mHidden;
    private boolean isCreateView = false;
    private MyPageEntity mMyPageEntity;
    private String mInviteImgUrl;
    private MyPageContract.Presenter mMyPagePresenter;

    public static MyPageGeneralManagerFragment newInstance() {
        return new MyPageGeneralManagerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mypage_general_manager, container, false);
        ButterKnife.bind(this, view);
        initData();
        isCreateView = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mHidden = hidden;
        if (!hidden && !mHidden && isCreateView) {
            MessageCountEngine.getInstante().checkIsRead();
            if (mMyPageEntity != null) {

            }
        }
    }
}
