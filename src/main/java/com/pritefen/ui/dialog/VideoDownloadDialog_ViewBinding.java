/*
 * Generated ButterKnife binding for VideoDownloadDialog that assigns tvContent and tvKnow. It
 * routes tv_know clicks to the dialog's onClickListener through a debouncing listener that drops
 * rapid repeat clicks. The clicked view is kept so unbind can remove that listener as well as
 * clearing both fields.
 */
package com.pritefen.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.R;

public class VideoDownloadDialog_ViewBinding implements Unbinder {
  private VideoDownloadDialog target;

  private View tvKnowView;

  public VideoDownloadDialog_ViewBinding(VideoDownloadDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoDownloadDialog_ViewBinding(final VideoDownloadDialog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_know, "field 'tvKnow' and method 'onClickListener'");
    target.tvKnow = Utils.castView(view, R.id.tv_know, "field 'tvKnow'", TextView.class);
    tvKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VideoDownloadDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvKnow = null;

    // Detaching the click listener stops the anonymous listener from keeping the dialog reachable
    // through the view.
    tvKnowView.setOnClickListener(null);
    tvKnowView = null;
  }
}
