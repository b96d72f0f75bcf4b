/*
 * Lets the user pick how a material is forwarded, and sends several local images to a WeChat chat.
 * The dialog's three buttons each lead to start. start closes the dialog, writes the chosen type
 * into the shared entity, and queues that entity with TransmitEngine. The multi-image share skips
 * the SDK and sends an explicit intent straight to WeChat's image share screen, with one file URI
 * per path.
 */
package com.pritefen.utils;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.pritefen.R;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.TransmitEngine;
import com.pritefen.protocol.entity.TransmitOptionEntity;
import com.pritefen.view.TransmitShareView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 素材转发
 */
public class TransmitUtils {

    /**
     * 在底部弹出转发方式（保存图片 / 朋友圈 / 微信好友）。选中后把方式记到 entity.type
     * （TYPE_SAVE / TYPE_CIRCLE / TYPE_CHAT），交给 TransmitEngine 下载素材并完成转发。
     */
    public static void builderhareDialog(FragmentActivity activity, final TransmitOptionEntity entity, String tag) {
        // With no activity or no entity there is nothing to show or queue, so the call does
        // nothing.
        if (activity == null || entity == null) {
            return;
        }
        // The tag is written before the dialog opens, so the entity handed to the engine already
        // carries it.
        entity.tag = tag;
        final Dialog dialog = new Dialog(activity, R.style.MyDialogStyle);
        TransmitShareView shareView = new TransmitShareView(activity);
        // Each button maps to one type constant. All three close the same dialog and queue the
        // same entity object.
        shareView.transmitShareViewClick(new TransmitShareView.TransmitShareViewClick() {
            @Override
            public void imageClick() {
                start(dialog, entity, TransmitOptionEntity.TYPE_SAVE);
            }

            @Override
            public void circleClick() {
                start(dialog, entity, TransmitOptionEntity.TYPE_CIRCLE);
            }

            @Override
            public void wechatClick() {
                start(dialog, entity, TransmitOptionEntity.TYPE_CHAT);
            }
        });
        dialog.setContentView(shareView);
        // getWindow can return null. In that case the dialog still shows, but without the
        // full-width bottom layout and animation.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogAnim);
        }
        dialog.show();
    }

    /**
     * Dismissing first closes the dialog before the task is queued. The entity is changed in
     * place, so the type set here is the one the engine reads.
     */
    private static void start(Dialog dialog, TransmitOptionEntity entity, int type) {
        dialog.dismiss();
        entity.type = type;
        TransmitEngine.getInstante().addTask(entity);
    }

    /**
     * 把多张本地图片一次发给微信好友，content 作为图片说明（微信里可直接粘贴已复制的文案）。
     */
    public static void share9PicsToWXFriend(Context context, String content, List<String> paths) {
        // Without WeChat installed, only a toast is shown and no intent is sent.
        if (!WechatUtils.isnstall()) {
            ToastUtils.showToast("请先安装微信");
            return;
        }
        try {
            ArrayList<Uri> uris = new ArrayList<>();
            for (String path : paths) {
                uris.add(Uri.fromFile(new File(path)));
            }
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            // The explicit component sends the intent straight to WeChat's image share screen
            // instead of a system chooser.
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
            intent.setType("image/*");
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            // "Kdescription" carries the caption text next to the images.
            intent.putExtra("Kdescription", content);
            // NEW_TASK lets a non-Activity context, such as the application, start the screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.exception(e);
            ToastUtils.showToast("分享失败");
        }
    }
}
