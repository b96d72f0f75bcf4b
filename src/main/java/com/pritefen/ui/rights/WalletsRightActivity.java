/*
 * Shows the wallet rights layout and nothing else, setting it as the content view before the base
 * class's onCreate runs.
 */
package com.pritefen.ui.rights;

import android.os.Bundle;

import com.pritefen.BaseActivity;
import com.pritefen.R;

public class WalletsRightActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_rights_layout);
        super.onCreate(savedInstanceState);
    }
}
