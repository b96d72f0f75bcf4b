/*
 * Binds the confirm dialog's message view and its yes and no buttons. Both buttons are wired to
 * the dialog's single onClickListener through separate debouncing listeners, so the dialog tells
 * them apart by view id. Each button view is also kept in a field of this binding, because unbind
 * must detach both listeners. Otherwise the anonymous listeners would keep holding the dialog
 * after its fields are cleared. Every lookup is required, so a missing id or a wrong widget type
 * throws while binding.
 */
package com.pritefen.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.R;

public class PasswordOutDialog_ViewBinding implements Unbinder {
    private PasswordOutDialog target;
    private View tvNoView;
    private View tvYesView;

    public PasswordOutDialog_ViewBinding(PasswordOutDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public PasswordOutDialog_ViewBinding(final PasswordOutDialog target, View source) {
        this.target = target;
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // The no button is looked up once and used for both the field and the click wiring, so a
        // failure message names both.
        View view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onClickListener'");
        target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
        this.tvNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        // The yes button goes through the same lookup, cast and wiring steps, using its own kept
        // reference.
        View view2 = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onClickListener'");
        target.tvYes = Utils.castView(view2, R.id.tv_yes, "field 'tvYes'", TextView.class);
        this.tvYesView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        PasswordOutDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvContent = null;
        target.tvNo = null;
        target.tvYes = null;
        // Listeners are detached from both kept views before the references are dropped. This
        // works only if the constructor completed, which is guaranteed because every lookup is
        // required.
        this.tvNoView.setOnClickListener(null);
        this.tvNoView = null;
        this.tvYesView.setOnClickListener(null);
        this.tvYesView = null;
    }
}
