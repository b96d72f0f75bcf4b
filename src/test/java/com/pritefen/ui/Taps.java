package com.pritefen.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.pritefen.AppRobot;

/** Taps in lists whose rows take clicks on an inner view: the view with this id in the row that shows this text. */
public final class Taps {
    private Taps() {
    }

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
