package com.pritefen.ui.uploadqrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** J41: the WeChat card — the WeChat id rules, the QR upload through the cloud stand-in, saving. */
@RunWith(RobolectricTestRunner.class)
public class WeChatIdCardActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void badWechatIdsAreRefusedAndTheCardIsSavedWithTheUploadedQrCode() throws IOException {
        Activity main = AppRobot.login("13512340041");
        Steps.drain();
        WeChatIdCardActivity.gotoActivity(main, "", "", "");
        Activity card = Steps.open(WeChatIdCardActivity.class);
        EditText id = card.findViewById(R.id.et_wechat_code);
        String[][] refused = {{"微信号abcdef", "微信号不能含有中文"}, {"ab12", "微信号长度为6-20位"},
                {"wx.user01", card.getString(R.string.wx_card_check_wx_number_special)}};
        for (String[] c : refused) {
            id.setText(c[0]);
            card.findViewById(R.id.btn_save).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }

        id.setText("wx_user-01");
        card.findViewById(R.id.tv_wechat_sdv_upload_code).performClick();
        Steps.pickPicture(card);
        AppRobot.settle();
        card.findViewById(R.id.btn_save).performClick();
        Steps.toast("保存成功");
        assertTrue(card.isFinishing());
    }
}
