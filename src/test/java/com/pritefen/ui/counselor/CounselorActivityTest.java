package com.pritefen.ui.counselor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.engine.UserInfoEngine;
import com.pritefen.protocol.entity.MyPageEntity;
import com.pritefen.ui.Steps;
import com.pritefen.ui.mypage.CounselorActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J45: 我的顾问 shows the user's own consultant when the page data has one, otherwise the guide the server assigns (the inviter). */
@RunWith(RobolectricTestRunner.class)
public class CounselorActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    private static String counselor(Activity main, MyPageEntity entity) {
        CounselorActivity.gotoActivity(main, entity);                   // as the H5 page's bridge does
        final Activity counselor = Steps.open(CounselorActivity.class);
        final TextView name = counselor.findViewById(R.id.counselor_name_tv);
        AppRobot.waitFor(() -> name.length() > 0);
        return name.getText().toString();
    }

    @Test
    public void showsThePagesConsultantElseTheAssignedGuide() {
        Activity main = AppRobot.login("13700137000");
        assertEquals("林小满", counselor(main, null));
        MyPageEntity page = AppRobot.waitFor(() -> UserInfoEngine.getInstante().getMyPageEntity());
        assertEquals("好物研究所", counselor(main, page));
    }
}
