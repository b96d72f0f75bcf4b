/*
 * Fills and later clears the four view fields of the comment holder used for rows with images.
 * ButterKnife.bind in that holder's constructor finds this class by name and runs this constructor
 * with the inflated row view.
 */
package com.pritefen.ui.product.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class ProductDetilsCommentAdapter$ViewHolderImgExit_ViewBinding implements Unbinder {
  private ProductDetilsCommentAdapter.ViewHolderImgExit target;

  public ProductDetilsCommentAdapter$ViewHolderImgExit_ViewBinding(ProductDetilsCommentAdapter.ViewHolderImgExit target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the row layout lacks the id or holds a view of
    // another type under it.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.tvCommentorName = Utils.findRequiredViewAsType(source, R.id.tv_commentor_name, "field 'tvCommentorName'", TextView.class);
    target.commentRatingbar = Utils.findRequiredViewAsType(source, R.id.comment_ratingbar, "field 'commentRatingbar'", RatingBar.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDetilsCommentAdapter.ViewHolderImgExit target = this.target;
    // unbind works only once. A repeated call throws, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvCommentorName = null;
    target.commentRatingbar = null;
    target.tvCommentContent = null;
  }
}
