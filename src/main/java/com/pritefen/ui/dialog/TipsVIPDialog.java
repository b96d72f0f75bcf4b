/*
 * Dialog that lists the savings rows of either a supreme VIP offer or a selection offer and links
 * to the VIP purchase screen. dialogShow stores the incoming lists, price and bottom note.
 * builderCalculators then picks the offer type, its texts and one list of row objects, and
 * initData pushes all of this into the bound views through a new VIPDiscountTipsAdapter. On the
 * first display onCreate runs initData, so builderCalculators must run before show.
 */
package com.pritefen.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.protocol.entity.resp.RespExclusiveMemberRightsEntity;
import com.pritefen.protocol.entity.resp.RespSelectionRightsEntity;
import com.pritefen.ui.vip.SupreVIPBuyActivity;
import com.pritefen.ui.vip.adapter.VIPDiscountTipsAdapter;
import com.pritefen.utils.DisplayMetricsUtils;
import com.pritefen.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

public class TipsVIPDialog extends Dialog implements View.OnClickListener {
    TextView tvvip, tvTitle, tvPay, tvTotal,tvtips;
    LinearLayout llClear;
    ListView listview;
    RelativeLayout rlTotal;


    /**
     * Rows for the adapter; builderCalculators swaps in a whole new list, and each initData call
     * wraps it in a new adapter.
     */
    private List<Calculator> mCalculator = new ArrayList<>();
    private VIPDiscountTipsAdapter mVIPDiscountTipsAdapter;
    /**
     * Starts at 0, then becomes 1 for a non-empty supreme VIP list or 2 otherwise; it controls the
     * bottom note and is passed to the purchase screen.
     */
    private int mType = 0;
    /**
     * Set only by the public constructor, which takes an Activity, so the cast in the pay button's
     * handler holds.
     */
    private Context mContext;
    /**
     * Kept across calls, because dialogShow overwrites these only with non-null lists.
     */
    private List<RespSelectionRightsEntity.SelectionRightsBean.Before.Calculator> calculatorListSelect;
    private List<RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean.Before.Calculator> calculatorListSupreVIP;

    private String tips;
    private String mBootom;
    private String price;
    private String button;
    private String title;

    private TipsVIPDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    public TipsVIPDialog(Activity context) {
        this(context, R.style.CustomDialogStyle);
        mContext = context; //Activity context

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_tips_layout);
        ButterKnife.bind(this);

        initData();
    }

    /**
     * Runs from onCreate, which the first show() triggers, and again from later dialogShow calls.
     * The texts and rows come from whatever builderCalculators set before that call.
     */
    private void initData() {
        tvTitle.setText(title);
        tvvip.setText(tips);
        tvPay.setText(button);
        tvTotal.setText(YHDXUtils.getFormatResString(R.string.price_unit,price));
        mVIPDiscountTipsAdapter = new VIPDiscountTipsAdapter(mContext, mCalculator);
        listview.setAdapter(mVIPDiscountTipsAdapter);

        llClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current type before closing, which is 0 if the dialog was shown
                // without going through dialogShow.
                SupreVIPBuyActivity.gotoActivity((Activity) mContext,mType);
                dismiss();
            }
        });

        // Type 1 shows the bottom note, and an empty mBootom leaves whatever text the view already
        // had; type 2 hides the note.
        if (mType == 1){
            tvtips.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mBootom)){
                tvtips.setText(mBootom);
            }
        } else {
            tvtips.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Null lists keep the stored ones, while price and mBootom are always replaced, even by null.
     * Example: a first call with a two-entry supreme VIP list, then a later call passing null for
     * it, still builds type 1 with those two rows.
     */
    public void dialogShow(List<RespSelectionRightsEntity.SelectionRightsBean.Before.Calculator> calculatorListSelect, List<RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean.Before.Calculator> calculatorListSupreVIP, String price, String mBootom) {
        if (calculatorListSelect!=null){
            this.calculatorListSelect = calculatorListSelect;
        }
        if (calculatorListSupreVIP!=null){
            this.calculatorListSupreVIP = calculatorListSupreVIP;
        }
        this.mBootom = mBootom;
        this.price = price;
        builderCalculators();
        // The adapter exists only after onCreate has run. On a first call, show() triggers
        // onCreate instead, so this branch refreshes a dialog that was already created.
        if (mVIPDiscountTipsAdapter != null) {
            initData();
        }
        show();
        setDialogWindowAttr();
    }


    /**
     * A non-null, non-empty supreme VIP list wins. Otherwise the selection list is used; if it is
     * null the rows stay empty but the type-2 texts are still set. Both response row types are
     * copied field by field into Calculator, so one adapter handles either.
     */
    private void builderCalculators() {
        List<Calculator> calculators = new ArrayList<>();

        if (calculatorListSupreVIP != null && calculatorListSupreVIP.size() > 0){
            mType = 1;
            tips = YHDXUtils.getResString(R.string.vip_supre_savemoney);
            button = YHDXUtils.getResString(R.string.vip_supre_pay);
            title = YHDXUtils.getResString(R.string.vip_vip_dialog);
            for (RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean.Before.Calculator calculator :this.calculatorListSupreVIP) {
                Calculator calc = new Calculator();
                calc.amount = calculator.amount;
                calc.description = calculator.description;
                calc.title = calculator.title;
                calculators.add(calc);
            }
        }else {
            mType = 2;
            tips = YHDXUtils.getResString(R.string.vip_zxs_savemoney);
            button = YHDXUtils.getResString(R.string.vip_zxs_pay);
            title = YHDXUtils.getResString(R.string.vip_zxs_dialog);
            if (calculatorListSelect != null) {
                for (RespSelectionRightsEntity.SelectionRightsBean.Before.Calculator calculator :calculatorListSelect) {
                    Calculator calc = new Calculator();
                    calc.amount = calculator.amount;
                    calc.description = calculator.description;
                    calc.title = calculator.title;
                    calculators.add(calc);
                }
            }
        }
        mCalculator = calculators;
    }


    /**
     * Sets the width to the full display width in pixels and the height to 368 dp converted to
     * pixels, centered; returns early if there is no window.
     */
    private void setDialogWindowAttr() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DisplayMetricsUtils.getWidthPixels();
        lp.height = DisplayMetricsUtils.dip2px(368);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogAnim);  //添加动画
        window.setAttributes(lp);
    }



    /**
     * Common row model for both offer types; as a non-static inner class, each instance refers to
     * its dialog.
     */
    public class Calculator {
        public String title;
        public String description;
        public String amount;

    }

}
