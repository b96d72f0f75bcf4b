/*
 * Dialog-styled screen that lists order reminders. gotoActivity passes an ArrayList of
 * OrderReminderEntity and finishes the calling activity. onCreate reads that list back into an
 * OrderReminderAdapter. A tap on the bottom info text calls onViewClicked, which publishes an
 * OrderReminderMsg and closes the screen.
 */
package com.pritefen.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.msg.OrderReminderMsg;
import com.pritefen.protocol.entity.OrderReminderEntity;
import com.pritefen.ui.order.adapter.OrderReminderAdapter;
import com.pritefen.view.LoadingView;

import java.util.ArrayList;

public class ShopOrderReminderDialogActivity extends BaseActivity {


    TextView tvTipsTitle;
    TextView tvTipsSutitle;
    ListView listview;
    View line;
    TextView tvBottomInfo;
    LoadingView loadingView;

    OrderReminderAdapter mOrderReminderAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_reminder_dialog_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Unchecked cast: the list must arrive under "key_endTime" in the form gotoActivity writes
        // it.
        ArrayList<OrderReminderEntity> endTime = (ArrayList<OrderReminderEntity>) getIntent().getSerializableExtra("key_endTime");

        mOrderReminderAdapter = new OrderReminderAdapter(this,endTime,listview);
        listview.setAdapter(mOrderReminderAdapter);

    }

    @Override
    protected void initData() {
        super.initData();
    }


    public static void gotoActivity(Activity activity,ArrayList<OrderReminderEntity> arrayList){
        Intent intent = new Intent(activity,ShopOrderReminderDialogActivity.class);
        intent.putExtra("key_endTime",arrayList);
        activity.startActivity(intent);
        // The caller is finished right after the start, so going back from this screen does not
        // return to it.
        activity.finish();
    }


    /**
     * Runs on a tap of tv_bottom_info through the click listener that the view binding attaches.
     */
    public void onViewClicked() {
        new OrderReminderMsg().publish();
        finish();
    }
}
