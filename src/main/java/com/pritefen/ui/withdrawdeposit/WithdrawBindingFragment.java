/*
 * Collects name, ID number, bank card, phone and SMS code to bind a withdrawal account. The code
 * button requests an SMS code and starts a countdown on success. Submit validates every field in
 * order and then shows a WithdrawInfoDialogFragment tagged "info". That dialog's
 * onSubimtDialogNegativeClick callback builds the request and hands it to the presenter, which
 * answers through completeWithdrawBinding. Views are bound by ButterKnife in onCreateView;
 * onDestroyView unbinds them, detaches the presenter and stops the countdown.
 */
package com.pritefen.ui.withdrawdeposit;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.event.msg.WithdrawMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.common.view.CommonButton;
import com.pritefen.engine.LoginEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqGetVerificationEntity;
import com.pritefen.protocol.entity.reqeust.ReqWithdrawBindingEntity;
import com.pritefen.protocol.entity.resp.RespCommonVerificationEntity;
import com.pritefen.protocol.entity.resp.RespWithdrawBindingEntity;
import com.pritefen.protocol.entity.resp.RespWithdrawHistoryEntity;
import com.pritefen.protocol.entity.resp.RespWithdrawPostEntity;
import com.pritefen.protocol.entity.resp.RespWithdrawUnBindingEntity;
import com.pritefen.protocol.entity.resp.RespWithdrawUserInfoEntity;
import com.pritefen.ui.verification.CountDownHelp;
import com.pritefen.ui.web.WebViewActivity;
import com.pritefen.utils.BankUtils;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.InputUtils;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.RsaUtils;
import com.pritefen.view.ClearEditText;
import com.pritefen.view.WithdrawInfoDialogFragment;

