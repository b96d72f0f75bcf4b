/*
 * Connects SeekPublishActivity's fields to the views in its layout by id, failing at once if a
 * required view is missing or has the wrong type. It also attaches a debounced click listener on
 * the product layout that calls the activity's onClick. unbind nulls every field, removes that
 * listener, and can run only once.
 */
package com.pritefen.ui.seek;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.view.SeekPublishGridView;

public class SeekPublishActivity_ViewBinding implements Unbinder {
  private SeekPublishActivity target;

  /**
   * Kept so that unbind can remove the click listener from the product layout.
   */
  private View view2131297721;

  public SeekPublishActivity_ViewBinding(SeekPublishActivity target) {
    // With no source view, the activity window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SeekPublishActivity_ViewBinding(final SeekPublishActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field if the id is missing or the
    // view is not of the given class.
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.publish_content_edit, "field 'mContentEdit'", EditText.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.publish_grid, "field 'mGridView'", SeekPublishGridView.class);
    target.mProductImage = Utils.findRequiredViewAsType(source, R.id.publish_product_iv, "field 'mProductImage'", ImageView.class);
    target.mProductText = Utils.findRequiredViewAsType(source, R.id.publish_product_tv, "field 'mProductText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.publish_product_layout, "field 'mProductLayout' and method 'onClick'");
    target.mProductLayout = Utils.castView(view, R.id.publish_product_layout, "field 'mProductLayout'", RelativeLayout.class);
    view2131297721 = view;
    // DebouncingOnClickListener drops clicks that arrive while a previous click is still being
    // posted, so fast double taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.publish_video_layout, "field 'mVideoLayout'", FrameLayout.class);
    target.mVideoImage = Utils.findRequiredViewAsType(source, R.id.publish_video_iv, "field 'mVideoImage'", SimpleDraweeView.class);
    target.mPublishVideoCloseLayout = Utils.findRequiredViewAsType(source, R.id.publish_video_close_layout, "field 'mPublishVideoCloseLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SeekPublishActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentEdit = null;
    target.mGridView = null;
    target.mProductImage = null;
    target.mProductText = null;
    target.mProductLayout = null;
    target.mVideoLayout = null;
    target.mVideoImage = null;
    target.mPublishVideoCloseLayout = null;

    // Removes the listener so that the view no longer holds a reference back to the activity.
    view2131297721.setOnClickListener(null);
    view2131297721 = null;
  }
}
