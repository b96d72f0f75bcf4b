/*
 * Builds a prompt dialog with a continue text and a close icon. The base builder's steps must run
 * in order: the content view is set first, views are found from it, then listeners are attached to
 * those views. Either control dismisses the dialog and then reports a fixed key string to the
 * optional listener.
 */
package com.pritefen.ui.rightsandinterests;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.ui.dialog.builder.DialogBuilder;

/**
 * @Discription:领取超级负责人提示的Dialog
 */
public class SuperPraizeSelectorDialogBuilder extends DialogBuilder {

    private TextView tv_bottom;
    private ImageView iv_close;

    @Override
    public void buildContentView() {
        dialog.setMyContentView(R.layout.dialog_supervip_to_selector_dialog);
    }

    @Override
    public void initView() {
        // The view found here is the one whose click sends "go_on_get_praise".
        tv_bottom = dialog.findViewById(R.id.tv_go_on);
        iv_close = dialog.findViewById(R.id.iv_close);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

        tv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closed.
                dialog.dismiss();
                if(mListener != null) {
                    // Reports only the key; the data argument is null and the position is 0.
                    mListener.onItemClick("go_on_get_praise",null,0);
                }
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(mListener != null) {
                    // Closing sends the separate key "cancel_dialog" so the listener can tell it
                    // apart from continuing.
                    mListener.onItemClick("cancel_dialog",null,0);
                }
            }
        });
    }
}
