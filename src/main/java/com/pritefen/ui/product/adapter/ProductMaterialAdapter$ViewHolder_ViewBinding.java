/*
 * Connects each view field of ProductMaterialAdapter.ViewHolder to the matching child of an
 * inflated row, and later clears those fields. The constructor looks up every id in the source
 * view and casts the view to the field's type. unbind() detaches the holder and nulls every field.
 * The two must run in that order, and unbind() may succeed only once per binding.
 */
package com.pritefen.ui.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ProductMaterialAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind() sets it to null, which makes a second
   * unbind() fail.
   */
  private ProductMaterialAdapter.ViewHolder target;

  /**
   * Must run on the UI thread, with the inflated row as source. Each lookup finds the id inside
   * source and casts the view to the field's type. ButterKnife's findRequiredViewAsType throws
   * IllegalStateException, naming the quoted field, when the id is missing or the view has another
   * type. A layout that lacks any of these ids therefore fails here, not later in getView().
   */
  @UiThread
  public ProductMaterialAdapter$ViewHolder_ViewBinding(ProductMaterialAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Ids and types must match the @BindView declarations in ProductMaterialAdapter.ViewHolder. If
    // a widget type in the layout changes, the field type must change with it.
    target.mHeaderBanner = Utils.findRequiredViewAsType(source, R.id.seek_textimg_banner, "field 'mHeaderBanner'", LinearLayout.class);
    target.mAvatorImage = Utils.findRequiredViewAsType(source, R.id.seek_avator_iv, "field 'mAvatorImage'", SimpleDraweeView.class);
    target.mNicknameText = Utils.findRequiredViewAsType(source, R.id.seek_nickname_tv, "field 'mNicknameText'", TextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.seek_date_tv, "field 'mDateText'", TextView.class);
    target.mMessageText = Utils.findRequiredViewAsType(source, R.id.seek_message_tv, "field 'mMessageText'", TextView.class);
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.seek_status_tv, "field 'mStatusText'", TextView.class);
    // This is the image grid that ViewHolder's constructor hands its image adapter right after
    // binding, so it must be filled before that constructor goes on.
    target.mImgGridView = Utils.findRequiredViewAsType(source, R.id.seek_img_grid, "field 'mImgGridView'", MyGridView.class);
    target.mVideoImage = Utils.findRequiredViewAsType(source, R.id.seek_video_iv, "field 'mVideoImage'", SimpleDraweeView.class);
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.seek_video_layout, "field 'mVideoLayout'", FrameLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.seek_type_content_layout, "field 'mContentLayout'", FrameLayout.class);
    target.mProductImage = Utils.findRequiredViewAsType(source, R.id.seek_product_img, "field 'mProductImage'", SimpleDraweeView.class);
    target.mProductText = Utils.findRequiredViewAsType(source, R.id.seek_product_tv, "field 'mProductText'", TextView.class);
    target.mProductLayout = Utils.findRequiredViewAsType(source, R.id.seek_product_layout, "field 'mProductLayout'", LinearLayout.class);
    target.mOptionTransmitLayout = Utils.findRequiredViewAsType(source, R.id.seek_option_transmit_layout, "field 'mOptionTransmitLayout'", LinearLayout.class);
    target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.seek_option_share_layout, "field 'mShareLayout'", LinearLayout.class);
    target.seekOptionLayout = Utils.findRequiredViewAsType(source, R.id.seek_option_layout, "field 'seekOptionLayout'", LinearLayout.class);
    target.mDetailsLayout = Utils.findRequiredViewAsType(source, R.id.seek_details_layout, "field 'mDetailsLayout'", RelativeLayout.class);
    target.mSeekCreateHintText = Utils.findRequiredViewAsType(source, R.id.seek_create_hint_tv, "field 'mSeekCreateHintText'", TextView.class);
    target.mSeekTextimgLayout = Utils.findRequiredViewAsType(source, R.id.seek_textimg_layout, "field 'mSeekTextimgLayout'", LinearLayout.class);
    target.mSeekOptionFavoriteLayout = Utils.findRequiredViewAsType(source, R.id.seek_option_favorite_layout, "field 'mSeekOptionFavoriteLayout'", LinearLayout.class);
    target.mFavoriteImage = Utils.findRequiredViewAsType(source, R.id.favorite_iv, "field 'mFavoriteImage'", SimpleDraweeView.class);
    target.mFavoriteText = Utils.findRequiredViewAsType(source, R.id.favorite_count_tv, "field 'mFavoriteText'", TextView.class);
    target.mMaterialClearLayout = Utils.findRequiredViewAsType(source, R.id.material_clear_layout, "field 'mMaterialClearLayout'", LinearLayout.class);
    target.mSeekFavoriteTimeText = Utils.findRequiredViewAsType(source, R.id.seek_favorite_time_tv, "field 'mSeekFavoriteTimeText'", TextView.class);
    target.mSeekOptionTransmitImage = Utils.findRequiredViewAsType(source, R.id.seek_option_transmit_iv, "field 'mSeekOptionTransmitImage'", SimpleDraweeView.class);
    target.mSeektransmitText = Utils.findRequiredViewAsType(source, R.id.seek_option_transmit_text, "field 'mSeektransmitText'", TextView.class);
    target.mStockoutLayout = Utils.findRequiredViewAsType(source, R.id.stockout_layout, "field 'mStockoutLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductMaterialAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views. Code that uses the
    // holder after unbind() gets null views.
    target.mHeaderBanner = null;
    target.mAvatorImage = null;
    target.mNicknameText = null;
    target.mDateText = null;
    target.mMessageText = null;
    target.mStatusText = null;
    target.mImgGridView = null;
    target.mVideoImage = null;
    target.mVideoLayout = null;
    target.mContentLayout = null;
    target.mProductImage = null;
    target.mProductText = null;
    target.mProductLayout = null;
    target.mOptionTransmitLayout = null;
    target.mShareLayout = null;
    target.seekOptionLayout = null;
    target.mDetailsLayout = null;
    target.mSeekCreateHintText = null;
    target.mSeekTextimgLayout = null;
    target.mSeekOptionFavoriteLayout = null;
    target.mFavoriteImage = null;
    target.mFavoriteText = null;
    target.mMaterialClearLayout = null;
    target.mSeekFavoriteTimeText = null;
    target.mSeekOptionTransmitImage = null;
    target.mSeektransmitText = null;
    target.mStockoutLayout = null;
  }
}
