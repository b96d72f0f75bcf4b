/*
 * A full-width withdraw dialog in which the user types an amount. Each edit is checked against the
 * minimum, total balance, monthly room and single maximum given to the constructor. showDialog
 * must run first: it inflates the layout, sets the fields the other methods use, and starts the
 * confirm button disabled. Text edits go through the TextWatcher to withdrawHanlder, which writes
 * a tip and enables the button only when every limit passes. Confirm disables the button and hands
 * the raw text to WithdrawCallback; the next edit re-validates and can re-enable it.
 */
package com.pritefen.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.utils.InputManager;
import com.pritefen.utils.ResourcesUtil;

import java.math.BigDecimal;

public class WithdrawDialog {
    private Context mContext;
    private Dialog mUDialog = null;
    private EditText selectEidt;
    private TextView mTipsTextView;
    private Button mAffrimBtn;
    /**
     * All limit strings are parsed with new BigDecimal in withdrawHanlder, so they must be plain
     * decimal numbers.
     */
    private String totalMoney = "0.0";
    private String monthMoney = "0.0";
    private String useMonney = "0.0";
    private String maxMonery = "0.0";
    private String minmoney = "0.0";
    private LoadingDialog mLoading;
    /**
     * Any exception from validation, such as a non-numeric entry like "1.2.3", is swallowed here.
     * The tip is already cleared and the button keeps its previous state.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            temp = s;
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        public void afterTextChanged(Editable s) {
            try {
                // Validates the text held in temp, the sequence captured in beforeTextChanged.
                withdrawHanlder(temp.toString());
            } catch (Exception e) {
            }
        }
    };


    public void showToast(String msg) {

    }


    public WithdrawCallback mWithdrawCallback;

    /**
     * Receives the entry exactly as typed, without trimming or parsing.
     */
    public interface WithdrawCallback {
        void withdrawPost(String message);
    }

    /**
     * The argument order is total, month, use, min, max, and max is stored into maxMonery.
     */
    public WithdrawDialog(Context context, String all, String month, String use, String min, String max, WithdrawCallback withdrawCallback) {
        mContext = context;
        totalMoney = all;
        monthMoney = month;
        useMonney = use;
        mWithdrawCallback = withdrawCallback;
        maxMonery = max;
        minmoney = min;
    }


    public void withdrawHanlder(String value) {
        // Before showDialog has run, the views are null and validation does nothing.
        if (selectEidt == null) return;
        mTipsTextView.setText("");
        if (TextUtils.isEmpty(value)) {
            setEnable(false);
            return;
        }
        //以.开头
        if (TextUtils.equals(".", value.substring(0, 1))) {
            // Clearing the field fires the watcher again with empty text, which disables the
            // button.
            selectEidt.setText("");
            setEnable(false);
            return;
        }
        //以.结尾
        if (TextUtils.equals(".", value.substring(value.length() - 1))) {
            setEnable(false);
            return;
        }
        // Trimming happens after the dot checks, so those checks see the untrimmed text.
        value = value.trim();
        BigDecimal _1 = new BigDecimal(value);
        BigDecimal _2 = new BigDecimal(minmoney); //单笔最小

        // The first failing check wins. Example: with min 10, "9.99" shows the minimum tip.
        if (_1.compareTo(_2) == -1) {
            mTipsTextView.setText("*单笔提现不得低于" + minmoney + "元");
            setEnable(false);
            return;
        }

        BigDecimal _3 = new BigDecimal(totalMoney); //可提现
        if (_1.compareTo(_3) == 1) {
            mTipsTextView.setText("*输入金额超过总余额");
            setEnable(false);
            return;
        }
        _3 = new BigDecimal(monthMoney);
        if (_1.compareTo(_3) == 1) {
            mTipsTextView.setText("*输入金额超过本月剩余额度");
            setEnable(false);
            return;
        }
        BigDecimal _4 = new BigDecimal(maxMonery); //单笔最大
        // Example: with total 500, month 300 and max 200, an entry of 250 passes the total and
        // month checks, fails here, and shows the 200 maximum tip.
        if (_1.compareTo(_4) == 1) {
            mTipsTextView.setText("*单笔提现不得超过" + maxMonery + "元");
            setEnable(false);
            return;
        }

        _3 = new BigDecimal(monthMoney);
        if (_1.compareTo(_3) == 1) {
            mTipsTextView.setText("*每月提现不得超过" + monthMoney + "元");
            setEnable(false);
            return;
        }
        setEnable(true);

    }

