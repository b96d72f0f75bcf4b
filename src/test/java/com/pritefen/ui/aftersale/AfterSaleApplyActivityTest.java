/*
 * Drives an after-sale application end to end against the test backend. A logged-in user opens a
 * received order, fills the form and submits it three times. The first submit has no photo, the
 * second asks for more items than were bought, and the third, with count 1, opens the status
 * screen. Each refusal is checked by its toast, so the order of the steps matters: a photo must be
 * attached before the count error can show, and the count must be fixed before the form can go
 * through.
 */
package com.pritefen.ui.aftersale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;
import com.pritefen.ui.Taps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** After-sale for a received order's line — the form with a photo is sent and its status shown. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AfterSaleApplyActivityTest {
    /**
     * The backend is started once for the whole class, before the test logs in.
     */
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void applicationNeedsAPhotoThenIsSentAndItsStatusShown() throws Exception {
        Activity main = AppRobot.login("13800138000");
        Activity detail = Taps.order(main, "待评价", "2024-05-01 09:30:00");   // order 50001, received
        AppRobot.waitFor(() -> AppRobot.visibleTexts(detail).contains("申请售后"));
        assertTrue(AppRobot.visibleTexts(detail).contains("支付方式：微信支付  ¥59.00"));   // how the paid order was paid
        AppRobot.findText(detail.getWindow().getDecorView(), "申请售后").performClick();
        AfterSaleApplyActivity form = (AfterSaleApplyActivity) AppRobot.follow(detail);
        ((EditText) form.findViewById(R.id.et_count)).setText("2");          // more than the 1 bought
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800138000");
        ((EditText) form.findViewById(R.id.et_des)).setText("杯盖漏水");
        // The reason row is tapped again on every retry of the wait, until ShadowAlertDialog
        // reports a latest alert dialog, so a row not yet ready to open its list does not fail the
        // test.
        AppRobot.waitFor(() -> {
            form.findViewById(R.id.ll_reason).performClick();
            return ShadowAlertDialog.getLatestAlertDialog();
        });
        // Picks the second reason in the list; the status check at the end looks for 商品质量问题 on the
        // result screen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        form.findViewById(R.id.btn_apply).performClick();
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        GridView photos = form.findViewById(R.id.gridView);
        // Tapping the first grid cell starts the photo picker activity.
        photos.performItemClick(null, 0, 0);
        Activity picker = AppRobot.follow(form);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "leak.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // The picker's own outgoing request is answered with RESULT_OK and a file URI, as a
        // gallery would answer it, after which the picker finishes itself.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppRobot.waitFor(() -> picker.isFinishing());
        // Robolectric does not pass a finished activity's result back to its caller by itself, so
        // the form is handed the picker's result intent by hand.
        shadowOf(form).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // With one photo added the grid has 2 cells, so a cell stays beside the photo.
        assertEquals(2, photos.getAdapter().getCount());
        form.findViewById(R.id.btn_apply).performClick();
        // A count of 2 against the 1 bought is refused only now that the photo check passes.
        Steps.toast("售后数量不能超过购买数量1件");

        ((EditText) form.findViewById(R.id.et_count)).setText("1");
        form.findViewById(R.id.btn_apply).performClick();
        Activity status = AppRobot.follow(form);
        // A successful apply finishes the form at the same time as it opens the status screen.
        assertTrue(form.isFinishing());
        AppRobot.waitFor(() -> AppRobot.visibleTexts(status).contains("杯盖漏水"));
        assertTrue(AppRobot.visibleTexts(status).toString(), AppRobot.visibleTexts(status).contains("商品质量问题"));
    }
}
