/*
 * Shows the user's withdrawal screen (bound bank card, withdrawal limits, hint lines and latest
 * withdrawal status) and sends binding, unbinding and withdrawal requests through a
 * WithdrawDepositContract presenter. initData wires the view listeners and calls load. The
 * presenter answers in completeWithdrawInfo, which caches mCards and mWithdraw for the later
 * actions. A withdrawal runs apply, then WithdrawDialog, withdrawPost, withdrawJob (pay password
 * dialog), passwordCallback and loadWithdrawPost, and ends in completeWithdrawPost, which saves
 * the request time and reloads. WithdrawMsg events, such as the one WithdrawProtocolActivity
 * publishes, trigger reloads or the protocol step.
 */
package com.pritefen.ui.withdrawdeposit;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.WithdrawMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.LoginEngine;
import com.pritefen.protocol.entity.reqeust.ReqWithdrawPostEntity;
import com.pritefen.protocol.entity.reqeust.ReqWithdrawUnBindingEntity;
import com.pritefen.protocol.entity.resp.RespWithdrawBindingEntity;
import com.pritefen.protocol.entity.resp.RespWithdrawHistoryEntity;
import com.pritefen.protocol.entity.resp.RespWithdrawPostEntity;
import com.pritefen.protocol.entity.resp.RespWithdrawUnBindingEntity;
import com.pritefen.protocol.entity.resp.RespWithdrawUserInfoEntity;
import com.pritefen.ui.binding.BindingMobileActivity;
import com.pritefen.ui.web.WebViewActivity;
import com.pritefen.ui.withdrawdeposit.adapter.WithdrawStringStyleAdapter;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.BankCardInfo;
import com.pritefen.view.LoadingView;
import com.pritefen.view.MyListView;
import com.pritefen.view.PayPasswordDialog;
import com.pritefen.view.WithdrawBankCard;
import com.pritefen.view.WithdrawDialog;
import com.pritefen.view.WithdrawProtocolDialog;

import java.math.BigDecimal;

public class WithdrawManagerFragment extends BaseFragment implements WithdrawDepositContract.View, WithdrawDialog.WithdrawCallback, BankCardInfo.BankCardInfoCallback,WithdrawProtocolDialog.WithdrawProtocolDialogBackcall, PayPasswordDialog.PayPwdInputCallback {
    private WithdrawDepositContract.Presenter mPresenter;
    /**
     * Set by load before it asks for info and cleared only in completeWithdrawInfo; while it is
     * true, later load calls return at once.
     */
    private boolean mLoading = false;
    /**
     * Limits and status from the latest info response; null until completeWithdrawInfo receives
     * one, and apply, bindingClick and gotoRightBtn return early while it is null.
     */
    private RespWithdrawUserInfoEntity.Withdraw mWithdraw;
    /**
     * First card of the latest info response, or null when there is none; unbinding and posting a
     * withdrawal both read its debitcardid.
     */
    private RespWithdrawUserInfoEntity.Cards mCards;
    private WithdrawDialog mWithdrawDialog;
    private PayPasswordDialog mPayPasswordDialog;
    /**
     * Request time in seconds, stamped when apply opens the dialog; after a successful post it is
     * stored as "WithdrawHistoryTime" and passed to load.
     */
    private String mWithdrawTime = "";
    /**
     * Amount entered in the withdraw dialog, kept until passwordCallback converts and sends it.
     */
    private String mWithdrawMoney;
    private Unbinder bind;
    /**
     * These view fields are filled by the ButterKnife binding in onCreateView and set back to null
     * by unbind in onDestroyView.
     */
    LoadingView mLoadingView;
    BankCardInfo mWithdrawCard;
    WithdrawBankCard mWithdrawInfo;
    MyListView mWithdrawListView;
    TextView mWithdrawHistoryText;
    TextView mWithdrawCountText;
    WithdrawStringStyleAdapter mWithdrawStringStyleAdapter;
    LinearLayout mWithdrawListLayout;

    public static WithdrawManagerFragment newInstance() {
        return new WithdrawManagerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.withdraw_info_layout, parent, false);
        // Binding must happen before initData, which uses the bound views straight away.
        bind = ButterKnife.bind(this, root);
        initData();

