/*
 * Drives the rights tab: it asks the presenter for the rights data and shows a loading, empty or
 * error prompt until the reply arrives. It then fills the profile header, the upgrade and
 * relegation banners, the income, order and team summaries and the consultant card from that
 * reply. The last reply is kept in mData, which the level link and the error prompt read. Clicks
 * on the header and entry buttons open other screens through ViewUtility, and a one-time prize
 * dialog may follow a successful load. Requests end with the view through detach, and the event
 * subscription ends with the fragment.
 */
package com.pritefen.ui.rightsandinterests;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.BaseFragment;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.ApplyPracticeSelectionApprovedMsg;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.entity.resp.RespInviteSelectionOrMemberEntity;
import com.pritefen.protocol.entity.resp.RespNullEntity;
import com.pritefen.protocol.entity.resp.RespRightsEntity;
import com.pritefen.ui.dialog.builder.DialogProductController;
import com.pritefen.ui.dialog.builder.OnItemClickListener;
import com.pritefen.ui.rightsandinterests.view.RightsConsultantView;
import com.pritefen.ui.rightsandinterests.view.RightsDetailView;
import com.pritefen.ui.rightsandinterests.view.RightsExpiredSelectionPriceView;
import com.pritefen.ui.rightsandinterests.view.RightsImmediatelyOpenExclusiveView;
import com.pritefen.utils.ViewUtility;
import com.pritefen.view.LoadingView;

/**
 * 权益中心（首页第三个 tab）：收益、订单、团队三组数据，降级提示，专属顾问及各权益入口。
 * Data comes from RightsPresenter.getRightsData on creation, when the tab is shown again and when
 * an approval opens the tab (ApplyPracticeSelectionApprovedMsg).
 */
public class RightsFragment extends BaseFragment implements RightsContract.View {

    private RightsPresenter mPresenter;
    private LoadingView mLoadingView;
    private SimpleDraweeView mAvatarView;
    private TextView mNameView;
    private TextView mSuperiorView;
    private TextView mLevelView;
    private RightsImmediatelyOpenExclusiveView mOpenExclusiveView;
    private View mRelegationLayout;
    private RightsExpiredSelectionPriceView mRelegationPriceView;
    private RightsDetailView mIncomeView;
    private RightsDetailView mOrderView;
    private RightsDetailView mTeamView;
    private RightsConsultantView mConsultantView;
    private RespRightsEntity.Data mData;

