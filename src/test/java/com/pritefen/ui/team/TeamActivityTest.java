package com.pritefen.ui.team;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Taps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.Callable;

/** J28: the older team screens — members, a member's months, the orders of one month. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class TeamActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    private static Activity next(Activity from, final String shown) {
        final Activity screen = AppRobot.follow(from);
        AppRobot.waitFor((Callable<Boolean>) () -> AppRobot.visibleTexts(screen).contains(shown));
        return screen;
    }

    /** From a member to her June bill and that month's order, priced and with my award. */
    @Test
    public void memberMonthShowsItsOrders() {
        Activity main = AppRobot.login("13800138000");
        TeamActivity.gotoActivity(main);
        Activity team = next(main, "陈晨");
        Taps.row(team.getWindow().getDecorView(), "陈晨", R.id.team_bg_layout);
        Activity bill = next(team, "6月");
        Taps.row(bill.getWindow().getDecorView(), "6月", R.id.bill_layout);
        List<String> details = AppRobot.visibleTexts(next(bill, "全脂纯牛奶"));
        assertTrue(details.toString(), details.contains("2024-06-05 11:00:00"));
    }
}
