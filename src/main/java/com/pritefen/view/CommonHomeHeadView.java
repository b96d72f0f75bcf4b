/*
 * Builds the home screen's title bar from R.layout.common_home_head, with left and right icon
 * areas, a dot on the right, and a centre that shows an image title, a text title or a location
 * label. Construction caches the views, hides the dot, and sends clicks on the side areas to the
 * context when it implements View.OnClickListener. locationMode and setHeadTitleText switch the
 * centre by toggling the visibility of these views.
 */
package com.pritefen.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.common.logger.Logger;
import com.pritefen.utils.YHDXUtils;

public class CommonHomeHeadView extends LinearLayout {
    protected FrameLayout mHeadLeftLay;
    protected FrameLayout mHeadRightLay;
    protected ImageView mHeadTitleText;
    protected LinearLayout mLoactionLayout;
    protected TextView mHeadTitleTv, mLocationText;
    protected ImageView mRightBtn;
    protected ImageView mLeftBtn;
    protected ImageView mLocationImage;
    protected ImageView mDotImage;
    protected RelativeLayout rlLayout;

    private Context mContext;


    public CommonHomeHeadView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public CommonHomeHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.common_home_head, this);
        rlLayout = (RelativeLayout) view.findViewById(R.id.rlLayout);
        mHeadLeftLay = (FrameLayout) view.findViewById(R.id.common_head_left_lay);
        mHeadRightLay = (FrameLayout) view.findViewById(R.id.common_head_right_lay);
        mHeadTitleText = (ImageView) view.findViewById(R.id.common_head_title_text);
        mHeadTitleTv = (TextView) view.findViewById(R.id.common_head_title_tv);
        mLeftBtn = (ImageView) view.findViewById(R.id.common_head_left_btn);
        mRightBtn = (ImageView) view.findViewById(R.id.common_head_right_btn);
        mDotImage = (ImageView) view.findViewById(R.id.common_head_right_dot);
        mLoactionLayout = (LinearLayout) view.findViewById(R.id.common_head_loaction_layout);
        mLocationImage = (ImageView) view.findViewById(R.id.common_head_loaction_iv);
        mLocationText = (TextView) view.findViewById(R.id.common_head_loaction_tv);
        // The dot starts hidden; setDotVisibility is what shows it.
        mDotImage.setVisibility(GONE);

        if (mContext instanceof View.OnClickListener) {
            mHeadLeftLay.setOnClickListener((View.OnClickListener) mContext);
            mHeadRightLay.setOnClickListener((View.OnClickListener) mContext);
        }
    }

    public void setBackgroundIds(int res){
        // res is a color resource id, applied to the inner RelativeLayout and not to this view.
        rlLayout.setBackgroundColor(mContext.getResources().getColor(res));
    }

    /**
     * A null or empty string shows the R.string.location_loding text instead. The first call hides
     * both title views to switch into location mode, and later calls only update the text. Any
     * exception is logged and swallowed, so steps done before it stay applied.
     */
    public void locationMode(String string) {
        try {
            if (TextUtils.isEmpty(string)) {
                mLocationText.setText(YHDXUtils.getResString(R.string.location_loding));
            } else {
                mLocationText.setText(string);
            }
            mLocationText.setVisibility(View.VISIBLE);
            if (mLoactionLayout.getVisibility() != View.VISIBLE) {
                mLoactionLayout.setVisibility(View.VISIBLE);
                mHeadTitleText.setVisibility(View.GONE);
                mHeadTitleTv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }


    public void setLocationListener(View.OnClickListener listener) {
        // A null listener is ignored, so this cannot clear an existing listener.
        if (mLoactionLayout != null && listener != null) {
            mLoactionLayout.setOnClickListener(listener);
        }
    }

    public void setDotVisibility(int visibility) {
        if (mDotImage != null) {
            mDotImage.setVisibility(visibility);
        }
    }

    public void setHeadTitleText(String titleText) {
        // Swaps the image title for the text title and leaves the location layout's visibility
        // unchanged.
        mHeadTitleTv.setVisibility(View.VISIBLE);
        mHeadTitleText.setVisibility(GONE);
        mHeadTitleTv.setText(titleText);
    }

    public void setOnLeftBtnClickListener(View.OnClickListener onClick) {
        // Replaces any listener the constructor took from the context.
        mHeadLeftLay.setOnClickListener(onClick);
    }

    public void setOnRightBtnClickListener(View.OnClickListener onClick) {
        mHeadRightLay.setOnClickListener(onClick);
    }

    public void setRightImage(int resId) {
        mRightBtn.setImageResource(resId);
    }

    public void setLeftImage(int resId) {
        mLeftBtn.setImageResource(resId);
    }

    public FrameLayout getRightBtn() {
        return mHeadRightLay;
    }


    /**
     * @param visibility View.VISIBLE  View.GONE  View.INVISIBLE
     */
    public void setRightBtnVisibility(int visibility) {
        mHeadRightLay.setVisibility(visibility);
    }

    /**
     * @param visibility View.VISIBLE  View.GONE  View.INVISIBLE
     */
    public void setLeftBtnVisibility(int visibility) {
        mHeadLeftLay.setVisibility(visibility);
    }
}
