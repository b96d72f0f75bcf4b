/*
 * Shows a header with up to three tab buttons plus left and right side areas, inflated from
 * R.layout.view_tab_header_layout. ButterKnife.bind fills the fields through
 * CommonTabHeadView_ViewBinding, which also sends clicks on the tabs and side areas to onClick.
 * onClick maps a tab button to a position, and change highlights that tab and reports it to the
 * ClickCallback.
 */
package com.pritefen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pritefen.R;

public class CommonTabHeadView extends LinearLayout {

    /**
     * Positions accepted by change and passed to ClickCallback.onClick.
     */
    public static final int TAB_LEFT = 0;
    public static final int TAB_MIDDLE = 1;
    public static final int TAB_RIGHT = 2;

    private Context mContext;

    // Bound in CommonTabHeadView_ViewBinding
    ImageView mLeftImage;
    RelativeLayout mLeftLayout;
    Button mLeftBtn;
    Button mMiddleBtn;
    Button mRightBtn;
    LinearLayout tabMiddleLayout;
    ImageView tabRightImage;
    RelativeLayout tabRightLayout;
    private ClickCallback mClickCallback;

    public CommonTabHeadView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public CommonTabHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public void setClickCallback(ClickCallback mClickCallback) {
        this.mClickCallback = mClickCallback;
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_tab_header_layout, this);
        // Must follow inflation, since the binding looks up the inflated views and throws if a
        // required one is missing.
        ButterKnife.bind(this);


    }

    public void setOnLeftBtnClickListener(View.OnClickListener onClick) {
        // Replaces the listener the binding set on this layout, so its clicks no longer reach
        // onClick.
        mLeftLayout.setOnClickListener(onClick);
    }

    public void setOnRightBtnClickListener(View.OnClickListener onClick) {
        tabRightLayout.setOnClickListener(onClick);
    }

    public void setRightView(int gone) {
        tabRightLayout.setVisibility(gone);
    }

    /**
     * Puts the pressed background on the chosen tab and the common one on the other two, then
     * calls the callback, which must be set first or this throws NullPointerException. Positions
     * other than 0, 1 or 2 change nothing.
     */
    public void change(int position) {
        switch (position) {
            case TAB_LEFT:
                mLeftBtn.setBackgroundResource(R.drawable.tab_left_press_bg);
                mMiddleBtn.setBackgroundResource(R.drawable.tab_middle_common_bg);
                mRightBtn.setBackgroundResource(R.drawable.tab_right_common_bg);
                mClickCallback.onClick(TAB_LEFT);
                break;
            case TAB_MIDDLE:

                mLeftBtn.setBackgroundResource(R.drawable.tab_left_common_bg);
                mMiddleBtn.setBackgroundResource(R.drawable.tab_middle_press_bg);
                mRightBtn.setBackgroundResource(R.drawable.tab_right_common_bg);
                mClickCallback.onClick(TAB_MIDDLE);
                break;
            case TAB_RIGHT:
                mLeftBtn.setBackgroundResource(R.drawable.tab_left_common_bg);
                mMiddleBtn.setBackgroundResource(R.drawable.tab_middle_common_bg);
                mRightBtn.setBackgroundResource(R.drawable.tab_right_press_bg);
                mClickCallback.onClick(TAB_RIGHT);
                break;
        }
    }

    public void goneMiddle() {
        // Hides only the button; tabMiddleLayout keeps its visibility.
        mMiddleBtn.setVisibility(View.GONE);
    }

    public void setLeftRightText(String left, String right) {
        mLeftBtn.setText(left);
        mRightBtn.setText(right);
    }

    public void onClick(View v) {
        // Only the three tab button ids select a tab; clicks from the side layouts match no case.
        switch (v.getId()) {
            case R.id.tab_left_rb:
                change(TAB_LEFT);
                break;
            case R.id.tab_middle_rb:
                change(TAB_MIDDLE);
                break;
            case R.id.tab_right_rb:
                change(TAB_RIGHT);
                break;
        }
    }

    public interface ClickCallback {
        void onClick(int tab);
    }
}
