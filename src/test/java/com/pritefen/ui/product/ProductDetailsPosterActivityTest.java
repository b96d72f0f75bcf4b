/*
 * Builds a product's share poster from its detail page, then checks both of its outputs. The
 * poster's QR image is decoded, and the link must equal the share URL passed to the poster and
 * lead to a page naming the inviter and the product. Saving must show a toast, leave one non-empty
 * file in the share image folder and close the poster. The WeChat route draws a card, saves it and
 * finishes.
 */
package com.pritefen.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.pritefen.AppConfig;
import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Sharing a product from its detail page builds its poster, which is saved to the gallery. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ProductDetailsPosterActivityTest {
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    private static Activity poster(String phone) {
        Activity main = AppRobot.login(phone);
        // Storage permissions are granted up front, so saving the image needs no prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // taps within half a second of the last one are ignored
        AppRobot.settle();
        // Opens product 1001 directly and follows the started detail screen.
        ProductDetailThirdActivity.gotoActivity(main, "1001", 5);
        Activity detail = AppRobot.follow(main);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(detail).contains("新西兰全脂纯牛奶 1L×12盒"));
        detail.findViewById(R.id.iv_share_product).performClick();
        Activity poster = AppRobot.follow(detail);
        // the poster shows itself a moment after it opens
        AppRobot.waitFor(() -> poster.findViewById(R.id.rlwhole_view).isShown());
        return poster;
    }

    @Test
    public void sharedProductPosterIsSavedToGallery() throws Exception {
        Activity poster = poster("13800138000");
        assertTrue(poster instanceof ProductDetailsPosterActivity);
        assertTrue(AppRobot.visibleTexts(poster).containsAll(java.util.Arrays.asList("全脂纯牛奶", "新西兰全脂纯牛奶 1L×12盒", "¥79.00")));
        // The QR image is fetched from the URL carried in the poster's intent.
        java.awt.image.BufferedImage qr = javax.imageio.ImageIO.read(new java.net.URL(poster.getIntent().getStringExtra("key_qr_code_img")));   // its QR, scanned, opens the share page
        // Reads the pixels as packed ARGB ints with a row stride equal to the width, the layout
        // RGBLuminanceSource expects.
        int[] pixels = qr.getRGB(0, 0, qr.getWidth(), qr.getHeight(), null, 0, qr.getWidth());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();   // a generated picture: no finder search
        // The decoded text must be the same share link the poster was given.
        assertEquals(poster.getIntent().getStringExtra("key_qrcode_url"), link);
        String page = com.pritefen.ui.Steps.page(link);
        assertTrue(page, page.contains("林小满 邀请你一起逛") && page.contains("新西兰全脂纯牛奶 1L×12盒"));
        poster.findViewById(R.id.ll_share_save_image).performClick();
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(AppConfig.getInstant().getShareImagePath()).listFiles();
        // Exactly one saved file is required, and it must not be empty.
        assertTrue(saved != null && saved.length == 1 && saved[0].length() > 0);
        assertTrue(poster.isFinishing());
    }

    @Test
    public void wechatFriendGetsTheDrawnMiniProgramCard() {
        Activity poster = poster("13800138000");
        poster.findViewById(R.id.ll_share_wechat).performClick();
        Activity card = AppRobot.follow(poster);
        // The card screen closes on its own once its work is done.
        AppRobot.waitFor(card::isFinishing);                                    // drawn, saved, handed to WeChat
        // The toast shows WeChat is not available here, but the card image is still saved.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(AppConfig.getInstant().getShareImagePath()).listFiles();
        assertTrue(saved != null && saved.length == 1 && saved[0].length() > 0);
    }
}
