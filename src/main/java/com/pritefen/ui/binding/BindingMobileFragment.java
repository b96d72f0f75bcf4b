/*
 * Phone-binding screen that acts as the VerficationContract.View. A VerificationToolBar holds the
 * number and code: its send-code callback asks the presenter for a verification code, and the bind
 * button sends number and code to presenter.bindingMobile. The presenter arrives through
 * setPresenter, and both click paths use it, so it has to be set before the user acts. When the
 * presenter reports completeVerfication, the "from" argument picks the exit: 0 opens MainActivity,
 * 1 finishes the activity, and 2 finishes it and publishes a WithdrawMsg. onDestroyView destroys
 * the toolbar before releasing the ButterKnife binding.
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
import com.pritefen.common.event.msg.WithdrawMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.view.CommonButton;
import com.pritefen.ui.MainActivity;
import com.pritefen.ui.order.BuyVIPActivity;
import com.pritefen.ui.verification.VerficationContract;
import com.pritefen.ui.verification.VerficationFragment;
import com.pritefen.view.VerificationToolBar;

public class BindingMobileFragment extends BaseFragment implements VerficationContract.View {

    VerificationToolBar mVerficationView;

    CommonButton mBindingBtn;

    private Unbinder bind;

    private VerficationContract.Presenter mPresenter;

    /**
     * Copied from the "from" argument in onCreate; it stays 0 when newInstance was given 0 or the
     * key is missing.
     */
    private int mFromDinding;

    /**
     * Stores from in the arguments Bundle rather than a field, so the value is read back in
     * onCreate.
     */
    public static BindingMobileFragment newInstance(int from) {
        BindingMobileFragment fragment = new BindingMobileFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    public BindingMobileFragment() {

    }

    /**
     * True for any nonzero origin, for example 1 or 2; false for 0.
     */
    public boolean checkLoginWithin() {
        return mFromDinding != 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFromDinding = getArguments().getInt("from");
    }

    /**
     * Returns an empty string instead of null when the toolbar is not there.
     */
    public String getNumber() {
        if (mVerficationView == null) {
            return "";
        }

        return mVerficationView.getNumber();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_binding_mobile, container, false);
        bind = ButterKnife.bind(this, view);
        // Listeners are attached here, after the layout is inflated, because initData uses the
        // toolbar and the button.
        initData();

        return view;
    }

    @Override
    public void initData() {
        super.initData();
        mBindingBtn.setOnClickListener(this);
        // The toolbar gets the host activity, the send-code listener and the bind button together.
        mVerficationView.init(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A code is requested only when the toolbar accepts the entered number; otherwise
                // the click does nothing here.
                if(mVerficationView.checkNumberInput()){
                    mPresenter.getBindOrUpdatePhoneNumberVerificationCode(mVerficationView.getNumber());
                }
            }
        }, mBindingBtn);

        mBindingBtn.changeBackground(false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() ==R.id.binding_mobile_btn) {
            bindingMobile();
        }
    }

    private void bindingMobile() {
        // Stops before calling the presenter when the toolbar is missing or its number and code
        // check fails.
        if (mVerficationView == null || !mVerficationView.checkInput()) {
            return;
        }
        mPresenter.bindingMobile(mVerficationView.getNumber(), mVerficationView.getCode());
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
        // The dialog is tagged with this class's name.
        startMessageDialog(tile, message, positive, negative, BindingMobileFragment.class.getName());
    }

    @Override
    public void detach() {
        if (mVerficationView != null) {
            mVerficationView.destroy();
        }

    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void completeVerficationCode() {
        mVerficationView.startCountDown();
    }

    @Override
    public void completeVerfication() {
        // The callback can arrive after the fragment has left its activity; without this check
        // getActivity() could return null.
        if (!isAdded()) {
            return;
        }
        // Values other than 0, 1 and 2 leave the user on this screen.
        if (mFromDinding == 0) {
            MainActivity.gotoActivity(getActivity(), "BIND_MOBILE", 0);
        } else if (mFromDinding == 1) {
            getActivity().finish();
        } else if (mFromDinding == 2) {
            getActivity().finish();
            // The activity is finished first, and the WithdrawMsg with "binding" and 2 is then
            // published for other subscribers.
            new WithdrawMsg("binding", 2).publish();

        }
    }

    @Override
    public void gotoBinding(boolean wechat, String phone) {
        // Only logs whether a WeChat or a phone binding was asked for; nothing is opened from
        // here.
        Logger.d(Logger.makeTag(VerficationFragment.class),
                "status=" + (wechat ? "微信" : ("手机phone:" + phone)));
    }

    @Override
    public void gotoRecommend() {
        if (isAdded()) {
            BuyVIPActivity.gotoActivity(getActivity(), true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The toolbar is destroyed while its reference is still in place, and only then is the
        // view binding released.
        detach();
        bind.unbind();
    }

    @Override
    public void completeRecommend() {

    }

}
