/*
 * Binds and clears the two child views of one location grid item holder. The constructor looks
 * each view up by id in the item view and stores it in the holder's fields. Unbind later nulls the
 * same fields.
 */
package com.pritefen.ui.location.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class LocationGridAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LocationGridAdapter.ViewHolder target;

    public LocationGridAdapter$ViewHolder_ViewBinding(LocationGridAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent, so item_locationgrid_layout must
        // contain both location_tv and layout.
        target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LocationGridAdapter.ViewHolder target = this.target;
        // A second unbind call on the same binding throws, because the first call already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.locationTv = null;
        target.layout = null;
    }
}
