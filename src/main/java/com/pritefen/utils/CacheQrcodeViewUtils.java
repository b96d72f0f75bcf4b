/*
 * Builds a shareable product poster. save inflates a layout, fills in a header image loaded
 * through Glide plus the title and price, adds a QR code file generated for the URL by saveQrcode,
 * then saveView lays the detached layout out, captures it to a JPEG and registers it in the
 * gallery. Each step returns an absolute file path, or "" when it fails. Glide's get() blocks
 * until the download finishes, so save has to run off the main thread.
 */
package com.pritefen.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pritefen.AppConfig;
import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.common.logger.Logger;

import java.io.File;

/**
 * 功能定义
 */
public class CacheQrcodeViewUtils {

    public static String saveQrcode(String qrcodeUrl){
        try {
            // The file name comes from the URL's hashCode, so the same URL always maps to the same
            // file and overwrites it; a negative hash gives a name starting with "-".
            String absPath = AppConfig.getInstant().getShareQrImagePath() + "/" + qrcodeUrl.hashCode() + ".jpg";
            try {
                // Errors while creating the directory or file are ignored; only the QR generation
                // result decides success.
                SDCardUtil.createDir(AppConfig.getInstant().getShareQrImagePath());
                SDCardUtil.createFile(AppConfig.getInstant().getShareQrImagePath(), qrcodeUrl.hashCode() + ".jpg");
            }catch (Exception e){}
            boolean flag = QRCodeUtils.createQRImage(qrcodeUrl, null,absPath);
            if(flag){
                return absPath;
            }
        }catch(Exception e){
            Logger.exception(e);
        }
        return "";
    }

    public static String save(String title, String price, String qrcodeUrl, String path){
        try {
            View qrcodeView = ((LayoutInflater) AppContext.getApp().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_qrcode_image, null);
            if(qrcodeView != null) {
                LinearLayout commpleteMaxLayout = (LinearLayout) qrcodeView.findViewById(R.id.commplete_max_layout);
                TextView qrcodeTitleTv = (TextView) qrcodeView.findViewById(R.id.qrcode_title_tv);
                TextView qrcodePriceTv = (TextView) qrcodeView.findViewById(R.id.qrcode_price_tv);
                ImageView qrcodeTipsImage = (ImageView) qrcodeView.findViewById(R.id.qrcode_tips_image);
                ImageView qrcodeImage = (ImageView)qrcodeView.findViewById(R.id.qrcode_qrcode_iv);
                try {
                    // Waits for a 250 by 250 cached download of the header image; if it fails the
                    // image stays empty but the poster is still produced.
                    File myFile = Glide.with(AppContext.getApp())
                            .load(path)
                            .downloadOnly(250, 250)
                            .get();
                    Bitmap bitmap = BitmapFactory.decodeFile(myFile.getAbsolutePath());
                    if (bitmap != null) {
                        qrcodeTipsImage.setImageBitmap(bitmap);
                    }
                } catch (Exception e) {
                    Logger.exception(e);
                }
                qrcodeTitleTv.setText(title);
                qrcodePriceTv.setText(price);
                String qrcodePath = saveQrcode(qrcodeUrl);
                if(!TextUtils.isEmpty(qrcodePath)){
                    qrcodeImage.setImageBitmap(BitmapFactory.decodeFile(qrcodePath));
                }
                // Only the inner layout is captured, and its file is named by the MD5 of
                // qrcodeUrl, so the same URL replaces the earlier poster.
                return saveView(commpleteMaxLayout,qrcodeUrl);
            }
        }catch(Exception e){
            Logger.exception(e);
        }
        return "";
    }

    private static String saveView(View view,String imagePath){
        boolean flag = true;
        Bitmap bm = null;
        String absPath = "";
        String fileName = "";
        try {
            view.setDrawingCacheEnabled(true);
            // The inflated view has no parent, so UNSPECIFIED lets it size to its content; measure
            // and layout must come before the drawing cache holds anything.
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                            .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(),view.getMeasuredHeight());
            view.buildDrawingCache();
            bm = view.getDrawingCache();

            if (bm == null) {
                return "";
            }
            fileName = MD5Utils.getMd5(imagePath) + ".jpg";
            absPath = AppConfig.getInstant().getShareImagePath() + "/" + fileName;
            SDCardUtil.saveBitmap(absPath, bm);
        } catch (Exception e) {
            flag = false;
            Logger.exception(e);
        }
        // The gallery is updated only when capture and saving succeed; a null drawing cache has
        // already returned "".
        if (flag) {
            GalleryUtils.insertMedia(absPath,fileName);
            GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
            return absPath;
        }else{
            return "";
        }
    }

    /**
     * 将View组件绘制成Bitmap对象返回
     *
     * @param v
     *            View组件
     * @param isClear
     *            未使用
     * @return 绘制出的Bitmap，v为null时返回null
     */
    public static Bitmap loadBitmapFromView(View v, boolean isClear) {
        if (v == null) {
            return null;
        }
        Bitmap screenshot;
        // Uses the view's current size, so a view not yet laid out has width 0 and createBitmap
        // throws. The translate offsets scrolling so the visible area is drawn, and ARGB_4444
        // halves memory at the cost of colour depth.
        screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(screenshot);
        c.translate(-v.getScrollX(), -v.getScrollY());
        v.draw(c);
        return screenshot;
    }

}
