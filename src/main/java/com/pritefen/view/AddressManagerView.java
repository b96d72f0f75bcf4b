/*
 * Builds its layout in code: a weighted column of texts, with the recipient and tag on top and the
 * address below, followed by a right-pointing arrow. setData both stores the entity and fills the
 * texts. isRefresh redraws only when the given address has the same addressId as the stored one.
 * cancale drops the stored entity but leaves the shown text as it is.
 */
package com.pritefen.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.protocol.entity.resp.RespAddressListEntity;
import com.pritefen.utils.YHDXUtils;

/**
 * The delivery address chosen for an order: recipient and phone, its tag and the full address,
 * with an arrow to pick another one.
 */
public class AddressManagerView extends LinearLayout {

    private TextView mRecipient;
    private TextView mTag;
    private TextView mAddress;
    private ImageView mRightArrow;
    /**
     * The last entity passed to setData, or null after a null setData or cancale.
     */
    private RespAddressListEntity.AddressEntity mEntity;

    public AddressManagerView(Context context) {
        this(context, null);
    }

    public AddressManagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = YHDXUtils.dip2px(15);
        setPadding(padding, padding, padding, padding);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        // Width 0 with weight 1 lets the text column take all the free width, which keeps the
        // arrow at the end.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        LinearLayout top = new LinearLayout(context);
        texts.addView(top);
        mRecipient = new TextView(context);
        mRecipient.setTextColor(Color.parseColor("#333333"));
        top.addView(mRecipient);
        mTag = new TextView(context);
        mTag.setTextColor(Color.parseColor("#991F5C"));
        mTag.setPadding(padding / 2, 0, 0, 0);
        top.addView(mTag);
        mAddress = new TextView(context);
        mAddress.setTextColor(Color.parseColor("#666666"));
        texts.addView(mAddress);
        mRightArrow = new ImageView(context);
        mRightArrow.setImageResource(R.drawable.nav_ic_back);
        // The back icon is turned 180 degrees so it points right.
        mRightArrow.setRotation(180);
        addView(mRightArrow);
    }

    public void setData(RespAddressListEntity.AddressEntity entity) {
        // The entity is stored before the null check. A null clears the entity but leaves the
        // previous text on screen.
        mEntity = entity;
        if (entity == null) {
            return;
        }
        // Null fields show as empty strings instead of "null".
        mRecipient.setText(value(entity.recipient) + "  " + value(entity.tel));
        mTag.setText(value(entity.typeName));
        // The tag view is hidden when typeName is empty.
        mTag.setVisibility(TextUtils.isEmpty(entity.typeName) ? GONE : VISIBLE);
        mAddress.setText(value(entity.provinceName) + value(entity.cityName) + value(entity.districtName) + value(entity.address));
    }

    private static String value(String text) {
        return text == null ? "" : text;
    }

    public RespAddressListEntity.AddressEntity getEntity() {
        return mEntity;
    }

    /**
     * When the given address is the one shown, it is shown again with its new content and true is
     * returned.
     */
    public boolean isRefresh(RespAddressListEntity.AddressEntity entity) {
        // Addresses are matched by addressId. TextUtils.equals treats two null ids as equal.
        if (mEntity == null || entity == null || !TextUtils.equals(mEntity.addressId, entity.addressId)) {
            return false;
        }
        setData(entity);
        return true;
    }

    /**
     * Whether the shown address carries a tag (home, school...).
     */
    public boolean isTag() {
        // The check looks at type or typeName, while the tag view shown depends only on typeName.
        return mEntity != null && (!TextUtils.isEmpty(mEntity.type) || !TextUtils.isEmpty(mEntity.typeName));
    }

    public ImageView getRightArrow() {
        return mRightArrow;
    }

    /**
     * Drops the address when the page goes away.
     */
    public void cancale() {
        mEntity = null;
    }
}
