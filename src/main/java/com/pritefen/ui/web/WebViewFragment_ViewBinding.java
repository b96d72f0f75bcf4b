/*
 * Fills WebViewFragment's two view fields from the inflated layout and clears them again on
 * unbind; findRequired* throws if the layout lacks an id.
 */
package com.pritefen.ui.web;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;

    target.mWebveiwLay = Utils.findRequiredViewAsType(source, R.id.webveiw_lay, "field 'mWebveiwLay'", LinearLayout.class);
    target.mLineView = Utils.findRequiredView(source, R.id.line_view, "field 'mLineView'");
  }

  @Override
  public void unbind() {
    WebViewFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebveiwLay = null;
    target.mLineView = null;
  }
}
