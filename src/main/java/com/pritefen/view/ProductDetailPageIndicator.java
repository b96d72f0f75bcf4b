/*
 * Shows a page counter in the form current/total, with everything after the first character drawn
 * in a small fixed size. upData builds the text. When isExcpet is true the total shown is one less
 * than all, so one page is left out of the count.
 */
package com.pritefen.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;

public class ProductDetailPageIndicator extends RelativeLayout {

    TextView tvPageIndicator;
    private Context mContext;

    public ProductDetailPageIndicator(Context context) {
        this(context,null);
    }

    public ProductDetailPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ProductDetailPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_product_page_indicator,
               this);
        ButterKnife.bind(this,view);
    }

    public void upData(boolean isExcpet, int all, int current) {
        if (isExcpet) {
            // For example, current 3, all 10 and isExcpet true give 3/9. The span then starts at
            // index 1, so /9 is drawn at 9 dp and the 3 keeps the default size.
            String load = current + "/" + (all - 1);
            if (load.length() > 1) {
                SpannableString spannableString = new SpannableString(load);
                // The true flag makes the size 9 density-independent pixels rather than raw
                // pixels.
                spannableString.setSpan(new AbsoluteSizeSpan(9, true), 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvPageIndicator .setText(spannableString);
            }else {
                tvPageIndicator .setText(load);
                }
        } else {

            // Here the total is used as given. For example, current 2 and all 5 give 2/5, with /5
            // shrunk.
            String load = current + "/" + all;
            if (load.length() > 1) {
                SpannableString spannableString = new SpannableString(load);
                spannableString.setSpan(new AbsoluteSizeSpan(9, true), 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvPageIndicator.setText(spannableString);
            } else {
                tvPageIndicator.setText(load);
            }
        }
    }
}
