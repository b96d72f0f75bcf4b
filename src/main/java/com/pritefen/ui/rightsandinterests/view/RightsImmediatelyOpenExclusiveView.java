/*
 * Shows a vertical block with one call-to-open text, hidden entirely when no text is given. Two
 * overloads pick a format string by a numeric code and insert the text into it with String.format.
 * They differ only in which codes select the first string.
 */
package com.pritefen.ui.rightsandinterests.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.R;

/**
 * 立即开通超级会员控件
 * */
public class RightsImmediatelyOpenExclusiveView extends LinearLayout {

    private TextView mImmediatelyOpenExclusiveTv;
    public RightsImmediatelyOpenExclusiveView(Context context) {
        this(context,null);
    }

    public RightsImmediatelyOpenExclusiveView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RightsImmediatelyOpenExclusiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Children inflated from the layout stack vertically.
        setOrientation(LinearLayout.VERTICAL);
        View root = LayoutInflater.from(context).inflate(R.layout.rights_immediately_oepn_exclusive, this);
        mImmediatelyOpenExclusiveTv = (TextView) root.findViewById(R.id.rights_immediately_open_exclusiveTV);
    }

    public void setOpenExclusiveText(int type,String text){
        if (TextUtils.isEmpty(text)){
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            String content = "";
            // Codes 0 and 1 use the fee string and 2 uses the exchange string. Any other code
            // leaves the pattern as "", so the view becomes visible with empty text.
            if(type == 1 || type == 0){
                content = getContext().getResources().getString(R.string.exclusive_member_immediately_fee_tv);
            }else if (type == 2){
                content = getContext().getResources().getString(R.string.exclusive_member_exchange_immediately_openTv);
            }
            mImmediatelyOpenExclusiveTv.setText(String.format(content,text));
        }
    }

    //recommend_condition 条件补足
    public void setOpenExclusiveText(String text,int recommend_condition){
        if (TextUtils.isEmpty(text)){
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            String content = "";
            // Unlike the other overload, 0 matches nothing here. Only 1 picks the fee string and 2
            // the exchange string; other codes also give visible empty text.
            if(recommend_condition == 1){
                content = getContext().getResources().getString(R.string.exclusive_member_immediately_fee_tv);
            }else if (recommend_condition == 2){
                content = getContext().getResources().getString(R.string.exclusive_member_exchange_immediately_openTv);
            }
            mImmediatelyOpenExclusiveTv.setText(String.format(content,text));
        }
    }
}
