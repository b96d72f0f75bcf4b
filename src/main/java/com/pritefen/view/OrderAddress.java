/*
 * Stacks three address views vertically, top to bottom in the order they are added: the empty
 * prompt, the address manager and the ID card form. The constructor leaves only the prompt
 * visible. Callers reach each child through its getter and switch its visibility themselves.
 */
package com.pritefen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Header of the order confirmation: the "add an address" prompt, the chosen address and the ID
 * card form of cross-border goods. Until an address arrives only the prompt shows.
 */
public class OrderAddress extends LinearLayout {

    private AddressEmptyView mAddressEmpty;
    private AddressManagerView mAddressManager;
    private IdentityCardVerificationView mIdentityCardVerificationView;

    public OrderAddress(Context context) {
        this(context, null);
    }

    public OrderAddress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mAddressEmpty = new AddressEmptyView(context);
        mAddressManager = new AddressManagerView(context);
        // Hidden with GONE, so these views take no space until a caller shows them.
        mAddressManager.setVisibility(GONE);
        mIdentityCardVerificationView = new IdentityCardVerificationView(context);
        mIdentityCardVerificationView.setVisibility(GONE);
        // Each child fills the width and wraps its height.
        addView(mAddressEmpty, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mAddressManager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mIdentityCardVerificationView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public AddressEmptyView getAddressEmpty() {
        return mAddressEmpty;
    }

    public AddressManagerView getAddressManager() {
        return mAddressManager;
    }

    public IdentityCardVerificationView getIdentityCardVerificationView() {
        return mIdentityCardVerificationView;
    }
}
