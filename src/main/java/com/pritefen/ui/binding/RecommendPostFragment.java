/*
 * Collects a recommendation form, checks that each required field is filled, and hands a filled
 * RecommendInfoEntity to the presenter. Text fields are read only at submit time. The four dialog
 * choices (sex, group, market experience, channel) are written into the same entity as soon as the
 * dialog reports them through onDialogSelectClick. The presenter is injected through setPresenter
 * and answers through the View callbacks, which hide the loading dialog, re-enable the submit
 * button and open the completion screen. Views are bound in onCreateView and released in
 * onDestroyView.
 */
package com.pritefen.ui.binding;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.view.CommonButton;
import com.pritefen.protocol.entity.RecommendInfoEntity;
import com.pritefen.ui.verification.VerficationContract;
import com.pritefen.utils.InputManager;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.SelectMapsUtils;
import com.pritefen.view.InputToolBar;
import com.pritefen.view.SelectDialogFragment;
import com.pritefen.view.SelectToolBar;

/**推荐信息提交
 */
public class RecommendPostFragment extends BaseFragment implements VerficationContract.View,SelectDialogFragment.SelectDialogListener {
    /**
     * Holds the binding made in onCreateView so that onDestroyView can release the views.
     */
    private Unbinder bind;
    InputToolBar mNameInput;
    InputToolBar mOccupationInput;
    SelectToolBar mSexSelect;
    EditText mWechatEdit;//微信id输入
    LinearLayout mWechatTipsLayout;//微信添加教程

    InputToolBar mCityInput;//城市
    InputToolBar mAreaSelect;//区/县
    InputToolBar mCommunityInput;//小区

    SelectToolBar mWechatgoupSelect;//微信群
    SelectToolBar mMarketSelect;//是否有市场经验
    SelectToolBar mChannelSelect;//如何得知本品牌的群

    EditText mSelectEdit;//理由
    TextView mResidueText;//输入字数提醒
    TextView mInfoHintText;//提示文字
    CommonButton mSubmitBtn;//提交

    private VerficationContract.Presenter mPresenter;
    /**
     * One entity lasts for the fragment's life: dialog picks write into it at once and submit
     * fills the rest, so a repeated submit sends the latest values of both.
     */
    private RecommendInfoEntity mEntity = new RecommendInfoEntity();
    /**
     * Set from outside through setRecommendid before the user submits; it is copied into the
     * entity only in submit.
     */
    public String mRecommendid;

