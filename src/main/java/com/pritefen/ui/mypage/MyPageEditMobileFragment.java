/*
 * Runs the phone-number form inside MyPageEditMobileActivity. The user enters a number, asks for a
 * verification code, and submits number and code to a VerficationContract presenter, which calls
 * back into this view. The mode and number arrive as fragment arguments and are read in onCreate,
 * before onCreateView binds the views and runs initData to set labels, the prefilled number and
 * listeners. On success, completeVerfication moves on by mode: a passed check reopens the activity
 * in change mode, a change publishes the new number, and a binding publishes a binding message,
 * and each closes the current screen.
 */
package com.pritefen.ui.mypage;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.event.msg.MyPageMsg;
import com.pritefen.common.event.msg.WithdrawMsg;
import com.pritefen.common.view.CommonButton;
import com.pritefen.ui.verification.VerficationContract;
import com.pritefen.ui.verification.VerficationFragment;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.VerificationToolBar;

public class MyPageEditMobileFragment extends BaseFragment implements VerficationContract.View{

    TextView mMobileHintText;
    VerificationToolBar mVerficationView;
    CommonButton mBindingBtn;

    private int mFromActivity;
    private Unbinder bind;
    private String mMobile;
    private VerficationContract.Presenter mPresenter;

    /**
     * Keeping the values as arguments rather than in fields lets the platform restore them when it
     * recreates the fragment.
     */
    public static MyPageEditMobileFragment newInstance(int formType, String mobile) {
        MyPageEditMobileFragment fragment = new MyPageEditMobileFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_formactivity",formType);
        bundle.putString("mobile",mobile);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mypage_edit_mobile, container, false);
        bind = ButterKnife.bind(this, root);
        // initData runs only after binding because it dereferences the bound views.
        initData();
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFromActivity = getArguments().getInt("key_formactivity", -1);
        mMobile = getArguments().getString("mobile");
    }

    @Override
    public void initData() {
        super.initData();
        mBindingBtn.setOnClickListener(this);
        // The toolbar's own click callback requests a code for the typed number once
        // checkNumberInput accepts it; the main button is passed in as well.
        mVerficationView.init(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVerficationView.checkNumberInput()) {
                    mPresenter.getBindOrUpdatePhoneNumberVerificationCode(mVerficationView.getNumber());
                }
            }
        }, mBindingBtn);
        mBindingBtn.changeBackground(false);
        // Check mode shows the stored number, if any, in gray with setCompileFlag(false). Change
        // and binding modes leave the number field empty and differ only in their hint text.
        if (mFromActivity == MyPageEditMobileActivity.VERIFICATION) {
            if (!TextUtils.isEmpty(mMobile)) {
                mVerficationView.setNumber(mMobile);
            }
            mVerficationView.setCompileFlag(false);
            mBindingBtn.setMiddleText(R.string.mypage_next_btn);
            mMobileHintText.setText(YHDXUtils.getResString(R.string.mypage_hint_phone));
            mMobileHintText.setVisibility(View.VISIBLE);
            mVerficationView.getNumberEdit().setTextColor(ResourcesUtil.getResourcesColor(R.color.color_999999));
        }else if (mFromActivity == MyPageEditMobileActivity.MODIFICATION) {
            mBindingBtn.setMiddleText(R.string.mypage_mypage_verification);
            mMobileHintText.setText(YHDXUtils.getResString(R.string.mypage_update_phone));
            mMobileHintText.setVisibility(View.VISIBLE);
        }else if (mFromActivity == MyPageEditMobileActivity.BINDING) {
            mBindingBtn.setMiddleText(R.string.mypage_mypage_verification);
            mMobileHintText.setText(YHDXUtils.getResString(R.string.mypage_bing_phone));
            mMobileHintText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the main button is acted on here; any other id gets just the base handling.
        if (view.getId() == R.id.binding_mobile_btn) {
            editMobile();
        }
    }

    private void editMobile() {
        // Nothing is sent unless checkInput accepts the input; the mode is passed along with the
        // number and code.
        if (mVerficationView != null && mVerficationView.checkInput()) {
            mPresenter.editmobile(mFromActivity,mVerficationView.getNumber(),mVerficationView.getCode());
        }
    }

    @Override
    public void setPresenter(VerficationContract.Presenter presenter) {
        // The presenter must be set before any button or code request is used, because both
        // dereference mPresenter without a null check.
        mPresenter = presenter;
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
    public void alertMessage(String title, String message, String positive, String negative) {
        // The dialog is tagged with VerficationFragment's class name.
        startMessageDialog(title, message, positive, negative, VerficationFragment.class.getName());
    }

    @Override
    public void detach() {
        // The null check matters: onDestroyView calls this before unbind, and the activity's
        // onDestroy may call it again after unbind has set the field to null.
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
        // Starts the toolbar's countdown once the presenter confirms that a code was sent.
        mVerficationView.startCountDown();
    }

    @Override
    public void completeRecommend() {

    }

    @Override
    public void gotoBinding(boolean isregister, String mobile) {

    }

    @Override
    public void gotoRecommend() {
    }

    @Override
    public void completeVerfication() {
        // isAdded guards against a callback that arrives after the fragment has left its activity,
        // when getActivity would return null.
        if (isAdded()) {
            if (mFromActivity == MyPageEditMobileActivity.VERIFICATION) {
                // Check mode passes an empty number, so the change screen opens with no prefilled
                // number, and then this screen closes.
                MyPageEditMobileActivity.gotoActivity(getActivity(),"",MyPageEditMobileActivity.MODIFICATION);
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }else if (mFromActivity == MyPageEditMobileActivity.MODIFICATION) {
                // The new number is published before finishing, so subscribers receive it.
                new MyPageMsg(mVerficationView.getNumber()).publish();
                getActivity().finish();
            }else if (mFromActivity == MyPageEditMobileActivity.BINDING) {
                new WithdrawMsg("binding").publish();
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // detach runs before unbind because it still needs mVerficationView, which unbind sets to
        // null.
        detach();
        bind.unbind();
    }
}
