/*
 * Binds ShopCartProductListActivity's title TextView and ListView by id on construction and nulls
 * both fields on unbind.
 */
package com.pritefen.ui.order;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class ShopCartProductListActivity_ViewBinding implements Unbinder {
  private ShopCartProductListActivity target;

  public ShopCartProductListActivity_ViewBinding(ShopCartProductListActivity target) {
    // Uses the decor view as the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShopCartProductListActivity_ViewBinding(ShopCartProductListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
    ShopCartProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes any later unbind call hit the exception above.
    this.target = null;

    target.tvTitle = null;
    target.listview = null;
  }
}
