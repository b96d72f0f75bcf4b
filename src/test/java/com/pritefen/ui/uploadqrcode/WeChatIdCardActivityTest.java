/*
 * Tests the WeChat card reached from the settings row. It fills in WeChat ids that break the id
 * rules and checks the toast each one brings. It then enters a valid id, uploads a QR picture and
 * saves the card. Finally it reopens the profile tab so the card is reloaded from the backend, and
 * reads the saved id back from the settings row.
 */
package com.pritefen.ui.uploadqrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;
import com.pritefen.ui.setting.SettingActivity;
import com.pritefen.view.InfoToolBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;

/** The WeChat card from the settings row — the WeChat id rules, the QR upload through the cloud stand-in, the saved card in the row. */
@RunWith(RobolectricTestRunner.class)
public class WeChatIdCardActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void badWechatIdsAreRefusedAndTheCardIsSavedWithTheUploadedQrCode() throws IOException {
        Activity main = Steps.profile("13500135000", "周选选");
        main.findViewById(R.id.my_setting_layout).performClick();
        Activity setting = Steps.open(SettingActivity.class);
        // Before any card is saved, the settings row shows the not-filled text.
        assertTrue(AppRobot.visibleTexts(setting).contains("未填写"));
        setting.findViewById(R.id.setting_avatar_wx_info).performClick();
        Activity card = Steps.open(WeChatIdCardActivity.class);
        EditText id = card.findViewById(R.id.et_wechat_code);
        // Each pair is an id and the toast it must bring: one with Chinese characters, one of 4
        // characters (under the 6 minimum), and one with a dot. The third message is read from the
        // string resource.
        String[][] refused = {{"微信号abcdef", "微信号不能含有中文"}, {"ab12", "微信号长度为6-20位"},
                {"wx.user01", card.getString(R.string.wx_card_check_wx_number_special)}};
        for (String[] c : refused) {
            id.setText(c[0]);
            card.findViewById(R.id.btn_save).performClick();
            // Idles the main looper so the toast posted by the save click exists before it is
            // read.
            ShadowLooper.idleMainLooper();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }

        // This id has ten characters of letters, digits, underscore and hyphen, inside the 6 to 20
        // range, so it passes every rule above.
        id.setText("wx_user-01");
        card.findViewById(R.id.tv_wechat_sdv_upload_code).performClick();
        Steps.pickPicture(card);
        // Settles so the picked picture's upload completes before save is tapped.
        AppRobot.settle();
        card.findViewById(R.id.btn_save).performClick();
        Steps.toast("保存成功");
        assertTrue(card.isFinishing());

        // the profile tab shown again reloads the card from the backend; the settings row shows what was saved
        setting.finish();
        main.findViewById(R.id.main_homepage_linear).performClick();
        main.findViewById(R.id.main_my_linear).performClick();
        // Waits until the profile tab shows its WeChat icon view, i.e. the tab has loaded again.
        AppRobot.waitFor(() -> main.findViewById(R.id.iv_zxs_wx).isShown());
        main.findViewById(R.id.my_setting_layout).performClick();
        InfoToolBar row = Steps.open(SettingActivity.class).findViewById(R.id.setting_avatar_wx_info);
        // Text and visibility go in one list so a failure shows both: the row's first child holds
        // the saved id, and its second child must be shown.
        assertEquals(Arrays.asList("wx_user-01", true), Arrays.asList(((TextView) row.getLayout().getChildAt(0)).getText().toString(), row.getLayout().getChildAt(1).isShown()));
    }
}
