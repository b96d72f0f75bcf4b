/*
 * Lets the user pick which server address the app uses, or toggle logging, and then closes the
 * app. initData builds a five-row list: the RELEASE, DEBUG and DEPLOY constants, then whatever is
 * saved under the ips preference (DEBUG_1 when that is empty), then a label reflecting
 * Constants.IS_DEBUG. Tapping an address row, or typing an address and pressing the button, saves
 * it through setIP, while tapping the label flips is_open_logger. Both paths then finish every
 * activity and close the app.
 */
package com.pritefen.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.engine.LoginEngine;
import com.pritefen.enviroment.AppEnv;
import com.pritefen.enviroment.Constants;
import com.pritefen.enviroment.LocalActivityManager;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.ui.setting.adapter.SettingIPAdapter;

import java.util.ArrayList;
import java.util.List;

public class SettingIPActivity extends BaseActivity{
    ListView mListView;
    EditText edit;
    Button setintBtn;

    /**
     * initData fixes the row order, and the click handler relies on it: the logging label must
     * stay at index 4.
     */
    List<String> mIp = new ArrayList<>();
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_ip_layout);
        ButterKnife.bind(this);
        // Views are bound before super.onCreate, so any base-class code run from it already sees
        // non-null mListView, edit and setintBtn.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mHeadView.setTitle(R.string.setting_titleIp);
        mHeadView.setOnLeftBtnClickListener(this);
        mIp.add(Constants.RELEASE);
        mIp.add(Constants.DEBUG);
        mIp.add(Constants.DEPLOY);
        String ips = SharedPreferencesUtils.getParam("ips","");
        if(TextUtils.isEmpty(ips)){
            mIp.add(Constants.DEBUG_1);
        }else{
            mIp.add(ips);
        }

        if(Constants.IS_DEBUG){
            mIp.add("日志已开启");
        }else{
            mIp.add("日志已关闭");
        }
        SettingIPAdapter adapter = new SettingIPAdapter(this,mIp);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Position 4 is the logging label, and the new flag is the opposite of
                    // Constants.IS_DEBUG: 0 when logging is currently on and 1 when it is off.
                    if(position == 4){
                        if(Constants.IS_DEBUG){
                            setLogger(0);
                        }else{
                            setLogger(1);
                        }
                        LocalActivityManager.finishAllActivity();
                        AppEnv.closeApp(SettingIPActivity.this);
                        finish();
                        return;
                    }
                    String ip = (String) parent.getAdapter().getItem(position);
                    // The saved index is one-based: tapping DEPLOY at position 2 stores ip_index
                    // 3, and the fourth row (position 3) stores 4.
                    setIP(ip,position+1);
                }catch (Exception e){}
            }
        });

        setintBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ip = edit.getText().toString();
                // A typed address is saved with index 4, the same as the fourth row, and because
                // it is stored under ips it appears as that fourth row the next time the screen
                // opens.
                setIP(ip,4);
            }
        });
    }

    public void setIP(String ip,int pos){
        // Both preferences are written before the activities are finished and the app is closed.
        SharedPreferencesUtils.setParam("ips",ip);
        SharedPreferencesUtils.setParam("ip_index",pos);
        LocalActivityManager.finishAllActivity();
        AppEnv.closeApp(this);
        finish();
    }

    public void setLogger(int flag){
        SharedPreferencesUtils.setParam("is_open_logger",flag);
    }

    public static void gotoActivity(Activity activity){
        Intent intent = new Intent(activity,SettingIPActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventHub.deactivate(this);
        RequestHandler.cancalTag(this);
    }

    @Override
    public void onDialogPositiveClick(String tag) {
        if(TextUtils.equals(tag, "logout")){

        }
    }

    @Override
    public void onDialogNegativeClick(String tag) {
        // Only the negative answer of a dialog tagged logout logs the user out.
        if(TextUtils.equals(tag, "logout")){
            LoginEngine.logout(this);
        }
    }
}
