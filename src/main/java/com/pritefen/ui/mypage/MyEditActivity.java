/*
 * Lets the user edit one text value, a nickname (type 2) or a personal signature (type 5), and
 * hands the trimmed new text back to the caller that started it for a result. gotoActivity packs
 * the type and current value into the intent. initData reads them to set the hint, the prefilled
 * text and any length limit. save then either shows a hint toast, finishes with no result, or
 * finishes with RESULT_OK and the new text.
 */
package com.pritefen.ui.mypage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.utils.YHDXUtils;

public class MyEditActivity extends BaseActivity{
    TextView mHintText;
    EditText mSelectEidt;
    Button mCancalBtn;
    Button mSaveBtn;
    TextView mSelectLengthText;

    private int mEditType;
    private String mCurrent;
    /**
     * String resource shown as a toast when save finds the field empty; it is chosen per type in
     * initData.
     */
    private int mHintRedId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so any base-class setup
        // that reaches these fields finds them filled.
        setContentView(R.layout.dialog_eidt_select);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        int type = getIntent().getIntExtra("key_edit_type",-1);
        mCurrent = getIntent().getStringExtra("key_edit_current");
        // Only types 2 and 5 configure the screen; any other value, including the missing-extra
        // default -1, leaves the field empty and the hint unset.
        switch (type) {
            case 2://昵称
                mHintRedId = R.string.setting_nickname_input;
                mHintText.setText(YHDXUtils.getResString(R.string.setting_nickname_update));
                mSelectEidt.setText(mCurrent);
                // Puts the cursor after the prefilled text, e.g. at index 3 for "Tom".
                mSelectEidt.setSelection(mCurrent.length());
                mSelectLengthText.setVisibility(View.INVISIBLE);
                // Caps the nickname at 16 characters, whether typed or pasted; the signature case
                // sets no limit.
                mSelectEidt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                break;
            case 5://个性签名
                mHintRedId = R.string.myselect_slogan_edit;
                mSelectLengthText.setVisibility(View.INVISIBLE);
                mHintText.setText(YHDXUtils.getResString(R.string.myselect_slogan_edit));
                mSelectEidt.setText(mCurrent);
                mSelectEidt.setSelection(mCurrent.length());
                break;
        }
        mSelectEidt.setFocusable(true);
        mSelectEidt.setFocusableInTouchMode(true);
        mSelectEidt.requestFocus();
    }

    public void save(){
        String content = mSelectEidt.getText().toString().trim();
        // Input made only of spaces trims to empty and is treated as empty.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(mHintRedId);
        }else {
            // The comparison uses the trimmed text, so with mCurrent "Tom" an entry of " Tom "
            // finishes with no result set and the caller keeps its value.
            if (!TextUtils.equals(content,mCurrent)) {
                Intent intent = new Intent(this, ProductDetailThirdActivity.class);
                // Sends the trimmed text, so surrounding spaces do not reach the caller.
                intent.putExtra("key_edit_conent",content);
                this.setResult(RESULT_OK, intent);
                finish();
            }else {
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_save://保存
                save();
                break;
            case R.id.select_cancal://取消
                finish();
                break;

        }
    }

    /**
     * Request code 101 lets the caller's onActivityResult tell this result apart; the new text
     * comes back under key_edit_conent.
     */
    public static void gotoActivity(Activity context,int type, String current){
        Intent intent = new Intent(context,MyEditActivity.class);
        intent.putExtra("key_edit_type",type);
        intent.putExtra("key_edit_current",current);
        context.startActivityForResult(intent,101);
    }
}
