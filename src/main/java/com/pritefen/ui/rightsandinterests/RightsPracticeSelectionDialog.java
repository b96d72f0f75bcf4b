/*
 * Defines a dialog for sharing a poster. Construction applies a custom theme. On creation, the
 * share layout is inflated before view setup runs.
 */
package com.pritefen.ui.rightsandinterests;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.pritefen.R;

/**
 *  @描述：    我践行的精选 观看海报分享的Dialog
 */
public class RightsPracticeSelectionDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    /**
     * The one-argument constructor delegates to the themed constructor with
     * R.style.CustomDialogStyle, then keeps the context in mContext.
     */
    public RightsPracticeSelectionDialog(Context context) {
        this(context, R.style.CustomDialogStyle);
        mContext = context;
    }

    public RightsPracticeSelectionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before initView, so views looked up there already exist in the
        // dialog.
        setContentView(R.layout.dilog_rights_share_practice_selection);
        initView();
    }

    private void initView() {

    }

    @Override
    public void onClick(View v) {

    }
}
