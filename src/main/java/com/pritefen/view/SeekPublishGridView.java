package com.pritefen.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Grid of the images picked for a post; like NoScrollGridView it takes the full height of its
 * rows inside the scrolling publish page.
 */
public class SeekPublishGridView extends NoScrollGridView {

    public SeekPublishGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
