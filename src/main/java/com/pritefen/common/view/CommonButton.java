/*
 * A LinearLayout that inflates view_commonbutton into itself and shows a text label over an inner
 * background layout. The label comes from the commonBtn XML attribute or from setMiddleText.
 * changeBackground(boolean) switches the inner layout between enabled at full opacity and disabled
 * at half opacity, and it records that state for getStatus.
 */
package com.pritefen.common.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.R;

public class CommonButton extends LinearLayout {

    private Context mContext;
    private TextView mBtnText;
    private LinearLayout mPackageLayout;
    private boolean mStatus;

    public CommonButton(Context context) {
        super(context);
        mContext = context;
        // initView still runs without attributes; obtainStyledAttributes with a null set yields
        // defaults, so no label text is applied.
        initView(null);
    }

    public CommonButton(Context context, AttributeSet attrs){
        super(context,attrs);
        mContext = context;
        initView(attrs);
    }

    public CommonButton(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        mContext = context;
        initView(attrs);
    }

    @TargetApi(21)
    public CommonButton(Context context, AttributeSet attrs,int defStyleAttr,int defStyleRes){
        super(context,attrs,defStyleAttr,defStyleRes);
        mContext = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's views to the button, which is why the
        // findViewById calls below find them.
        inflater.inflate(R.layout.view_commonbutton,this);
        mPackageLayout = (LinearLayout) findViewById(R.id.common_btn_bg);
        mBtnText = (TextView) findViewById(R.id.common_btn_text);
        TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.commonBtn);
        // 按钮中间文字属性
        CharSequence text = array.getText(2);
        if(!TextUtils.isEmpty(text)) {
            mBtnText.setText(text);
        }
        array.recycle();
    }

    public void setMiddleText(String text) {
        mBtnText.setText(text);
    }

    public void setMiddleText(int id) {
        mBtnText.setText(id);
    }

    /**
     * False until changeBackground(boolean) is first called.
     */
    public boolean getStatus() {
        return mStatus;
    }

    /**
     *状态背景变换 true 为高亮  false 为灰色
     * @param status
     */
    public void changeBackground(boolean status) {
        mStatus = status;
        if (status) {
            // Only the inner layout is enabled or disabled, not this view itself.
            mPackageLayout.setEnabled(true);
            mPackageLayout.setAlpha(1.0f);
        } else {
            mPackageLayout.setEnabled(false);
            mPackageLayout.setAlpha(0.5f);
        }
    }

    /**
     * 按钮等其他图形的背景替换
     * @param status
     */
    public void changeBackground(int status){
        // The int is a drawable resource id for the inner layout's background; mStatus is left
        // unchanged.
        mPackageLayout.setBackgroundResource(status);
    }
}
