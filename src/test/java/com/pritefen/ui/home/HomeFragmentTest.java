package com.pritefen.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.protocol.entity.resp.HomeBean;
import com.pritefen.protocol.entity.resp.HomeProductBean;
import com.pritefen.protocol.entity.resp.HomeTitleBean;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class HomeFragmentTest {
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void homeShowsSeedFloorsThenRecommendationsAndOpensDetail() {
        Activity main = AppRobot.login("13900139000");
        final RecyclerView list = main.findViewById(R.id.recyclerView);
        final BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        int recommend = AppRobot.waitFor(() -> {
            List<?> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i) instanceof HomeTitleBean && "为你推荐".equals(((HomeTitleBean) data.get(i)).title) && i + 1 < data.size()) {
                    return i + 1;
                }
            }
            return null;
        });
        System.out.println("DATA " + adapter.getData());
        System.out.println("TEXTS " + AppRobot.visibleTexts(main));
        HomeProductBean product = (HomeProductBean) adapter.getData().get(recommend);
        list.scrollToPosition(recommend + 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(recommend + 1).itemView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductDetailThirdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(product.merchandiseId, next.getStringExtra("key_productg_details_id"));
    }
}
