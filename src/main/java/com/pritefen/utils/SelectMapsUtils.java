/*
 * Builds option maps for selection dialogs and shows them. Each public builder fills a map from
 * value keys to localized labels and hands it, with a fixed tag, to addFragmentManager. That
 * method creates a SelectDialogFragment titled with the common select string and adds it to the
 * activity's support fragment manager under that tag. Only a FragmentActivity caller gets a shown
 * dialog; any other object yields null, so callers must check the return value. Most builders use
 * HashMap, whose iteration order is not insertion order; teamItem alone uses LinkedHashMap to keep
 * its order.
 */
package com.pritefen.utils;

import android.support.v4.app.FragmentActivity;

import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.view.SelectDialogFragment;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 获得选择数据数组
 */
public class SelectMapsUtils {

    /**
     * 得到性别数组
     */
    public static SelectDialogFragment sex(Object object, SelectDialogFragment.SelectDialogListener listener) {
        // Keys "1" and "2" are the codes; the values are the labels shown for them.
        Map<String, String> map = new HashMap<>();
        map.put("1", YHDXUtils.getResString(R.string.common_male));
        map.put("2", YHDXUtils.getResString(R.string.common_woman));
        return addFragmentManager(object, map, "gender", listener);
    }

    /**
     * 是否有微信群
     */
    public static SelectDialogFragment wechatGroup(Object object, SelectDialogFragment.SelectDialogListener listener) {
        // Here "0" means yes and "1" means no, unlike sex, whose codes start at "1".
        Map<String, String> map = new HashMap<>();
        map.put("0", YHDXUtils.getResString(R.string.common_yes));
        map.put("1", YHDXUtils.getResString(R.string.common_no));
        return addFragmentManager(object, map, "wechatgoup", listener);
    }

    /**
     * 市场传单
     */
    public static SelectDialogFragment market(Object object, SelectDialogFragment.SelectDialogListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("0", YHDXUtils.getResString(R.string.common_possess));
        map.put("1", YHDXUtils.getResString(R.string.common_none));
        return addFragmentManager(object, map, "market", listener);
    }

    /**
     * 选择渠道
     */
    public static SelectDialogFragment channel(Object object, SelectDialogFragment.SelectDialogListener listener) {
        // Key and label are the same localized string, so the key a choice carries depends on the
        // device language.
        Map<String, String> map = new HashMap<>();
        String word1 = YHDXUtils.getResString(R.string.completeinfo_select_firend);
        String word2 = YHDXUtils.getResString(R.string.completeinfo_select_group);
        String word3 = YHDXUtils.getResString(R.string.completeinfo_select_retail);
        map.put(word1, word1);
        map.put(word2, word2);
        map.put(word3, word3);
        return addFragmentManager(object, map, "channel", listener);
    }

    /**
     * 选择团购类型
     */
    public static SelectDialogFragment teamItem(Object object, SelectDialogFragment.SelectDialogListener listener) {
        // LinkedHashMap keeps insertion order, so the options iterate as 4, 2, 1, 3 rather than in
        // numeric order.
        Map<String, String> map = new LinkedHashMap<>();
        String word1 = YHDXUtils.getResString(R.string.team_item_time_new);
        String word2 = YHDXUtils.getResString(R.string.team_item_cash_maxs);
        String word3 = YHDXUtils.getResString(R.string.team_item_cash_little);
        String word4 = YHDXUtils.getResString(R.string.team_item_time_first);
        map.put(String.valueOf(4), word1);
        map.put(String.valueOf(2), word2);
        map.put(String.valueOf(1), word3);
        map.put(String.valueOf(3), word4);
        return addFragmentManager(object, map, "team", listener);
    }

    /**
     * 责任圈发布图片，视频长按事件
     */
    public static SelectDialogFragment seekPublishItem(Object object, SelectDialogFragment.SelectDialogListener listener) {
        HashMap<String, String> map = new HashMap<>();
        // The "camera" key is paired with the albums label, while "video" is paired with the video
        // label.
        map.put("video", YHDXUtils.getResString(R.string.dialog_upload_img_video));
        map.put("camera", YHDXUtils.getResString(R.string.dialog_upload_img_albums));
        return addFragmentManager(object, map, "media", listener);
    }

    /**
     * 显示FragmentManager
     */
    public static SelectDialogFragment addFragmentManager(Object object, Map<String, String> map, String tag, SelectDialogFragment.SelectDialogListener listener) {
        // Stays null unless object is a FragmentActivity; for example, passing a Fragment returns
        // null and shows nothing.
        SelectDialogFragment dialog = null;
        if (object instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) object;
            dialog = SelectDialogFragment.newInstance(
                    AppContext.getApp().getString(R.string.common_select), map, tag, listener);
            // commitAllowingStateLoss lets the add run even after the activity has saved its
            // state, instead of throwing; the tag is used both as the fragment tag and inside the
            // dialog.
            fragmentActivity.getSupportFragmentManager().beginTransaction().add(dialog, tag).commitAllowingStateLoss();
        }
        return dialog;
    }

}
