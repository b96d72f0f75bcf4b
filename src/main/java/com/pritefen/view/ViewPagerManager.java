package com.pritefen.view;

/**
 * Pages of the VIP purchase screen.
 */
public class ViewPagerManager {

    /**
     * Told which page was tapped.
     */
    public interface OnClickListener {
        void onClick(int where);
    }
}
