/*
 * Tests the wallet screen opened from the balance on the "my" tab of a seeded member. It waits
 * until the wallet's entries arrive, then checks the balance, income and spending summary. It
 * checks that the withdraw button starts the withdraw screen, and that tapping the earning entry
 * opens a revenue detail with its type, amount and time.
 */
package com.pritefen.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;
import com.pritefen.ui.Taps;
import com.pritefen.ui.withdrawdeposit.WithdrawManagerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.Callable;

/** My wallet, from the "my" tab's balance: its summary and withdraw button, its entries and an earning's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WalletManagerActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void summaryWithdrawAndAnEarningsDetail() {
        final Activity main = AppRobot.login("13800138000");
        main.findViewById(R.id.main_my_linear).performClick();
        // The balance text gets its click listener only once the tab's data is in, so the wait
        // keeps the tap from being lost.
        AppRobot.waitFor((Callable<Boolean>) () -> main.findViewById(R.id.tvtoGold).hasOnClickListeners());
        main.findViewById(R.id.tvtoGold).performClick();
        final Activity wallet = AppRobot.follow(main);
        // The earning entry in the list means the wallet's data has arrived, so the summary below
        // is filled in.
        AppRobot.waitFor((Callable<Boolean>) () -> AppRobot.visibleTexts(wallet).contains("+128.50"));
        // the summary: balance, income and spending from the seed's wallet
        assertEquals("128.50", ((TextView) wallet.findViewById(R.id.tv_wallet_info)).getText().toString());
        assertEquals("128.50", ((TextView) wallet.findViewById(R.id.tv_income_number)).getText().toString());
        // Spending of 0.00 against income of 128.50 leaves the 128.50 balance checked above.
        assertEquals("0.00", ((TextView) wallet.findViewById(R.id.tv_outcome_number)).getText().toString());
        assertTrue(wallet.findViewById(R.id.tv_wallet_info).isShown());
        ((View) AppRobot.findText(wallet.getWindow().getDecorView(), "提现").getParent()).performClick();
        Steps.started(WithdrawManagerActivity.class);
        // Taps the wallet row whose rl_wallet_bg holds the +128.50 entry. That earning's detail
        // opens.
        Taps.row(wallet.getWindow().getDecorView(), "+128.50", R.id.rl_wallet_bg);
        final Activity detail = AppRobot.follow(wallet);
        assertTrue(detail instanceof RevenueDetailsActivity);
        AppRobot.waitFor((Callable<Boolean>) () -> AppRobot.visibleTexts(detail).contains("128.50"));
        List<String> texts = AppRobot.visibleTexts(detail);
        // The detail must show the promotion-earning type and the entry's time. The time is
        // matched within the joined text, not as a whole item.
        assertTrue(texts.toString(), texts.contains("推广收益") && texts.toString().contains("2024-05-02 12:00:00"));
    }
}
