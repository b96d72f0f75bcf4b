/*
 * Builds a reusable title bar by inflating R.layout.common_head into itself: a clickable left area
 * with an icon, a title, a right area holding a button, and a bottom divider line. Construction
 * caches the child views. It makes the hosting context the click listener for both side areas when
 * that context implements View.OnClickListener, then applies any XML attributes. The public
 * methods then change text, colours, icons and visibility on the cached views, and setting the
 * right button's text or background also reveals the right area.
 */
package com.pritefen.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.YHDXUtils;

public class CommonHeadView extends LinearLayout {
    private Context mContext;

    protected FrameLayout mHeadLeftLay;
    protected FrameLayout mHeadRightLay;
    protected TextView mHeadTitleText;
    protected Button mRightBtn;
    protected RelativeLayout mLayout;
    protected ImageView mHeadLeftImg;
    protected LinearLayout mTitleLayout;
    protected View mLineView;



    public CommonHeadView(Context context) {
        super(context);
        this.mContext = context;
        initView(null);
    }

    public CommonHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout as children, so each findViewById below
        // searches this view's own tree.
        View view = inflater.inflate(R.layout.common_head, this);
        mHeadLeftLay = (FrameLayout) view.findViewById(R.id.common_head_left_lay);
        mHeadRightLay = (FrameLayout) view.findViewById(R.id.common_head_right_lay);
        mHeadTitleText = (TextView) view.findViewById(R.id.common_head_title_text);
        mRightBtn = (Button) view.findViewById(R.id.common_head_right_btn);
        mLayout = (RelativeLayout) view.findViewById(R.id.common_head_layout);
        mHeadLeftImg = (ImageView) view.findViewById(R.id.common_head_left_img);
        mTitleLayout = (LinearLayout) view.findViewById(R.id.common_head_title_layout);
        mLineView = view.findViewById(R.id.common_head_line);

        // This is the default wiring only; a later setOn*BtnClickListener call, or attribute 0
        // below, replaces it.
        if (mContext instanceof View.OnClickListener) {
            mHeadLeftLay.setOnClickListener((View.OnClickListener) mContext);
            mHeadRightLay.setOnClickListener((View.OnClickListener) mContext);
        }

