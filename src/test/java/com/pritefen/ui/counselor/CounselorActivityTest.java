/*
 * Reads the name on the consultant screen, reached from the help page's 我的顾问 entry, for two users.
 * counselor logs in through Steps.profile, opens the help web view, taps the entry and waits until
 * the name field is non-empty. A user with an inviter gets that person's name; the other user gets
 * the consultant the server assigns.
 */
package com.pritefen.ui.counselor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;
import com.pritefen.ui.mypage.CounselorActivity;
import com.pritefen.ui.web.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 我的顾问 on the help page shows the user's own guide (the inviter), else the consultant the server assigns. */
@RunWith(RobolectricTestRunner.class)
public class CounselorActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    private static String counselor(String phone, String nickname) {
        Activity main = Steps.profile(phone, nickname);
        main.findViewById(R.id.my_custom_service_layout).performClick();
        Activity help = Steps.open(WebViewActivity.class);
        View tapped = AppRobot.findText(help.getWindow().getDecorView(), "我的顾问");
        while (!tapped.isClickable()) tapped = (View) tapped.getParent();   // the tap lands on the clickable view under the label
        tapped.performClick();
        final TextView name = Steps.open(CounselorActivity.class).findViewById(R.id.counselor_name_tv);
        // The name arrives after a request, so an empty field means the name is not loaded yet.
        AppRobot.waitFor(() -> name.length() > 0);
        return name.getText().toString();
    }

    @Test
    public void showsTheUsersOwnGuideElseTheConsultant() {
        // 13700137000 is expected to show its inviter 林小满, and 13900139000 the assigned 好物研究所.
        assertEquals("林小满", counselor("13700137000", "陈晨"));
        assertEquals("好物研究所", counselor("13900139000", "王芳"));
    }
}
