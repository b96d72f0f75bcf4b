/*
 * Notice dialog with a go-to-pay button, a close icon and a text area filled from data. Clicks are
 * only forwarded to mListener, and nothing here dismisses the dialog, so the listener has to close
 * it.
 */
package com.pritefen.ui.dialog.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.ui.dialog.builder.DialogBuilder;

public class PayBackNotifyDialog extends DialogBuilder implements View.OnClickListener {
    TextView tvGotoPay;
    ImageView iv_close;
    TextView tv_content;
    public static final String GOTOPAY = "GOTO_PAY";
    public static final String CLOSE = "PAY_CLOSE";

    @Override
    public void buildContentView() {
        dialog.setMyContentView(R.layout.dialog_pay_back_notify);
    }

    @Override
    public void initView() {
        tvGotoPay = dialog.findViewById(R.id.tv_goto_pay);
        iv_close = dialog.findViewById(R.id.iv_close);
        tv_content = dialog.findViewById(R.id.tv_content);
    }

    @Override
    public void initData() {
        // Only String data replaces the text; any other type, or null, keeps the layout's own
        // text.
        if (null != data && data instanceof String) {
            tv_content.setText(data.toString());
        }

    }

    @Override
    public void initListener() {
        tvGotoPay.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Go-to-pay reports GOTOPAY with index 1, and close reports CLOSE with index 0; the object
        // argument is always null.
        switch (v.getId()) {
            case R.id.tv_goto_pay:
                if (mListener != null) {
                    mListener.onItemClick(GOTOPAY, null, 1);
                }
                break;
            case R.id.iv_close:
                if (mListener != null) {
                    mListener.onItemClick(CLOSE, null, 0);
                }
                break;
        }
    }
}
