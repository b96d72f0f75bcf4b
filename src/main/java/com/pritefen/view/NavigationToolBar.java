/*
 * Category tab bar: initData puts a recommended entry in front of the given categories, adds one
 * centred text tab per entry to the navigation row and gives every tab an equal share of the
 * screen width. It also paints a small rounded bar into the indicator image, padded so that it
 * sits centred under one tab. Callers move the bar with setImageMatrix and read the tab width
 * through gemTagLinWidth. Tabs are only ever added, so initData is meant to run once after
 * inflation.
 */
package com.pritefen.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.protocol.entity.resp.RespNavigationEntity.Navigation;
import com.pritefen.utils.DisplayMetricsUtils;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.YHDXUtils;

import java.util.List;

public class NavigationToolBar extends LinearLayout {

    LinearLayout mNavigationLayout;
    ImageView mViewPageIndicator;

    private Context mContext;

    // 品类导航数据
    private List<Navigation> mNavigation;

    private AttributeSet mAttrs;

    /**
     * Tab width in pixels: a third of the screen width until initData divides the width by the
     * real tab count; for example, 1080 px over 5 tabs gives 216 px.
     */
    private int mTagLinWidth = YHDXUtils.m_widthPixels / 3;

    public int gemTagLinWidth() {
        return mTagLinWidth;
    }

    public NavigationToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttrs = attrs;
        mContext = context;
        initView();
    }

    public NavigationToolBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mAttrs = attrs;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_navigation, this);
        ButterKnife.bind(this);
    }

    /**
     * 初始化数据
     * @param data
     */
    public void initData(List<Navigation> data) {
        mNavigation = data;

        // Changes the caller's list in place: a "first" entry goes in at index 0, so 4 categories
        // become 5 tabs.
        Navigation first = new Navigation();
        first.categoryid = "first";
        first.title = YHDXUtils.getResString(R.string.recommend_first_title);
        mNavigation.add(0, first);

        // Has to be set before setmNavigationGrid, because addTagView reads this width for each
        // tab's layout params.
        mTagLinWidth = YHDXUtils.m_widthPixels / mNavigation.size();
        setmNavigationGrid();
        setIndicatorImgBitmap();
    }

    private void setmNavigationGrid() {
        for (Navigation navigation : mNavigation) {
            addTagView(navigation.title);
        }
    }

    public void addTagView(String title) {
        TextView mTagTextView = new TextView(this.mContext);
        mTagTextView.setText(title);
        mTagTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTagTextView.setTextColor(ResourcesUtil.getResourcesColor(
                R.color.common_text_black_gray));
        mTagTextView.setGravity(Gravity.CENTER);
        // Each tab's width is fixed at the current mTagLinWidth when it is added; a later width
        // change does not resize tabs already in the row.
        LinearLayout.LayoutParams params = new LayoutParams(
                mTagLinWidth, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 10, 0);
        mTagTextView.setLayoutParams(params);
        mNavigationLayout.addView(mTagTextView);
    }

    /**
     * 创建指示器图片
     */
    private void setIndicatorImgBitmap() {
        try {
            mTagLinWidth = YHDXUtils.m_widthPixels / mNavigation.size();
            int bWidth = DisplayMetricsUtils.dip2px(65);
            int bHeight = DisplayMetricsUtils.dip2px(2);
            Bitmap bitmap = Bitmap.createBitmap(bWidth, bHeight,
                    Bitmap.Config.ARGB_8888);

            mViewPageIndicator.setImageBitmap(createRoundConerImage(bitmap));
            // Padding of (tab width − bar width) / 2 on each side centres the bar within one tab's
            // width; with 216 px tabs and a bar of 195 px, each side gets 10 px.
            mViewPageIndicator.setPadding((mTagLinWidth - bWidth) / 2, 0,
                    (mTagLinWidth - bWidth) / 2, 0);
        } catch (Exception e) {
        }
    }

    /**
     * 创建一个带圆角的图片
     * @param bitmap
     * @return
     */
    private Bitmap createRoundConerImage(Bitmap bitmap){
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(this.getResources().getColor(R.color.color_ffe46f));

        Canvas canvas = new Canvas(bitmap);
        // Fills the whole blank bitmap with a rounded rectangle of 10 px corner radius in the
        // highlight colour; the bitmap is drawn on in place and the same object is returned.
        canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), 10, 10, paint);
        paint.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return bitmap;
    }

    /**
     * 设置图片矩阵
     * @param matrix
     */
    public void setImageMatrix(Matrix matrix) {
        // Passed straight to the indicator ImageView; the matrix changes the drawing only while
        // that view's scale type is MATRIX.
        mViewPageIndicator.setImageMatrix(matrix);
    }

}
