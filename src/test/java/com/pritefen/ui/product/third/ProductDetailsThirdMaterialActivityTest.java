package com.pritefen.ui.product.third;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.engine.LoginEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqApprovalListEntity;
import com.pritefen.protocol.entity.reqeust.ReqCreatestoryEntity;
import com.pritefen.protocol.entity.reqeust.ReqInternshipApprovalStatusEntity;
import com.pritefen.protocol.entity.reqeust.ReqRecommendPostEntity;
import com.pritefen.protocol.entity.resp.BaseResp;
import com.pritefen.protocol.entity.resp.RespActivesalerEntity;
import com.pritefen.protocol.entity.resp.RespCreatestoryEntity;
import com.pritefen.protocol.entity.resp.RespInternshipApprovalListEntity;
import com.pritefen.protocol.entity.resp.RespIntershipApprovalStatusEntity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

/** J15: a selector opens a product's marketing materials from its detail page and collects one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ProductDetailsThirdMaterialActivityTest {
    private static final String SELECTOR = "13500135015";

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    /** Sends a request through the app's RequestHandler and waits for its successful reply. */
    private static <T extends BaseResp> T reply(Class<T> type, Consumer<HttpTaskListener<T>> request) {
        Object[] got = {null};
        request.accept(new HttpTaskListener<T>(type) {
            @Override
            public void onResponse(T entity, ResponseStatus status) {
                got[0] = entity;
            }
        });
        T entity = type.cast(AppRobot.waitFor(() -> got[0]));
        assertEquals(entity.msg, Constants.COMPLETE, entity.code);
        return entity;
    }

    private static Activity login(String phone) {
        // a user without an inviter is first offered the invite-code screen
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity main = AppRobot.login(phone);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** A new user applies to the seed VIP (10001) to become a selector, and is approved. */
    private static Activity loginAsNewSelector() {
        login(SELECTOR);
        String me = String.valueOf(LoginEngine.getUser().userid);
        reply(RespActivesalerEntity.class, l -> RequestHandler.activesaler(
                new ReqRecommendPostEntity("10001", "李娜", "2", "店主", "北京", "朋友", "爱分享", "lina2024", "社群", "有"), l, null));
        login("13800138000");
        for (RespInternshipApprovalListEntity.RecordList apply : reply(RespInternshipApprovalListEntity.class,
                l -> RequestHandler.getInternshipApprovalList(new ReqApprovalListEntity(1, 1), l, null)).data.data) {
            if (apply.userId.equals(me)) {
                reply(RespIntershipApprovalStatusEntity.class, l -> RequestHandler.getInternshipApprovalStatus(
                        new ReqInternshipApprovalStatusEntity(1, me, apply.leaderApplyId), l, null));
            }
        }
        return login(SELECTOR);
    }

    private static TabLayout.Tab material(TabLayout tabs) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("素材".contentEquals(AppRobot.find(tabs.getTabAt(i).getCustomView(), TextView.class).get(0).getText())) {
                return tabs.getTabAt(i);
            }
        }
        return null;
    }

    @Test
    public void selectorOpensProductMaterialFromDetailAndCollectsIt() {
        Activity main = loginAsNewSelector();
        reply(RespCreatestoryEntity.class, l -> RequestHandler.createstory(
                new ReqCreatestoryEntity("", "", "", "每一口都是新鲜", "", "1003", "1"), l, null));

        // taps within half a second of the last one are ignored
        AppRobot.settle();
        ProductDetailThirdActivity.gotoActivity(main, "1003", 5);
        Activity detail = AppRobot.follow(main);
        TabLayout tabs = AppRobot.find(detail.getWindow().getDecorView(), TabLayout.class).get(0);
        AppRobot.waitFor(() -> material(tabs)).select();
        View row = AppRobot.waitFor(() -> AppRobot.visibleTexts(detail).contains("推广素材")
                ? AppRobot.findText(detail.getWindow().getDecorView(), "推广素材") : null);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity materials = AppRobot.follow(detail);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(materials).contains("每一口都是新鲜"));

        materials.findViewById(R.id.seek_option_favorite_layout).performClick();
        AppRobot.waitFor(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
    }
}
