/*
 * Follows one task through the task centre opened from the profile service 精选学院. The test checks
 * the task list and its header, then taps a task's status button to open its process dialog and
 * answers the single question on the detail screen. Back on the list, which stays open underneath,
 * it claims the award. The helpers button and gold read a row's status text and the header's gold
 * count, so each wait polls the same views as the state moves from 去完成 to 领取奖励 to 已领取.
 */
package com.pritefen.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewParent;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;
import com.pritefen.ui.Taps;
import com.pritefen.ui.task.activity.NativeTaskDetailActivity;
import com.pritefen.ui.task.widget.TaskAnswerViewCopy;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The task centre lists a topic's tasks; answering a task's questions completes it and its award is received once, counted in the header. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class TaskActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    /** The button of the task row with this title. */
    private static TextView button(Activity tasks, String title) {
        View row = AppRobot.findText(tasks.getWindow().getDecorView(), title);
        // Walks up from the title until the next parent is the ListView, so that ancestor is the
        // row searched for the status view. The loop has no other exit: a title outside a list
        // fails once the climb runs out of parents.
        for (ViewParent p = row.getParent(); ; p = p.getParent()) {
            if (p.getParent() instanceof ListView) {
                return ((View) p).findViewById(R.id.tv_status);
            }
        }
    }

    /** The header's count of gold received of all the tasks' gold. */
    private static String gold(Activity tasks) {
        // The count text inside the gold ring view, read as a plain string.
        return tasks.findViewById(R.id.cpv_gold).<TextView>findViewById(R.id.tv_count).getText().toString();
    }

    @Test
    public void answeringATasksQuestionsCompletesItAndItsAwardIsReceivedOnce() {
        final Activity tasks = Taps.myService(AppRobot.login("13500135000"), "精选学院");
        assertEquals(TaskActivity.class, tasks.getClass());
        AppRobot.waitFor(() -> AppRobot.visibleTexts(tasks).contains("认识会员价"));
        assertTrue(AppRobot.visibleTexts(tasks).containsAll(java.util.Arrays.asList("新手任务", "日常任务", "了解售后")));
        assertEquals("去完成", button(tasks, "认识会员价").getText().toString());
        // Nothing has been received yet of the 40 gold the tasks offer.
        assertEquals("0/40个", gold(tasks));

        button(tasks, "认识会员价").performClick();
        // The status tap shows its dialog at once, taken as the latest one without waiting.
        Dialog process = ShadowDialog.getLatestDialog();
        // The dialog states this task's reward: 10 gold.
        assertEquals("+10", ((TextView) process.findViewById(R.id.tv_gold_reward)).getText().toString());
        process.findViewById(R.id.tv_goto_school).performClick();
        final NativeTaskDetailActivity answer = Steps.open(NativeTaskDetailActivity.class);
        TaskAnswerViewCopy question = AppRobot.find(answer.getWindow().getDecorView(), TaskAnswerViewCopy.class).get(0);
        assertTrue(AppRobot.visibleTexts(answer).contains("1/1  会员在商城购物按什么价格结算？"));
        ListView options = AppRobot.find(question, ListView.class).get(0);
        options.performItemClick(null, 1, 1);                    // 会员价, the right one
        // The +10 toast confirms the answer counted.
        AppRobot.waitFor(() -> "+10".equals(ShadowToast.getTextOfLatestToast()));

        // The list updates while the answer screen is still on top, so its status is polled.
        AppRobot.waitFor(() -> "领取奖励".contentEquals(button(tasks, "认识会员价").getText()));
        button(tasks, "认识会员价").performClick();
        AppRobot.waitFor(() -> "已领取".contentEquals(button(tasks, "认识会员价").getText()));
        assertFalse(button(tasks, "认识会员价").isEnabled());
        // 10 of the 40 received.
        assertEquals("10/40个", gold(tasks));
        final ProgressBar ring = tasks.findViewById(R.id.cpv_gold).findViewById(R.id.cpb_gold);
        // 10 / 40 = 0.25, so the ring's progress reaches 25; it is polled rather than asserted at
        // once.
        AppRobot.waitFor(() -> ring.getProgress() == 25);           // the ring draws its 25%
        // The other task keeps its own state.
        assertEquals("去完成", button(tasks, "了解售后").getText().toString());
    }
}
