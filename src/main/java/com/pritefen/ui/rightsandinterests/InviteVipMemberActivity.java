/*
 * Sets the invite-VIP-member screen's layout as the content view, and only then passes creation on
 * to the base activity's onCreate.
 */
package com.pritefen.ui.rightsandinterests;

import android.os.Bundle;

import com.pritefen.BaseActivity;
import com.pritefen.R;

/**
 *  邀请新的VIP会员页面
 */
public class InviteVipMemberActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invite_vip_member_layout);
        super.onCreate(savedInstanceState);
    }
}
