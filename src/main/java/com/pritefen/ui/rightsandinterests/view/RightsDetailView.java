/*
 * Renders one two-column statistics card (income, orders or members) and opens a web page for the
 * tapped column. updateView picks the column labels from the type, fills the title and values, and
 * stores the type and data that the click path reads later. onViewClicked routes left or right
 * taps to onLeftClick or onRightClick, which log a statistics event and open a URL from the stored
 * data with the user token appended. Binding is set up in the constructor and released by
 * onDestroyView.
 */
package com.pritefen.ui.rightsandinterests.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pritefen.R;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.protocol.entity.resp.RespRightsEntity;
import com.pritefen.utils.ViewUtility;
import com.pritefen.utils.YHDXUtils;

/**
 * 能量详情控件：当日/当月订单，预期收益，会员数
 * */
public class RightsDetailView extends RelativeLayout {


    @BindView(R.id.rights_common_title)
    TextView rightsCommonTitle;
    @BindView(R.id.rights_common_left_value)
    TextView rightsCommonLeftValue;
    @BindView(R.id.rights_common_left_name)
    TextView rightsCommonLeftName;
    @BindView(R.id.rights_common_right_value)
    TextView rightsCommonRightValue;
    @BindView(R.id.rights_common_right_name)
    TextView rightsCommonRightName;


    /**
     * 收益详情
     */
    public static final int INCOME_DETAIL = 0;
    /**
     * 当日/当月订单
     */
    public static final int ORDER_DETAIL = 1;
    /**
     * 会员数
     */
    public static final int TEAM_NUMBER = 2;

    /**
     * Set by updateView and read by the click handlers.
     */
    private int mType;

    /**
     * Supplies the page URLs. It stays null until updateView receives non-null data, and while it
     * is null every tap is ignored.
     */
    private RespRightsEntity.Data mData;

    /**
     * Handle returned by ButterKnife.bind, used to clear the bound fields and click listeners.
     */
    private Unbinder mUnBinder;

    public RightsDetailView(Context context) {
        this(context, null);
    }

    public RightsDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightsDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.rights_detail_layout, this);
        mUnBinder = ButterKnife.bind(this, root);
    }

    /**
     * Call once. mUnBinder is not cleared, so a second call reaches unbind again, which throws
     * IllegalStateException.
     */
    public void onDestroyView(){
        if (mUnBinder == null){
            return;
        }
        mUnBinder.unbind();
    }

    /**
     *
     *
     * @param type  控件类型
     * @param title 具体金额或者数字,或者团队提成标题
     * @param leftValue 预期收益，或者会员数
     * @param rightValue 到账收益，或者优惠券礼包
     */
    public void updateView(int type,String title,String leftValue,String rightValue,RespRightsEntity.Data data) {
        // The type is stored even when data is null, but data is replaced only when it is
        // non-null, so a null argument keeps the URLs from the previous call.
        mType = type;
        if(data != null){
            mData = data;
        }
        // An unknown type leaves the name labels unchanged, and later taps match no case and do
        // nothing.
        switch (mType) {
            case INCOME_DETAIL:
                rightsCommonLeftName.setText("预期收益");
                rightsCommonRightName.setText("到账收益");
                break;
            case ORDER_DETAIL:
                rightsCommonLeftName.setText("当日订单");
                rightsCommonRightName.setText("当月订单");
                break;
            case TEAM_NUMBER:
                rightsCommonLeftName.setText("会员");
                rightsCommonRightName.setText("优惠券礼包");
                break;
        }
        // Null or empty strings skip the update, so the previous text stays on screen instead of
        // being cleared.
        if (!TextUtils.isEmpty(title)) {
            rightsCommonTitle.setText(title);
        }
        if (!TextUtils.isEmpty(leftValue)) {
            // Income values are rounded through getTwoDecimal and wrapped in the
            // classification_price format. Other types show the raw string.
            if (type == INCOME_DETAIL) {
                rightsCommonLeftValue.setText(YHDXUtils.getFormatResString(R.string.classification_price, YHDXUtils.getTwoDecimal(leftValue)));
            } else {
                rightsCommonLeftValue.setText(leftValue);
            }
        }
        if (!TextUtils.isEmpty(rightValue)) {
            if (type == INCOME_DETAIL) {
                rightsCommonRightValue.setText(YHDXUtils.getFormatResString(R.string.classification_price, YHDXUtils.getTwoDecimal(rightValue)));
            } else {
                rightsCommonRightValue.setText(rightValue);
            }
        }
    }

    @OnClick({R.id.rights_left_detailLayout, R.id.rights_right_detailLayout, R.id.rights_common_left_name,
            R.id.rights_common_left_value, R.id.rights_common_right_name, R.id.rights_common_right_value})
    public void onViewClicked(View view) {
        if (mData == null) {
            return;
        }
        // Each column reacts to its layout, its name label and its value label, so the whole
        // column is a tap target.
        switch (view.getId()) {
            case R.id.rights_left_detailLayout:
            case R.id.rights_common_left_name:
            case R.id.rights_common_left_value:
                onLeftClick();
                break;
            case R.id.rights_right_detailLayout:
            case R.id.rights_common_right_name:
            case R.id.rights_common_right_value:
                onRightClick();
                break;
        }
    }

    /**
     * For income, the right column opens the same income page as the left column but logs a
     * different event. For orders it opens the month page, and for members the coupon-pack page.
     */
    private void onRightClick() {
        switch (mType) {
            case INCOME_DETAIL:
                DataStatisticsEngine.getInstance().clickRevenue();
                ViewUtility.skipToWebViewActivity(getContext(),getWeChatUrl(mData.incomePageUrl), "收益详情");
                break;
            case ORDER_DETAIL:
                DataStatisticsEngine.getInstance().clickMonthOrder();
                ViewUtility.skipToWebViewActivity(getContext(),getWeChatUrl(mData.monthOrderUrl), "当月订单");
                break;
            case TEAM_NUMBER:
                DataStatisticsEngine.getInstance().clickFeaturedItems();
                ViewUtility.skipToWebViewActivity(getContext(),getWeChatUrl(mData.salerUrl), "优惠券礼包");
                break;
        }
    }

    /**
     * Mirrors onRightClick, using the expected-profit, day-order and member-management events and
     * pages.
     */
    private void onLeftClick() {
        switch (mType) {
            case INCOME_DETAIL:
                DataStatisticsEngine.getInstance().clickExpectedProfits();
                ViewUtility.skipToWebViewActivity(getContext(),getWeChatUrl(mData.incomePageUrl), "收益详情");
                break;
            case ORDER_DETAIL:
                DataStatisticsEngine.getInstance().clickDayOrder();
                ViewUtility.skipToWebViewActivity(getContext(),getWeChatUrl(mData.dayOrderUrl), "当日订单");
                break;
            case TEAM_NUMBER:
                DataStatisticsEngine.getInstance().clickMemberNum();
                ViewUtility.skipToWebViewActivity(getContext(),getWeChatUrl(mData.memberUrl), "会员管理");
                break;
        }
    }

    /**
     * Returns "" for a null or empty URL. Otherwise it appends "&token=" and the logged-in user's
     * token, or nothing after "=" when no user is logged in. Example: "a?id=1" with token "t9"
     * gives "a?id=1&token=t9".
     */
    private String getWeChatUrl(String detailUrl){
        return TextUtils.isEmpty(detailUrl) ? "" : detailUrl + "&token=" + ((LoginEngine.getUser() !=null) ?
                LoginEngine.getUser().token:"");
    }
}
