/*
 * Tests withdrawing from the "my" tab's balance for one seeded member. The helpers run in order:
 * withdrawScreen opens the withdraw screen, bindingScreen fills the card binding form, and bind
 * requests a fresh SMS code, submits, confirms and waits for success. The test checks two refusals
 * before a valid binding, then sets a payment password and withdraws 20.00. Afterwards the
 * withdrawal history, the wallet's running balances and the "my" tab's balance must all agree with
 * it.
 */
package com.pritefen.ui.withdrawdeposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

/** Withdrawing earnings, from the "my" tab's balance: binding a bank card (a wrong number refused), withdrawing within the quota. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WithdrawManagerActivityTest {
    /**
     * Used to log in, as the card's phone, and as the number whose SMS codes bind reads.
     */
    private static final String PHONE = "13800138000";

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    /** The withdraw screen, from the "my" tab's balance. */
    private static Activity withdrawScreen(final Activity main) {
        // Waits until the withdraw entry has its click listener, then taps it and lets the new
        // screen's loading settle.
        main.findViewById(R.id.main_my_linear).performClick();
        AppRobot.waitFor((Callable<Boolean>) () -> main.findViewById(R.id.rlWithdrawclick).hasOnClickListeners());
        main.findViewById(R.id.rlWithdrawclick).performClick();
        Activity withdraw = AppRobot.follow(main);
        AppRobot.settle();
        return withdraw;
    }

    /** The card binding screen, as the withdraw screen's empty card opens it. */
    private static Activity bindingScreen(Activity withdraw, String name, String card) {
        // The empty card area opens binding. The identity number is fixed, while name and card
        // vary per call.
        withdraw.findViewById(R.id.empty_layout).performClick();
        Activity binding = AppRobot.follow(withdraw);
        ((EditText) binding.findViewById(R.id.name)).setText(name);
        ((EditText) binding.findViewById(R.id.identity)).setText("11010519491231002X");
        ((EditText) binding.findViewById(R.id.bank)).setText(card);
        ((EditText) binding.findViewById(R.id.phone)).setText(PHONE);
        return binding;
    }

    private static void bind(Activity binding) {
        // The latest code from before the request is kept, and the wait returns a code only once
        // it differs. This way an older code for the same phone is never typed.
        final String before = AppRobot.smsCode(PHONE);
        binding.findViewById(R.id.getverifycode).performClick();
        String code = AppRobot.waitFor(() -> before.equals(AppRobot.smsCode(PHONE)) ? null : AppRobot.smsCode(PHONE));
        ((EditText) binding.findViewById(R.id.code)).setText(code);
        binding.findViewById(R.id.recommendpost_submit_btn).performClick();
        // Clicks button2 of the dialog shown after submit to send the binding.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        Steps.toast("绑定成功");
        assertTrue(binding.isFinishing());
    }

    /**
     * Binds a card (one failing the Luhn check is refused before anything is sent), then withdraws 20.00 of
     * the 128.50 balance, within the month's quota: set the payment password the apply button asks for,
     * withdraw; the history shows it under review, the wallet the balance after each row and the "my" tab the balance left.
     */
    @Test
    public void withdrawalWithinTheQuotaIsUnderReview() {
        final Activity main = AppRobot.login(PHONE);
        final Activity withdraw = withdrawScreen(main);
        Activity binding = bindingScreen(withdraw, "林小满", "6222020200112345678");
        binding.findViewById(R.id.recommendpost_submit_btn).performClick();
        // Luhn check: the first number's digits sum to 59 and the corrected one's to 60. Only a
        // sum ending in 0 passes.
        assertEquals("银行卡号格式不正确", ShadowToast.getTextOfLatestToast());
        // No fragment tagged info is present, since the refusal comes before any request.
        assertEquals(null, ((FragmentActivity) binding).getSupportFragmentManager().findFragmentByTag("info"));
        ((EditText) binding.findViewById(R.id.bank)).setText("6222020200112345679");
        ((EditText) binding.findViewById(R.id.phone)).setText("1380013800");
        binding.findViewById(R.id.recommendpost_submit_btn).performClick();
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) binding.findViewById(R.id.phone)).setText(PHONE);
        bind(binding);
        View apply = withdraw.findViewById(R.id.apply_btn);
        // The apply button is usable only once the bound card has loaded back on the withdraw
        // screen.
        AppRobot.waitFor((Callable<Boolean>) () -> apply.isShown() && apply.isEnabled());
        apply.performClick();
        // With no payment password yet, the apply button's dialog offers to set one. The password
        // is typed on the setting screen and again on its confirm screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSetting).performClick();
        Activity setting = AppRobot.follow(withdraw);
        AppRobot.find(setting.findViewById(R.id.vc_input), EditText.class).get(0).setText("246810");
        Activity confirm = AppRobot.follow(setting);
        AppRobot.find(confirm.findViewById(R.id.vc_input), EditText.class).get(0).setText("246810");
        confirm.findViewById(R.id.password_complete_btn).performClick();
        AppRobot.waitFor((Callable<Boolean>) confirm::isFinishing);

        // Applying again now asks for the amount, then the payment password. 20 is within the
        // 128.50 balance and the month's quota.
        apply.performClick();
        Dialog amount = ShadowDialog.getLatestDialog();
        ((EditText) amount.findViewById(R.id.select_eidt)).setText("20");
        amount.findViewById(R.id.select_confirm_btn).performClick();
        AppRobot.find(ShadowDialog.getLatestDialog().findViewById(R.id.inputBar), EditText.class).get(0).setText("246810");
        Steps.toast("提现申请已发送");
        withdraw.findViewById(R.id.withdraw_list_layout).performClick();
        Activity history = AppRobot.follow(withdraw);
        // The history shows the new withdrawal under review with its amount.
        AppRobot.waitFor((Callable<Boolean>) () -> AppRobot.visibleTexts(history).contains("审核中"));
        assertTrue(AppRobot.visibleTexts(history).contains("20.00"));

        withdraw.findViewById(R.id.balanceDetail).performClick();
        Activity wallet = AppRobot.follow(withdraw);
        AppRobot.waitFor((Callable<Boolean>) () -> AppRobot.visibleTexts(wallet).contains("-20.00"));
        // Each wallet row shows the balance after it: 128.50 after the earning, and 128.50 − 20.00
        // = 108.50 after the withdrawal.
        assertTrue(AppRobot.visibleTexts(wallet).containsAll(Arrays.asList("余额：108.50", "余额：128.50")));

        // back on the "my" tab, shown again: its balance is the one left
        wallet.finish();
        history.finish();
        withdraw.finish();
        main.findViewById(R.id.main_homepage_linear).performClick();
        main.findViewById(R.id.main_my_linear).performClick();
        AppRobot.waitFor((Callable<Boolean>) () -> "¥108.50".equals(((TextView) main.findViewById(R.id.tvMoney)).getText().toString()));
    }
}
