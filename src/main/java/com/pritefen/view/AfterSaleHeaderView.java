/*
 * Renders the header of an after-sale record: it inflates its layout into itself, binds three text
 * views, and redraws them from the record's service status. changeAfterSaleStatus picks one of
 * three renderings: pending, compensated or rejected. Each rendering sets the status label and
 * toggles the tips and schedule views, and any other status leaves the views as they were. Clicks
 * on the schedule view are forwarded to an optional listener set through
 * setOnSheduleClickListener.
 */
package com.pritefen.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.protocol.entity.resp.ResPaySuborderState;
import com.pritefen.protocol.entity.resp.RespAfterSaleInfo;
import com.pritefen.utils.StringUtils;

public class AfterSaleHeaderView extends LinearLayout {

    TextView tvStatus;
    TextView tvTips;
    TextView tvSchedule;
    private OnScheduleClickListener onScheduleClickListener;

    public AfterSaleHeaderView(Context context) {
        this(context, null);
    }

    public AfterSaleHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so inflation and binding happen once per construction.
     * Listener setup must follow binding because tvSchedule stays null until bind assigns it.
     */
    public AfterSaleHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();

        initListeners();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_aftersale_header, this);
        ButterKnife.bind(this, view);
    }

    private void initListeners() {
        tvSchedule.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onScheduleClickListener != null) {
                    onScheduleClickListener.onScheduleClick(v);
                }
            }
        });
    }

    /**
     * afterSaleRefundInfo must not be null, since its fields are read directly. Status values
     * other than 1, 2 or 3 fall through the switch without touching any view.
     */
    public void changeAfterSaleStatus(RespAfterSaleInfo afterSaleRefundInfo) {
        int serviceSubmit = afterSaleRefundInfo.serviceStatus;
        ResPaySuborderState paySuborderCompenstate = afterSaleRefundInfo.paySuborderCompenstate;
        switch (serviceSubmit) {
            //待审核
            case 1:
                pendingStatus();
                break;
            //已赔付
            case 2:
                dealSuccess(paySuborderCompenstate);
                break;
            case 3:
                //驳回
                rejectStatus(afterSaleRefundInfo.rejectedReason);
                break;
        }
    }

    /**
     * A null compensation record returns before any view changes, so the header keeps whatever it
     * showed before. Example: type 2 with fee "10" writes the type-2 label, then 10 and the unit
     * suffix, into the tips line. Types other than 1 to 3 show an empty tips line.
     */
    private void dealSuccess(ResPaySuborderState item) {
        if (item == null) {
            return;
        }
        int typei = item.compensateType;
        String amouts = item.compensateFee;
        tvTipsVisibility(View.VISIBLE);
        tvStatus.setText("已赔付");
        // The schedule view is hidden first and re-shown only for type 1, so a later record of
        // another type never leaves it visible.
        tvScheduleVisibility(View.GONE);
        if (typei == 1) {
            setTvStatusContent("现金赔付：" + amouts + "元\r\n微信处理预计1-3天到账");
            tvScheduleVisibility(View.VISIBLE);
        } else if (typei == 2) {
            setTvStatusContent("有好东西优惠券：" + amouts + "元");
        } else if (typei == 3) {
            setTvStatusContent("有好东西礼品卡：" + amouts + "元");
        } else {
            setTvStatusContent("");
        }

    }

    private void pendingStatus() {
        tvStatus.setText("待审核");
        tvTipsVisibility(View.GONE);
        tvScheduleVisibility(View.GONE);
    }

    private void rejectStatus(String rejectedReason) {
        tvStatus.setText("已驳回");
        // With an empty or null reason the tips line is hidden rather than showing the prefix
        // alone.
        if (!TextUtils.isEmpty(rejectedReason)) {
            tvTipsVisibility(View.VISIBLE);
            tvTips.setText("驳回原因:" + rejectedReason);
        } else {
            tvTipsVisibility(View.GONE);
        }
        tvScheduleVisibility(View.GONE);
    }

    private void tvTipsVisibility(int visibility) {
        tvTips.setVisibility(visibility);
    }

    private void tvScheduleVisibility(int visibility) {
        tvSchedule.setVisibility(visibility);
    }

    /**
     * Compensation text goes to the tips view, not the status view, and passes through
     * StringUtils.getString first.
     */
    private void setTvStatusContent(String content) {
        tvTips.setText(StringUtils.getString(content));
    }

    /**
     * Replaces any previous listener; passing null makes schedule clicks do nothing.
     */
    public void setOnSheduleClickListener(OnScheduleClickListener listener) {
        this.onScheduleClickListener = listener;
    }

    public interface OnScheduleClickListener {
        void onScheduleClick(View view);
    }
}
