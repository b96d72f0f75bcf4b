package com.pritefen.ui.withdrawdeposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.pritefen.AppRobot;
import com.pritefen.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** J36: withdrawing earnings, from the "my" tab's balance: binding a bank card first. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WithdrawManagerActivityTest {
    private static final String PHONE = "13800138000";

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    /** The card binding screen, as the withdraw screen's empty card opens it. */
    private static Activity bindingScreen(String name, String card) {
        final Activity main = AppRobot.login(PHONE);
        main.findViewById(R.id.main_my_linear).performClick();
        AppRobot.waitFor((Callable<Boolean>) () -> main.findViewById(R.id.rlWithdrawclick).hasOnClickListeners());
        main.findViewById(R.id.rlWithdrawclick).performClick();
        Activity withdraw = AppRobot.follow(main);
        AppRobot.settle();
        withdraw.findViewById(R.id.empty_layout).performClick();
        Activity binding = AppRobot.follow(withdraw);
        ((EditText) binding.findViewById(R.id.name)).setText(name);
        ((EditText) binding.findViewById(R.id.identity)).setText("11010519491231002X");
        ((EditText) binding.findViewById(R.id.bank)).setText(card);
        ((EditText) binding.findViewById(R.id.phone)).setText(PHONE);
        return binding;
    }

    @Test
    public void bindsBankCardWithSmsCode() {
        Activity binding = bindingScreen("林小满", "6222020200112345679");
        final String before = AppRobot.smsCode(PHONE);
        binding.findViewById(R.id.getverifycode).performClick();
        String code = AppRobot.waitFor(() -> before.equals(AppRobot.smsCode(PHONE)) ? null : AppRobot.smsCode(PHONE));
        ((EditText) binding.findViewById(R.id.code)).setText(code);
        binding.findViewById(R.id.recommendpost_submit_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        AppRobot.waitFor((Callable<Boolean>) () -> ShadowToast.shownToastCount() > 0);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(binding.isFinishing());
    }

    /** A card number failing the Luhn check is refused before anything is sent. */
    @Test
    public void refusesInvalidCardNumber() {
        Activity binding = bindingScreen("林小满", "6222020200112345678");
        ((EditText) binding.findViewById(R.id.code)).setText("123456");
        binding.findViewById(R.id.recommendpost_submit_btn).performClick();
        assertEquals("银行卡号格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ((FragmentActivity) binding).getSupportFragmentManager().findFragmentByTag("info"));
    }
}
