/*
 * Badge view that shows a count. It inflates view_point_layout into itself, binds mPointText
 * through ButterKnife, and starts hidden until a count other than "0" is set.
 */
package com.pritefen.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;

public class PointView extends LinearLayout{
    private Context mContext;
    TextView mPointText;

    public PointView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public PointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView(){
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.view_point_layout, this);
        ButterKnife.bind(this,view);
        // Hidden from the start, so nothing shows until setPointCount or visible is called.
        gone();
    }

    public void setPointCount(String count){
        // Example: "3" shows 3, while "0", "" and null hide the badge. "00" is shown, because only
        // the exact string "0" counts as zero.
        if(!TextUtils.isEmpty(count)&&!TextUtils.equals("0",count)){
            mPointText.setVisibility(VISIBLE);
            mPointText.setText(count);
        } else {
            mPointText.setVisibility(GONE);
        }
    }

    /**
     * Shows whatever text was last set, without changing it.
     */
    public void visible(){
        mPointText.setVisibility(VISIBLE);
    }

    public void gone(){
        mPointText.setVisibility(GONE);
    }
}
