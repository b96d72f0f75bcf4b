/*
 * Each method wraps a string in a SpannableString with one span over [prent, suf): a text color, a
 * plain background, or a rounded text-and-background span. Color arguments pass through
 * ResourcesUtil.getResourcesColor first. Indices must satisfy 0 <= prent <= suf <= length, or
 * setSpan throws. SPAN_EXCLUSIVE_EXCLUSIVE means text later inserted at either edge is not
 * covered.
 */
package com.pritefen.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import com.pritefen.view.RoundBackgroundColorSpan;
import com.pritefen.view.RoundDiscountBackgroundColorSpan;

/**
 * 说明特殊部分
 */

public class SpannalUtils {

    /**
     * Example: str "Total 12", prent 6, suf 8 colors only "12".
     */
    public static SpannableString setInfoSpanableString(String str, int prent, int suf,int color){
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(color)),
                prent,suf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }



    public static SpannableString setTagSpannableString(String str, int prent, int suf, int color){
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new BackgroundColorSpan(ResourcesUtil.getResourcesColor(color)),
                prent,suf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString setTagBackgroundString(String str, int prent, int suf,int textColor,int bkColor) {
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new RoundBackgroundColorSpan(ResourcesUtil.getResourcesColor(textColor),
                        ResourcesUtil.getResourcesColor(bkColor)), prent,suf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Same as setTagBackgroundString but uses RoundDiscountBackgroundColorSpan for the range.
     */
    public static SpannableString setDiscountTagBackgroundString(String str, int prent, int suf,int textColor,int bkColor) {
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new RoundDiscountBackgroundColorSpan(ResourcesUtil.getResourcesColor(textColor),
                ResourcesUtil.getResourcesColor(bkColor)), prent,suf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Builds the same span type with the same arguments as setTagBackgroundString.
     */
    public static SpannableString getProductTagBgString(String str, int prent, int suf,int textColor,int bkColor) {
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new RoundBackgroundColorSpan(ResourcesUtil.getResourcesColor(textColor),
                        ResourcesUtil.getResourcesColor(bkColor)), prent,suf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
