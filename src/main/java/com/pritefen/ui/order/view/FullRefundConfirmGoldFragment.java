/*
 * A dialog shown when a cancelled order's refund succeeds and gold is earned. Its title is filled
 * in from the GOLD_NUMBER argument, and the window is placed near the top and cannot be cancelled.
 * The generated binding sends button taps to onViewClicked. Each tap closes the dialog, and two of
 * them first open another screen.
 */
package com.pritefen.ui.order.view;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.ui.MainActivity;
import com.pritefen.ui.gold.GoldInfoActivity;
import com.pritefen.utils.YHDXUtils;

/**
 * 取消订单 退款成功 获得金币
 */
public class FullRefundConfirmGoldFragment extends DialogFragment {
    /**
     * Set by the generated binding during ButterKnife.bind.
     */
    TextView tvTitle;
    private Unbinder bind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title bar must be removed before the content view is attached, so this runs at the
        // start of onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View fullView = inflater.inflate(R.layout.dialog_fragment_full_refund_confirm_receipt, null);
        bind = ButterKnife.bind(this, fullView);
        Bundle arguments = getArguments();
        // The title is set only when GOLD_NUMBER is present. Otherwise the layout's own text
        // stays.
        if (arguments != null) {
            if (arguments.containsKey("GOLD_NUMBER")) {
                String str = arguments.getString("GOLD_NUMBER");
                tvTitle.setText(YHDXUtils.getFormatResString(R.string.dialog_fragment_full_refund, str));
            }
        }
        return fullView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Back presses and outside taps do not close the dialog, so only its buttons do.
        setCancelable(false);
        // The window is adjusted here, after the dialog exists, so the size, background and
        // position apply to the shown dialog.
        Window dialog = getDialog().getWindow();
        dialog.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams windowParams = dialog.getAttributes();
        // With top gravity, a vertical margin of 0.2 moves the dialog down by a fifth of the
        // available height.
        windowParams.verticalMargin = 0.2F;
        dialog.setGravity(Gravity.CENTER | Gravity.TOP);
        dialog.setAttributes(windowParams);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_full_refund_gold_iv_close://关闭窗口
                dismiss();
                break;
            case R.id.dialog_full_refund_gold_tv_gold:
                GoldInfoActivity.gotoActivity(getActivity());
                dismiss();
                break;
            case R.id.dialog_full_refund_stroll://去逛逛
                // Opens the main screen with index 0, using the application context rather than
                // the hosting activity.
                MainActivity.gotoActivity(AppContext.getApp(), 0);
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the bound views and click listeners before the view hierarchy is torn down.
        bind.unbind();
        super.onDestroyView();
    }
}
