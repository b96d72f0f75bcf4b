/*
 * Drives the team screens against the test backend, one test per path. The first logs in a seeded
 * member and opens the team list. It re-sorts the list through the sort dialog, then walks from a
 * member row to that member's monthly bill and on to one month's orders, checking the visible
 * texts at each step. Each screen fills in from the backend after it opens, so the helper next
 * pairs following the started activity with waiting for a text on it. The second test checks only
 * the id that a team row entity hands to the details fragment.
 */
package com.pritefen.ui.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.protocol.entity.resp.RespTeamsEntity;
import com.pritefen.ui.Taps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Callable;

/** The older team screens — members, a member's months, the orders of one month. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class TeamActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    /**
     * Follows the activity that from just started, then waits until shown is among its visible
     * texts. Callers therefore read a screen only after its backend data has arrived.
     */
    private static Activity next(Activity from, final String shown) {
        final Activity screen = AppRobot.follow(from);
        AppRobot.waitFor((Callable<Boolean>) () -> AppRobot.visibleTexts(screen).contains(shown));
        return screen;
    }

    /** Members sorted as asked; from a member to her June bill and that month's order, priced and with my award. */
    @Test
    public void memberMonthShowsItsOrders() {
        Activity main = AppRobot.login("13800138000");
        TeamActivity.gotoActivity(main);
        Activity team = next(main, "陈晨");
        AppRobot.findText(team.getWindow().getDecorView(), "团队件数").performClick();          // the order the app asks for: latest joined first
        // The lambda yields null until the latest dialog is an AlertDialog, so sort is the sort
        // dialog and not an earlier one.
        AlertDialog sort = AppRobot.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        // Item 2 is the third entry of the sort list. The wait below passes once the
        // registration-time label shows and the order of the two member names matches that sort.
        shadowOf(sort).clickOnItem(2);
        AppRobot.waitFor((Callable<Boolean>) () -> {
            List<String> names = AppRobot.visibleTexts(team);
            return names.contains("注册时间") && names.indexOf("周选选") >= 0 && names.indexOf("周选选") < names.indexOf("陈晨");
        });
        // Taps the member's row by its team_bg_layout, found from the name text, which opens that
        // member's monthly bill.
        Taps.row(team.getWindow().getDecorView(), "陈晨", R.id.team_bg_layout);
        Activity bill = next(team, "6月");
        assertTrue(AppRobot.visibleTexts(bill).contains("首月已达标，要求1单"));
        Taps.row(bill.getWindow().getDecorView(), "6月", R.id.bill_layout);
        Activity month = next(bill, "全脂纯牛奶");
        AppRobot.waitFor((Callable<Boolean>) () -> AppRobot.visibleTexts(month).contains("79.00"));    // the header: the month's orders and amount
        List<String> details = AppRobot.visibleTexts(month);
        // The visible text list is the failure message, so a miss prints it. The award shown is
        // the rate applied to the month's amount: 10.00% of 79.00 is 7.90.
        assertTrue(details.toString(), details.containsAll(java.util.Arrays.asList("2024-06-05 11:00:00", "13700137000", "1L×12盒 x1", "10.00%", "¥7.90")));
    }

    /** Opened with a member's row entity, the details are asked for that member's id. */
    @Test
    public void detailsFromTeamEntityGetMemberId() {
        Activity main = AppRobot.login("13800138000");
        // TeamEntity is an inner class, so it can only be made from a RespTeamsEntity instance.
        // Only userid is set because that is all this check reads.
        RespTeamsEntity.TeamEntity member = new RespTeamsEntity().new TeamEntity();
        member.userid = "10002";
        TeamDetailsActivity.gotoActivity(main, member);
        TeamDetailsActivity details = (TeamDetailsActivity) AppRobot.follow(main);
        TeamDetailsFragment fragment = (TeamDetailsFragment) details.getSupportFragmentManager()
                .findFragmentById(R.id.team_details_activity_root_layout);
        // The fragment's key_teams argument carries the member's userid string, not the whole
        // entity.
        assertEquals("10002", fragment.getArguments().getString("key_teams"));
    }
}
