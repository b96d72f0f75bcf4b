/*
 * Two-tab switcher between video and picture on a product detail screen. A tab click first
 * highlights that tab through refreshIndicator and then forwards the click to the matching
 * optional listener. refreshIndicator is public so callers can set the highlight without a click.
 */
package com.pritefen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;

public class ProductDetailIndicatorView extends RelativeLayout {

    TextView tvVideoIndicator;
    TextView tvPicIndicator;

    private Context mContext;
    /**
     * Listeners are public and may be null; a click with no listener only updates the highlight.
     */
    public OnVideoClickListener onVideoClickListener;
    public OnImageClickListener onImageClickListener;

    public ProductDetailIndicatorView(Context context) {
        this(context, null);
    }

    public ProductDetailIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductDetailIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mRootView = mInflater.inflate(R.layout.view_product_detail_indicator, this);
        ButterKnife.bind(this, mRootView);

        // Needs the bound TextViews, so it must come after ButterKnife.bind.
        setListener();
    }

    private void setListener() {
        tvPicIndicator.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight changes before the callback runs, so a listener that reads the
                // state sees the new selection.
                refreshIndicator(false);
                if (onImageClickListener != null) {
                    onImageClickListener.onClick(v);
                }
            }
        });

        tvVideoIndicator.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshIndicator(true);
                if (onVideoClickListener != null) {
                    onVideoClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * Exactly one tab gets the selected background: true selects video and marks the picture tab
     * unselected, false does the reverse.
     */
    public void refreshIndicator(boolean isVideo) {
        if (isVideo) {
            tvVideoIndicator.setBackgroundResource(R.drawable.common_media_select_bg);
            tvPicIndicator.setBackgroundResource(R.drawable.common_video_unselelcted);
        } else {
            tvVideoIndicator.setBackgroundResource(R.drawable.common_video_unselelcted);
            tvPicIndicator.setBackgroundResource(R.drawable.common_media_select_bg);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops clicks from being forwarded.
     */
    public void SetOnVideoClickListener(OnVideoClickListener onVideoClickListener) {
        this.onVideoClickListener = onVideoClickListener;
    }

    public void SetOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public interface OnVideoClickListener {
        void onClick(View view);
    }

    public interface OnImageClickListener {
        void onClick(View view);
    }
}
