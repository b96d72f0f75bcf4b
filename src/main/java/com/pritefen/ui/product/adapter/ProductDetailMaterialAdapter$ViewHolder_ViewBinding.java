/*
 * Binds each view field of the material adapter's row holder to the matching view in an inflated
 * row, and later clears those fields again. ButterKnife.bind in the holder's constructor finds
 * this class by the holder's binary name and calls its constructor with the holder and the row
 * view. Every field is therefore set before the holder's constructor goes on to use seekImgGrid.
 * unbind reverses the work once: it drops its own reference, then nulls each field, and a second
 * call throws.
 */
package com.pritefen.ui.product.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.view.MyGridView;

public class ProductDetailMaterialAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set in the constructor and reset to null by unbind, which relies on
   * that null to detect a repeated call.
   */
  private ProductDetailMaterialAdapter.ViewHolder target;

  /**
   * source is the inflated row root, and each lookup searches its subtree by id. If an id is
   * missing, or its view is not of the requested class or a subclass, the lookup throws
   * IllegalStateException carrying the quoted field description. A layout change that drops any of
   * these ids therefore fails when the holder is built, not later when the field is first used.
   */
  public ProductDetailMaterialAdapter$ViewHolder_ViewBinding(ProductDetailMaterialAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted strings appear only in error messages; the field itself is chosen by the
    // assignment, so a renamed field only needs its assignment and its message updated together.
    target.selectBannerTv = Utils.findRequiredViewAsType(source, R.id.select_banner_tv, "field 'selectBannerTv'", TextView.class);
    target.seekCreateHintTv = Utils.findRequiredViewAsType(source, R.id.seek_create_hint_tv, "field 'seekCreateHintTv'", TextView.class);
    target.seekTextimgBanner = Utils.findRequiredViewAsType(source, R.id.seek_textimg_banner, "field 'seekTextimgBanner'", LinearLayout.class);
    // SimpleDraweeView is the Fresco image view class; the layout must use it or a subclass under
    // this id for the cast to succeed.
    target.seekAvatorIv = Utils.findRequiredViewAsType(source, R.id.seek_avator_iv, "field 'seekAvatorIv'", SimpleDraweeView.class);
    target.seekDateTv = Utils.findRequiredViewAsType(source, R.id.seek_date_tv, "field 'seekDateTv'", TextView.class);
    target.seekMessageTv = Utils.findRequiredViewAsType(source, R.id.seek_message_tv, "field 'seekMessageTv'", TextView.class);
    target.seekNicknameTv = Utils.findRequiredViewAsType(source, R.id.seek_nickname_tv, "field 'seekNicknameTv'", TextView.class);
    target.seekFavoriteTimeTv = Utils.findRequiredViewAsType(source, R.id.seek_favorite_time_tv, "field 'seekFavoriteTimeTv'", TextView.class);
    target.seekStatusTv = Utils.findRequiredViewAsType(source, R.id.seek_status_tv, "field 'seekStatusTv'", TextView.class);
    target.materialClearLayout = Utils.findRequiredViewAsType(source, R.id.material_clear_layout, "field 'materialClearLayout'", LinearLayout.class);
    target.seekStatusLayout = Utils.findRequiredViewAsType(source, R.id.seek_status_layout, "field 'seekStatusLayout'", RelativeLayout.class);
    target.seekTopLayout = Utils.findRequiredViewAsType(source, R.id.seek_top_layout, "field 'seekTopLayout'", LinearLayout.class);
    // The layout must place MyGridView, or a subclass, under this id. The adapter then sets this
    // grid's column count, size and adapter through the field.
    target.seekImgGrid = Utils.findRequiredViewAsType(source, R.id.seek_img_grid, "field 'seekImgGrid'", MyGridView.class);
    target.seekVideoIv = Utils.findRequiredViewAsType(source, R.id.seek_video_iv, "field 'seekVideoIv'", SimpleDraweeView.class);
    target.seekVideoLayout = Utils.findRequiredViewAsType(source, R.id.seek_video_layout, "field 'seekVideoLayout'", FrameLayout.class);
    target.seekTypeContentLayout = Utils.findRequiredViewAsType(source, R.id.seek_type_content_layout, "field 'seekTypeContentLayout'", FrameLayout.class);
    target.seekLayoutLayout = Utils.findRequiredViewAsType(source, R.id.seek_layout_layout, "field 'seekLayoutLayout'", LinearLayout.class);
    target.seekProductImg = Utils.findRequiredViewAsType(source, R.id.seek_product_img, "field 'seekProductImg'", SimpleDraweeView.class);
    target.seekProductTv = Utils.findRequiredViewAsType(source, R.id.seek_product_tv, "field 'seekProductTv'", TextView.class);
    target.seekProductLayout = Utils.findRequiredViewAsType(source, R.id.seek_product_layout, "field 'seekProductLayout'", LinearLayout.class);
    target.stockoutLayout = Utils.findRequiredViewAsType(source, R.id.stockout_layout, "field 'stockoutLayout'", RelativeLayout.class);
    target.favoriteIv = Utils.findRequiredViewAsType(source, R.id.favorite_iv, "field 'favoriteIv'", SimpleDraweeView.class);
    target.favoriteCountTv = Utils.findRequiredViewAsType(source, R.id.favorite_count_tv, "field 'favoriteCountTv'", TextView.class);
    target.seekOptionFavoriteLayout = Utils.findRequiredViewAsType(source, R.id.seek_option_favorite_layout, "field 'seekOptionFavoriteLayout'", LinearLayout.class);
    target.seekOptionTransmitIv = Utils.findRequiredViewAsType(source, R.id.seek_option_transmit_iv, "field 'seekOptionTransmitIv'", SimpleDraweeView.class);
    target.seekOptionTransmitText = Utils.findRequiredViewAsType(source, R.id.seek_option_transmit_text, "field 'seekOptionTransmitText'", TextView.class);
    target.seekOptionTransmitLayout = Utils.findRequiredViewAsType(source, R.id.seek_option_transmit_layout, "field 'seekOptionTransmitLayout'", LinearLayout.class);
    target.seekOptionShareLayout = Utils.findRequiredViewAsType(source, R.id.seek_option_share_layout, "field 'seekOptionShareLayout'", LinearLayout.class);
    target.seekOptionLayout = Utils.findRequiredViewAsType(source, R.id.seek_option_layout, "field 'seekOptionLayout'", LinearLayout.class);
    target.seekDetailsLayout = Utils.findRequiredViewAsType(source, R.id.seek_details_layout, "field 'seekDetailsLayout'", RelativeLayout.class);
    target.seekTextimgLayout = Utils.findRequiredViewAsType(source, R.id.seek_textimg_layout, "field 'seekTextimgLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductDetailMaterialAdapter.ViewHolder target = this.target;
    // Unbinding is one-shot: after the first call target is null, so a second call throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields stops this binding from keeping the holder
    // reachable. The loop below works on the local copy.
    this.target = null;

    // Nulling every field lets the row's views be collected even while the holder is still
    // referenced. Any later read through the holder gets null, so unbind must come after the last
    // use of the row.
    target.selectBannerTv = null;
    target.seekCreateHintTv = null;
    target.seekTextimgBanner = null;
    target.seekAvatorIv = null;
    target.seekDateTv = null;
    target.seekMessageTv = null;
    target.seekNicknameTv = null;
    target.seekFavoriteTimeTv = null;
    target.seekStatusTv = null;
    target.materialClearLayout = null;
    target.seekStatusLayout = null;
    target.seekTopLayout = null;
    target.seekImgGrid = null;
    target.seekVideoIv = null;
    target.seekVideoLayout = null;
    target.seekTypeContentLayout = null;
    target.seekLayoutLayout = null;
    target.seekProductImg = null;
    target.seekProductTv = null;
    target.seekProductLayout = null;
    target.stockoutLayout = null;
    target.favoriteIv = null;
    target.favoriteCountTv = null;
    target.seekOptionFavoriteLayout = null;
    target.seekOptionTransmitIv = null;
    target.seekOptionTransmitText = null;
    target.seekOptionTransmitLayout = null;
    target.seekOptionShareLayout = null;
    target.seekOptionLayout = null;
    target.seekDetailsLayout = null;
    target.seekTextimgLayout = null;
  }
}
