/*
 * Robolectric tests cover the material screen of product 1003 for a logged-in selector, against a
 * backend started once for the class. The first test opens the forward screen from the material
 * screen. It checks the clipboard text, unpicks one of two pictures and saves the rest through the
 * share dialog's save tile, ending on a toast with the count. The second builds a ProductPresenter
 * on the material page's fragment and saves a picture from an unreachable address, so only the
 * failure toast can appear.
 */
package com.pritefen.ui.product.third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;
import com.pritefen.ui.chat.ChatMaterialActivity;
import com.pritefen.ui.product.ProductContract;
import com.pritefen.ui.product.ProductPresenter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A selector forwards a seller's material of a product: its text goes out with the selector's group-buy link, the picked pictures are saved to share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ProductDetailsThirdMaterialActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void selectorForwardsTheTextWithItsLinkAndThePickedPicture() {
        // Mounted external storage and granted storage permissions let the save path write
        // pictures. The second test sets neither, since its save fails before writing.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity main = AppRobot.login("13500135000");
        AppRobot.settle();
        ProductDetailsThirdMaterialActivity.gotoActivity(main, "1003");
        Activity materials = Steps.open(ProductDetailsThirdMaterialActivity.class);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(materials).contains("每天一小包，六种坚果一次吃够。"));

        materials.findViewById(R.id.seek_option_transmit_layout).performClick();
        Activity forward = Steps.open(ChatMaterialActivity.class);
        // The forward screen has already put the text on the clipboard by the time it is open, so
        // the first clip item is read straight away.
        String copied = ((ClipboardManager) forward.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text must hold the material text, the selector's inviter code and a grouponid
        // parameter together.
        assertTrue(copied, copied.contains("每天一小包，六种坚果一次吃够。") && copied.contains("inviter=ZXX005") && copied.contains("&grouponid="));

        // both pictures come picked: the second is put back, the first saved to share
        GridView pictures = forward.findViewById(R.id.gridview);
        // Touching child 1 needs both picture cells laid out first.
        AppRobot.waitFor(() -> pictures.getChildCount() == 2);
        // Unpicking the second cell leaves one picture picked, which is why the final toast says
        // 1张.
        pictures.getChildAt(1).findViewById(R.id.select_layout).performClick();
        forward.findViewById(R.id.transmit_btn).performClick();
        View save = ShadowDialog.getLatestDialog().findViewById(R.id.share_copy_layout);     // the tile that saves reads 保存图片
        assertEquals("保存图片", ((TextView) save.findViewById(R.id.share_copy_tv)).getText().toString());
        // This dialog hides the QR code tile, leaving saving as the share action being tested.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.share_qrcode_layout).isShown());
        save.performClick();
        Steps.toast("已保存1张图片到相册");
    }

    /** Saving pictures whose downloads all fail says so, not that they were saved. */
    @Test
    public void savingPicturesThatAllFailSaysSo() {
        Activity main = AppRobot.login("13500135000");
        ProductDetailsThirdMaterialActivity.gotoActivity(main, "1003");
        FragmentActivity materials = Steps.open(ProductDetailsThirdMaterialActivity.class);
        // The page fragment sits at rl_root. Casting it to ProductContract.View lets a second
        // presenter report to the same page.
        ProductContract.View page = (ProductContract.View) materials.getSupportFragmentManager().findFragmentById(R.id.rl_root);
        // Port 1 on the loopback address refuses the connection, so the only download fails.
        new ProductPresenter(page).saveShareImage(java.util.Collections.singletonList("http://127.0.0.1:1/share.jpg"));   // nothing answers there
        // The wait ends on either toast, and the assertion then checks which one appeared last.
        AppRobot.waitFor(() -> ShadowToast.showedToast("保存失败") || ShadowToast.showedToast("已保存到相册"));
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }
}
