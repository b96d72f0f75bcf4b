/*
 * Binds share cards and turns a bound card into an image. getView fills the avatar, cover,
 * nickname, comment, title and price, and keeps a reference to the view. saveCard draws that view
 * into a bitmap, writes it as a JPEG named by the current millisecond count under the share image
 * folder, and registers it with the gallery. The two saveImage methods then either show a toast or
 * share the file to WeChat, and each publishes its message whether or not saving worked.
 */
package com.pritefen.ui.evaluate.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.AppConfig;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.event.msg.ShareSaveImgMsg;
import com.pritefen.common.event.msg.ShareSaveImgWechatMsg;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.entity.resp.RespOderShareEntity;
import com.pritefen.utils.GalleryUtils;
import com.pritefen.utils.SDCardUtil;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.WechatUtils;
import com.pritefen.utils.YHDXUtils;

import java.util.List;

/**
 * 晒单分享卡片。saveImage 把卡片画成图片存入相册，saveImage(isCircle) 存好后分享到微信好友或朋友圈。
 */
public class EvaluateOrderShareAdapter extends AbstractAdapter<RespOderShareEntity.Share> {
    /**
     * Holds the view that getView bound last; saveCard draws this view, so with several items it
     * is whichever one was bound most recently.
     */
    private View mCardView;

    public EvaluateOrderShareAdapter(Context context, List<RespOderShareEntity.Share> dataSet) {
        super(context, dataSet);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_evaluate_order_share_layout, parent, false);
        }
        RespOderShareEntity.Share share = getItem(position);
        ImageLoader.loadAvatar(share.avatar, (SimpleDraweeView) convertView.findViewById(R.id.iv_avatar));
        // The cover falls back to coverimage when shareImage is null.
        ImageLoader.loadOrderShare(share.shareImage != null ? share.shareImage : share.coverimage, (SimpleDraweeView) convertView.findViewById(R.id.iv_cover));
        ((TextView) convertView.findViewById(R.id.tv_nickname)).setText(StringUtils.getString(share.nickName));
        ((TextView) convertView.findViewById(R.id.tv_comment)).setText(StringUtils.getString(share.shareComment));
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(StringUtils.getString(share.abbreviation));
        ((TextView) convertView.findViewById(R.id.tv_price)).setText(YHDXUtils.getFormatResString(R.string.price_unit, StringUtils.getString(share.price)));
        mCardView = convertView;
        return convertView;
    }

    /**
     * 卡片存成图片，返回文件路径；卡片尚未显示或保存失败时返回 null。
     */
    private String saveCard() {
        // A view that has not been laid out has zero size, and Bitmap.createBitmap throws for a
        // width or height of zero.
        if (mCardView == null || mCardView.getWidth() == 0 || mCardView.getHeight() == 0) {
            return null;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(mCardView.getWidth(), mCardView.getHeight(), Bitmap.Config.ARGB_8888);
            mCardView.draw(new Canvas(bitmap));
            String fileName = System.currentTimeMillis() + ".jpg";
            String path = AppConfig.getInstant().getShareImagePath() + "/" + fileName;
            SDCardUtil.saveBitmap(path, bitmap);
            GalleryUtils.insertMedia(path, fileName);
            GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
            return path;
        } catch (Exception e) {
            Logger.exception(e);
            return null;
        }
    }

    public void saveImage() {
        ToastUtils.showToast(saveCard() != null ? R.string.product_save_succeed : R.string.product_save_fail);
        // The message is published after the toast, whatever the outcome was.
        new ShareSaveImgMsg(false).publish();
    }

    public void saveImage(boolean isCircle) {
        String path = saveCard();
        if (path != null) {
            // The saved file's path is handed on, and isCircle selects which WeChat target
            // receives it.
            WechatUtils.shareImage(path, isCircle);
        } else {
            ToastUtils.showToast(R.string.product_save_fail);
        }
        // As in saveImage(), the message is published on both success and failure, and it carries
        // isCircle.
        new ShareSaveImgWechatMsg(false, isCircle).publish();
    }
}
