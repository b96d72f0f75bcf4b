/*
 * Holds the string key for the flag marking that tips were shown.
 */
package com.pritefen.ui.rightsandinterests;

public class RightsConfig {
    public static final String HAS_SHOW_TIPS = "hasShowTips";
}
