/*
 * Looks up each of the poster activity's view fields by layout id and casts each view to the
 * field's declared type. Each lookup is required: a missing id or a view of another class throws
 * while the binding is built. The activity's layout must therefore contain every id below before
 * construction. Several field names differ from their ids, so find the id in the matching line
 * when editing the layout.
 */
package com.pritefen.ui.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.ui.home.view.HomePriceView;

/**
 * Binds each view field of the poster activity to its layout view by id, and unbind() clears them
 * all again.
 */
public class ProductDetailsPosterActivity_ViewBinding implements Unbinder {
  private ProductDetailsPosterActivity target;

  public ProductDetailsPosterActivity_ViewBinding(ProductDetailsPosterActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailsPosterActivity_ViewBinding(ProductDetailsPosterActivity target, View source) {
    this.target = target;

    // ivMiniCode is read from the id mini_image as a SimpleDraweeView.
    target.ivMiniCode = Utils.findRequiredViewAsType(source, R.id.mini_image, "field 'ivMiniCode'", SimpleDraweeView.class);
    target.ivGoodStuff = Utils.findRequiredViewAsType(source, R.id.iv_goodstuff, "field 'ivGoodStuff'", ImageView.class);
    target.rlMid = Utils.findRequiredViewAsType(source, R.id.rl_mid, "field 'rlMid'", RelativeLayout.class);
    target.ivSelectorAvatar = Utils.findRequiredViewAsType(source, R.id.selector_avatar, "field 'ivSelectorAvatar'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.poster_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductSubTitle = Utils.findRequiredViewAsType(source, R.id.poster_product_subtitle, "field 'tvProductSubTitle'", TextView.class);
    // tvProductMerchtype comes from poster_product_blue_tag, and discountAmount on the next line
    // from poster_promotion_discount_tag.
    target.tvProductMerchtype = Utils.findRequiredViewAsType(source, R.id.poster_product_blue_tag, "field 'tvProductMerchtype'", TextView.class);
    target.discountAmount = Utils.findRequiredViewAsType(source, R.id.poster_promotion_discount_tag, "field 'discountAmount'", TextView.class);
    target.tvNormalPriceTag = Utils.findRequiredViewAsType(source, R.id.poster_normal_price_tag, "field 'tvNormalPriceTag'", TextView.class);
    // tvNormalPrice is a HomePriceView, so that id must name this custom view class in the layout;
    // a plain TextView there would make the lookup throw.
    target.tvNormalPrice = Utils.findRequiredViewAsType(source, R.id.poster_normal_price, "field 'tvNormalPrice'", HomePriceView.class);
    target.tvProductIntro = Utils.findRequiredViewAsType(source, R.id.poster_product_info, "field 'tvProductIntro'", TextView.class);
    target.ivSquareImg = Utils.findRequiredViewAsType(source, R.id.poster_square_image, "field 'ivSquareImg'", SimpleDraweeView.class);
    target.llDivideInfo = Utils.findRequiredViewAsType(source, R.id.ll_divideinfo, "field 'llDivideInfo'", LinearLayout.class);
    target.tvMiniNoteSecond = Utils.findRequiredViewAsType(source, R.id.mini_note_second, "field 'tvMiniNoteSecond'", TextView.class);
    target.tvMiniNoteFirst = Utils.findRequiredViewAsType(source, R.id.mini_note_first, "field 'tvMiniNoteFirst'", TextView.class);
    // The ids starting with tv_share_ are bound as SimpleDraweeView images, each paired with the
    // ll_share_ LinearLayout on the following line.
    target.ivShareSaveImg = Utils.findRequiredViewAsType(source, R.id.tv_share_save_image, "field 'ivShareSaveImg'", SimpleDraweeView.class);
    target.llShareSaveImg = Utils.findRequiredViewAsType(source, R.id.ll_share_save_image, "field 'llShareSaveImg'", LinearLayout.class);
    target.ivShareCircle = Utils.findRequiredViewAsType(source, R.id.tv_share_wechat_circle, "field 'ivShareCircle'", SimpleDraweeView.class);
    target.llShareCircle = Utils.findRequiredViewAsType(source, R.id.ll_share_wechat_circle, "field 'llShareCircle'", LinearLayout.class);
    target.ivShareWechat = Utils.findRequiredViewAsType(source, R.id.tv_share_wechat, "field 'ivShareWechat'", SimpleDraweeView.class);
    target.llShareWechat = Utils.findRequiredViewAsType(source, R.id.ll_share_wechat, "field 'llShareWechat'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlPosterMid = Utils.findRequiredViewAsType(source, R.id.rl_poster_mid, "field 'rlPosterMid'", RelativeLayout.class);
    // ivClose uses the id close.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'ivClose'", ImageView.class);
    target.rlWhole = Utils.findRequiredViewAsType(source, R.id.rlwhole_view, "field 'rlWhole'", RelativeLayout.class);
    // rlProductShareMain is cast to LinearLayout, so the view with rl_product_share_main must be a
    // LinearLayout.
    target.rlProductShareMain = Utils.findRequiredViewAsType(source, R.id.rl_product_share_main, "field 'rlProductShareMain'", LinearLayout.class);
    target.tvPreheatDate = Utils.findRequiredViewAsType(source, R.id.tv_preheat_date, "field 'tvPreheatDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailsPosterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are, so any later unbind fails at the check above.
    this.target = null;

    // Every field bound in the constructor is cleared here, so the activity keeps no views after
    // unbind; a field added to the constructor needs a matching line in this list.
    target.ivMiniCode = null;
    target.ivGoodStuff = null;
    target.rlMid = null;
    target.ivSelectorAvatar = null;
    target.tvName = null;
    target.tvProductTitle = null;
    target.tvProductSubTitle = null;
    target.tvProductMerchtype = null;
    target.discountAmount = null;
    target.tvNormalPriceTag = null;
    target.tvNormalPrice = null;
    target.tvProductIntro = null;
    target.ivSquareImg = null;
    target.llDivideInfo = null;
    target.tvMiniNoteSecond = null;
    target.tvMiniNoteFirst = null;
    target.ivShareSaveImg = null;
    target.llShareSaveImg = null;
    target.ivShareCircle = null;
    target.llShareCircle = null;
    target.ivShareWechat = null;
    target.llShareWechat = null;
    target.llBottom = null;
    target.rlPosterMid = null;
    target.ivClose = null;
    target.rlWhole = null;
    target.rlProductShareMain = null;
    target.tvPreheatDate = null;
  }
}
