package com.pritefen.ui.rightsandinterests.listener;

/**
 * Tab taps of CommonTabLayout: onTabSelect for a tab that was not selected, onTabReselect for the
 * selected one.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
