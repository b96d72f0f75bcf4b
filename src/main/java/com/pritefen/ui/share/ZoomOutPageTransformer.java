/*
 * Scales ViewPager pages by their distance from the centre. The centred page is full size, and
 * neighbours shrink linearly to 0.85 at one page away and stay at 0.85 beyond that. Pages within
 * range also get a small sideways nudge toward the centre.
 */
package com.pritefen.ui.share;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MAX_SCALE = 1.0f;

    @Override
    public void transformPage(View page, float position) {
        // MAX_SCALE also serves as the position bound. Position 0.5 gives 0.85 + 0.15 × 0.5 =
        // 0.925, and position -2 is clamped at 0.85.
        if (Math.abs(position) <= MAX_SCALE) {
            float scale = MIN_SCALE +
                    (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position));

            page.setScaleX(scale);
            // Pages right of centre shift left, and pages left of centre shift right, by twice the
            // scale in pixels; position 0.5 gives -1.85. The centred page gets no translation
            // change.
            if (position > 0) {
                page.setTranslationX(2 * -scale);
            } else if (position < 0) {
                page.setTranslationX(2 * scale);
            }

            page.setScaleY(scale);

        } else { // [-Infinity,-1) or (1,+Infinity]
            // Beyond one page away only the scale is reset, so translation keeps whatever value it
            // last had.
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }
    }
}