    /**
     * Subscribed when the fragment object is built and released only in onDestroy, so it outlives
     * each view; the presenter check covers messages that arrive before initData has created it.
     * Only approved messages trigger a reload.
     */
    private EventHub.Subscriber<ApplyPracticeSelectionApprovedMsg> mApprovedMsg = new EventHub.Subscriber<ApplyPracticeSelectionApprovedMsg>() {
        @Override
        public void onPublish(ApplyPracticeSelectionApprovedMsg msg) {
            if (msg.isApproved && mPresenter != null) {
                mPresenter.getRightsData();
            }
        }
    }.subsribe();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rights, container, false);
        mLoadingView = (LoadingView) view.findViewById(R.id.rights_fragment_loading);
        mAvatarView = (SimpleDraweeView) view.findViewById(R.id.rights_fragment_avatar);
        mNameView = (TextView) view.findViewById(R.id.rights_fragment_name);
        mSuperiorView = (TextView) view.findViewById(R.id.rights_fragment_superior);
        mLevelView = (TextView) view.findViewById(R.id.rights_fragment_level);
        mOpenExclusiveView = (RightsImmediatelyOpenExclusiveView) view.findViewById(R.id.rights_fragment_open_exclusive);
        mRelegationLayout = view.findViewById(R.id.rights_fragment_relegation);
        mRelegationPriceView = (RightsExpiredSelectionPriceView) view.findViewById(R.id.rights_fragment_relegation_price);
        mIncomeView = (RightsDetailView) view.findViewById(R.id.rights_fragment_income);
        mOrderView = (RightsDetailView) view.findViewById(R.id.rights_fragment_order);
        mTeamView = (RightsDetailView) view.findViewById(R.id.rights_fragment_team);
        mConsultantView = (RightsConsultantView) view.findViewById(R.id.rights_fragment_consultant);
        // Every id here is routed to onClick; an id handled in onClick but missing from this list
        // never gets a listener.
        int[] clickable = {R.id.rights_fragment_level, R.id.rights_fragment_open_exclusive, R.id.rights_fragment_relegation_close,
                R.id.rights_fragment_my_team, R.id.rights_fragment_my_vip, R.id.rights_fragment_invite_vip,
                R.id.rights_fragment_invite_code, R.id.rights_fragment_approval, R.id.rights_fragment_practice,
                R.id.rights_fragment_progress};
        for (int id : clickable) {
            view.findViewById(id).setOnClickListener(this);
        }
        // initData must run after the views are found, as it uses mLoadingView and starts the
        // first request.
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // A new presenter is created for each view, since onDestroyView tears the old one down
        // through detach.
        mPresenter = new RightsPresenter(this);
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action button reloads only while it shows the refresh text, so taps on other
                // prompts do nothing.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    mLoadingView.prepareLoading().show();
                    mPresenter.getRightsData();
                }
            }
        });
        mLoadingView.prepareLoading().show();
        mPresenter.getRightsData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The tab fragments are hidden and shown, not recreated, so showing the tab reloads it.
        if (!hidden && mPresenter != null) {
            mPresenter.getRightsData();
        }
    }

    @Override
    public void onClick(View v) {
        Context context = getActivity();
        switch (v.getId()) {
            case R.id.rights_fragment_level:
                // The level page URL comes from the last reply, so the tap does nothing until data
                // has loaded.
                if (mData != null) {
                    ViewUtility.skipToSelectionLevelDetail(context, mData.salerRateUrl);
                }
                break;
            case R.id.rights_fragment_open_exclusive:
                ViewUtility.skipToSupreVIPBuyActivity(context, 0);
                break;
            case R.id.rights_fragment_relegation_close:
                // The banner is hidden only once the server reply reaches
                // completeRemoveSelectionUpgradeUpPop.
                mPresenter.removeSelectionUpgradeUpPop();
                break;
            case R.id.rights_fragment_my_team:
                ViewUtility.skipToMyTeamManagerActivity(context);
                break;
            case R.id.rights_fragment_my_vip:
                ViewUtility.skipToMyVipManagerActivity(context);
                break;
            case R.id.rights_fragment_invite_vip:
                ViewUtility.skipToInviteToSuperVipActivity(context);
                break;
            case R.id.rights_fragment_invite_code:
                ViewUtility.skipToShareInviteCodeActivity(context);
                break;
            case R.id.rights_fragment_approval:
                ViewUtility.skipToPracticeSelectionActivity(context, null);
                break;
            case R.id.rights_fragment_practice:
                ViewUtility.skipToPracticeTaskActivity(context);
                break;
            case R.id.rights_fragment_progress:
                ViewUtility.skipToPracticeSelectionPersonalInfo(context);
                break;
        }
    }

    @Override
    public void completeRightsData(RespRightsEntity result) {
        // A reply can arrive after the fragment has left its activity; it is dropped then, because
        // getString and the views need an attached fragment.
        if (!isAdded() || mLoadingView == null) {
            return;
        }
        mData = result.data;
        // A reply without data shows the empty prompt over the previous contents; mData is now
        // null, so a later failed request shows the error prompt.
        if (mData == null) {
            mLoadingView.prepareEmptyPrompt().show();
            return;
        }
        mLoadingView.hide();
        ImageLoader.loadAvatar(mData.avatar, mAvatarView);
        mNameView.setText(mData.nickName);
        mSuperiorView.setText(getString(R.string.rights_superior, mData.superiorName));
        mSuperiorView.setVisibility(TextUtils.isEmpty(mData.superiorName) ? View.GONE : View.VISIBLE);
        mLevelView.setText(mData.salerTip);
        mLevelView.setVisibility(TextUtils.isEmpty(mData.salerTip) ? View.GONE : View.VISIBLE);
        // For svip 0 the upgrade banner gets its amount; any other value hides it.
        if (mData.svip == 0) {
            mOpenExclusiveView.setOpenExclusiveText(0, mData.upgradeAmount);
        } else {
            mOpenExclusiveView.setVisibility(View.GONE);
        }
        // The relegation banner shows, with its price, only when isRelegation is 1.
        if (mData.isRelegation == 1) {
            mRelegationLayout.setVisibility(View.VISIBLE);
            mRelegationPriceView.setPriceText(mData.relegationAmount);
        } else {
            mRelegationLayout.setVisibility(View.GONE);
        }
        // Each summary card takes a type constant, a title, two values and the whole data; the
        // order and team counts are turned into strings first.
        mIncomeView.updateView(RightsDetailView.INCOME_DETAIL, getString(R.string.rights_income_title),
                mData.expectedProfits, mData.revenue, mData);
        mOrderView.updateView(RightsDetailView.ORDER_DETAIL, getString(R.string.rights_order_title),
                String.valueOf(mData.dayOrderNum), String.valueOf(mData.monthOrderNum), mData);
        mTeamView.updateView(RightsDetailView.TEAM_NUMBER, getString(R.string.rights_member_title),
                String.valueOf(mData.memberNum), String.valueOf(mData.salerNum), mData);
        // The consultant card needs both a channel and a non-empty QR code; otherwise it is
        // hidden.
        if (mData.channel != null && !TextUtils.isEmpty(mData.channel.qrCode)) {
            mConsultantView.setVisibility(View.VISIBLE);
            mConsultantView.setData(mData.channel.qrCode);
        } else {
            mConsultantView.setVisibility(View.GONE);
        }
        // Runs after the views are filled, so the dialog appears over the loaded tab.
        showPraizeDialog();
    }

    /**
     * Tells an s-level saler (identityType 1) once that the super-leader prize can be taken, when
     * the tab was created with showPrize.
     */
    private void showPraizeDialog() {
        // showPrize comes from the fragment arguments; without arguments it counts as false.
        boolean showPrize = getArguments() != null && getArguments().getBoolean("showPrize");
        if (!showPrize || mData.identityType != 1 || SharedPreferencesUtils.getParam(RightsConfig.HAS_SHOW_TIPS, false)) {
            return;
        }
        // The flag is stored before the dialog shows, so it appears at most once for the stored
        // preferences, even if it is dismissed without a choice.
        SharedPreferencesUtils.setParam(RightsConfig.HAS_SHOW_TIPS, true);
        SuperPraizeSelectorDialogBuilder builder = new SuperPraizeSelectorDialogBuilder();
        builder.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(String action, Object object, int position) {
                // Only the go_on_get_praise action claims the prize; success comes back through
                // getPraizeSuccess, which shows a toast and reloads the data.
                if (TextUtils.equals(action, "go_on_get_praise")) {
                    mPresenter.updSalerActive();
                }
            }
        });
        new DialogProductController().construct(getActivity(), builder).showDialog();
    }

    @Override
    public void completeSelectionOrMemberData(RespInviteSelectionOrMemberEntity result) {
    }

    @Override
    public void completeRemoveSelectionUpgradeUpPop(RespNullEntity result) {
        // The null check covers a reply that arrives before the views exist.
        if (mRelegationLayout != null) {
            mRelegationLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void getPraizeSuccess() {
        ToastUtils.showToast(R.string.rights_praise_success);
        // Reloading brings the tab up to date after the prize is taken.
        mPresenter.getRightsData();
    }

    @Override
    public void getPraizeFailure() {
    }

    @Override
    public void setPresenter(RightsContract.RightsPresenter presenter) {
    }

    @Override
    public void detach() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void showMessage(String s) {
        ToastUtils.showToast(s);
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
        // The error prompt replaces content only when nothing has loaded yet; a failed reload
        // keeps the last data on screen.
        if (mLoadingView != null && mData == null) {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void alertMessage(String idtitle, String idmsg, String iOK, String iCancel) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // detach passes to the presenter's onDestroy; the summary cards are released after it.
        detach();
        mIncomeView.onDestroyView();
        mOrderView.onDestroyView();
        mTeamView.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscription made when the fragment object was built.
        mApprovedMsg.unsubscribe();
    }
}
