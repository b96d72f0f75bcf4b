/*
 * Puts plain text on the system clipboard. copyText and copyTextShare both call copysText and then
 * show different toasts.
 */
package com.pritefen.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.pritefen.AppContext;
import com.pritefen.common.toast.ToastUtils;

/**
 * 复制到剪贴板
 */
public class CopyUtils {

    /**
     * 复制文本并提示“复制成功”。
     */
    public static void copyText(Context context, String text) {
        copysText(context, text);
        ToastUtils.showToast("复制成功");
    }

    /**
     * 只复制，不提示；提示由调用方决定。context 为空（例如没有当前界面）时用应用的 context。
     */
    public static void copysText(Context context, String text) {
        // Without a context, the application context is used to get the clipboard service, so the
        // text is still copied.
        Context ctx = context != null ? context : AppContext.getApp();
        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        // A null text is copied as an empty string, under the clip label "text".
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
    }

    /**
     * 复制分享文案，并提示去微信粘贴分享。
     */
    public static void copyTextShare(Context context, String text) {
        copysText(context, text);
        ToastUtils.showToast("复制成功，快去微信粘贴分享吧");
    }
}
