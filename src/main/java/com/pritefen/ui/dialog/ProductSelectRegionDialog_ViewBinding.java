/*
 * Binds the region dialog's province and city radio buttons, the radio group, the list view and
 * the close icon into its fields by resource id. Binding through the dialog alone searches its
 * window's decor view, so it must run after setContentView. Every lookup is required and throws
 * with the field name if the id is missing or the widget type differs. The dialog wires its own
 * listeners, so unbind has no listeners to detach and only nulls the five fields.
 */
package com.pritefen.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class ProductSelectRegionDialog_ViewBinding implements Unbinder {
    private ProductSelectRegionDialog target;

    public ProductSelectRegionDialog_ViewBinding(ProductSelectRegionDialog target) {
        // Delegates to the two-argument form with the decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public ProductSelectRegionDialog_ViewBinding(ProductSelectRegionDialog target, View source) {
        this.target = target;
        target.rbProvince = Utils.findRequiredViewAsType(source, R.id.rb_province, "field 'rbProvince'", RadioButton.class);
        target.rbCity = Utils.findRequiredViewAsType(source, R.id.rb_city, "field 'rbCity'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ProductSelectRegionDialog target = this.target;
        // A second unbind throws here, because target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rbProvince = null;
        target.rbCity = null;
        target.radioGroup = null;
        target.listView = null;
        target.ivClose = null;
    }
}
