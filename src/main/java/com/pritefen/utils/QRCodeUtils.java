/*
 * Renders a string as a QR code with ZXing and saves it as a JPEG file. The encoder's bit matrix
 * is copied pixel by pixel into an ARGB bitmap, and an optional logo is drawn over the centre. Any
 * failure is logged and reported as false.
 */
package com.pritefen.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.pritefen.common.logger.Logger;

import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 二维码
 */
public class QRCodeUtils {

    private static final int SIZE = 400;

    /**
     * 把 content 编成 400×400 的二维码（纠错等级 H，黑码白底），logo 不为空时缩到五分之一画在正中，
     * 以 JPEG 存到 filePath。成功返回 true。
     */
    public static boolean createQRImage(String content, Bitmap logo, String filePath) {
        FileOutputStream out = null;
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H lets the code survive about 30% damage, which leaves room for the centred
            // logo to cover modules.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // A one-module margin keeps the quiet zone narrow.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    // BitMatrix.get takes the column first, then the row, while the pixel array
                    // index is row-major.
                    pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, SIZE, 0, 0, SIZE, SIZE);
            if (logo != null) {
                // The logo is 400 / 5 = 80 px and starts at (400 − 80) / 2 = 160 on each axis.
                int logoSize = SIZE / 5;
                Bitmap scaled = Bitmap.createScaledBitmap(logo, logoSize, logoSize, true);
                new Canvas(bitmap).drawBitmap(scaled, (SIZE - logoSize) / 2f, (SIZE - logoSize) / 2f, null);
            }
            out = new FileOutputStream(filePath);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            Logger.exception(e);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
