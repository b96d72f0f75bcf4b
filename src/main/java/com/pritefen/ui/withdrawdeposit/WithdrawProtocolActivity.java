/*
 * Shows a protocol page by loading the URL from the "key_url" extra in a WebViewFragment placed
 * into the layout container. A click on the update button calls onViewClicked, which publishes
 * WithdrawMsg("protocol", 1) and closes the screen, so the withdraw fragment's subscriber goes on
 * with protocol(1).
 */
package com.pritefen.ui.withdrawdeposit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.msg.WithdrawMsg;
import com.pritefen.ui.web.WebViewFragment;

public class WithdrawProtocolActivity extends BaseActivity {

    TextView tipsTv;
    LinearLayout layout;
    Button updateBtn;
    private WebViewFragment webViewFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.view_withdraw_tips_dialog);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("key_url");
        webViewFragment = WebViewFragment.newInstance(url);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.layout, webViewFragment)
                .commit();
    }

    public void onViewClicked() {
        new WithdrawMsg("protocol",1).publish();
        finish();
    }

    /**
     * The URL travels under "key_url", the key onCreate reads back.
     */
    public static void gotoActivity(Activity activity,String url){
        Intent intent=new Intent(activity,WithdrawProtocolActivity.class);
        intent.putExtra("key_url",url);
        activity.startActivity(intent);
    }

}
