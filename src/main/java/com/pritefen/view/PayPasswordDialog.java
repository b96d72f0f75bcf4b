/*
 * Builds and shows a payment-password dialog whose content depends on BusinessUtils.isPaySet(). If
 * a pay password exists, it shows the amount and a PassWordView. When that view reports a
 * finished, all-digit entry, the entry goes to PayPwdInputCallback. If no pay password exists, it
 * shows a button that opens PassWordSetting. The Dialog object is created once and reused, but
 * showDialog inflates a new layout and rebinds every view field on each call, so the keyboard and
 * reset helpers only act after the first showDialog.
 */
package com.pritefen.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.ui.order.OrderActivity;
import com.pritefen.ui.order.OrderDetailsActivity;
import com.pritefen.ui.password.ModifyPassWordNewActivity;
import com.pritefen.ui.password.PassWordSetting;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.InputManager;
import com.pritefen.utils.YHDXUtils;

/**
 * 支付密码 util
 */
public class PayPasswordDialog {
    /**
     * These view fields stay null until showDialog runs. After that they point at the most
     * recently inflated layout, not at any earlier one.
     */
    RelativeLayout rlClose;
    TextView tvReset;
    TextView tvTitle;
    TextView tvHint;
    View viewLine;
    TextView tvMoney;
    View viewBottomLine;
    TextView btnSetting;
    PassWordView inputBar;
    /**
     * Created lazily on the first showDialog and kept for the lifetime of this object; each later
     * show only replaces its content view.
     */
    private Dialog mUDialog = null;
    private boolean isSetting = false;
    /**
     * Formatted into tvMoney through the price_unit string resource. Only the three-argument
     * constructor sets it; the two-argument constructor leaves it null.
     */
    private String mPayMoney;
    private Context mContext;
    private EditText selectEidt;
    private LoadingDialog mLoading;
    private Button mAffrimBtn;
    /**
     * Receives the finished password entry. It is public, so callers can swap it after
     * construction.
     */
    public PayPwdInputCallback mPayPwdInputCallback;
    private TextView mTipsTextView;

    public PayPasswordDialog(Context context, PayPwdInputCallback callback) {
        mContext = context;
        mPayPwdInputCallback = callback;
    }


    public PayPasswordDialog(Context context,PayPwdInputCallback callback,String payMoney){
        mContext = context;
        mPayPwdInputCallback = callback;
        mPayMoney = payMoney;
    }

    public void onViewClicked(View view) {
        switch (view.getId()){

        }
    }

    public void reset(){
        // The input bar exists only once showDialog has inflated the layout; before that this call
        // does nothing.
        if(inputBar==null) return;
        inputBar.reset();
    }


    /**
     * The loading dialog is built on the first call with the given Activity. Later calls reuse
     * that instance, so a different Activity passed later is not used to build it.
     */
    protected void startDialog(Activity context){
        if(mLoading==null){
            mLoading = new LoadingDialog(context);
        }
        mLoading.show();
    }

    /**
     * Uses hide rather than dismiss so startDialog can show the same instance again.
     */
    protected void stopDialog(){
        if(mLoading!=null){
            mLoading.hide();
        }
    }


    public void showKeyboard(){
        if(inputBar==null) return;
        inputBar.showKeyboard();
    }


    public void hideKeyboard(){
        if(inputBar==null) return;
        inputBar.hideKeyboard();
    }

