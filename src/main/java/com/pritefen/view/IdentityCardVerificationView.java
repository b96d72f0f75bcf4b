package com.pritefen.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.protocol.entity.resp.ReseAddressListhistoryIdCardEntity;
import com.pritefen.utils.YHDXUtils;

/**
 * ID card of the buyer, which customs need for cross-border goods. In edit mode the name and
 * number are typed and the button saves them; otherwise the saved ID shows masked and the button
 * switches back to editing.
 */
public class IdentityCardVerificationView extends LinearLayout {

    private TextView mSave;
    private TextView mShow;
    private LinearLayout mEditLayout;
    private EditText mName;
    private EditText mIdCard;
    private boolean mEditStatus = true;

    public IdentityCardVerificationView(Context context) {
        this(context, null);
    }

    public IdentityCardVerificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = YHDXUtils.dip2px(15);
        setPadding(padding, padding / 2, padding, padding / 2);
        LinearLayout title = new LinearLayout(context);
        addView(title);
        TextView titleText = new TextView(context);
        titleText.setText("身份证信息（海关清关需要）");
        titleText.setTextColor(Color.parseColor("#333333"));
        title.addView(titleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mSave = new TextView(context);
        mSave.setTextColor(Color.parseColor("#991F5C"));
        title.addView(mSave);
        mShow = new TextView(context);
        mShow.setTextColor(Color.parseColor("#666666"));
        addView(mShow);
        mEditLayout = new LinearLayout(context);
        mEditLayout.setOrientation(VERTICAL);
        addView(mEditLayout);
        mName = new EditText(context);
        mName.setHint("请输入身份证上的姓名");
        mEditLayout.addView(mName);
        mIdCard = new EditText(context);
        mIdCard.setHint("请输入18位身份证号");
        mEditLayout.addView(mIdCard);
        editMode(null);
    }

    public void setSaveOnClick(OnClickListener listener) {
        mSave.setOnClickListener(listener);
    }

    /**
     * With an ID it is shown saved; without one the empty form opens.
     */
    public void editMode(ReseAddressListhistoryIdCardEntity.Entity entity) {
        if (entity == null || TextUtils.isEmpty(entity.idCard)) {
            mName.setText("");
            mIdCard.setText("");
            eidtMode();
        } else {
            mName.setText(entity.idName);
            mIdCard.setText(entity.idCard);
            showSaved(entity.idCard, entity.idName);
        }
    }

    /**
     * Opens the form again, filled with the ID shown.
     */
    public void eidtMode() {
        mEditStatus = true;
        mEditLayout.setVisibility(VISIBLE);
        mShow.setVisibility(GONE);
        mSave.setVisibility(VISIBLE);
        mSave.setText("保存");
    }

    /**
     * Shows the order's ID read-only.
     */
    public void enabled(String idCard, String idName) {
        showSaved(idCard, idName);
        mSave.setVisibility(GONE);
    }

    private void showSaved(String idCard, String idName) {
        mEditStatus = false;
        mEditLayout.setVisibility(GONE);
        mShow.setVisibility(VISIBLE);
        mShow.setText((idName == null ? "" : idName) + "  " + mask(idCard));
        mSave.setVisibility(VISIBLE);
        mSave.setText("修改");
    }

    private static String mask(String idCard) {
        if (idCard == null || idCard.length() < 8) {
            return idCard == null ? "" : idCard;
        }
        StringBuilder masked = new StringBuilder(idCard.substring(0, 4));
        for (int i = 4; i < idCard.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(idCard.substring(idCard.length() - 4)).toString();
    }

    /**
     * True while the form is open, so the button saves it.
     */
    public boolean isModification() {
        return mEditStatus;
    }

    /**
     * True while the ID is still being typed, which blocks payment.
     */
    public boolean isEditStatus() {
        return mEditStatus;
    }

    public String getName() {
        return mName.getText().toString().trim();
    }

    public String getIdenitycard() {
        return mIdCard.getText().toString().trim();
    }
}
