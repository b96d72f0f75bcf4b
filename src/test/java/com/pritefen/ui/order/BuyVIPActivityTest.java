/*
 * Walks a logged-in member through renewing VIP membership, from the purchase screen to the
 * checkout screen and then to the unpaid orders list. The first tap on buy, made before the
 * agreement is ticked, only starts the agreement screen; ticking it lets the second tap open
 * checkout at 199.00. During checkout an address is added through the address manager, and an
 * older address is then saved unedited; the order must keep the newly added one. Submitting shows
 * a toast, and the order then appears under the unpaid tab, whose detail carries that address.
 */
package com.pritefen.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;
import com.pritefen.ui.address.AddressManagerActivity;
import com.pritefen.ui.invite.DialogAgreementActivity;

import org.robolectric.Robolectric;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Renew the VIP membership — the agreement is required, the order goes out and stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class BuyVIPActivityTest {
    /**
     * Runs once before the class's tests, so every test talks to the same backend.
     */
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void renewalOrderStaysUnpaid() {
        Activity main = AppRobot.login("13700137000");
        BuyVIPActivity.gotoActivity(main);
        // The VIP screen started by gotoActivity from the main screen.
        Activity vip = AppRobot.follow(main);
        // The price arrives asynchronously, so the labels are checked only after it appears.
        AppRobot.waitFor(() -> AppRobot.visibleTexts(vip).contains("199.00"));
        assertTrue(AppRobot.visibleTexts(vip).containsAll(java.util.Arrays.asList("续费会员", "立即续费会员")));
        // The agreement is not yet selected, so this tap starts the agreement screen instead of
        // checkout; the next two lines check the started intent and the screen built from it.
        vip.findViewById(R.id.ll_buy).performClick();
        android.content.Intent agreement = shadowOf(vip).getNextStartedActivity();
        assertEquals(DialogAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        // Robolectric records started intents but does not launch them, so the agreement screen is
        // built from the intent to check that its accept button renders.
        assertTrue(AppRobot.visibleTexts(Robolectric.buildActivity(DialogAgreementActivity.class, agreement).setup().get()).contains("同意并继续"));
        // Ticks the agreement; idling the main looper runs the queued UI work before buy is tapped
        // again.
        vip.findViewById(R.id.ivSelect).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        vip.findViewById(R.id.ll_buy).performClick();
        // With the agreement ticked, the same buy tap now opens checkout.
        Activity order = AppRobot.follow(vip);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(order).contains("合计：¥199.00"));
        assertTrue(AppRobot.visibleTexts(order).contains("上海市上海市徐汇区漕溪北路1号"));
        assertEquals("0.00", ((android.widget.TextView) order.findViewById(R.id.tvFreightPrice)).getText().toString());   // 运费 of the address

        order.findViewById(R.id.addressManager).performClick();         // an address added here is the one the order goes to, even after another is edited
        // Tapping the address row started the manager, which is opened here so its list can be
        // driven.
        Activity manager = Steps.open(AddressManagerActivity.class);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(manager).contains("上海市上海市徐汇区漕溪北路1号"));
        // Opens the blank address form.
        manager.findViewById(R.id.llAdd).performClick();
        Activity add = AppRobot.follow(manager);
        ((EditText) add.findViewById(R.id.edRecipients)).setText("陈晨");
        ((EditText) add.findViewById(R.id.edPhone)).setText("13700137000");
        ((EditText) add.findViewById(R.id.edDetail)).setText("望京街9号");
        add.findViewById(R.id.edRegion).performClick();
        // The region field shows a picker dialog; the right one is the showing dialog with exactly
        // three ListViews, and 确定 accepts its current selection.
        Dialog picker = AppRobot.waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && AppRobot.find(d.getWindow().getDecorView(), ListView.class).size() == 3).findFirst().orElse(null));
        AppRobot.findText(picker.getWindow().getDecorView(), "确定").performClick();
        ((GridView) add.findViewById(R.id.product_tag)).performItemClick(null, 1, 1);
        add.findViewById(R.id.btnOperate).performClick();
        // Saving the new address updates the still-open checkout screen without any navigation
        // back to it.
        AppRobot.waitFor(() -> AppRobot.visibleTexts(order).contains("北京市北京市朝阳区望京街9号"));
        order.findViewById(R.id.addressManager).performClick();
        Activity again = Steps.open(AddressManagerActivity.class);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(again).contains("上海市上海市徐汇区漕溪北路1号"));
        // Climbs from the address text up through its parents until an ancestor holds the edit
        // button, which is that address's row.
        View row = AppRobot.findText(again.getWindow().getDecorView(), "上海市上海市徐汇区漕溪北路1号");
        while (row.findViewById(R.id.ibEdit) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.ibEdit).performClick();
        Activity edit = AppRobot.follow(again);
        // Saves only after the form has loaded the existing detail, so the address is saved
        // unchanged.
        AppRobot.waitFor(() -> "漕溪北路1号".contentEquals(((EditText) edit.findViewById(R.id.edDetail)).getText()));
        edit.findViewById(R.id.btnOperate).performClick();
        // Once the edit screen finishes, the manager is closed and pending work settled; checkout
        // must still show the added address, not the edited one.
        AppRobot.waitFor(edit::isFinishing);
        again.finish();
        AppRobot.settle();
        assertTrue(AppRobot.visibleTexts(order).contains("北京市北京市朝阳区望京街9号"));

        // Submitting shows the order_isnstall toast and leaves checkout open; payment is not
        // completed.
        AppRobot.findText(order.getWindow().getDecorView(), "提交订单").performClick();
        Steps.toast(order.getString(R.string.order_isnstall));
        assertTrue(!order.isFinishing());
        // Opens my orders on the awaiting-payment tab.
        OrderManagerActivity.gotoActivity(main, OrderManagerActivity.ORDER_PAYMENT);
        Activity unpaid = Steps.open(OrderManagerActivity.class);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(unpaid).contains("¥199.00"));
        assertTrue(AppRobot.visibleTexts(unpaid).containsAll(java.util.Arrays.asList("共1件商品", "去支付")));
        AppRobot.findText(unpaid.getWindow().getDecorView(), "去支付").performClick();
        Activity detail = AppRobot.follow(unpaid);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(detail).contains("需付款"));
        // The assertion message is the full list of visible texts, so a failure shows what the
        // detail displayed.
        assertTrue(AppRobot.visibleTexts(detail).toString(), AppRobot.visibleTexts(detail).contains("望京街9号"));
    }
}
