/*
 * Shows a tips screen whose text gets two ranges recolored, and closes when the tip layout is
 * tapped. Views are bound in onCreate before the base class runs. initView styles the text and
 * sets the listener. gotoActivity is the entry point from another activity.
 */
package com.pritefen.ui.binding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.utils.ResourcesUtil;

public class CompleteInfoTipsActivity extends BaseActivity {

    TextView                mTipsText;
    LinearLayout                mTipsImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_complete_info_tips);
        // Binding comes before super.onCreate, so mTipsText and mTipsImage are already set by the
        // time the base class's onCreate runs.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mTipsImage.setOnClickListener(this);
        String text=mTipsText.getText().toString();
        SpannableString string=new SpannableString(text);
        // Offsets are end-exclusive character positions in the layout's text: 7 to 10 colors three
        // characters and 21 to 27 colors six. The text must be at least 27 characters long,
        // otherwise setSpan throws IndexOutOfBoundsException.
        string.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_850d4a)),7,10,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_850d4a)),21,27,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTipsText.setText(string);
    }



    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // This id is the one bound to mTipsImage, so tapping that layout closes the screen.
            case R.id.complete_info_layout:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();

    }


    public static void gotoActivity(Activity context) {
        Intent intent=new Intent(context,CompleteInfoTipsActivity.class);
        context.startActivity(intent);
    }

}
