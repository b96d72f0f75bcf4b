/*
 * Placeholder view with an icon and a hint line; callers pick both by resource id through
 * refreshData, and getEmptyHintText hands out the text view for further changes.
 */
package com.pritefen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.utils.YHDXUtils;

/**
 * 空view
 *
 */

public class EmptyView extends LinearLayout {

    private Context mContext;
    SimpleDraweeView mEmptyIconImage;
    TextView mEmptyHintText;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public EmptyView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a non-null root, inflate attaches the layout and returns that root, so view is this
        // EmptyView itself.
        View view = inflater.inflate(R.layout.view_empty_layout, this);
        ButterKnife.bind(this, view);
    }

    /**
     * imageId is a drawable resource loaded through ImageLoader; hintId is a string resource
     * resolved through YHDXUtils.
     */
    public void refreshData(int imageId, int hintId) {
        ImageLoader.loadImageRes(AppContext.getApp(), imageId, mEmptyIconImage);
        mEmptyHintText.setText(YHDXUtils.getResString(hintId));
    }

    public TextView getEmptyHintText() {
        return mEmptyHintText;
    }
}
