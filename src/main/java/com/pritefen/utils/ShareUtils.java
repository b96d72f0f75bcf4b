/*
 * Opens the share dialog. Each startShareDialog overload fills in defaults (isActivity true, empty
 * isenterim, financeType, income or activity) and forwards to one of two builderhareDialog
 * variants. Both variants add a ShareDialogFragment under the tag thrinstance, but only if no
 * fragment with that tag exists yet, so repeated calls show one dialog. The activity is cast to
 * BaseActivity, and any exception from the cast or the transaction is logged and swallowed.
 */
package com.pritefen.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.pritefen.BaseActivity;
import com.pritefen.common.logger.Logger;
import com.pritefen.view.ShareDialogFragment;

/**
 * 分享工具类
 */
public class ShareUtils {
    /**
     * Forwards with isActivity true and an empty isenterim.
     */
    public static void startShareDialog(FragmentActivity mActivity, String thrinstance, String originalUrl, String imgUrl, String thumbImgUrl, String typeflag,
            String title, String content, String jsonurl, String source, String local, String activity, String third_profit) {
        builderhareDialog(mActivity, thrinstance, originalUrl, imgUrl, thumbImgUrl, typeflag, title, content, jsonurl,
                true, "", source, local, activity, third_profit);
    }

    /**
     * Routes to the private builder that also carries buzyUrl, financeType and income, with
     * isActivity true and an empty isenterim.
     */
    public static void startShareDialog(FragmentActivity mActivity, String thrinstance, String originalUrl, String imgUrl, String thumbImgUrl, String typeflag,
            String buzyUrl, String title, String content, String jsonurl, String financeType, String income, String source, String local, String activity) {
        builderhareDialog(mActivity, thrinstance, originalUrl, imgUrl, thumbImgUrl, typeflag, buzyUrl, title, content,
                true, "", jsonurl, financeType, income, source, local, "");
    }

    /**
     * Uses the same private builder but carries isenterim and leaves financeType and income empty.
     */
    public static void startShareDialog(FragmentActivity mActivity, String thrinstance, String originalUrl, String imgUrl, String thumbImgUrl, String typeflag,
            String buzyUrl, String title, String content, String jsonurl, String isenterim, String source, String local, String activity) {
        builderhareDialog(mActivity, thrinstance, originalUrl, imgUrl, thumbImgUrl, typeflag, buzyUrl, title, content,
        true, isenterim, jsonurl, "", "", source, local, activity);
    }

    /**
     * Lets the caller choose isActivity; isenterim stays empty.
     */
    public static void startShareDialog(FragmentActivity mActivity, String thrinstance, String originalUrl, String imgUrl, String thumbImgUrl, String typeflag,
            String title, String content, String jsonurl, boolean isActivity, String source, String local, String activity, String third_profit) {
        builderhareDialog(mActivity, thrinstance, originalUrl, imgUrl, thumbImgUrl, typeflag, title, content, jsonurl,
                isActivity, "", source, local, activity, third_profit);
    }

    /**
     * Forwards every argument unchanged to the public builder.
     */
    public static void startShareDialog(FragmentActivity mActivity, String thrinstance, String originalUrl, String imgUrl, String thumbImgUrl, String typeflag,
            String title, String content, String jsonurl, boolean isActivity, String isenterim, String source, String local, String activity, String third_profit) {
        builderhareDialog(mActivity, thrinstance, originalUrl, imgUrl, thumbImgUrl, typeflag, title, content, jsonurl,
                isActivity, isenterim, source, local, activity, third_profit);
    }


    public static void builderhareDialog(FragmentActivity mActivity,String thrinstance,String originalUrl,String imgUrl,String thumbImgUrl,String typeflag,String title,String content, String jsonurl,
                                         boolean isActivity,String isenterim,String source,String local,String activity ,String third_profit){
        try {
            if (mActivity != null) {
                // Looking up the tag first stops a second dialog from being added when the share
                // action fires twice.
                Fragment prev = mActivity.getSupportFragmentManager().findFragmentByTag(thrinstance);
                if (null == prev) {
                    mActivity.getSupportFragmentManager().beginTransaction()
                            .add(ShareDialogFragment.newInstance((BaseActivity) mActivity,originalUrl,imgUrl,thumbImgUrl,typeflag,title,content,jsonurl, isActivity,isenterim,source,local,activity,thrinstance,third_profit), thrinstance)
                            .commitAllowingStateLoss();
                    // Running the pending add at once means an immediate second call already finds
                    // the fragment by tag, so the duplicate check holds.
                    mActivity.getSupportFragmentManager().executePendingTransactions();
                }
            }
        } catch (Exception e) {
            // Catches, for example, a ClassCastException when mActivity is not a BaseActivity; the
            // dialog is then simply not shown.
            Logger.exception(e);
        }
    }


    /**
     * Parameter order differs from the public builder: here jsonurl comes after isActivity and
     * isenterim, and buzyUrl sits before title.
     */
    private static void builderhareDialog(FragmentActivity mActivity,String thrinstance,String originalUrl,String imgUrl,String thumbImgUrl,String typeflag,String buzyUrl,String title
            ,String content,boolean isActivity,String isenterim, String jsonurl,String financeType,String income,String source,String local,String activity){
        try {
            if (mActivity != null) {
                Fragment prev =  mActivity.getSupportFragmentManager().findFragmentByTag(thrinstance);
                if (null == prev) {
                    mActivity.getSupportFragmentManager().beginTransaction()
                            .add(ShareDialogFragment.newInstance((BaseActivity) mActivity,originalUrl,imgUrl,thumbImgUrl,typeflag,buzyUrl,title,content, isActivity,isenterim,jsonurl,financeType,income,thrinstance,source,local), thrinstance)
                            .commitAllowingStateLoss();
                    mActivity.getSupportFragmentManager().executePendingTransactions();
                }
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

}
