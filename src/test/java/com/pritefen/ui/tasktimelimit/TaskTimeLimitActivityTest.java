package com.pritefen.ui.tasktimelimit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;
import com.pritefen.ui.Taps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** J47: the time-limited sales tasks list their period; a task opens the team's paid orders in it with their sum. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class TaskTimeLimitActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void aTaskOpensTheOrdersOfItsPeriodWithTheirSum() {
        Activity main = AppRobot.login("13800138000");
        TaskTimeLimitActivity.gotoActivity(main);                       // the profile tab's 任务
        final Activity tasks = Steps.open(TaskTimeLimitActivity.class);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(tasks).contains("团队销售冲刺：已支付订单满500元"));
        assertTrue(AppRobot.visibleTexts(tasks).contains("2024.06.01-2027.12.31"));

        Taps.row(tasks.getWindow().getDecorView(), "团队销售冲刺：已支付订单满500元", R.id.llLayout);
        final Activity orders = Steps.open(TaskOrderDetailsActivity.class);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(orders).containsAll(Arrays.asList("陈晨", "2024-06-05 11:00", "共1件商品")));
        final TextView sum = orders.findViewById(R.id.tvMoney);
        AppRobot.waitFor(() -> sum.length() > 0);
        assertEquals("¥79.00", sum.getText().toString());
    }
}
