/*
 * Covers the time-limited sales task screen opened from the profile service 任务, its orders screen,
 * the rules page, and the wallet's reward entry. The main test checks the period and waits for the
 * countdown text to fall. It opens the rules page through rules(), then the task's orders and
 * their sum, and follows the wallet's +50.00 entry to the task reward screen and its rules. A
 * second test idles the main looper past an hour and checks the countdown still falls. A third
 * unwraps the list's adapter and checks what findSelectIndex returns for a present and an absent
 * task id.
 */
package com.pritefen.ui.tasktimelimit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.enviroment.Constants;
import com.pritefen.ui.Steps;
import com.pritefen.ui.Taps;
import com.pritefen.ui.tasktimelimit.adapter.TaskTimeLimitAdapter;
import com.pritefen.ui.wallet.TaskRewardActivity;
import com.pritefen.ui.web.WebViewActivity;
import com.pritefen.view.pagingListView.PagingListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The time-limited sales tasks list their period and count down; a task opens the team's paid orders in it with their sum; the reward they earned opens the task from the wallet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class TaskTimeLimitActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void aTaskOpensTheOrdersOfItsPeriodWithTheirSumAndItsRewardFromTheWallet() throws java.io.IOException {
        Activity main = AppRobot.login("13500135000");
        final Activity tasks = Taps.myService(main, "任务");
        AppRobot.waitFor(() -> AppRobot.visibleTexts(tasks).contains("团队销售冲刺：已支付订单满500元"));
        assertTrue(AppRobot.visibleTexts(tasks).contains("2024.06.01-2027.12.31"));
        final TextView countdown = tasks.findViewById(R.id.tvTime);
        final String before = countdown.getText().toString();          // the running task counts down (the app reads the wall clock)
        // Compares the texts as strings. While both have the same layout, with digits in the same
        // places, less time left sorts lower.
        AppRobot.waitFor(() -> countdown.getText().toString().compareTo(before) < 0);

        Taps.row(tasks.getWindow().getDecorView(), "团队销售冲刺：已支付订单满500元", R.id.tvRule);   // 奖励规则: the task's rules page
        // Checks the web screen the rules tap started.
        rules();
        Taps.row(tasks.getWindow().getDecorView(), "团队销售冲刺：已支付订单满500元", R.id.llLayout);
        // Tapping the row's layout opens the task's order details.
        final Activity orders = Steps.open(TaskOrderDetailsActivity.class);
        // Waits for both orders' buyer, time and item counts.
        AppRobot.waitFor(() -> AppRobot.visibleTexts(orders).containsAll(Arrays.asList("赵一鸣", "2024-08-10 10:00", "共2件商品", "钱多多", "共3件商品")));
        final TextView sum = orders.findViewById(R.id.tvMoney);
        // Waits for any text in the sum view before comparing it.
        AppRobot.waitFor(() -> sum.length() > 0);
        // The two orders listed make up the ¥555.00 shown.
        assertEquals("¥555.00", sum.getText().toString());

        main.findViewById(R.id.tvtoGold).performClick();                // 500 reached by 钱多多's order: the reward in the wallet
        final Activity wallet = AppRobot.follow(main);
        // The wallet loads its entries after opening, so the reward amount is polled.
        AppRobot.waitFor(() -> AppRobot.visibleTexts(wallet).contains("+50.00"));
        assertTrue(AppRobot.visibleTexts(wallet).contains("+56.00"));     // the earnings that make up the rest of the balance
        // Taps the row holding +50.00 to open that reward.
        Taps.row(wallet.getWindow().getDecorView(), "+50.00", R.id.rl_wallet_bg);
        final Activity reward = AppRobot.follow(wallet);
        assertEquals(TaskRewardActivity.class, reward.getClass());
        AppRobot.waitFor(() -> AppRobot.visibleTexts(reward).contains("团队销售冲刺：已支付订单满500元"));
        // The reward screen repeats the task's title, period and amount, plus when it was
        // completed.
        assertTrue(AppRobot.visibleTexts(reward).containsAll(Arrays.asList("+50.00", "2024.06.01-2027.12.31", "任务完成时间：2024-08-15 15:30:00")));
        reward.findViewById(R.id.tvRule).performClick();
        rules();
    }

    @Test
    public void theCountdownGoesOnAfterTheScreenStayedOpenAnHour() {
        final Activity tasks = Taps.myService(AppRobot.login("13500135000"), "任务");
        AppRobot.waitFor(() -> AppRobot.visibleTexts(tasks).contains("团队销售冲刺：已支付订单满500元"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(61));   // the screen's one-hour timer has run out
        final TextView countdown = tasks.findViewById(R.id.tvTime);
        // Captured after the hour has passed, so only a countdown that keeps ticking after the
        // timer can lower it.
        final String before = countdown.getText().toString();
        // Same string comparison as in the first test.
        AppRobot.waitFor(() -> countdown.getText().toString().compareTo(before) < 0);
    }

    @Test
    public void aTaskIdNotInTheListIsFoundAtNoRow() {
        final Activity tasks = Taps.myService(AppRobot.login("13500135000"), "任务");
        AppRobot.waitFor(() -> AppRobot.visibleTexts(tasks).contains("团队销售冲刺：已支付订单满500元"));
        ListAdapter adapter = AppRobot.find(tasks.getWindow().getDecorView(), PagingListView.class).get(0).getAdapter();
        // A list with header or footer views wraps its adapter; unwrapping reaches the task
        // adapter.
        if (adapter instanceof HeaderViewListAdapter) adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        // Task 1 is the row at index 0; an id not in the list gives -1.
        assertEquals(0, ((TaskTimeLimitAdapter) adapter).findSelectIndex("1"));
        assertEquals(-1, ((TaskTimeLimitAdapter) adapter).findSelectIndex("2"));   // the seed has task 1 only
    }

    /** The rules page that 奖励规则 opened: the stand-in's page of the task, served. */
    private static void rules() throws java.io.IOException {
        // Opens the WebView screen the tap started and takes its first WebView.
        WebView web = AppRobot.find(Steps.open(WebViewActivity.class).getWindow().getDecorView(), WebView.class).get(0);
        // The shadow records the last URL loaded: the server base plus the task's page path.
        assertEquals(Constants.HTTP_CONNETION_AREA + "web/hao/task-1.html", shadowOf(web).getLastLoadedUrl());
        // Steps.page fetches that URL, so the check reads the content served, not just the
        // address.
        assertTrue(Steps.page(shadowOf(web).getLastLoadedUrl()).contains("奖励规则</h1><p>活动期间（2024-06-01 至 2027-12-31）您和团队成员已支付订单金额累计满500.00元，奖励50.00元"));   // the task's dates and amounts
    }
}
