/*
 * Walks a referral code into a seller application, then checks what later logins show. An unknown
 * code is refused with a toast. The known code LXM001 opens the application screen carrying
 * referrer id 10001, and submitting it reaches the completion screen. Logging in again shows this
 * account's application as under review, and a seed account whose application was refused sees the
 * failure text.
 */
package com.pritefen.ui.binding;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A referral code, then the seller application it opens; a login shows an application under review or refused. */
@RunWith(RobolectricTestRunner.class)
public class BindingRecommendActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void unknownReferralIsRefusedAKnownOneLeadsToTheApplicationAndLoginShowsItsState() {
        Activity main = AppRobot.login("13512340005");
        // Run before gotoActivity, so that Steps.open below meets the referral screen and not an
        // activity the login started.
        Steps.drain();
        BindingRecommendActivity.gotoActivity(main);
        Activity recommend = Steps.open(BindingRecommendActivity.class);
        EditText code = recommend.findViewById(R.id.verifytelephone);
        code.setText("NOSUCH9");
        recommend.findViewById(R.id.recommend_apply_btn).performClick();
        AppRobot.settle();
        assertEquals("推荐码不存在", ShadowToast.getTextOfLatestToast());

        // The known code is applied; the screen it opens must carry the referrer's id in its
        // recommendid extra.
        Activity post = Steps.apply(recommend, "LXM001");
        assertEquals("10001", post.getIntent().getStringExtra("recommendid"));

        Activity done = Steps.open(RecommendCompleteActivity.class);
        assertEquals(done.getString(R.string.recommend_apply_succeed),
                ((TextView) done.findViewById(R.id.apply_complete_tv)).getText().toString());

        // the next login finds the application under review; the seed's refused applicant is told so
        Activity review = AppRobot.login("13512340005");
        // The expected strings are read from done's resources; the login's screen is compared
        // against the same string resources.
        assertEquals(done.getString(R.string.recommend_apply_exist_title), ((TextView) review.findViewById(R.id.apply_complete_tv)).getText().toString());
        Activity refused = AppRobot.login("13200132000");
        assertEquals(done.getString(R.string.recommend_apply_fail), ((TextView) refused.findViewById(R.id.apply_complete_tv)).getText().toString());
    }
}
