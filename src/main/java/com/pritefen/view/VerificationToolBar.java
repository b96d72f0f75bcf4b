/*
 * Builds two stacked numeric inputs: the phone number, capped at 11 characters, and the code,
 * capped at 6, with a text beside the code that acts as the code button. One text watcher serves
 * both inputs and switches the submit button's background once init has supplied that button. init
 * must run before registerSMSContent, which needs the activity to register an SMS observer that
 * writes into the code field. startCountDown locks the code button for 60 seconds. destroy cancels
 * that timer and removes the observer, so it belongs in the host's teardown.
 */
package com.pritefen.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.common.toast.ToastUtils;
import com.pritefen.common.view.CommonButton;
import com.pritefen.ui.verification.SMSContent;
import com.pritefen.utils.YHDXUtils;

/**
 * Phone number and SMS code inputs with the "get code" button, which counts down 60 seconds once
 * a code was sent. The submit button given to init lights up while both inputs are filled; an
 * incoming SMS can fill the code.
 */
public class VerificationToolBar extends LinearLayout {

    private final EditText mNumberEdit;
    private final EditText mCodeEdit;
    private final TextView mCodeButton;
    /**
     * Null until init; while it is null the watcher skips the background change.
     */
    private CommonButton mSubmit;
    private Activity mActivity;
    /**
     * At most one countdown runs: startCountDown cancels the previous timer, and cancelTimer also
     * nulls this field.
     */
    private CountDownTimer mTimer;
    /**
     * Non-null exactly while an observer is registered, which stops a second registration and a
     * second removal.
     */
    private SMSContent mSMSContent;

    public VerificationToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mNumberEdit = edit("请输入手机号", 11);
        addView(mNumberEdit, new LayoutParams(LayoutParams.MATCH_PARENT, YHDXUtils.dip2px(50)));
        LinearLayout codeRow = new LinearLayout(context);
        codeRow.setGravity(Gravity.CENTER_VERTICAL);
        addView(codeRow, new LayoutParams(LayoutParams.MATCH_PARENT, YHDXUtils.dip2px(50)));
        mCodeEdit = edit("请输入验证码", 6);
        codeRow.addView(mCodeEdit, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mCodeButton = new TextView(context);
        mCodeButton.setText("获取验证码");
        mCodeButton.setTextColor(Color.parseColor("#991F5C"));
        codeRow.addView(mCodeButton);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mSubmit != null) {
                    // Example: a full 11-character number and a code of at least one character
                    // give true; a 10-digit number or an empty code give false. The leading-1 test
                    // of checkNumberInput is not applied here.
                    mSubmit.changeBackground(getNumber().length() == 11 && getCode().length() > 0);
                }
            }
        };
        mNumberEdit.addTextChangedListener(watcher);
        mCodeEdit.addTextChangedListener(watcher);
    }

    private EditText edit(String hint, int maxLength) {
        EditText edit = new EditText(getContext());
        edit.setHint(hint);
        edit.setSingleLine(true);
        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces the field's filter list, so this length filter is the only one.
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return edit;
    }

    public void init(Activity activity, OnClickListener getCode, CommonButton submit) {
        mActivity = activity;
        mSubmit = submit;
        // The caller's listener runs on tap; this view starts no countdown by itself.
        mCodeButton.setOnClickListener(getCode);
    }

    public String getNumber() {
        // Trimmed, so surrounding spaces never count toward the length checks.
        return mNumberEdit.getText().toString().trim();
    }

    public void setNumber(String number) {
        mNumberEdit.setText(number);
    }

    public EditText getNumberEdit() {
        return mNumberEdit;
    }

    public String getCode() {
        return mCodeEdit.getText().toString().trim();
    }

    /**
     * Whether the number may still be edited.
     */
    public void setCompileFlag(boolean editable) {
        // Disabling keeps the text, so getNumber still returns the locked number.
        mNumberEdit.setEnabled(editable);
    }

    public boolean checkNumberInput() {
        String number = getNumber();
        // Example: "13812345678" passes; "23812345678" or a 10-digit string fails and shows the
        // toast.
        if (number.length() != 11 || !number.startsWith("1")) {
            ToastUtils.showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    public boolean checkInput() {
        // The number is checked first, so a bad number shows only its own toast and the code is
        // not looked at.
        if (!checkNumberInput()) {
            return false;
        }
        if (getCode().length() == 0) {
            ToastUtils.showToast("请输入验证码");
            return false;
        }
        return true;
    }

    public void startCountDown() {
        // Cancelling first keeps an earlier timer from writing to the label after this one has
        // started.
        cancelTimer();
        mCodeButton.setEnabled(false);
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 59999 ms left shows 59.
                mCodeButton.setText(millisUntilFinished / 1000 + "s后重发");
            }

            @Override
            public void onFinish() {
                mCodeButton.setEnabled(true);
                mCodeButton.setText("重新获取");
            }
        }.start();
    }

    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void registerSMSContent() {
        if (mSMSContent == null && mActivity != null) {
            mSMSContent = new SMSContent(new Handler(), mActivity, mCodeEdit);
            mActivity.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, mSMSContent);
        }
    }

    public void unRegisterSMSContent() {
        if (mSMSContent != null) {
            mActivity.getContentResolver().unregisterContentObserver(mSMSContent);
            // Clearing the field lets a later registerSMSContent register again.
            mSMSContent = null;
        }
    }

    public void destroy() {
        cancelTimer();
        unRegisterSMSContent();
    }
}
