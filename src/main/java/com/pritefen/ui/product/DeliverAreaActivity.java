/*
 * Shows a delivery-area text and a subtitle, both passed as intent extras by gotoActivity. The
 * close button is bound to onViewClicked, which finishes the screen. GetSpliteData reverses a
 * "<br/>"-separated string into newline-separated lines.
 */
package com.pritefen.ui.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.BaseActivity;
import com.pritefen.R;

public class DeliverAreaActivity extends BaseActivity {

    ImageView ivClose;
    TextView tvSubTitle;
    ScrollView scrollView;
    TextView btnComplete;
    TextView tvContent;
    private String deliverInfo;
    private String subtitle;

    /**
     * The extra keys must match the ones read in onCreate.
     */
    public static void gotoActivity(Activity activity,String deliverinfo,String subtitle) {
        Intent intent = new Intent(activity, DeliverAreaActivity.class);
        intent.putExtra("key_product_deliver",deliverinfo);
        intent.putExtra("key_product_deliver_area",subtitle);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound and extras are read before super.onCreate. This way the fields are
        // already set for anything the base class runs during its own onCreate.
        setContentView(R.layout.activity_deliver_area_newtips);
        ButterKnife.bind(this);

        deliverInfo = getIntent().getStringExtra("key_product_deliver");
        subtitle = getIntent().getStringExtra("key_product_deliver_area");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();

        // Missing or empty extras leave the text the layout defines.
        if(!TextUtils.isEmpty(deliverInfo)){
            tvContent.setText(deliverInfo);
        }
        if(!TextUtils.isEmpty(subtitle)){
            tvSubTitle.setText(subtitle);
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }
    /**
     * Splits on "<br/>" and joins the pieces in reverse order, each followed by a newline. For
     * example, "a<br/>b" gives "b\na\n". Each piece is also logged. A null argument throws.
     */
    private String GetSpliteData(String stringArr){
        String[] tempArr =stringArr.split("<br/>");
        String content = "";
        int len = tempArr.length;
        for(int i=0;i<tempArr.length;i++){
            Log.d("AlexSample", tempArr[len-i-1]);
            content+=tempArr[len-i-1]+"\n";
        }
        return content;
    }

    /**
     * Called by the debounced click listener on the close button, set up in
     * DeliverAreaActivity_ViewBinding.
     */
    public void onViewClicked() {
        this.finish();
    }
}
