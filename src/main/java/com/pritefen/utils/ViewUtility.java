/*
 * Static navigation helpers: each builds an explicit Intent for one screen, adds any arguments as
 * extras under fixed string keys, and starts it from the caller's Context. No state is kept
 * between calls. Only the product-detail and practice-selection helpers add FLAG_ACTIVITY_NEW_TASK
 * for a non-Activity context. Only skipToWebViewActivity refuses an empty URL, although three
 * helpers send a title and URL to the same web view screen under the same two keys.
 */
package com.pritefen.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pritefen.ui.invite.InviteCodeActivity;
import com.pritefen.ui.invite.InviteCodePageActivity;
import com.pritefen.ui.materiallibrary.MaterialLibraryActivity;
import com.pritefen.ui.practice.PracticeTaskActivity;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.ui.rights.IntershipUserStatusActivity;
import com.pritefen.ui.rights.InviteSelectorActivity;
import com.pritefen.ui.rights.InviteToSuperVipActivity;
import com.pritefen.ui.rights.MyTeamManagerActivity;
import com.pritefen.ui.rights.MyVipManagerActivity;
import com.pritefen.ui.rightsandinterests.PracticeSelectionActivity;
import com.pritefen.ui.rightsandinterests.SelectionLevelDetailActivity;
import com.pritefen.ui.seek.SeekActivity;
import com.pritefen.ui.task.TaskActivity;
import com.pritefen.ui.vip.SupreVIPBuyActivity;
import com.pritefen.ui.wallet.WalletManagerActivity;
import com.pritefen.ui.web.WebViewActivity;
import com.pritefen.ui.withdrawdeposit.WithdrawManagerActivity;

public class ViewUtility {



    /**
     * The int status travels as extra key_type; an extra is found only under the exact key it was
     * put with, so the keys here and in the target screen must match.
     */
    public static void skipToSupreVIPBuyActivity(Context context, int status) {
        Intent intent = new Intent(context, SupreVIPBuyActivity.class);
        intent.putExtra("key_type", status);
        context.startActivity(intent);
    }

    /**
     * Like the other helpers without the instanceof check, it sets no flags, so starting from a
     * non-Activity context can fail in startActivity; callers pass an Activity.
     */
    public static void skipToMyTeamManagerActivity(Context context) {
        Intent intent = new Intent(context, MyTeamManagerActivity.class);
        context.startActivity(intent);
    }

    public static void skipToMyVipManagerActivity(Context context) {
        Intent intent = new Intent(context, MyVipManagerActivity.class);
        context.startActivity(intent);
    }




    /**
     * 钱包
     */
    public static void skipToWallet(Context context) {
        Intent intent = new Intent(context, WalletManagerActivity.class);
        context.startActivity(intent);
    }

    /**
     * 提现
     */
    public static void skipToWithDrawActivity(Context context) {
        Intent intent = new Intent(context, WithdrawManagerActivity.class);
        context.startActivity(intent);
    }

    /**
     * 搜索
     */
    public static void skipToConference(Context context) {
        Intent intent = new Intent(context, SeekActivity.class);
        context.startActivity(intent);
    }

    /**
     * 邀请码
     */
    public static void skipToShareInviteCodeActivity(Context context) {
        Intent intent = new Intent(context, InviteCodePageActivity.class);
        context.startActivity(intent);
    }

    /**
     * 填写邀请码
     */
    public static void skipToFillInviteCodeActivity(Context context) {
        Intent intent = new Intent(context, InviteCodeActivity.class);
        context.startActivity(intent);
    }

    /**
     * 邀请好友填写邀请码
     */
    public static void skipToInviteSelectorActivity(Context context, String url) {
        // The url goes under key_url without any check, so a null or empty value is delivered as
        // is.
        Intent intent = new Intent(context, InviteSelectorActivity.class);
        intent.putExtra("key_url", url);
        context.startActivity(intent);
    }

    /**
     * 邀请好友成为超级会员
     */
    public static void skipToInviteToSuperVipActivity(Context context) {
        Intent intent = new Intent(context, InviteToSuperVipActivity.class);
        context.startActivity(intent);
    }

    /**
     * 继续我的实习
     */
    public static void skipToPracticeTaskActivity(Context context) {
        Intent intent = new Intent(context, PracticeTaskActivity.class);
        context.startActivity(intent);
    }

    public static void skipToProductDetailActivity(Context context, String detailsId) {
        Intent intent = new Intent(context, ProductDetailThirdActivity.class);
        // The key is spelled key_productg_details_id exactly as written; the receiving screen must
        // use the same spelling.
        intent.putExtra("key_productg_details_id", detailsId);
        //如果不是 Activity 要设置 Intent.FLAG_ACTIVITY_NEW_TASK flag
        if (!(context instanceof Activity)) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void skipToPracticeSelectionActivity(Context context, String title) {
        Intent intent = new Intent(context, PracticeSelectionActivity.class);
        // The title is the only argument, with the same flag handling as the product-detail
        // helper.
        intent.putExtra("key_title", title);
        //如果不是 Activity 要设置 Intent.FLAG_ACTIVITY_NEW_TASK flag
        if (!(context instanceof Activity)) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 精选成长
     */
    public static void skipToSelectionMyCollege(Context context, String url, String title) {
        // Same extras as skipToWebViewActivity but without its empty-URL check, so the web view
        // screen opens even for a null or empty url.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("key_webview_title", title);
        intent.putExtra("key_webview_url", url);
        context.startActivity(intent);
    }

    public static void skipToWebViewActivity(Context context, String url, String title) {
        // TextUtils.isEmpty treats null and "" alike; in both cases nothing is started and the
        // caller gets no signal.
        if (TextUtils.isEmpty(url)) return;

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("key_webview_title", title);
        intent.putExtra("key_webview_url", url);
        context.startActivity(intent);
    }

    /**
     * 成长进度跳转
     */
    public static void skipToPracticeSelectionPersonalInfo(Context context) {
        Intent intent = new Intent(context, IntershipUserStatusActivity.class);
        context.startActivity(intent);
    }

    /**
     * 精选权益证书
     */
    public static void skipToLicenseinfo(Context context, String url, String title) {
        // Identical to skipToSelectionMyCollege; only the url and title the caller passes differ.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("key_webview_title", title);
        intent.putExtra("key_webview_url", url);
        context.startActivity(intent);
    }

    /**
     * 成长任务
     */
    public static void skipToSelectionTask(Context context) {
        Intent intent = new Intent(context, TaskActivity.class);
        context.startActivity(intent);
    }

    /**
     * 素材库
     */
    public static void skipToSelectionMaterial(Context context) {
        Intent intent = new Intent(context, MaterialLibraryActivity.class);
        context.startActivity(intent);
    }

    /**
     * 等级说明
     */
    public static void skipToSelectionLevelDetail(Context context, String url) {
        // Unlike the web view helpers, the URL goes under the plain key url, to a different
        // screen.
        Intent intent = new Intent(context, SelectionLevelDetailActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }




}
