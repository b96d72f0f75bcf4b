/*
 * Robolectric tests cover a recommender's approval screen against a backend started once for the
 * class. apply registers fresh users as intern applicants under the referral code LXM001. Then the
 * recommender opens the approval screen from the rights tab, and the tests find each tab's page by
 * the approval_type argument of its fragment. Rows are pressed through Taps.row, and each test
 * waits until the rows move between the pending, all and decided tabs. status then reads the
 * result shown in a row.
 */
package com.pritefen.ui.rightsandinterests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;
import com.pritefen.ui.Taps;
import com.pritefen.ui.binding.BindingRecommendActivity;
import com.pritefen.ui.binding.RecommendCompleteActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The recommender approves or refuses internship applications. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PracticeSelectionActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    /** Logs in and applies, through the referral code and the application form, to become an intern under the member 10001. */
    private static void apply(String phone) {
        // Each apply starts from a fresh login with its own phone, so every call adds one more
        // applicant.
        BindingRecommendActivity.gotoActivity(AppRobot.login(phone));
        Steps.apply(Steps.open(BindingRecommendActivity.class), "LXM001");
        // Reaching RecommendCompleteActivity is the sign that the application went through.
        Steps.started(RecommendCompleteActivity.class);
    }

    /** The page of the tab with this approval type (0 all, 1 pending, 2 decided). */
    private static View tab(Activity activity, int type) {
        // Every fragment of the activity is scanned, and the first whose approval_type argument
        // matches is taken.
        for (Fragment f : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("approval_type") == type) {
                return f.getView();
            }
        }
        // A missing tab fails the test at once with the type that was asked for.
        throw new AssertionError("no tab " + type);
    }

    /**
     * Only TextViews that are actually shown count, so text in a hidden tab or an invisible row
     * does not match.
     */
    private static boolean shows(View page, String text) {
        for (TextView t : AppRobot.find(page, TextView.class)) {
            if (t.isShown() && text.contentEquals(t.getText())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void approvingAndRefusingMovesApplicantsToDecided() {
        apply("13526000001");
        apply("13526000002");
        Activity main = Taps.rightsTab("13800138000");
        main.findViewById(R.id.rights_fragment_approval).performClick();
        final Activity approvals = AppRobot.follow(main);
        // The pending page's view is fetched once, and the wait below reads its rows again on
        // every poll.
        final View pending = tab(approvals, 1);
        AppRobot.waitFor(() -> shows(pending, "用户0001") && shows(pending, "用户0002"));

        Taps.row(pending, "用户0001", R.id.rights_approval_pass);
        // Waiting for applicant 0002 to stay listed shows the list reloaded after the approval,
        // not that it emptied.
        AppRobot.waitFor(() -> !shows(pending, "用户0001") && shows(pending, "用户0002"));
        Taps.row(pending, "用户0002", R.id.rights_approval_reject);
        AppRobot.waitFor(() -> !shows(pending, "用户0002"));

        final View decided = tab(approvals, 2);
        AppRobot.waitFor(() -> shows(decided, "用户0001") && shows(decided, "用户0002"));
        assertEquals("已通过", status(decided, "用户0001"));
        assertEquals("已拒绝", status(decided, "用户0002"));
    }

    /** Approving on the all tab empties the pending tab: its reload leaves no row behind. */
    @Test
    public void approvingOnAllTabEmptiesPendingTab() {
        apply("13526000003");
        Activity main = Taps.rightsTab("13800138000");
        main.findViewById(R.id.rights_fragment_approval).performClick();
        final Activity approvals = AppRobot.follow(main);
        final View all = tab(approvals, 0);
        final View pending = tab(approvals, 1);
        AppRobot.waitFor(() -> shows(all, "用户0003") && shows(pending, "用户0003"));
        Taps.row(all, "用户0003", R.id.rights_approval_pass);
        AppRobot.waitFor(() -> shows(all, "用户0003") && "已通过".equals(status(all, "用户0003")));
        // Settling first lets any pending-tab reload finish, so the check that follows is not
        // passed merely by being early.
        AppRobot.settle();
        assertFalse(shows(pending, "用户0003"));
    }

    /** The approval result shown in the row of this applicant. */
    private static String status(View page, String name) {
        // The first TextView with the applicant's name is taken. The loop climbs until its parent
        // is the AdapterView, which makes row the list item, and then reads the status view inside
        // that row.
        for (TextView t : AppRobot.find(page, TextView.class)) {
            if (name.contentEquals(t.getText())) {
                View row = t;
                while (!(row.getParent() instanceof AdapterView)) {
                    row = (View) row.getParent();
                }
                return ((TextView) row.findViewById(R.id.rights_approval_status)).getText().toString();
            }
        }
        // The error message is the name that no row showed.
        throw new AssertionError(name);
    }
}
