/*
 * setAdapter clears the layout and wraps each item's view in a new FrameLayout with 8-pixel
 * margins. Each frame gets a click handler that forwards to the listener from
 * setOnTagClickListener. The handler reads the listener at click time, so it may be set before or
 * after setAdapter. The boolean returned by onTagClick is not used.
 */
package com.pritefen.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * FlowLayout filled from a TagAdapter. Each tag view sits in a frame of its own; a tap reports
 * the frame, the tag view and the position.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, View tagView, int position, FlowLayout parent);
    }

    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            final FrameLayout frame = new FrameLayout(getContext());
            MarginLayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, not converted from dp.
            params.setMargins(8, 8, 8, 8);
            frame.addView(tagView);
            addView(frame, params);
            // Copied into a final local so each click handler reports its own index.
            final int position = i;
            frame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(frame, tagView, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }
}
