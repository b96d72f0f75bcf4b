/*
 * Looks up the poster activity's views by resource ID and stores them in the activity's fields,
 * then clears those fields again on unbind. Either constructor does every lookup at once, and a
 * missing ID or a mismatched view type stops binding with an exception that names the field. The
 * binding keeps one reference to the activity, which unbind releases, so unbind can run only once
 * per binding.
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

public class ProductDetailsPosterForNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null value here as a repeated call.
   */
  private ProductDetailsPosterForNewActivity target;

  /**
   * Uses the activity's window decor view as the search root, so the activity's layout must
   * already be set or every required lookup fails.
   */
  public ProductDetailsPosterForNewActivity_ViewBinding(ProductDetailsPosterForNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written against source; the first missing or wrongly typed view
   * throws, leaving the earlier fields of target assigned and the later ones untouched.
   */
  public ProductDetailsPosterForNewActivity_ViewBinding(ProductDetailsPosterForNewActivity target,
      View source) {
    this.target = target;

    // Each call finds the view with the given ID under source and casts it to the class passed;
    // the quoted string only labels the field in the error message.
    target.ivSelectorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_selector_avatar, "field 'ivSelectorAvatar'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProductIntro = Utils.findRequiredViewAsType(source, R.id.tv_product_intro, "field 'tvProductIntro'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.ivSquareImg = Utils.findRequiredViewAsType(source, R.id.iv_square_img, "field 'ivSquareImg'", SimpleDraweeView.class);
    target.tvNormalPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_normal_price_tag, "field 'tvNormalPriceTag'", TextView.class);
    // The price field is typed as the app's own HomePriceView, so the layout must declare that
    // class, or a subclass, under this ID.
    target.tvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tvNormalPrice'", HomePriceView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_sub_title, "field 'tvProductSubTitle'", TextView.class);
    target.llDivideInfo = Utils.findRequiredViewAsType(source, R.id.ll_divide_info, "field 'llDivideInfo'", LinearLayout.class);
    target.rlMid = Utils.findRequiredViewAsType(source, R.id.rl_mid, "field 'rlMid'", RelativeLayout.class);
    target.rlPosterMid = Utils.findRequiredViewAsType(source, R.id.rl_poster_mid, "field 'rlPosterMid'", RelativeLayout.class);
    target.ivMiniCode = Utils.findRequiredViewAsType(source, R.id.iv_mini_code, "field 'ivMiniCode'", SimpleDraweeView.class);
    target.tvMiniNoteFirst = Utils.findRequiredViewAsType(source, R.id.tv_mini_note_first, "field 'tvMiniNoteFirst'", TextView.class);
    target.tvMiniNoteSecond = Utils.findRequiredViewAsType(source, R.id.tv_mini_note_second, "field 'tvMiniNoteSecond'", TextView.class);
    target.discountAmount = Utils.findRequiredViewAsType(source, R.id.discount_amount, "field 'discountAmount'", TextView.class);
    target.rlProductShareMain = Utils.findRequiredViewAsType(source, R.id.rl_product_share_main, "field 'rlProductShareMain'", RelativeLayout.class);
    target.ivShareWechat = Utils.findRequiredViewAsType(source, R.id.iv_share_wechat, "field 'ivShareWechat'", SimpleDraweeView.class);
    target.llShareWechat = Utils.findRequiredViewAsType(source, R.id.ll_share_wechat, "field 'llShareWechat'", LinearLayout.class);
    target.ivShareCircle = Utils.findRequiredViewAsType(source, R.id.iv_share_circle, "field 'ivShareCircle'", SimpleDraweeView.class);
    target.llShareCircle = Utils.findRequiredViewAsType(source, R.id.ll_share_circle, "field 'llShareCircle'", LinearLayout.class);
    target.ivShareSaveImg = Utils.findRequiredViewAsType(source, R.id.iv_share_save_img, "field 'ivShareSaveImg'", SimpleDraweeView.class);
    target.llShareSaveImg = Utils.findRequiredViewAsType(source, R.id.ll_share_save_img, "field 'llShareSaveImg'", LinearLayout.class);
    target.ivGoodStuff = Utils.findRequiredViewAsType(source, R.id.iv_good_stuff, "field 'ivGoodStuff'", ImageView.class);
    target.tvRetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_retail_price, "field 'tvRetailPrice'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvProductMerchtype = Utils.findRequiredViewAsType(source, R.id.tv_product_merchtype, "field 'tvProductMerchtype'", TextView.class);
    target.rlWhole = Utils.findRequiredViewAsType(source, R.id.rl_whole, "field 'rlWhole'", RelativeLayout.class);
  }

  /**
   * After this runs, the activity's view fields are null, and any code still reading them gets
   * null.
   */
  @Override
  public void unbind() {
    ProductDetailsPosterForNewActivity target = this.target;
    // A null target means unbind already ran; failing here makes a double unbind visible instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    // Nulling every field drops the activity's references to the views of the released layout.
    target.ivSelectorAvatar = null;
    target.tvName = null;
    target.tvProductIntro = null;
    target.rlTop = null;
    target.ivSquareImg = null;
    target.tvNormalPriceTag = null;
    target.tvNormalPrice = null;
    target.tvProductTitle = null;
    target.tvProductSubTitle = null;
    target.llDivideInfo = null;
    target.rlMid = null;
    target.rlPosterMid = null;
    target.ivMiniCode = null;
    target.tvMiniNoteFirst = null;
    target.tvMiniNoteSecond = null;
    target.discountAmount = null;
    target.rlProductShareMain = null;
    target.ivShareWechat = null;
    target.llShareWechat = null;
    target.ivShareCircle = null;
    target.llShareCircle = null;
    target.ivShareSaveImg = null;
    target.llShareSaveImg = null;
    target.ivGoodStuff = null;
    target.tvRetailPrice = null;
    target.ivClose = null;
    target.tvProductMerchtype = null;
    target.rlWhole = null;
  }
}
