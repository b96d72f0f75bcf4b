/*
 * A dialog shown when a refund earns no gold. It has the same window setup as the gold dialog: no
 * title bar, placed near the top and not cancellable. The generated binding sends both close
 * buttons to onViewClicked, which dismisses the dialog.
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.R;

/**
 * 没获得金币
 */
public class FullRefundNoGoldDialogFragment extends DialogFragment {
    private Unbinder bind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must be called before the content is attached, which is why it comes first in
        // onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View fullView = inflater.inflate(R.layout.dialog_fragment_full_refund_no_gold, null);
        bind = ButterKnife.bind(this, fullView);
        return fullView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Back presses and outside taps are ignored, so only the close buttons end the dialog.
        setCancelable(false);
        Window dialog = getDialog().getWindow();
        dialog.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams windowParams = dialog.getAttributes();
        // With top gravity, this margin moves the dialog down by a fifth of the available height.
        windowParams.verticalMargin = 0.2F;
        dialog.setGravity(Gravity.CENTER | Gravity.TOP);
        dialog.setAttributes(windowParams);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The first case falls through, so both close views dismiss the dialog.
            case R.id.dialog_full_refund_iv_close://关闭窗口
            case R.id.dialog_full_refund_gold_tv_close://关闭窗口
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the click listeners before the view hierarchy goes away.
        bind.unbind();
        super.onDestroyView();
    }
}
