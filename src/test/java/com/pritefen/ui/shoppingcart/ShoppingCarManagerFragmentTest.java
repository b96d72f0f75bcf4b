package com.pritefen.ui.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.engine.ShoppingCarEngine;
import com.pritefen.protocol.entity.reqeust.ReqShoppingCartPushEntity.ShoppingCarPush;
import com.pritefen.ui.order.OrderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** J17: the cart tab — select, change a count, delete in manage mode, check out what is selected. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ShoppingCarManagerFragmentTest {
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    /** The cart line showing this spec. */
    private static View line(Activity main, String spec) {
        TextView tag = AppRobot.findText(main.getWindow().getDecorView(), spec);
        return (View) AppRobot.waitFor(() -> {
            View v = tag;
            while (v.findViewById(R.id.ivSelectStatus) == null) {
                v = (View) v.getParent();
            }
            return v;
        });
    }

    @Test
    public void editsTheCartAndChecksOutTheSelection() {
        Activity main = AppRobot.login("13523230017");
        ShoppingCarEngine.getInstante().shoppingCarPush(Arrays.asList(new ShoppingCarPush("100301", 1), new ShoppingCarPush("200101", 2)));
        main.findViewById(R.id.main_car_linear).performClick();
        TextView submit = AppRobot.waitFor(() -> main.findViewById(R.id.tvSubmit));
        AppRobot.waitFor(() -> "结算(3)".contentEquals(submit.getText()));
        TextView total = main.findViewById(R.id.tvTotal);
        assertEquals("合计：¥217.00", total.getText().toString());

        line(main, "30袋装").findViewById(R.id.ivSelectStatus).performClick();
        AppRobot.waitFor(() -> "结算(2)".contentEquals(submit.getText()));
        ((android.view.ViewGroup) line(main, "120ml").findViewById(R.id.selectCountView)).getChildAt(2).performClick();
        AppRobot.waitFor(() -> "结算(3)".contentEquals(submit.getText()));
        assertEquals("合计：¥177.00", total.getText().toString());

        ((View) AppRobot.findText(main.getWindow().getDecorView(), "管理").getParent()).performClick();
        assertEquals("删除", submit.getText().toString());
        submit.performClick();
        AppRobot.waitFor(() -> !AppRobot.visibleTexts(main).contains("120ml"));
        assertTrue(AppRobot.visibleTexts(main).contains("30袋装"));
        ((View) AppRobot.findText(main.getWindow().getDecorView(), "完成").getParent()).performClick();

        line(main, "30袋装").findViewById(R.id.ivSelectStatus).performClick();
        AppRobot.waitFor(() -> "结算(1)".contentEquals(submit.getText()));
        org.robolectric.Shadows.shadowOf(main.getApplication()).clearNextStartedActivities();
        submit.performClick();
        Activity order = AppRobot.follow(main);
        assertEquals(OrderActivity.class, order.getClass());
        AppRobot.waitFor(() -> AppRobot.visibleTexts(order).contains("共1件 >"));
        assertTrue(AppRobot.visibleTexts(order).contains("实付款：¥99.00"));
    }
}
