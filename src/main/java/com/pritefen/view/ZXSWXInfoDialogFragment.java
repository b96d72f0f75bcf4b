/*
 * Builds the dialog content in code: a text of nickname and WeChat id above a square image for the
 * QR code. The entity's userType picks the title and buttons. A missing argument gives an empty
 * text, no image load, the inviter title, and a copy button that copies an empty string.
 */
package com.pritefen.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.RespSelectionWXCardEntity;
import com.pritefen.ui.uploadqrcode.WeChatIdCardActivity;
import com.pritefen.utils.CopyUtils;
import com.pritefen.utils.YHDXUtils;

/**
 * Shows the WeChat card of the "wx_info" argument, to copy the id: userType 2 is the user's own card,
 * which it may change; userType 1 (and 0) the inviter's card, for the user to add.
 */
public class ZXSWXInfoDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final RespSelectionWXCardEntity.SelectionWXEntity entity =
                (RespSelectionWXCardEntity.SelectionWXEntity) getArguments().getSerializable("wx_info");
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = YHDXUtils.dip2px(20);
        content.setPadding(padding, padding, padding, 0);
        TextView info = new TextView(getActivity());
        // The null check comes first, so a missing entity shows empty text instead of throwing.
        info.setText(entity == null ? "" : entity.nickname + "\n微信号：" + entity.weChatId);
        content.addView(info);
        SimpleDraweeView qrcode = new SimpleDraweeView(getActivity());
        int size = YHDXUtils.dip2px(160);
        // The same size in both directions keeps the image square whatever QR code is loaded.
        content.addView(qrcode, new LinearLayout.LayoutParams(size, size));
        if (entity != null) {
            ImageLoader.loadQRcode(entity.weChatQRCode, qrcode);
        }
        // Any userType other than 2, or no entity at all, counts as the inviter's card and gets no
        // edit button.
        final boolean own = entity != null && entity.userType == 2;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(own ? "我的微信" : "邀请人的微信")
                .setView(content)
                .setPositiveButton("复制微信号", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CopyUtils.copyText(getActivity(), entity == null ? "" : entity.weChatId);
                    }
                });
        if (own) {
            builder.setNegativeButton("修改", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Reached only when own is true, so entity is non-null here. The form opens
                    // with the current id, QR code and help filled in.
                    WeChatIdCardActivity.gotoActivity(getActivity(), entity.weChatId, entity.weChatQRCode, entity.weChatHelp);
                }
            });
        }
        return builder.create();
    }
}