    /**
     * 显示对话框
     */
    public void showDialog() {
        if(mUDialog == null) {
            mUDialog = new Dialog(mContext, R.style.MyDialogStyle);
        }

        // Inflation uses the application context; the Dialog itself was built with mContext.
        LayoutInflater inflater = LayoutInflater.from(mContext.getApplicationContext());
        View contentBody = inflater.inflate(R.layout.dialog_paypassword_layout, null);
        rlClose = (RelativeLayout) contentBody.findViewById(R.id.rlClose);
        tvReset = (TextView) contentBody.findViewById(R.id.tvReset);
        tvTitle = (TextView) contentBody.findViewById(R.id.tvTitle);
        tvHint = (TextView) contentBody.findViewById(R.id.tvHint);
        viewLine = contentBody.findViewById(R.id.viewLine);
        tvMoney = (TextView) contentBody.findViewById(R.id.tvMoney);
        viewBottomLine = contentBody.findViewById(R.id.viewBottomLine);
        btnSetting = (TextView) contentBody.findViewById(R.id.btnSetting);
        inputBar = (PassWordView) contentBody.findViewById(R.id.inputBar);
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideDialog();
            }
        });
        // On the order screens the reset link is hidden. Elsewhere, tapping it opens
        // ModifyPassWordNewActivity and closes this dialog.
        if(mContext instanceof OrderDetailsActivity || mContext instanceof OrderActivity){
            tvReset.setVisibility(View.GONE);
        }else{
            tvReset.setVisibility(View.VISIBLE);
            tvReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ModifyPassWordNewActivity.gotoActivity(mContext);
                    hideDialog();
                }
            });
        }

        // Entry mode when a pay password is already set, setup mode otherwise; each branch toggles
        // the same views in opposite directions.
        if(BusinessUtils.isPaySet()){
            //已经设置支付密码
            tvHint.setVisibility(View.GONE);
            tvMoney.setText(YHDXUtils.getFormatResString(R.string.price_unit,mPayMoney));
            tvTitle.setText(mContext.getString(R.string.use_input_pwd));
            viewBottomLine.setVisibility(View.VISIBLE);
            inputBar.setVisibility(View.VISIBLE);
            btnSetting.setVisibility(View.GONE);
            tvMoney.setVisibility(View.VISIBLE);
            inputBar.setOnTextFinishListener(new PassWordView.OnTextFinishListener() {
                @Override
                public void onFinish(String str) {
                    // Every character must be a digit. For example, "123456" is passed to the
                    // callback, while "12a456" shows a toast, clears the entry and reopens the
                    // keyboard for another try.
                    if(TextUtils.isDigitsOnly(str)){
                        if(mPayPwdInputCallback!=null){
                            mPayPwdInputCallback.passwordCallback(str);
                        }
                    }else{
                        ToastUtils.showToast("请输入6位数字密码");
                        inputBar.reset();
                        inputBar.showKeyboard();
                    }
                }
            });
            // The keyboard opens at once, so the user can type without tapping the input bar
            // first.
            inputBar.showKeyboard();
        }else{
            //未设置支付密码
            tvTitle.setText(mContext.getString(R.string.use_set_payment));
            tvHint.setVisibility(View.VISIBLE);
            viewBottomLine.setVisibility(View.GONE);
            tvMoney.setVisibility(View.GONE);
            inputBar.setVisibility(View.GONE);
            btnSetting.setVisibility(View.VISIBLE);
            btnSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cast requires mContext to be an Activity whenever the setup button is
                    // tapped.
                    PassWordSetting.gotoActivity((Activity) mContext, false);
                    hideDialog();
                }
            });
        }

        try {
            if(mUDialog == null) {
                return;
            }
            mUDialog.setContentView(contentBody);
            mUDialog.setCanceledOnTouchOutside(true);

            Window window = mUDialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            // Moves the dialog 120 pixels in the negative y direction from the position its
            // gravity gives it.
            wlp.y = -120;
            window.setAttributes(wlp);

            // The width is set to the display width only when the dialog is not already visible; a
            // dialog that is already showing just gets its content swapped.
            if (!mUDialog.isShowing()){
                WindowManager m = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
                Display d = m.getDefaultDisplay();
                WindowManager.LayoutParams p = mUDialog.getWindow().getAttributes();
                p.width = d.getWidth();//设置dialog的宽度为当前手机屏幕的宽度
                p.height = WindowManager.LayoutParams.WRAP_CONTENT;
                mUDialog.getWindow().setAttributes(wlp);
                mUDialog.setCanceledOnTouchOutside(true);
                mUDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the dialog on any key event and returns false, so the event still goes on to default
     * handling.
     */
    DialogInterface.OnKeyListener mKeyListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            hideDialog();
            return false;
        }
    };

    public void showToast(String str){}

    /**
     * 关闭对话框
     */
    public void hideDialog() {
        // The keyboard is closed only while the dialog is showing, with rlClose passed as the
        // view; dismiss runs in every case.
        if(mUDialog!=null && mUDialog.isShowing()){
            InputManager.closeInputMethod(rlClose);
        }
        mUDialog.dismiss();
    }

    /**
     * Implemented by the caller to receive the digits-only password once entry is finished.
     */
    public interface PayPwdInputCallback{
        void passwordCallback(String password);
    }

}
