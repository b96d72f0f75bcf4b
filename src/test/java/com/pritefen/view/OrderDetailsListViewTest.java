package com.pritefen.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import com.pritefen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The order detail list — its header and footer around the rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class OrderDetailsListViewTest {

    /** A new list already shows its header and its footer. */
    @Test
    public void showsHeaderAndFooter() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new OrderDetailsListView(activity).findViewById(R.id.list);
        assertEquals(2, list.getCount());
    }
}
