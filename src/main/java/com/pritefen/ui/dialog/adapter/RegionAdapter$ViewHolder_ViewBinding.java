/*
 * Binds and clears the title view of RegionAdapter.ViewHolder for ButterKnife.
 */
package com.pritefen.ui.dialog.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class RegionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RegionAdapter.ViewHolder target;

    public RegionAdapter$ViewHolder_ViewBinding(RegionAdapter.ViewHolder target, View source) {
        this.target = target;

        // Fails if the row lacks tv_title or it is not a TextView, quoting the field name.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        RegionAdapter.ViewHolder target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
    }
}
