package com.pritefen.ui;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.pritefen.AppRobot;
import com.pritefen.R;

/** Ways into screens that several jobs share: MainActivity's rights and "my" tabs (its services and orders), and taps on list rows. */
public final class Taps {
    private Taps() {
    }

    /** Logs in and opens MainActivity's rights tab, waiting for its data. */
    public static Activity rightsTab(String phone) {
        return rightsTab(AppRobot.login(phone));
    }

    /** Waits until this main screen shows its rights tab, taps it and waits for its data. */
    public static Activity rightsTab(final Activity main) {
        AppRobot.waitFor(() -> main.findViewById(R.id.main_rights_linear).isShown());
        main.findViewById(R.id.main_rights_linear).performClick();
        AppRobot.waitFor(() -> ((TextView) main.findViewById(R.id.rights_fragment_name)).length() > 0);
        return main;
    }

    /** Opens the "my" tab and taps its service entry of this label; returns the screen it opens. */
    public static Activity myService(final Activity main, final String label) {
        main.findViewById(R.id.main_my_linear).performClick();
        AppRobot.waitFor(() -> AppRobot.visibleTexts(main).contains(label));
        row(main.getWindow().getDecorView(), label, R.id.item_service_ll);
        return AppRobot.follow(main);
    }

    /** Opens the "my" tab and taps its order entry of this label (全部订单, 待付款…); returns the order list it opens. */
    public static Activity orders(final Activity main, final String label) {
        main.findViewById(R.id.main_my_linear).performClick();
        AppRobot.waitFor(() -> AppRobot.visibleTexts(main).contains(label));
        AppRobot.findText(main.getWindow().getDecorView(), label).performClick();
        return AppRobot.follow(main);
    }

    /** Opens the order list of this label and taps the order whose row shows this text (its date); returns the order's detail. */
    public static Activity order(final Activity main, final String label, final String text) {
        final Activity orders = orders(main, label);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(orders).contains(text));
        row(orders.getWindow().getDecorView(), text, R.id.llLayout);
        return AppRobot.follow(orders);
    }

    /** Taps the view of this id in the row showing this text; View.NO_ID taps the row itself. */
    public static void row(View root, String text, int id) {
        for (TextView t : AppRobot.find(root, TextView.class)) {
            if (!t.isShown() || !text.contentEquals(t.getText())) {
                continue;
            }
            View row = t;
            while (!(row.getParent() instanceof AdapterView || row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
                row = (View) row.getParent();
            }
            for (View v : AppRobot.find(row, View.class)) {
                if (v.getId() == id) {
                    v.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
