package com.pritefen.ui.binding;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J05: a referral code, then the seller application it opens; a login shows an application under review or refused. */
@RunWith(RobolectricTestRunner.class)
public class BindingRecommendActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void unknownReferralIsRefusedAKnownOneLeadsToTheApplicationAndLoginShowsItsState() {
        Activity main = AppRobot.login("13512340005");
        Steps.drain();
        BindingRecommendActivity.gotoActivity(main);
        Activity recommend = Steps.open(BindingRecommendActivity.class);
        EditText code = recommend.findViewById(R.id.verifytelephone);
        code.setText("NOSUCH9");
        recommend.findViewById(R.id.recommend_apply_btn).performClick();
        AppRobot.settle();
        assertEquals("推荐码不存在", ShadowToast.getTextOfLatestToast());

        code.setText("LXM001");
        recommend.findViewById(R.id.recommend_apply_btn).performClick();
        Activity post = Steps.open(RecommendPostActivity.class);
        assertEquals("10001", post.getIntent().getStringExtra("recommendid"));
        int[] inputs = {R.id.recommendpost_name_input, R.id.recommendpost_occupation_input, R.id.recommendpost_city_input,
                R.id.recommendpost_area_select, R.id.recommendpost_community_input};
        String[] values = {"李雷", "教师", "北京", "朝阳区", "建外SOHO"};
        for (int i = 0; i < inputs.length; i++) {
            AppRobot.find(post.findViewById(inputs[i]), EditText.class).get(0).setText(values[i]);
        }
        for (int id : new int[]{R.id.recommendpost_sex_select, R.id.recommendpost_wechatgoup_select,
                R.id.recommendpost_market_select, R.id.recommendpost_channel_select}) {
            ((ViewGroup) post.findViewById(id)).getChildAt(1).performClick();
            ShadowLooper.idleMainLooper();
            AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
            pick.getListView().performItemClick(null, 0, 0);
        }
        ((EditText) post.findViewById(R.id.wechat_edit)).setText("lilei_wx");
        ((EditText) post.findViewById(R.id.select_edit)).setText("想把好物分享给身边的人");
        post.findViewById(R.id.recommendpost_submit_btn).performClick();

        Activity done = Steps.open(RecommendCompleteActivity.class);
        assertEquals(done.getString(R.string.recommend_apply_succeed),
                ((TextView) done.findViewById(R.id.apply_complete_tv)).getText().toString());

        // the next login finds the application under review; the seed's refused applicant is told so
        Activity review = AppRobot.login("13512340005");
        assertEquals(done.getString(R.string.recommend_apply_exist_title), ((TextView) review.findViewById(R.id.apply_complete_tv)).getText().toString());
        Activity refused = AppRobot.login("13200132000");
        assertEquals(done.getString(R.string.recommend_apply_fail), ((TextView) refused.findViewById(R.id.apply_complete_tv)).getText().toString());
    }
}
