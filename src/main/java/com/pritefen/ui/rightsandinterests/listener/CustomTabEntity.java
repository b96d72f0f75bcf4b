package com.pritefen.ui.rightsandinterests.listener;

/**
 * One tab of CommonTabLayout: its title and the icons shown when it is selected or not (0 = no
 * icon).
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