    /**
     * This does nothing until showDialog has bound the button. It uses the same yellow and gray
     * drawables as the bank card's apply button.
     */
    public void setEnable(boolean isEnable) {

        if (mAffrimBtn == null) return;
        if (isEnable) {
            mAffrimBtn.setEnabled(true);
            mAffrimBtn.setBackgroundResource(R.drawable.common_yellow_round_selector);
        } else {
            mAffrimBtn.setEnabled(false);
            mAffrimBtn.setBackgroundResource(R.drawable.common_btn_gray_bg);
        }
    }


    /**
     * Colors from start to the end of the text. A start past the text length makes setSpan throw.
     */
    public void setTextStyle(TextView textView, int start) {
        String resource = textView.getText().toString();
        SpannableString spannableString = new SpannableString(resource);
        ForegroundColorSpan span = new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_850d4a));
        spannableString.setSpan(span, start, resource.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    DialogInterface.OnKeyListener mKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            hideDialog();
            return false;
        }
    };

    /**
     * The Dialog is created once and reused. Each call inflates a fresh view and repoints
     * selectEidt, mTipsTextView and mAffrimBtn at it.
     */
    public void showDialog() {
        if (mUDialog == null) {
            mUDialog = new Dialog(mContext,
                    R.style.MyDialogStyle);
        }
        // The layout is inflated with the application context and no parent.
        View view = LayoutInflater.from(mContext.getApplicationContext()).inflate(R.layout.dialog_withdraw_apply_select, null);
        ImageView closeImg = (ImageView) view
                .findViewById(R.id.select_close_iv);
        TextView textView = (TextView) view.findViewById(R.id.select_money_tv);
        TextView monthTextView = (TextView) view.findViewById(R.id.select_moenth_tv);
        selectEidt = (EditText) view.findViewById(R.id.select_eidt);
        mTipsTextView = (TextView) view.findViewById(R.id.select_tips_tv);
        selectEidt.addTextChangedListener(textWatcher);
        mAffrimBtn = (Button) view.findViewById(R.id.select_confirm_btn);
        textView.setText(AppContext.getApp().getString(R.string.withdraw_withdraw_dialogs, totalMoney));
        monthTextView.setText(AppContext.getApp().getString(R.string.withdraw_withdraw_dialog_m, monthMoney));
        // The offsets are fixed character positions into the formatted resource texts, so
        // rewording those strings moves the colored range.
        setTextStyle(textView, 5);
        setTextStyle(monthTextView, 7);
        setEnable(false);

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideDialog();
            }
        });


        mAffrimBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWithdrawCallback != null) {
                    // Disabling first blocks repeat submissions until the next text change
                    // re-validates.
                    mAffrimBtn.setEnabled(false);
                    mWithdrawCallback.withdrawPost(selectEidt.getText().toString());
                }
            }
        });

        try {
            if (mUDialog == null) return;
            mUDialog.setContentView(view);
            mUDialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = mUDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Shifts the window 120 pixels up from where its gravity places it.
            lp.y = -120;
            dialogWindow.setAttributes(lp);
            // Sizing and show happen only when the dialog isn't already visible. A repeated call
            // while shown just swaps in the new content view.
            if (!mUDialog.isShowing()) {
                Display d = ((WindowManager) mContext
                        .getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay(); // 获取屏幕宽、高用
                WindowManager.LayoutParams lp1 = mUDialog.getWindow()
                        .getAttributes();
                // getAttributes returns the window's own params object, so lp and lp1 are the same
                // instance and this width reaches setAttributes(lp).
                lp1.width = d.getWidth(); // 宽度为屏幕宽度
                lp1.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度根据xml文件定义
                mUDialog.getWindow().setAttributes(lp);
                mUDialog.setCanceledOnTouchOutside(true);
                mUDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The soft keyboard is closed only while the dialog is showing, then the dialog is dismissed.
     */
    public void hideDialog() {
        if (null != mUDialog && mUDialog.isShowing()) {
            InputManager.closeInputMethod(selectEidt);
        }
        mUDialog.dismiss();
    }

    private void handler(String message) {

    }


    protected void startDialog(Activity activity) {
        // One loading dialog is created per instance and reused by later calls.
        if (mLoading == null) {
            mLoading = new LoadingDialog(activity);
        }
        mLoading.show();
    }


    protected void stopDialog() {
        if (mLoading != null) {
            // Hides the loading dialog but keeps it for the next startDialog.
            mLoading.hide();
        }
    }
}
