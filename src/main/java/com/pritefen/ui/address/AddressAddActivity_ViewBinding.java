/*
 * Attaches the views of an AddressAddActivity to its fields by resource id and detaches them
 * again. The constructor fills every field and routes clicks on edDetail to onViewClicked. unbind
 * clears those fields and that listener, and it may run only once.
 */
package com.pritefen.ui.address;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.LoadingView;
import com.pritefen.view.MyGridView;

public class AddressAddActivity_ViewBinding implements Unbinder {
    private AddressAddActivity target;

    private View view2131296617;

    public AddressAddActivity_ViewBinding(AddressAddActivity target) {
        // Uses the activity's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
        this.target = target;

        View view;
        target.edRecipients = Utils.findRequiredViewAsType(source, R.id.edRecipients, "field 'edRecipients'", EditText.class);
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.edPhone, "field 'edPhone'", EditText.class);
        target.edRegion = Utils.findRequiredViewAsType(source, R.id.edRegion, "field 'edRegion'", Button.class);
        // edDetail is first fetched as a plain View, so the same object can receive the click
        // listener and be kept for unbind.
        view = Utils.findRequiredView(source, R.id.edDetail, "field 'edDetail' and method 'onViewClicked'");
        target.edDetail = Utils.castView(view, R.id.edDetail, "field 'edDetail'", EditText.class);
        view2131296617 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.productTag = Utils.findRequiredViewAsType(source, R.id.product_tag, "field 'productTag'", MyGridView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
        target.btnOperate = Utils.findRequiredViewAsType(source, R.id.btnOperate, "field 'btnOperate'", TextView.class);
    }

    @Override
    public void unbind() {
        AddressAddActivity target = this.target;
        // A second call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edRecipients = null;
        target.edPhone = null;
        target.edRegion = null;
        target.edDetail = null;
        target.productTag = null;
        target.checkBox = null;
        target.loadingView = null;
        target.btnOperate = null;

        view2131296617.setOnClickListener(null);
        view2131296617 = null;
    }
}