        return root;
    }

    @Override
    public void initData() {
        super.initData();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action button only reloads while it shows the refresh label; any other label
                // makes the click do nothing.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {

                    load(true);
                }
            }
        });

        // Starts with no rows; completeWithdrawInfo later passes the hint lines to update.
        mWithdrawStringStyleAdapter = new WithdrawStringStyleAdapter(getActivity(),null);
        mWithdrawCard.setBankCardInfoCallback(this);
        mLoadingView.prepareLoading().show();
        mWithdrawInfo.setApplyClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a pay password set, the two-argument PayPasswordDialog (no amount) is
                // opened instead of the withdraw dialog.
                if(BusinessUtils.isPaySet()){
                    apply();
                }else{
                    mPayPasswordDialog = new PayPasswordDialog(getActivity(), WithdrawManagerFragment.this);
                    mPayPasswordDialog.showDialog();
                }

            }
        });
        mWithdrawListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WithdrawHistoryActivity.gotoActivity(getActivity());
            }
        });
        mWithdrawListView.setDivider(null);
        mWithdrawListView.setAdapter(mWithdrawStringStyleAdapter);
        mLoadingView.prepareLoading().show();
        load(true);
    }

    public void load(boolean isFirstPage) {
        load(isFirstPage, "");
    }

    /**
     * An empty time falls back to the stored "WithdrawHistoryTime", then to the current time in
     * seconds.
     */
    public void load(boolean isFirstPage, String time) {
        // Drops overlapping requests; the flag is cleared when the info response arrives.
        if (mLoading) {
            return;
        }
        mLoading = true;
        if (mPresenter != null) {
            if(TextUtils.isEmpty(time)){
                time=SharedPreferencesUtils.getParam("WithdrawHistoryTime","");
                if(TextUtils.isEmpty(time)){
                    // Whole seconds as text, e.g. 1700000000123 ms gives "1700000000".
                    time=System.currentTimeMillis() / 1000+"";
                }
            }
            mPresenter.loadWithdrawInfo(isFirstPage,time);
        }
    }

    /**
     * Converts each limit with BigDecimalUtils.toMinute and passes the remaining monthly
     * allowance, monthratio minus monthwithdrawed, to the dialog; e.g. "5000.00" minus "1200.00"
     * gives "3800.00". new BigDecimal throws NumberFormatException if toMinute returns text that
     * is not a number.
     */
    public void apply() {
        if (mWithdraw == null) {
            return;
        }
        String withdrawmoney = BigDecimalUtils.toMinute(mWithdraw.withdrawamount);
        String monthwithdrawed = BigDecimalUtils.toMinute(mWithdraw.monthwithdrawed);
        String monthratio = BigDecimalUtils.toMinute(mWithdraw.monthratio);
        String dayratio = BigDecimalUtils.toMinute(mWithdraw.daywithdrawed);
        String oneratio = BigDecimalUtils.toMinute(mWithdraw.oneratio);
        String minmoney = BigDecimalUtils.toMinute(mWithdraw.minmoney);
        BigDecimal b1 = new BigDecimal(monthratio);
        BigDecimal b2 = new BigDecimal(monthwithdrawed);
        monthratio = b1.subtract(b2).toString();
        mWithdrawDialog = new WithdrawDialog(getActivity(), withdrawmoney, monthratio, dayratio, minmoney, oneratio, this);
        mWithdrawDialog.showDialog();
        // This stamp is what completeWithdrawPost saves and reloads with after a successful post.
        mWithdrawTime = System.currentTimeMillis() / 1000 + "";
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

        }
    }

    @Override
    public void setPresenter(WithdrawDepositContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        // Skips hiding when the fragment is no longer attached to its activity, since responses
        // can arrive after that.
        if (isAdded()) {
            getLoadingDialog().hide();
            if (mLoadingView != null) {
                mLoadingView.hide();
            }
        }
    }

    @Override
    public void showMessage(String err) {
        showToast(err);
    }

    @Override
    public void detach() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public Context contextView() {
        return getContext();
    }


    @Override
    public void completeWithdrawBinding(RespWithdrawBindingEntity entity) {

    }

    @Override
    public void showErrorView() {
        // Any exception from the loading view is logged, not thrown.
        try {
            if (isAdded() && mLoadingView != null) {
                mLoadingView.prepareIOErrPrompt().show();
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    @Override
    public void alertMessage(String title, String message, String leftText, String rightText) {
    }


    public void bingdPhoneDialog() {
        // The tag "bingdPhoneDialog" is how the click callbacks below tell this dialog apart.
        super.startMessageDialog("", YHDXUtils.getResString(R.string.withdraw_unbing_phone_dialog), YHDXUtils.getResString(R.string.dialog_notice_cancel),
                YHDXUtils.getResString(R.string.withdraw_bing_affirm), "bingdPhoneDialog");
    }

    public void unbingdBankCardDialog() {
        if (mCards == null) {
            return;
        }
        // Puts the card number on a new line under the prompt; the tag "unbingBankCardDialog" is
        // the exact string onDialogNegativeClick matches.
        super.startMessageDialog("", YHDXUtils.getResString(R.string.withdraw_unbing_dialog) + "\n" + mCards.cardno, YHDXUtils.getResString(R.string.dialog_notice_cancel),
                YHDXUtils.getResString(R.string.withdraw_unbing_affirm), "unbingBankCardDialog");
    }

    @Override
    public void onDialogPositiveClick(String tag) {
        // A positive click does nothing for either tag.
        if (TextUtils.equals(tag, "bingdPhoneDialog")) {

        }
    }

    @Override
    public void onDialogNegativeClick(String tag) {
        if (TextUtils.equals(tag, "bingdPhoneDialog")) {
            // Opens mobile binding, passing an empty string and 2.
            BindingMobileActivity.gotoActivity(getActivity(), "",2);
        } else if (TextUtils.equals(tag, "unbingBankCardDialog")) {
            // Sends the first card's debitcardid; the result comes back in
            // completeWithdrawUnBinding.
            if (mPresenter != null && mCards != null) {
                showLoadingView();
                ReqWithdrawUnBindingEntity entity = new ReqWithdrawUnBindingEntity(mCards.debitcardid);
                mPresenter.loadWithdrawUnBinding(entity);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops EventHub delivery to this fragment, clears the bound views, then detaches the
        // presenter.
        EventHub.deactivate(this);
        bind.unbind();
        detach();
    }

    @Override
    public void completeWithdrawInfo(RespWithdrawUserInfoEntity entity) {
        // Drops responses that arrive after the fragment is detached.
        if (!isAdded()) {
            return;
        }
        mLoading = false;
        hideLoadingView();
        if (entity != null) {
            // Only the first card is used; a null or empty list clears mCards and shows the empty
            // card state.
            if (entity.data.cards != null && entity.data.cards.size() > 0) {
                mCards = entity.data.cards.get(0);
            }else{
                mCards=null;
                mWithdrawCard.setEmptyStatus();
            }

            if (mCards != null) {
                mWithdrawCard.setInfoStatus(mCards.cardno, mCards.idname, mCards.idcard);
            } else {
                mWithdrawCard.setEmptyStatus();
                mWithdrawInfo.setEmptyStatus();
            }
            mWithdraw = entity.data.withdraw;
            if (mWithdraw != null) {
                mWithdrawInfo.setInfo(mWithdraw);
            } else {
                // With no withdraw data, the info panel gets setInfoStatus(false).
                mWithdrawInfo.setInfoStatus(false);
            }

            // Runs after setInfo so that, when there is no card, the info panel ends up empty even
            // when withdraw data was shown above.
            if (mCards == null) {
                mWithdrawInfo.setEmptyStatus();
            }
            if (mWithdraw != null) {
                // The hint list is filled and shown only when hints are present; with withdraw
                // data but no hints it keeps its previous content and visibility.
                if (mWithdraw.hints != null && mWithdraw.hints.size() > 0) {
                    mWithdrawStringStyleAdapter.update(mWithdraw.hints);
                    mWithdrawListView.setVisibility(View.VISIBLE);
                }
            } else {
                mWithdrawListView.setVisibility(View.INVISIBLE);
            }
            // Status line: a missing withdraw or 0 hides it, 3 shows withdraw_withdraw_su, 6 shows
            // withdraw_withdraw_count, and any other value shows withdraw_withdraw_fails.
            if (mWithdraw == null || mWithdraw.latestwithdarw == 0) {
                mWithdrawCountText.setVisibility(View.INVISIBLE);
            } else if (mWithdraw.latestwithdarw == 3) {
                mWithdrawCountText.setVisibility(View.VISIBLE);
                mWithdrawCountText.setText(YHDXUtils.getResString(R.string.withdraw_withdraw_su));
            } else if (mWithdraw.latestwithdarw == 6) {
                mWithdrawCountText.setVisibility(View.VISIBLE);
                mWithdrawCountText.setText(YHDXUtils.getResString(R.string.withdraw_withdraw_count));
            }else{
                mWithdrawCountText.setVisibility(View.VISIBLE);
                mWithdrawCountText.setText(YHDXUtils.getResString(R.string.withdraw_withdraw_fails));
            }
        } else {
            mWithdrawCard.setEmptyStatus();
            mWithdrawInfo.setEmptyStatus();
        }
    }

    /**
     * Opens ruleurl in WebViewActivity with the given title; does nothing without withdraw data or
     * a URL.
     */
    public void gotoRightBtn(String title) {
        if (mWithdraw == null || TextUtils.isEmpty(mWithdraw.ruleurl)) {
            return;
        }
        String uri = mWithdraw.ruleurl;
        WebViewActivity.gotoActivity(getActivity(), uri, title);
    }

    @Override
    public void completeWithdrawUnBinding(RespWithdrawUnBindingEntity entity) {
        if (!isAdded()) {
            return;
        }
        // A null entity counts as failure: a toast is shown and the card display stays as it was.
        if (entity == null) {
            BusinessUtils.optionFailToast("解绑失败");
            return;
        }
        BusinessUtils.optionSucceedToast("解绑成功");
        // Clears the card view at once, then reloads so the panels match the server.
        mWithdrawCard.setEmptyStatus();
        showLoadingView();
        load(true);
    }

    @Override
    public void completeWithdrawPost(RespWithdrawPostEntity entity) {
        if (!isAdded()) {
            return;
        }
        // On failure the withdraw dialog closes, and the password dialog is cleared and its
        // keyboard reopened so the user can type again.
        if (entity == null) {
            if (mWithdrawDialog != null) {
                mWithdrawDialog.hideDialog();
            }
            if (mPayPasswordDialog != null) {
                mPayPasswordDialog.reset();
                mPayPasswordDialog.showKeyboard();
            }


            return;
        }
        // Success is handled only when mWithdrawDialog exists, which is only after apply has run.
        if (mWithdrawDialog != null) {
            if (mPayPasswordDialog != null) {
                mPayPasswordDialog.hideDialog();
            }
            BusinessUtils.optionSucceedToast("提现申请已发送");
            mWithdrawDialog.hideDialog();
            showLoadingView();
            // Saving the time means later plain load calls fall back to this moment through
            // "WithdrawHistoryTime".
            SharedPreferencesUtils.setParam("WithdrawHistoryTime",mWithdrawTime);
            load(true,mWithdrawTime);
        }
    }


    @Override
    public void completeWithdrawHistory(RespWithdrawHistoryEntity entity, boolean isFirstPage, boolean isLastPage) {

    }

    @Override
    public void withdrawPost(String amount) {
        // Empty amounts are ignored; without a presenter or a card, the dialog stays open and
        // nothing is sent.
        if (TextUtils.isEmpty(amount)) {
            return;
        }
        if (mPresenter != null && mCards != null) {
            if (mWithdrawDialog != null) {
                mWithdrawDialog.hideDialog();
            }
            withdrawJob(amount);
        }
    }

    /**
     * Closes any open password dialog and opens a new one that carries the amount.
     */
    private void withdrawJob(String amount) {
        mWithdrawMoney = amount;
        if (mPayPasswordDialog != null) {
            mPayPasswordDialog.hideDialog();
        }
        mPayPasswordDialog = new PayPasswordDialog(getActivity(), this,amount);
        mPayPasswordDialog.showDialog();
    }

    @Override
    public void bindingClick() {
        if (mWithdraw == null) {
            return;
        }
        // Uses the same path as an accepted agreement, with state 1.
        protocol(1);
    }

    @Override
    public void unbundleClick() {
        unbingdBankCardDialog();
    }


    @Override
    public void agreement(int state) {
        protocol(state);
    }

    /**
     * A state of 0 means the agreement was declined, so a toast is shown and nothing else happens.
     * With any other value, users without a mobile number get the phone-binding dialog first, and
     * the rest open WithdrawBindingActivity with saurl.
     */
    public void protocol(int state){
        if (state==0){
            ToastUtils.showToast("绑定银行卡必须同意服务合作协议");
            return ;
        }
        if (TextUtils.isEmpty(LoginEngine.getUserInfo().mobile)) {
            bingdPhoneDialog();
        } else {
            WithdrawBindingActivity.gotoActivity(getActivity(), mWithdraw.saurl);
        }
    }


    /**
     * Subscribed while the field is initialised. "binding" reloads, and with type 2 also opens the
     * binding screen; "unbind" reloads and empties both panels; "protocol" passes its type to
     * protocol.
     */
    private EventHub.Subscriber<WithdrawMsg> mWithdrawMsg = new EventHub.Subscriber<WithdrawMsg>() {
        @Override
        public void onPublish(WithdrawMsg msg) {
            if (msg == null) {
                return;
            }
            if (TextUtils.equals(msg.action, "binding")) {
                showLoadingView();
                load(true);
                if (msg.type == 2) {
                    WithdrawBindingActivity.gotoActivity(getActivity(), mWithdraw.saurl);
                }
            } else if (TextUtils.equals(msg.action, "unbind")) {
                showLoadingView();
                load(true);
                mWithdrawCard.setEmptyStatus();
                mWithdrawInfo.setEmptyStatus();
            } else if (TextUtils.equals(msg.action, "protocol")) {
                protocol(msg.type);
            }
        }
    }.subsribe();


    @Override
    public void passwordCallback(String password) {
        showLoadingView();
        // Converts the stored amount with builderConvrtAmount and hashes the password with
        // md5PayPassword before sending; it expects mCards and mPresenter to be non-null, and the
        // result arrives in completeWithdrawPost.
        String money = StringUtils.builderConvrtAmount(mWithdrawMoney);
        ReqWithdrawPostEntity entity = new ReqWithdrawPostEntity(money, mCards.debitcardid, BusinessUtils.md5PayPassword(password));
        mPresenter.loadWithdrawPost(entity);
    }


}