public class WithdrawBindingFragment extends BaseFragment implements WithdrawDepositContract.View  ,
        WithdrawInfoDialogFragment.NoticeDialogListener{

    private String mUserId;
    private WithdrawDepositContract.Presenter mPresenter;
    private Unbinder bind;
    ClearEditText mName;
    ClearEditText mIdentity;
    ClearEditText mBank;
    EditText mPhone;
    Button mGetverifycode;
    ClearEditText mCode;
    CommonButton mSubmitBtn;
    TextView mProtocolText;
    private String url;

    public static WithdrawBindingFragment newInstance(String url) {
        WithdrawBindingFragment fragment = new WithdrawBindingFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The url may be null and is passed unchanged to WebViewActivity when the protocol text is
        // tapped.
        url = getArguments().getString("url");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_withdraw_setting_info, container, false);
        mInflater = inflater;
        bind = ButterKnife.bind(this, view);
        // initData runs only after ButterKnife has bound the fields, because it sets listeners and
        // text on those views.
        initData();
        return view;
    }

    private LayoutInflater mInflater;


    @Override
    public void initData() {
        super.initData();
        mSubmitBtn.setOnClickListener(this);
        mGetverifycode.setOnClickListener(this);

        // An account with no stored mobile leaves the field editable. Otherwise the field is
        // filled with that number and locked, so codes and the binding always use the account's
        // phone.
        String user_phone = LoginEngine.getUser().mobile;
        if(TextUtils.isEmpty(user_phone)){
            mPhone.setEnabled(true);
        }else{
            mPhone.setText(user_phone);
            mPhone.setEnabled(false);
        }
        mProtocolText.setOnClickListener(this);
        // Colors the protocol text from character 6 to the end. setSpan throws if the text is
        // shorter than 6 characters.
        setTextStyle(mProtocolText, 6);

        //银行账号1234 5678 1234 5678
        mBank.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editStr = s.toString();
                // endStr is the text from the change position onward. It is empty for a deletion
                // at the end, so backspacing over a space does not re-add it.
                String endStr = editStr.substring(start);
                // These lengths mark each full group of four digits plus the spaces before it:
                // "1234" is 4, "1234 5678" is 9, and so on up to 19. Typing the 4th digit gives
                // start 3 and endStr "4", so the text becomes "1234 ".
                if (editStr.length() == 4 || editStr.length() == 9 || editStr.length() == 14 || editStr.length() == 19) {
                    if (!TextUtils.isEmpty(endStr)) {
                        editStr += " ";
                        // setText re-enters this watcher, but the new length (5, 10, 15 or 20) is
                        // not in the list, so the recursion stops after one pass.
                        mBank.setText(editStr);
                        // Keeps the caret after the inserted space so typing continues at the end.
                        mBank.setSelection(editStr.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    public void setTextStyle(TextView tv, int startIndex) {
        String format_string = tv.getText().toString();
        SpannableString spannableString = new SpannableString(format_string);
        spannableString.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_850d4a)), startIndex, format_string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    /**
     * The button is handed to CountDownHelp before the countdown restarts; stopCount clears that
     * reference before cancelling the timer.
     */
    private void startCount(){
        CountDownHelp.setButton(mGetverifycode);
        CountDownHelp.reStartCountDown(mGetverifycode);
    }

    private void stopCount(){
        CountDownHelp.setButton(null);
        CountDownHelp.cancelCounttimer();
    }

    /**
     * The phone is not validated here and is sent both RSA-encrypted and in plain form. The
     * countdown starts only when the request succeeds and obj.code equals Constants.COMPLETE; any
     * other outcome shows the server message.
     */
    private void getCode(){
        getLoadingDialog().show();
        final String phone = mPhone.getText().toString();
        ReqGetVerificationEntity entity = new ReqGetVerificationEntity(RsaUtils.getEncryptPhoneString(phone),phone);
        RequestHandler.getWithdrawVerification(entity, new HttpTaskListener<RespCommonVerificationEntity>(RespCommonVerificationEntity.class) {
            @Override
            public void onResponse(RespCommonVerificationEntity obj, ResponseStatus status) {
                getLoadingDialog().hide();
                if(ResponseStatus.isSucceed(status)){
                    if(obj.code == Constants.COMPLETE){
                        startCount();
                    }else{
                        showMessage(obj.msg);
                    }

                }else{
                    showMessage(obj.msg);
                }
            }
        }, this);
    }

    public void load(boolean refresh) {

    }

    @Override
    public void onBackDialogPositiveClick(String str) {

    }

    /**
     * Reached from the confirmation dialog and is the only place the binding request is sent. The
     * submit button stays disabled until showMessage or completeWithdrawBinding re-enables it,
     * which blocks duplicate submissions. Spaces added by the card watcher are stripped before
     * sending.
     */
    @Override
    public void onSubimtDialogNegativeClick(String str) {
        getLoadingDialog().show();
        mSubmitBtn.setEnabled(false);
        ReqWithdrawBindingEntity reqWithdrawBindingEntity = new ReqWithdrawBindingEntity(
                mBank.getText().toString().replace(" ", ""), mIdentity.getText().toString(),
                mName.getText().toString(), mPhone.getText().toString(), mCode.getText().toString());
        mPresenter.loadWithdrawBinding(reqWithdrawBindingEntity);
    }

    private void submitClick(){

        // Each check stops at the first failure with its own toast. The name is checked untrimmed,
        // while the other fields are trimmed.
        if (TextUtils.isEmpty(mName.getText().toString())) {
            ToastUtils.showToast(R.string.withdraw_unbind_name_hint);
            return;
        }
        if (TextUtils.isEmpty(mIdentity.getText().toString().trim())) {
            ToastUtils.showToast(R.string.withdraw_unbind_identity_hint);
            return;
        }
        if (!InputUtils.isIDCard(mIdentity.getText().toString().trim())) {
            ToastUtils.showToast(R.string.withdraw_unbind_identity_hints);
            return;
        }
        if (TextUtils.isEmpty(mBank.getText().toString().trim())) {
            ToastUtils.showToast(R.string.withdraw_unbind_bank_hint);
            return;
        }
        // The card check runs on digits only; "1234 5678" is checked as "12345678".
        if(!  BankUtils.luhmCheck(mBank.getText().toString().trim().replace(" ", "")) ){
            ToastUtils.showToast(R.string.withdraw_unbind_bank_hints);
            return;
        }

        if (TextUtils.isEmpty(mPhone.getText().toString().trim())) {
            ToastUtils.showToast(R.string.withdraw_unbind_phone_hint);
            return;
        }
        // Length is measured on the untrimmed text, while the first-digit check uses the trimmed
        // text. An 11-digit number starting with 1 passes both checks.
        if(mPhone.getText().toString().length() != 11){
            ToastUtils.showToast(R.string.verifytelephone_numberss_hint);
            return;
        }
        if(!TextUtils.equals(mPhone.getText().toString().trim().substring(0, 1), "1")){
            ToastUtils.showToast(R.string.verifytelephone_error_hint);
            return;
        }

        if (TextUtils.isEmpty(mCode.getText().toString().trim())) {
            ToastUtils.showToast(R.string.withdraw_unbind_code_hint);
            return;
        }

        // Looking up the "info" tag keeps repeated taps from stacking dialogs.
        // executePendingTransactions makes the add take effect at once, so a quick second tap
        // already finds the tag.
        if (getFragmentManager().findFragmentByTag("info") == null) {
            getFragmentManager()
                    .beginTransaction()
                    .add(WithdrawInfoDialogFragment.newInstance(
                            mName.getText().toString(), mIdentity.getText().toString(), mBank.getText().toString(), "info", this), "info")
                    .commitAllowingStateLoss();
            getFragmentManager().executePendingTransactions();
        }

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first, then the view id chooses submit, code request or the protocol
        // page.
        switch (v.getId()) {
            case R.id.recommendpost_submit_btn:
                submitClick();
                break;
            case R.id.getverifycode:
                getCode();
                break;
            case R.id.protocol_tv:
                WebViewActivity.gotoActivity(getActivity(), url, "有好东西服务合作协议");
                break;
        }
    }

    @Override
    public void setPresenter(WithdrawDepositContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        // Presenter callbacks can arrive after the fragment has left its activity; isAdded stops
        // them from touching the dialog or views.
        if (!isAdded()) {
            return;
        }
        getLoadingDialog().hide();
    }

    @Override
    public void showMessage(String msg) {
        if (!isAdded()) {
            return;
        }
        // Every message shown through this method re-enables submit, so a failed binding lets the
        // user try again.
        mSubmitBtn.setEnabled(true);
        showToast(msg);
    }

    @Override
    public void detach() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
        // Stopping the count also releases the button held by CountDownHelp.
        stopCount();
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void showErrorView() {
        try {
            if (!isAdded()) {
                return;
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Fields are unbound first, then detach runs; detach uses only the presenter and
        // CountDownHelp, not the bound views.
        bind.unbind();
        detach();
    }

    @Override
    public void completeWithdrawUnBinding(RespWithdrawUnBindingEntity entity) {

    }

    @Override
    public void completeWithdrawBinding(RespWithdrawBindingEntity respWithdrawBindEntity) {
        if (!isAdded()) {
            return;
        }
        mSubmitBtn.setEnabled(true);
        // A null response is treated as failure and the screen stays open. Success publishes
        // WithdrawMsg("binding") and finishes the host activity.
        if (respWithdrawBindEntity == null) {
            BusinessUtils.optionFailToast("绑定失败");
            return;
        }
        new WithdrawMsg("binding").publish();
        BusinessUtils.optionSucceedToast("绑定成功");
        getActivity().finish();

    }

    @Override
    public void completeWithdrawInfo(RespWithdrawUserInfoEntity respWithdrawUserInfoEntity) {
    }

    @Override
    public void completeWithdrawPost(RespWithdrawPostEntity respWithdrawPostEntity) {
    }

    @Override
    public void completeWithdrawHistory(RespWithdrawHistoryEntity respWithdrawHistoryEntity, boolean isRefresh, boolean isMore) {

    }

    @Override
    public void alertMessage(String title, String mes, String leftButton, String leftRButton) {

    }
}
