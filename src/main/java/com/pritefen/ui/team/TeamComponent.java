/*
 * Builds the team screen header as a LinearLayout that inflates fragment_team_header into itself,
 * has ButterKnife bind its child views, and then fills them from a team-amount entity. Each
 * constructor inflates right away, so the view fields are set once construction ends. Callers then
 * call initData to supply a context, a dialog listener and a click handler for the multiple text,
 * and call refreshData each time a new entity arrives. onClick reads the entity that refreshData
 * last stored, while handeEmpty switches between the empty view and the date and recommender rows.
 */
package com.pritefen.ui.team;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.protocol.entity.resp.RespMyTemamountEntity;
import com.pritefen.ui.web.WebViewActivity;
import com.pritefen.utils.MobileUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.EmptyView;
import com.pritefen.view.SelectDialogFragment;

public class TeamComponent extends LinearLayout{
    private Context mContext;
    TextView mMultipleText;
    TextView mOrderMultipleText;
    TextView mOrderText;
    TextView mEarningsText;
    LinearLayout mIncomeLayout;
    TextView mRecommendText;
    TextView mTotalText;
    TextView mOrderDateText;
    FrameLayout mPhoneLayout;
    RelativeLayout mRecommendLayout;
    SimpleDraweeView mTeamBgImage;
    EmptyView mEmptyView;
    RelativeLayout mOrderDateLayout;
    private SelectDialogFragment.SelectDialogListener mSelectDialogListener;
    /**
     * Holds the last non-null entity given to refreshData; onClick does nothing for the rule and
     * phone targets while this is still null.
     */
    private RespMyTemamountEntity.TemamountEntity mTemamountEntity;

    public TeamComponent(Context context) {
        super(context);
        mContext = context;
        inflate();
    }

    public TeamComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        inflate();
    }

    public TeamComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        inflate();
    }

    /**
     * Inflating with this as root attaches the layout's views as children of the component; bind
     * then assigns the package-private view fields and sends clicks on the phone, income and
     * order-multiple views to onClick.
     */
    public View inflate() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.fragment_team_header, this);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Replaces the context captured in the constructor; onClick casts it to Activity, so the
     * context passed here must be an Activity for the rule page to open.
     */
    public void initData(Context context, SelectDialogFragment.SelectDialogListener selectDialogListener, View.OnClickListener onClickListener) {
        mSelectDialogListener = selectDialogListener;
        mContext = context;
        mMultipleText.setOnClickListener(onClickListener);
    }

    public void refreshData(RespMyTemamountEntity.TemamountEntity temamountEntity) {
        // A null entity leaves every view and the stored entity unchanged.
        if (temamountEntity != null) {
            mTemamountEntity = temamountEntity;
            // With no recommender nickname, the text is cleared and the whole row is removed from
            // layout.
            if (!TextUtils.isEmpty(mTemamountEntity.parentUserNickname)) {
                mRecommendText.setText(mTemamountEntity.parentUserNickname);
                mRecommendLayout.setVisibility(View.VISIBLE);
            } else {
                mRecommendText.setText("");
                mRecommendLayout.setVisibility(View.GONE);
            }

            mTotalText.setText(mTemamountEntity.userTotal);
            mEarningsText.setText(mTemamountEntity.amount);
            mOrderText.setText(mTemamountEntity.orderTotal);
            // The date line needs at least two entries, used as start and end, with the rank ratio
            // as the third format argument; a one-element array makes the text INVISIBLE, which
            // keeps its space, and makes its layout GONE.
            if (mTemamountEntity.recommend_start_end_time != null && mTemamountEntity.recommend_start_end_time.length > 1) {
                mOrderDateText.setText(AppContext.getApp().getString(R.string.team_award, mTemamountEntity.recommend_start_end_time[0], mTemamountEntity.recommend_start_end_time[1], mTemamountEntity.recommend_rank_ratio));
                mOrderDateText.setVisibility(VISIBLE);
                mOrderDateLayout.setVisibility(VISIBLE);
            } else {
                mOrderDateText.setVisibility(INVISIBLE);
                mOrderDateLayout.setVisibility(GONE);
            }
        }

    }

    public void refreshStatus(String status) {
    }
    
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.team_income_layout:
                // No action for the income layout.
                break;
            case R.id.team_order_multiple_tv:
                if (mTemamountEntity != null) {
                    // Opens the entity's rule URL in the web view screen, titled with the strategy
                    // string.
                    WebViewActivity.gotoActivity((Activity)mContext,mTemamountEntity.ruleurl,YHDXUtils.getResString(R.string.team_strategy_title));
                }
                break;
            case R.id.team_phone_layout:
                // Dials the recommender's mobile number from the stored entity.
                if (mTemamountEntity != null)
                    MobileUtils.call(mTemamountEntity.parentUserMobile);
                break;
        }
    }

    /**
     * Each visibility is written only when it differs. The non-empty branch shows both rows even
     * if refreshData hid them, so whichever of the two methods runs last decides their visibility.
     */
    public void handeEmpty(boolean isEmpty) {
        if (isEmpty) {
            if (mEmptyView.getVisibility()!=View.VISIBLE) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
            if (mOrderDateLayout.getVisibility()!=View.GONE) {
                mOrderDateLayout.setVisibility(View.GONE);
            }
            if (mRecommendLayout.getVisibility()!=View.GONE) {
                mRecommendLayout.setVisibility(View.GONE);
            }
        } else {
            if (mEmptyView.getVisibility()!=View.GONE) {
                mEmptyView.setVisibility(View.GONE);
            }
            if (mOrderDateLayout.getVisibility()!=View.VISIBLE) {
                mOrderDateLayout.setVisibility(View.VISIBLE);
            }
            if (mRecommendLayout.getVisibility()!=View.VISIBLE) {
                mRecommendLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Passes the image and text resource ids straight to the empty view.
     */
    public void setEmpty(int empryImage,int emptyText) {
        mEmptyView.refreshData(empryImage, emptyText);
    }

}
