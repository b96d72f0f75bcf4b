package com.pritefen.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image of a meeting's QR code, scaled to fit without cropping.
 */
public class ImageIntensifyView extends AppCompatImageView {

    public ImageIntensifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        setAdjustViewBounds(true);
    }
}