    /**
     * Caps the reason field at 100 characters and shows how many remain in mResidueText.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Kept so that afterTextChanged can measure the full new text.
            temp = s;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }
        @Override
        public void afterTextChanged(Editable s) {

            editStart = mSelectEdit.getSelectionStart();
            editEnd = mSelectEdit.getSelectionEnd();
            // Over the limit, the character just before the cursor is removed, along with any
            // selection up to editEnd. The text is then set back and the cursor is placed at
            // editStart. Example: typing a 101st character leaves the cursor at editStart, so
            // delete(editStart-1, editStart) removes the character just typed.
            if (temp.length() > 100) {
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                mSelectEdit.setText(s);
                mSelectEdit.setSelection(tempSelection);

            }else{
                // Remaining count: for example, 30 characters typed shows 70, and 100 shows 0.
                int count = 100 - temp.length();
                mResidueText.setText(String.valueOf(count));
            }
        }
    };

    public RecommendPostFragment() {
    }

    public static RecommendPostFragment newInstance() {
        return new RecommendPostFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must happen before initData, which uses the bound views.
        View view = inflater.inflate(R.layout.fragment_complete_info, container, false);
        bind = ButterKnife.bind(this, view);
        initData();
        return view;
    }


    @Override
    public void initData() {
        super.initData();
        mWechatTipsLayout.setOnClickListener(this);
        mSelectEdit.addTextChangedListener(mTextWatcher);
        mSubmitBtn.setOnClickListener(this);

        // Each selection toolbar opens its picker with this fragment as the listener, and the pick
        // comes back in onDialogSelectClick.
        mSexSelect.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectMapsUtils.sex(getActivity(), RecommendPostFragment.this);
            }
        });
        mWechatgoupSelect.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectMapsUtils.wechatGroup(getActivity(), RecommendPostFragment.this);
            }
        });
        mMarketSelect.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectMapsUtils.market(getActivity(), RecommendPostFragment.this);
            }
        });
        mChannelSelect.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectMapsUtils.channel(getActivity(), RecommendPostFragment.this);
            }
        });

        // Colors only the last character of the hint text. The text must be non-empty, since the
        // span starts at length minus one.
        SpannableString spannableString = new SpannableString(mInfoHintText.getText());
        spannableString.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_850d4a)),mInfoHintText.getText().length()-1,mInfoHintText.getText().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mInfoHintText.setText(spannableString);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Dispatches by view id, because the fragment itself is the click listener for both the
        // submit button and the WeChat tips layout.
        switch (v.getId()){
            case R.id.recommendpost_submit_btn:
                submit();
                break;
            case R.id.wechat_tips_layout:
                CompleteInfoTipsActivity.gotoActivity(getActivity());
                break;
        }
    }

    private void submit(){
        if (checkInput()){
            // Disabled to block repeat taps while the request runs; hideLoadingView turns it back
            // on.
            mSubmitBtn.setEnabled(false);
            InputManager.closeInputMethod(mSelectEdit);
            mEntity.recommendid = mRecommendid;//提交推荐码
            mEntity.username = mNameInput.getInput();//名字
            mEntity.job = mOccupationInput.getInput();//职业
            // Slots 0 to 2 of the entity's address array hold city, area and community.
            mEntity.address[0] = mCityInput.getInput();//城市
            mEntity.address[1] = mAreaSelect.getInput();//区/县
            mEntity.address[2] = mCommunityInput.getInput();//小区
            mEntity.wxid = mWechatEdit.getText().toString();//微信id
            mEntity.medesc = mSelectEdit.getText().toString();//理由
            // mPresenter must already be set through setPresenter. Gender, group, experience and
            // channel are not set here; they were stored when each dialog returned.
            mPresenter.apply(mEntity);
        }
    }

    /**
     * Checks fields in screen order and stops at the first empty one, showing its hint, so only
     * one message appears per attempt. The WeChat id field is not among the checks and may be sent
     * empty.
     */
    public boolean checkInput() {
        if (mNameInput.isEmpty()){
            showToast(R.string.completeinfo_hint_name);
            return false;
        }
        if (mSexSelect.isEmpty()){
            showToast(R.string.completeinfo_hint_sex);
            return false;
        }
        if (mOccupationInput.isEmpty()){
            showToast(R.string.completeinfo_hint_occupation);
            return false;
        }
        if (mCityInput.isEmpty()){
            showToast(R.string.completeinfo_hint_city);
            return false;
        }
        if (mAreaSelect.isEmpty()){
            showToast(R.string.completeinfo_hint_are);
            return false;
        }
        if (mCommunityInput.isEmpty()){
            showToast(R.string.completeinfo_hint_community);
            return false;
        }
        if (mWechatgoupSelect.isEmpty()){
            showToast(R.string.completeinfo_hint_wechat);
            return false;
        }
        if (mMarketSelect.isEmpty()){
            showToast(R.string.completeinfo_hint_market);
            return false;
        }
        if (mChannelSelect.isEmpty()){
            showToast(R.string.completeinfo_hint_channel);
            return false;
        }
        if (TextUtils.isEmpty(mSelectEdit.getText().toString())){
            showToast(R.string.completeinfo_hint_reason);
            return false;
        }
        return true;
    }

    @Override
    public void setPresenter(VerficationContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        // Presenter callbacks can arrive after the fragment is detached. The isAdded guard keeps
        // them from touching the views or the loading dialog then.
        if (isAdded()){
            mSubmitBtn.setEnabled(true);
            getLoadingDialog().hide();
        }
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void completeVerfication() {
        if (isAdded()) {
            // Opens the completion screen only while attached, since getActivity is needed to
            // start it.
            RecommendCompleteActivity.gotoActivity(getActivity(), 0, true);
        }
    }

    @Override
    public void completeVerficationCode() {

    }

    @Override
    public void alertMessage(String title, String messege, String cancel, String rightTxt) {

    }

    @Override
    public void detach() {

    }

    @Override
    public void completeRecommend() {

    }

    @Override
    public void gotoRecommend() {

    }

    @Override
    public void gotoBinding(boolean toBinding, String methodString) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the binding created in onCreateView. A second
        // unbind on the same binding throws.
        bind.unbind();
    }


    public void setRecommendid(String recommendid) {
        mRecommendid = recommendid;
    }

    @Override
    public Context contextView() {
        // Returns null when the fragment is not attached.
        return getContext();
    }

    @Override
    public void onDialogSelectClick(CharSequence key, CharSequence value, String valString) {

        // Routes by key: value is the code written into the entity, and valString is the label
        // shown on the toolbar. Keys other than these four are ignored.
        if (TextUtils.equals(key, "gender")){
            mEntity.gender = String.valueOf(value);
            mSexSelect.setRightText(valString);
        }else if (TextUtils.equals(key, "wechatgoup")){
            mEntity.master = String.valueOf(value);
            mWechatgoupSelect.setRightText(valString);
        }else if (TextUtils.equals(key, "market")){
            mEntity.experience =  String.valueOf(value);
            mMarketSelect.setRightText(valString);
        }else if (TextUtils.equals(key, "channel")){
            mEntity.knowwe = String.valueOf(value);
            mChannelSelect.setRightText(valString);
        }
    }
}
