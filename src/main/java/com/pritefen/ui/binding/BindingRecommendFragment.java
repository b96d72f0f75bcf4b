/*
 * Screen for entering an inviter and sending it to presenter.recommend, acting as the
 * VerficationContract.View. The empty-state text opens RecommendTipsActivity. The apply button is
 * disabled when a request is sent and enabled again only in hideLoadingView, so the presenter has
 * to call hideLoadingView to give the button back. gotoBinding opens RecommendPostActivity with
 * the given phone, and most other view callbacks have empty bodies.
 */
package com.pritefen.ui.binding;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.view.CommonButton;
import com.pritefen.ui.verification.VerficationContract;
import com.pritefen.utils.InputManager;

public class BindingRecommendFragment extends BaseFragment implements VerficationContract.View {

    EditText mInput;

    CommonButton mApplyBtn;

    TextView mRecommendEmtpyTv;

    private Unbinder bind;

    private VerficationContract.Presenter mPresenter;

    public static BindingRecommendFragment newInstance() {
        return new BindingRecommendFragment();
    }

    public BindingRecommendFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend, container, false);
        bind = ButterKnife.bind(this, view);
        // Listeners are set here, after inflation, because initData uses the button and the text
        // view.
        initData();

        return view;
    }

    @Override
    public void initData() {
        super.initData();
        mApplyBtn.setOnClickListener(this);
        mRecommendEmtpyTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the apply button and the empty-state text are handled; other ids do nothing here.
        switch (v.getId()) {
            case R.id.recommend_apply_btn:
                submit();
                break;

            case R.id.recommend_emtpy_tv:
                RecommendTipsActivity.gotoActivity(getActivity());
                break;
        }
    }


    public void submit() {
        // The text is trimmed, so input made only of spaces, such as "   ", becomes "" and
        // produces the empty-input toast.
        String content = mInput.getText().toString().trim();

        if (!TextUtils.isEmpty(content)) {
            // The keyboard is closed before the request starts, while the loading dialog is shown.
            InputManager.closeInputMethod(mInput);
            // Disabling the button blocks a second submit until hideLoadingView enables it again.
            mApplyBtn.setEnabled(false);
            mPresenter.recommend(content);
        } else {
            showToast(R.string.recommend_empty_hint);
        }

    }

    @Override
    public void setPresenter(VerficationContract.Presenter presnter) {
        mPresenter = presnter;
    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        getLoadingDialog().hide();
        // Re-enables the button that submit disabled, so it can be used again once loading ends.
        mApplyBtn.setEnabled(true);
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showMessage(String w) {
        showToast(w);
    }

    @Override
    public void alertMessage(String tile, String message, String positive, String negative) {

    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void completeVerficationCode() {
    }

    @Override
    public void completeVerfication() {
    }

    @Override
    public void gotoBinding(boolean wechat, String phone) {
        // Skips the navigation when the fragment is no longer attached, since getActivity() would
        // then be null.
        if (!isAdded()) {
            return;
        }
        RecommendPostActivity.gotoActivity(getActivity(), phone);
    }

    @Override
    public void gotoRecommend() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view binding is released here, since this fragment has no toolbar to destroy.
        bind.unbind();
    }

    @Override
    public void completeRecommend() {

    }
}
