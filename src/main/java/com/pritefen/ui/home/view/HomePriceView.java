/*
 * Shows prices as text, with the currency symbol and the fractional part in their own smaller
 * fixed sizes, and shows list prices struck through. The constructor reads the color and size from
 * styled attributes. setPrice and setThirdPrice turn on fake bold and apply size spans, while the
 * line-price setters add a strike-through and set plain formatted text. Paint changes made by
 * these setters stay on the view, because nothing here clears them.
 */
package com.pritefen.ui.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.pritefen.R;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.YHDXUtils;

public class HomePriceView extends AppCompatTextView {

    public HomePriceView(Context context) {
        this(context, null);
    }

    public HomePriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomePriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        /**
         * 去掉字体上下的额外留白
         * */
        setIncludeFontPadding(false);

        // Index 0 is read as the color and index 1 as the size, both with getInt; the size is
        // applied below in dip units.
        TypedArray homePriceView = context.obtainStyledAttributes(attrs, R.styleable.homePriceView);
        int textColor = homePriceView.getInt(0, context.getResources().getColor(R.color.color_121212));    //默认颜色121212
        int textSize = homePriceView.getInt(1, 14);       //默认字体大小14
        homePriceView.recycle(); //注意使用完TypedArray之后要记得回收

        setTextColor(textColor);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }

    public void setPrice(String price) {
        // Fake bold is set on the view's paint and never reset, so any later text on this view is
        // also drawn bold.
        getPaint().setFakeBoldText(true);
        setSpannableStr(price);
    }

    public void setThirdPrice(String price) {
        getPaint().setFakeBoldText(true);
        setThirdSpannableStr(price);
    }

    public void setLinePrice(String price) {
        // The strike-through flag is ORed into the existing flags, so the other paint flags are
        // kept; nothing here removes it.
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        setText(YHDXUtils.getFormatResString(R.string.money_symbol, StringUtils.getString(price)));
    }

    public void setDetailsLinePrice(String price) {
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        setText(YHDXUtils.getFormatResString(R.string.super_selector_money_symbol, StringUtils.getString(price)));
    }

    /**
     * 设置价格字符串:￥符号12dp,小数部分13dp
     */
    private void setSpannableStr(String text) {

        // The price is formatted through the money_symbol resource. If the result is ¥12.50, index
        // 0 gets 12dp, ".50" (from the last dot to the end) gets 13dp, and the integer part keeps
        // the view's own text size.
        String priceStr = YHDXUtils.getFormatResString(R.string.money_symbol, StringUtils.getString(text));
        int len = priceStr.length();
        // A result of one character or fewer gets no spans and is set as plain text.
        if (len > 1) {
            SpannableString s = new SpannableString(priceStr);
            AbsoluteSizeSpan sizeSpanSmall = new AbsoluteSizeSpan(12, true);//第二个参数boolean dip
            s.setSpan(sizeSpanSmall, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            //小数部分
            if (priceStr.contains(".")) {
                int index = priceStr.lastIndexOf(".");
                AbsoluteSizeSpan sizeSpanLarge = new AbsoluteSizeSpan(13, true);//第二个参数boolean dip
                s.setSpan(sizeSpanLarge, index, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            setText(s);

        } else {
            setText(priceStr);
        }

    }

    /**
     * 设置三级价格:￥符号10dp,小数部分12dp
     */
    private void setThirdSpannableStr(String text) {
        // Follows the same steps as setSpannableStr with smaller sizes: for ¥12.50 the symbol gets
        // 10dp and ".50" gets 12dp.
        String priceStr = YHDXUtils.getFormatResString(R.string.money_symbol, StringUtils.getString(text));
        int len = priceStr.length();
        if (len > 1) {
            SpannableString s = new SpannableString(priceStr);
            AbsoluteSizeSpan sizeSpanSmall = new AbsoluteSizeSpan(10, true);//第二个参数boolean dip
            s.setSpan(sizeSpanSmall, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            //小数部分
            if (priceStr.contains(".")) {
                int index = priceStr.lastIndexOf(".");
                AbsoluteSizeSpan sizeSpanLarge = new AbsoluteSizeSpan(12, true);//第二个参数boolean dip
                s.setSpan(sizeSpanLarge, index, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            setText(s);

        } else {
            setText(priceStr);
        }
    }
}
