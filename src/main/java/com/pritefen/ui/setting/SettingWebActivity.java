/*
 * Shows a page where the user types an address into a text field and loads it, on the button
 * press, into an embedded web fragment. initData styles the header and puts a WebViewFragment,
 * created with an empty address, into the rl_root container. It then wires the button. Later
 * clicks send their addresses to the fragment reference kept in mWebViewFragment.
 */
package com.pritefen.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.ui.web.WebViewFragment;
import com.pritefen.view.CommonHeadView;

public class SettingWebActivity extends BaseActivity {


    CommonHeadView commonHeadView;
    FrameLayout rlRoot;
    EditText editText;
    Button button;

    private WebViewFragment mWebViewFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view binding happen before super.onCreate, so any base-class setup that runs
        // inside that call already sees the bound view fields.
        setContentView(R.layout.setting_webview_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        commonHeadView.setTitle("自定义URL");
        commonHeadView.setLayoutColor(R.color.white);
        commonHeadView.getHeadTitleText().setTextSize(16);

        // replace swaps out any fragment already in rl_root, so this single web fragment is the
        // one shown there.
        mWebViewFragment = WebViewFragment.newInstance("");

        getSupportFragmentManager().beginTransaction().replace(R.id.rl_root, mWebViewFragment)
                .commit();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty field does nothing. Any nonempty text is passed on exactly as typed,
                // without trimming or scheme checks, after the soft keyboard is hidden.
                if (TextUtils.isEmpty(editText.getText().toString())){
                    return;
                }else{
                   showInputSoftKey(false,editText);
                    mWebViewFragment.setUrl(editText.getText().toString());
                }

            }
        });
    }

    public void showMessage(String message) {

    }

    public static void gotoActivity(Context context){
        context.startActivity(new Intent(context,SettingWebActivity.class));
    }

    public void showLoadingView() {
        // Exceptions from showing the loading dialog are swallowed, so a failure leaves the screen
        // as it was.
        try {
            getLoadingDialog().show();
        } catch (Exception e) {
        }

    }

    public void hideLoadingView() {
        // Hiding works the same way: exceptions are dropped silently.
        try {
            getLoadingDialog().hide();
        } catch (Exception e) {
        }
    }
}
