/*
 * Three-choice dialog with yes, no and close controls whose clicks are forwarded to mListener as
 * action constants; it ignores data and does not dismiss itself.
 */
package com.pritefen.ui.dialog.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.ui.dialog.builder.DialogBuilder;

public class PayBackNotifySaveDialog extends DialogBuilder implements View.OnClickListener {
    TextView tv_yes;
    TextView tv_no;
    ImageView iv_close;
    public static final String YES = "YES";
    public static final String NO = "NO";
    /**
     * Its value differs from PayBackNotifyDialog.CLOSE, so comparisons must use this class's
     * constant.
     */
    public static final String CLOSE = "CLOSE";

    @Override
    public void buildContentView() {
        dialog.setMyContentView(R.layout.dialog_pay_back_notify_save);
    }

    @Override
    public void initView() {
        tv_yes = dialog.findViewById(R.id.tv_yes);
        tv_no = dialog.findViewById(R.id.tv_no);
        iv_close = dialog.findViewById(R.id.iv_close);
    }


    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        tv_yes.setOnClickListener(this);
        tv_no.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The indices are yes 0, no 1 and close 2; the object argument is always null.
        switch (v.getId()) {
            case R.id.tv_yes:
                if (mListener != null) {
                    mListener.onItemClick(YES, null, 0);
                }
                break;
            case R.id.tv_no:
                if (mListener != null) {
                    mListener.onItemClick(NO, null, 1);
                }
                break;
            case R.id.iv_close:
                if (mListener != null) {
                    mListener.onItemClick(CLOSE, null, 2);
                }
                break;
        }
    }
}
