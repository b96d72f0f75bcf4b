/*
 * Shows a payment-result dialog pinned to the top of the screen. The price, title and content
 * strings and an optional gold reward come in through the constructor and are held until display.
 * Callers use dialogShow. Its show() call runs onCreate the first time, which inflates
 * dialog_new_coupon_get and has ButterKnife fill the view fields through
 * FirstordersendDialog_ViewBinding. Only after that does setDialogWindowAttr write the stored
 * values into those views and attach the close handlers. Calling setDialogWindowAttr before the
 * first show would find the view fields still null.
 */
package com.pritefen.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.common.event.msg.BottomMainMsg;
import com.pritefen.enviroment.LocalActivityManager;
import com.pritefen.ui.MainActivity;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.ResourcesUtil;

public class FirstordersendDialog extends Dialog {
    private Context context;
    ImageView ivClose;
    TextView tvTips;
    TextView tvPrice;
    TextView tvContent;
    TextView tvCloses;
    LinearLayout linearLayout;
    TextView tv_award;
    TextView tv_gold;

    /**
     * A value of 1 shows the reward row (llLayout) filled with the gold values; any other value
     * hides it.
     */
    private int status;

    private String price, title, content,gold;

    private OnDialogViewClickListener onDialogViewClickListener;

    public FirstordersendDialog(Context context, String price, String title, String content, String gold, int status) {
        super(context, R.style.CustomDialogStyle);
        this.price = price;
        this.title = title;
        this.gold = gold;
        this.content = content;
        this.context = context;
        this.status = status;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because the binding searches the
        // window's decor view and throws when a required id is missing.
        setContentView(R.layout.dialog_new_coupon_get);
        ButterKnife.bind(this);
    }

    /**
     * Dismisses only for the ivClose id; any other id falls through and does nothing. The binding
     * routes ivClose clicks here until setDialogWindowAttr replaces that listener.
     */
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;


        }
    }


    public void dialogShow() {
        show();
        setDialogWindowAttr();
    }

    public void setDialogWindowAttr() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Only the gravity is changed; setAttributes pushes the edited params to the window that
        // show() has already created.
        lp.gravity = Gravity.TOP;
        getWindow().setAttributes(lp);
        tvPrice.setText(price);
        tvTips.setText(title);
        tvContent.setText(content);
        if(status == 1){
            linearLayout.setVisibility(View.VISIBLE);
            // The same gold string is used twice: tv_gold shows it raw inside pay_succeed_gold,
            // while tv_award shows the amount converted by setTextPrcice.
            tv_gold.setText(context.getString(R.string.pay_succeed_gold,gold));
            setTextPrcice(tv_award,gold);
        }else {
            linearLayout.setVisibility(View.GONE);
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // This button does more than close the dialog. After dismiss it calls
        // LocalActivityManager.finishNotTragetActivity with MainActivity.class, then publishes a
        // BottomMainMsg for the HomePage menu.
        tvCloses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                LocalActivityManager.finishNotTragetActivity(MainActivity.class);
                new BottomMainMsg(MainActivity.MainMenu.HomePage).publish();
            }
        });
    }

    /**
     * Builds "¥" + price + pay_succeed_money, where price is gold run through BigDecimalUtils.divs
     * with "100" and scale 2. The size span covers only the price characters, and the color span
     * also takes in the "¥". For example, if divs returns "12.50", the span ends are both 6, so
     * indices 1–5 are enlarged and 0–5 are colored.
     */
    private void setTextPrcice(TextView textView,String gold){
        String price = BigDecimalUtils.divs(gold,"100",2);
        textView.setText("¥" + price + this.context.getString(R.string.pay_succeed_money));
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        spannableString.setSpan(new RelativeSizeSpan(1.35f), 1, price.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_f23030)), 0, price.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }


    public void setOnDialogViewClickListener(OnDialogViewClickListener onDialogViewClickListener) {
        this.onDialogViewClickListener = onDialogViewClickListener;
    }

    public interface OnDialogViewClickListener {
        void onDialogViewClick(View view);
    }
}
