/*
 * Binds the password notice dialog's message and button views. It wires the button to the dialog's
 * onClickListener through ButterKnife's debouncing listener, which drops rapid repeat clicks. The
 * button view is kept so that unbind can detach its listener as well as nulling the fields.
 */
package com.pritefen.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.R;

public class PasswordDialog_ViewBinding implements Unbinder {
    private PasswordDialog target;
    private View tvKnowView;

    public PasswordDialog_ViewBinding(PasswordDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public PasswordDialog_ViewBinding(final PasswordDialog target, View source) {
        this.target = target;
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // A single lookup serves both the field and the click method, so a failure message names
        // both.
        View view = Utils.findRequiredView(source, R.id.tv_know, "field 'tvKnow' and method 'onClickListener'");
        target.tvKnow = Utils.castView(view, R.id.tv_know, "field 'tvKnow'", TextView.class);
        this.tvKnowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        PasswordDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvContent = null;
        target.tvKnow = null;
        // The anonymous listener holds the dialog, so it is removed from the kept view before that
        // reference is dropped.
        this.tvKnowView.setOnClickListener(null);
        this.tvKnowView = null;
    }
}
