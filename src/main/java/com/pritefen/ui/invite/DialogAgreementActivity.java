/*
 * Shows HTML agreement text from the launching intent and answers the caller. Agreeing sets
 * RESULT_OK with result "1" and finishes. Cancelling finishes without setting a result, so the
 * caller gets RESULT_CANCELED.
 */
package com.pritefen.ui.invite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pritefen.BaseActivity;
import com.pritefen.R;

/**
 * 会员购买须知：显示须知内容，同意时以 result "1" 返回给调用页（BuyVIPActivity.onActivityResult）
 */
public class DialogAgreementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dialog_agreement);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing or empty extra shows blank text, so null never reaches Html.fromHtml.
        String content = getIntent().getStringExtra("key_content");
        ((TextView) findViewById(R.id.agreement_content_tv)).setText(TextUtils.isEmpty(content) ? "" : Html.fromHtml(content));
        findViewById(R.id.agreement_consent_tv).setOnClickListener(this);
        findViewById(R.id.agreement_cancel_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.agreement_consent_tv:
                Intent data = new Intent();
                data.putExtra("result", "1");
                // The result is set before finish, so it is delivered to the caller's
                // onActivityResult.
                setResult(RESULT_OK, data);
                finish();
                break;
            case R.id.agreement_cancel_tv:
                finish();
                break;
        }
    }

    /**
     * requestCode comes back in the caller's onActivityResult and tells this dialog's answer apart
     * from other results.
     */
    public static void gotoActivity(Activity activity, String content, int requestCode, String url) {
        Intent intent = new Intent(activity, DialogAgreementActivity.class);
        intent.putExtra("key_content", content);
        intent.putExtra("key_url", url);
        activity.startActivityForResult(intent, requestCode);
    }
}
