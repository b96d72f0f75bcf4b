package com.pritefen.view;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pritefen.ui.web.WebViewActivity;
import com.pritefen.utils.YHDXUtils;

/**
 * Notice line above a message list; with a link a tap opens it. Without a notice it stays hidden.
 */
public class HeaderViewTeam extends TextView {

    private final Activity mActivity;

    public HeaderViewTeam(Activity activity) {
        super(activity);
        mActivity = activity;
        int padding = YHDXUtils.dip2px(12);
        setPadding(padding, padding, padding, padding);
        setTextColor(Color.parseColor("#991F5C"));
        setBackgroundColor(Color.parseColor("#FFF6E0"));
    }

    /**
     * A list lays out its header rows whatever their visibility, so a hidden one measures 0 high.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getVisibility() == GONE) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void fillData(int type, String promptMsg, final String promptUrl) {
        setVisibility(TextUtils.isEmpty(promptMsg) ? GONE : VISIBLE);
        setText(promptMsg);
        setOnClickListener(TextUtils.isEmpty(promptUrl) ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.gotoActivity(mActivity, promptUrl, getText().toString());
            }
        });
    }
}
