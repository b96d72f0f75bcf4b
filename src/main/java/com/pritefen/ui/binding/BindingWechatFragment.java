/*
 * Shows a single button that asks the verification presenter to bind a WeChat account, and
 * implements the verification view contract so the presenter can report back. The button is bound
 * to mBindingBtn when the view is created. Its click calls bindingWechat() on the presenter given
 * through setPresenter. When the presenter reports completeVerfication, the fragment opens
 * MainActivity. Most other callbacks are empty, and the binding is released in onDestroyView.
 */
package com.pritefen.ui.binding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.view.CommonButton;
import com.pritefen.ui.MainActivity;
import com.pritefen.ui.verification.VerficationContract;
import com.pritefen.ui.verification.VerficationFragment;
import com.pritefen.utils.BusinessUtils;

public class BindingWechatFragment extends BaseFragment implements VerficationContract.View{




    CommonButton mBindingBtn;
    private VerficationContract.Presenter mPresenter;

    /**
     * Forwards the flag to the host only when the host is a BindingWechatActivity; under any other
     * host the call does nothing.
     */
    public void setTopFlag(boolean isTop) {
        if (getActivity()!=null&&getActivity() instanceof BindingWechatActivity) {
            ((BindingWechatActivity)getActivity()).setTopFlag(isTop);
        }
    }

    public static BindingWechatFragment newInstance()
    {
        return new BindingWechatFragment();
    }

    private Unbinder bind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view=inflater.inflate(R.layout.fragment_binding_wechat,container,false);
        bind= ButterKnife.bind(this,view);
        // initData runs after binding because it attaches the click listener to mBindingBtn, which
        // is null until then.
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        mBindingBtn.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId())
        {
            case R.id.binding_wechat_btn:
                // mPresenter must have been supplied through setPresenter before the first click,
                // or this throws NullPointerException.
                mPresenter.bindingWechat();
                break;
        }
    }

    @Override
    public void setPresenter(VerficationContract.Presenter presenter) {
        this.mPresenter=presenter;
    }

    @Override
    public void completeVerfication() {
        // With a host activity, MainActivity is opened from it with the tag string and 0; once
        // detached there is no activity to start from, so BusinessUtils.gotoNewTaskActivity starts
        // MainActivity instead.
        if (getActivity()!=null) {
            MainActivity.gotoActivity(getActivity(),"BIND_WECHAT",0);
        }else{
            BusinessUtils.gotoNewTaskActivity(MainActivity.class);
        }
    }

    @Override
    public void completeRecommend() {

    }

    @Override
    public void completeVerficationCode() {

    }

    @Override
    public void gotoBinding(boolean isMobileOrWechat, String tel) {
        // Only logs which kind of binding was requested, adding the phone number for a phone
        // binding; the tag is built from VerficationFragment, not this class.
        Logger.d(Logger.makeTag(VerficationFragment.class),"status=" + (isMobileOrWechat?"微信":"手机phone:"+tel));
    }

    @Override
    public void gotoRecommend() {

    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        getLoadingDialog().hide();
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void alertMessage(String text, String message, String comfirm, String cancel) {
        startMessageDialog(text,message,comfirm,cancel,BindingWechatFragment.class.getName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mBindingBtn; calling unbind a second time throws IllegalStateException.
        bind.unbind();
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void detach() {

    }
}