        if (attrs != null) {
            // Attributes are read by styleable index: 3 is the title, 2 and 4 the left and right
            // area visibility, 0 the back behaviour and 1 the left icon.
            TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.CommonHeadView);
            String title = a.getString(3);
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }

            // Values 1, 2 and 3 map to VISIBLE, INVISIBLE and GONE, and index 4 below uses the
            // same mapping; the default 0 or any other value keeps the visibility from the layout
            // file.
            int left_lay_visbility = a.getInt(2, 0);
            switch (left_lay_visbility) {
                case 1:
                    mHeadLeftLay.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mHeadLeftLay.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    mHeadLeftLay.setVisibility(View.GONE);
                    break;
            }
            int right_lay_visbility = a.getInt(4, 0);
            switch (right_lay_visbility) {
                case 1:
                    mHeadRightLay.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mHeadRightLay.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    mHeadRightLay.setVisibility(View.GONE);
                    break;
            }

            // Value 1 replaces the left listener set above with one that finishes the Activity, so
            // mContext must then be an Activity or the cast throws ClassCastException on click.
            int item_imgShow = a.getInt(0, 0);
            switch (item_imgShow) {
                case 1:
                    mHeadLeftLay.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            ((Activity) mContext).finish();
                        }
                    });
                    break;
            }

            Drawable drawable = a.getDrawable(1);
            if (drawable != null) {
                mHeadLeftImg.setImageDrawable(drawable);
            }
            a.recycle();
        }

    }

    public void setOnLeftBtnClickListener(View.OnClickListener onClick) {
        mHeadLeftLay.setOnClickListener(onClick);
    }

    public void setOnRightBtnClickListener(View.OnClickListener onClick) {
        mHeadRightLay.setOnClickListener(onClick);
    }

    public void setLayoutColor(int colorRes) {
        // colorRes is a color resource id resolved through ResourcesUtil; setting it also hides
        // the divider line.
        mLayout.setBackgroundColor(ResourcesUtil.getResourcesColor(colorRes));
        mLineView.setVisibility(GONE);
    }

    public void setTitle(String str) {
        mHeadTitleText.setText(str);
    }

    public String getTitle() {
        return mHeadTitleText.getText().toString();
    }

    public void setTitle(int resId) {
        mHeadTitleText.setText(resId);
    }

    public void setTitleBold() {
        mHeadTitleText.getPaint().setFakeBoldText(true);
    }

    public void setRightBtnText(String str) {
        // A null string changes nothing; any non-null string, even an empty one, shows the right
        // area.
        if (str==null) {
            return;
        }
        mRightBtn.setText(str);
        setRightBtnVisibility(View.VISIBLE);
    }

    public void setRightBtnText(int resId) {
        // An id that does not resolve makes getString throw Resources.NotFoundException before the
        // button changes.
        if (getResources().getString(resId)==null) {
            return;
        }
        mRightBtn.setText(resId);
        setRightBtnVisibility(View.VISIBLE);
    }

    public TextView getHeadTitleText() {
        return mHeadTitleText;
    }

    public LinearLayout getTitleLayout() {
        return mTitleLayout;
    }

    public ImageView getLeftImage() {
        return mHeadLeftImg;
    }

    public void setRightBtnTextSize(int pixSize) {
        // The value is read as dp, so 14 becomes 14 dp scaled by screen density.
        mRightBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, pixSize);
    }

    public void setRightBtnText(int resId, int colorId) {
        setRightBtnText(resId);
        setRightBtnTextColor(colorId);
        setRightBtnVisibility(View.VISIBLE);
    }
    public void setRightBtnTextColor(int colorId) {
        // An id of zero or less selects R.color.common_text_gray, so 0 means the default colour.
        if (colorId<=0) {
            mRightBtn.setTextColor(getResources().getColor(R.color.common_text_gray));
        }else {
            mRightBtn.setTextColor(getResources().getColor(colorId));
        }
    }
    public void setRightBtnBackground(int resId) {
        // An id of zero or less gives a transparent background and a minimum width of dip2px(80);
        // a positive drawable id is used as is. Both paths show the right area.
        if (resId<=0) {
            mRightBtn.setBackgroundColor(getResources().getColor(R.color.transparent));
            mRightBtn.setMinWidth(YHDXUtils.dip2px(80));
        }else {
            mRightBtn.setBackgroundResource(resId);
        }
        setRightBtnVisibility(View.VISIBLE);
    }

    public String getRightBtnText() {
        return mRightBtn.getText().toString();
    }

    public Button getRightButton() {
        return mRightBtn;
    }

    /**
     * Returns the clickable container around the right button; getRightButton returns the Button
     * itself.
     */
    public FrameLayout getRightBtn() {
        return mHeadRightLay;
    }

    public FrameLayout getLeftBtn() {
        return mHeadLeftLay;
    }

    public void invisibleLeftImg() {
        // GONE frees the icon's space, while the left area and its listener stay in place.
        ImageView mHeadLeftImg = (ImageView) findViewById(R.id.common_head_left_img);
        mHeadLeftImg.setVisibility(GONE);
    }

    public void invisibleleBottom() {
        mLineView.setVisibility(GONE);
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

    public void setLeftIconResource(int resId) {
        mHeadLeftImg.setImageResource(resId);
    }

    public void setLeftIconResource(Drawable drawable) {
        if (drawable != null) {
            mHeadLeftImg.setImageDrawable(drawable);
        }
    }

    public void setTitleColorRes(int colorId) {
        // colorId is a color resource id here; setTitleColorArgb takes a literal ARGB value such
        // as 0xFF000000.
        mHeadTitleText.setTextColor(mContext.getResources().getColor(colorId));
    }

    public void setTitleColorArgb(int colorId) {
        mHeadTitleText.setTextColor(colorId);
    }
}
