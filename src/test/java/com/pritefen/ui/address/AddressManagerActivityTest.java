package com.pritefen.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Taps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile's address book — add an address through the form and region picker, delete it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AddressManagerActivityTest {
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    private static AddressManagerActivity open(String phone) {
        AddressManagerActivity manager = (AddressManagerActivity) Taps.myService(AppRobot.login(phone), "收货地址");
        AppRobot.waitFor(() -> !manager.findViewById(R.id.loading_view).isShown() || AppRobot.visibleTexts(manager).contains("暂无收货地址"));
        return manager;
    }

    /** Fills the add form of a manager with no addresses; the picker's first region is chosen. */
    private static AddressAddActivity fill(AddressManagerActivity manager, String phone, boolean tag) {
        manager.findViewById(R.id.llAdd).performClick();
        final AddressAddActivity add = (AddressAddActivity) AppRobot.follow(manager);
        assertTrue(((CheckBox) add.findViewById(R.id.checkBox)).isChecked());        // the form's preset: saved as the default
        ((EditText) add.findViewById(R.id.edRecipients)).setText("王小二");
        ((EditText) add.findViewById(R.id.edPhone)).setText(phone);
        ((EditText) add.findViewById(R.id.edDetail)).setText("望京街9号");
        add.findViewById(R.id.edRegion).performClick();
        Dialog picker = AppRobot.waitFor(() -> picker(add));
        AppRobot.findText(picker.getWindow().getDecorView(), "确定").performClick();
        if (tag) {
            ((GridView) add.findViewById(R.id.product_tag)).performItemClick(null, 1, 1);
        }
        return add;
    }

    /**
     * The region picker that this form opened, once shown with its three lists. An add form opened
     * earlier in the class is still subscribed to the regions and opens its own picker too.
     */
    private static Dialog picker(Activity add) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (((android.content.ContextWrapper) d.getContext()).getBaseContext() == add && d.isShowing()
                    && AppRobot.find(d.getWindow().getDecorView(), android.widget.ListView.class).size() == 3) {
                return d;
            }
        }
        return null;
    }

    /** Added addresses are listed, the newest saved as the default (the form's preset) the one marked default; a deleted one stays gone. */
    @Test
    public void addedAddressesAreListedTheNewestDefaultAndDeleted() {
        AddressManagerActivity manager = open("13523230001");
        assertTrue(AppRobot.visibleTexts(manager).contains("暂无收货地址"));
        assertEquals(manager.findViewById(R.id.listview).getHeight(), manager.findViewById(R.id.loading_view).getHeight());   // the prompt covers the list's space
        AddressAddActivity add = fill(manager, "13523230001", true);
        add.findViewById(R.id.btnOperate).performClick();
        AppRobot.waitFor(() -> AppRobot.visibleTexts(manager).contains("北京市北京市朝阳区望京街9号"));
        assertTrue(add.isFinishing());
        assertTrue(AppRobot.visibleTexts(manager).contains("公司"));

        add = fill(manager, "13523230001", true);
        ((EditText) add.findViewById(R.id.edDetail)).setText("酒仙桥路1号");
        add.findViewById(R.id.btnOperate).performClick();
        AppRobot.waitFor(() -> AppRobot.visibleTexts(manager).contains("北京市北京市朝阳区酒仙桥路1号"));
        assertTrue(row(manager, "北京市北京市朝阳区酒仙桥路1号").findViewById(R.id.tvDefaultStatus).isShown());
        assertFalse(row(manager, "北京市北京市朝阳区望京街9号").findViewById(R.id.tvDefaultStatus).isShown());

        row(manager, "北京市北京市朝阳区望京街9号").performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppRobot.findText(confirm.getWindow().getDecorView(), "删除").performClick();
        AppRobot.waitFor(() -> !AppRobot.visibleTexts(manager).contains("北京市北京市朝阳区望京街9号"));
        AddressManagerActivity again = open("13523230001");
        AppRobot.waitFor(() -> AppRobot.visibleTexts(again).contains("北京市北京市朝阳区酒仙桥路1号"));
        assertFalse(AppRobot.visibleTexts(again).contains("北京市北京市朝阳区望京街9号"));
    }

    /** The list row showing this address. */
    private static android.view.View row(Activity manager, String address) {
        android.view.View row = AppRobot.findText(manager.getWindow().getDecorView(), address);
        while (row.getId() != R.id.rlLayout) {
            row = (android.view.View) row.getParent();
        }
        return row;
    }

    @Test
    public void formRefusesWrongPhoneAndMissingTag() {
        AddressManagerActivity manager = open("13523230002");
        AddressAddActivity add = fill(manager, "2352323000", false);
        add.findViewById(R.id.btnOperate).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edPhone)).setText("13523230002");
        add.findViewById(R.id.btnOperate).performClick();
        assertEquals("请选择地址标签", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(AppRobot.visibleTexts(manager).contains("暂无收货地址"));
    }
}
