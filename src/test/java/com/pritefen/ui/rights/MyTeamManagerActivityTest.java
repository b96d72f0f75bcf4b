package com.pritefen.ui.rights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.pritefen.AppConfig;
import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Taps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

/** My team, my VIPs and inviting VIP members, from the rights tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MyTeamManagerActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    private static Activity rightsEntry(Activity main, int id, final String shown) {
        main.findViewById(id).performClick();
        final Activity screen = AppRobot.follow(main);
        AppRobot.waitFor((Callable<Boolean>) () -> AppRobot.visibleTexts(screen).contains(shown));
        return screen;
    }

    /** The team lists the member invited with her paid sales and my rebate; the VIP list her spending. */
    @Test
    public void teamAndVipsShowInvitedMembersSales() {
        Activity main = Taps.rightsTab("13800138000");
        List<String> team = AppRobot.visibleTexts(rightsEntry(main, R.id.rights_fragment_my_team, "陈晨"));
        assertTrue(team.toString(), team.contains("销售额¥79.00　团队业绩¥79.00") && team.contains("返点10.00%　¥7.90"));
        assertTrue(team.toString(), team.contains("1单") && team.contains("¥7.90"));   // the header: 周选选's cancelled order adds no order and no rebate
        List<String> vips = AppRobot.visibleTexts(rightsEntry(main, R.id.rights_fragment_my_vip, "陈晨"));
        assertTrue(vips.toString(), vips.contains("累计消费¥79.00") && vips.contains("最近下单："));   // 周选选's only order, cancelled, is no last order
    }

    /** Inviting goes to the share card, whose QR code holds my invite link; saving draws the card into a picture. */
    @Test
    public void invitingVipShowsMyInviteLinksQrCode() {
        Activity main = Taps.rightsTab("13800138000");
        Activity invite = rightsEntry(main, R.id.rights_fragment_invite_vip, "陈晨");
        invite.findViewById(R.id.rights_list_bottom).performClick();
        Activity share = AppRobot.follow(invite);
        assertEquals(InviteVipShareActivity.class, share.getClass());
        AppRobot.settle();
        String link = System.getProperty("pritefen.backend") + "web/share?inviter=LXM001";
        assertTrue(new File(AppConfig.getInstant().getShareQrImagePath(), link.hashCode() + ".jpg").length() > 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        share.findViewById(R.id.share_qrcode_layout).performClick();
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(AppConfig.getInstant().getShareImagePath(), link.hashCode() + ".jpg").length() > 0);
        share.onRequestPermissionsResult(225, new String[0], new int[0]);   // an interrupted permission dialog: empty results
        assertTrue(share.isFinishing());
    }
}
