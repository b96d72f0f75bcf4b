/*
 * Turns a mixed list of HomeBean items into RecyclerView rows for a shopping subject page. The row
 * kinds are full-width images, coupon images in one to three columns, special-topic images,
 * product cards in one to three columns, title rows and linked images. convert picks one binder
 * per view type registered in the constructor. Each binder casts the item to the entity class that
 * type carries, sizes the row's views from the screen width, then loads images through ImageLoader
 * or a Fresco controller. Most image heights come from a width and height parsed out of the image
 * URL by getImageSize; special-topic images are sized when the image finishes loading. The product
 * binders share the same price and promotion rules, and the single and double cards report cart
 * taps to the one listener set through setOnShoppingCarClickListener.
 */
package com.pritefen.ui.home.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.imageloader.ImageLoaderConfig;
import com.pritefen.common.logger.Logger;
import com.pritefen.protocol.entity.PromoteEntity;
import com.pritefen.protocol.entity.resp.HomeBean;
import com.pritefen.protocol.entity.resp.HomeProductBean;
import com.pritefen.protocol.entity.resp.HomeTitleBean;
import com.pritefen.protocol.entity.resp.SubjectDetailCouponEntity;
import com.pritefen.protocol.entity.resp.SubjectDetailEntity;
import com.pritefen.protocol.entity.resp.SubjectSpecialTopicImageEntity;
import com.pritefen.ui.home.HomeUtils;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.SpecifyDefaultItemUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.CornerImageView;

import java.util.List;

/**
 * RecyclerView reuses holders, so a binder has to put back every visibility, text and size it may
 * have changed for an earlier item. That is why several binders force a view VISIBLE first and
 * hide it again only when the current item needs that. Column cells take their side margins from
 * the item's location modulo the column count: in a two-column row, locations 0, 1, 2, 3 give
 * cells left, right, left, right.
 */
public class ShoppingSubjectAdapter extends BaseMultiItemQuickAdapter<HomeBean, BaseViewHolder> {

    /**
     * The single cart callback for the adapter. It is null until set, and both click handlers test
     * it for null before calling it.
     */
    private OnShoppingCarClickListener onShoppingCarClickListener;
    /**
     * Pixel sizes are converted once when the adapter is built and stay fixed for its lifetime.
     */
    private final int dp36 = YHDXUtils.dip2px(36);
    private final int dp12 = YHDXUtils.dip2px(12);
    private final int dp8 = YHDXUtils.dip2px(8);
    private final int dp5 = YHDXUtils.dip2px(5);
    private final int dp6 = YHDXUtils.dip2px(6);
    /**
     * Card width in two-column rows: the screen width minus 34 dp (12 dp outer margin and 5 dp
     * inner margin on each side), halved. At 1080 px and density 3 this is (1080 - 102) / 2 = 489.
     */
    private final int width_two = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(34)) / 2;
    /**
     * Cell width for three-column product rows: the screen width minus 36 dp, split in three. At
     * 1080 px and density 3 this is (1080 - 108) / 3 = 324.
     */
    private final int width_thrid = (YHDXUtils.m_widthPixels - dp36) / 3;
    /**
     * The 12 dp margin on each side of a row, added together. The coupon and linked-image layouts
     * subtract it before they split the remaining width into columns.
     */
    private final int lineSpace = YHDXUtils.dip2px(24);

    /**
     * Registers the layout each view type inflates, and convert has to handle the same keys. Types
     * 2 and 8 share item_theme_subject. Type 5 inflates a title layout that convert never binds.
     * The list passed in becomes the adapter's data.
     */
    public ShoppingSubjectAdapter(List<HomeBean> data) {
        super(data);
        addItemType(0, R.layout.item_image_subject_detail);
        addItemType(1, R.layout.item_single_product_shopping_subject);
        addItemType(2, R.layout.item_theme_subject);
        addItemType(3, R.layout.item_subject_coupon_layout);
        addItemType(4, R.layout.item_double_product_shopping_subject);
        addItemType(6, R.layout.item_three_product_subject);
        addItemType(5, R.layout.item_subject_title);
        addItemType(7, R.layout.item_shopping_subject_webview_one);//h5图片url
        addItemType(8, R.layout.item_theme_subject);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomeBean item, int position) {
        switch (helper.getItemViewType()) {
            case 0:
                imageContent(helper, item, position);
                break;
            case 1:
                productSingleContent(helper, item, position);
                break;
            case 2:
                ImageCoupon(helper, item);
                break;
            case 3:
                SpecialTopic(helper, item, position);
                break;
            case 4:
                productDoubleContent(helper, item, position);
                break;
            case 6:
                productThreeContent(helper, item, position);
                break;
            case 5:
                break;
            case 7:
            case 8:
                h5Image(helper, item);
                break;
        }
    }

    private void h5Image(BaseViewHolder helper, HomeBean item) {
        // A null item returns at once and leaves the recycled row as it was last bound.
        if (null == item) return;
        SubjectDetailEntity.LinkItemEntity itemEntity = (SubjectDetailEntity.LinkItemEntity) item;
        // One column fills the row less 24 dp. Two columns use the same cell sizing as two-column
        // coupons. Any other column count loads nothing.
        if (itemEntity.getColumns() == 1) {
            singleImage(helper, itemEntity.image);
        } else if (itemEntity.getColumns() == 2) {
            twoImage(helper, itemEntity.image, itemEntity.getLocation());
        }
    }

    private void singleImage(BaseViewHolder holder, String url) {
        // Loads the image, which may be animated, at the display width minus the 12 dp margin on
        // each side.
        ImageLoader.loadNetGIFDynamic((SimpleDraweeView) holder.getView(R.id.imageView), url, YHDXUtils.getDisplayWidth() - YHDXUtils.dip2px(24));
    }

    private void twoImage(BaseViewHolder holder, String url, int location) {
        View view = holder.getView(R.id.imageView);
        // changeTwoRelativeLayout sets the cell's width, height and margins. Its width, (screen -
        // 24 dp - 12 dp) / 2, equals the width passed to the loader below, because both subtract
        // 36 dp in total.
        changeTwoRelativeLayout(view, location, url);
        ImageLoader.loadNetGIFDynamic((SimpleDraweeView) holder.getView(R.id.imageView), url, (YHDXUtils.getDisplayWidth() - YHDXUtils.dip2px(36)) / 2);
    }

    private void ImageCoupon(BaseViewHolder helper, HomeBean item) {
        // getImageUrl also makes the image view visible or gone, so it runs before any other work
        // on this row.
        String url = getImageUrl(item, (SimpleDraweeView) helper.getView(R.id.imageView));
        int location = 0;
        SubjectDetailCouponEntity couponEntity = (SubjectDetailCouponEntity) item;
        // Reduces the location to a column index. With two columns, location 5 gives 1; with three
        // columns, location 5 gives 2. One column, or any other count, keeps 0.
        if (couponEntity.getColumns() == 2) {
            location = couponEntity.getLocation() % 2;
        } else if (couponEntity.getColumns() == 3) {
            location = couponEntity.getLocation() % 3;
        }
        CouponImageViewLayout(helper, couponEntity.getColumns(), url, location, couponEntity);
    }

    private void SpecialTopic(BaseViewHolder helper, HomeBean item, int position) {
        int location;
        SubjectSpecialTopicImageEntity specialTopicImageEntity = (SubjectSpecialTopicImageEntity) item;
        // Always taken modulo 2, whatever the column count, because only the two-column path reads
        // it.
        location = specialTopicImageEntity.getLocation() % 2;
        SpecialTopicImageViewLayout(helper, specialTopicImageEntity.getColumns(), specialTopicImageEntity.image, location, specialTopicImageEntity);
    }

    private void imageContent(BaseViewHolder helper, HomeBean item, int position) {
        // Binds a full-width image row, whose size comes from the dimensions embedded in the URL.
        SimpleDraweeView imageView = (SimpleDraweeView) helper.getView(R.id.imageView);
        String url = getImageUrl(item, imageView);
        if (!TextUtils.isEmpty(url)) {
            // The cast expects the image view's parent in item_image_subject_detail to be a
            // LinearLayout.
            LinearLayout.LayoutParams layoutParmas = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            int[] ints = getImageSize(url);
            int windowsWidth = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();
            // Scales the height to keep the URL's aspect ratio. A 1080 px window and a 750x300
            // image give 1080 * 300 / 750 = 432. With no usable width in the URL, the existing
            // height is kept.
            if (ints[0] != 0) {
                layoutParmas.height = windowsWidth * ints[1] / ints[0];
            }
            // Margins are cleared apart from an 8 dp top gap, so the image spans the whole window
            // width computed above.
            layoutParmas.width = windowsWidth;
            layoutParmas.leftMargin = 0;
            layoutParmas.rightMargin = 0;
            layoutParmas.topMargin = dp8;
            layoutParmas.bottomMargin = 0;
            imageView.setLayoutParams(layoutParmas);
            // The size computed above is also handed to the loader as its size arguments.
            ImageLoader.loadImageView(url, imageView, "!/fw/640", R.drawable.default_banner_home, layoutParmas.width, layoutParmas.height);
        }

    }

    /**
     * Loads a two-column special-topic image through a Fresco controller. When the final image
     * arrives, the view is given a half-row width and a 160:340 height-to-width ratio, whatever
     * the image's own size.
     */
    private void setSpeicalTopicListener(final SimpleDraweeView simpleDraweeView, String url) {
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                // With no image info the view keeps its current size.
                if (imageInfo == null) {
                    return;
                }
                ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
                // Same formula as width_two. At 1080 px and density 3 the width is 489 and the
                // height 489 * 160 / 340 = 230.
                layoutParams.width = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(34)) / 2;
                layoutParams.height = layoutParams.width * 160 / 340;
                simpleDraweeView.setLayoutParams(layoutParams);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                // Intermediate images are only logged; sizing waits for the final image.
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // A failure is only printed, so the view keeps its current size and whatever it
                // showed.
                throwable.printStackTrace();
            }

        };
        // The URL is passed through ImageLoaderConfig.backgroundStyle before parsing. Setting a
        // new controller replaces the one a recycled view held, so the listener above belongs to
        // this bind only.
        Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyle(url));
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(uri).build();
        simpleDraweeView.setController(controller);
    }


    /**
     * Loads a single-column special-topic image. When it arrives, the view is stretched to the
     * full screen width and its height scaled to the image's own aspect ratio. The real size is
     * known only after the image loads, so the row can change height after its first layout.
     */
    public void setControllerListener(final SimpleDraweeView simpleDraweeView, String url) {
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                if (imageInfo == null) {
                    return;
                }
                int realHeight = imageInfo.getHeight();
                int realWidth = imageInfo.getWidth();
                // For a 750x300 image on a 1080 px screen, the ratio is 1.44 and the height (int)
                // (300 * 1.44) = 432.
                float wdRatio = YHDXUtils.m_widthPixels * 1.0f / realWidth;
                ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
                int w = YHDXUtils.m_widthPixels;
                layoutParams.width = w;
                layoutParams.height = (int) (realHeight * wdRatio);
                simpleDraweeView.setLayoutParams(layoutParams);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }

        };
        // Same URL rewrite and controller replacement as setSpeicalTopicListener; only the sizing
        // rule in the listener differs.
        Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyle(url));
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(uri).build();
        simpleDraweeView.setController(controller);
    }

    /**
     * Picks the image URL for a title or coupon item and, as a side effect, shows or hides the
     * image view. It never returns null.
     */
    private String getImageUrl(HomeBean item, SimpleDraweeView imageView) {
        // Reset first, because a reused holder may still be GONE from an earlier item.
        imageView.setVisibility(View.VISIBLE);
        String url = "";
        if (item instanceof HomeTitleBean) {
            url = ((HomeTitleBean) item).imageUrl;
        } else if (item instanceof SubjectDetailCouponEntity) {
            //优惠券,可以领取或已领取的图片链接
            SubjectDetailCouponEntity couponEntity = (SubjectDetailCouponEntity) item;

            // Type 1 chooses between the used and unused images, type 2 uses merchimage, and any
            // other type hides the view and returns empty.
            int type = couponEntity.type;
            if (1 == type) {
                // A repeatable coupon always shows unUsedImage, even after it has been received. A
                // one-time coupon switches to usedImage once hasReceived is true.
                if (!couponEntity.isRepeatAward()) {
                    if (couponEntity.hasReceived()) {
                        //已领取的卡券展示已使用图片链接
                        url = couponEntity.usedImage;
                    } else {
                        // 未领取的卡券展示可领取卡券链接
                        url = couponEntity.unUsedImage;
                    }
                } else {
                    //可重复兑换的卡券展示未使用图片链接
                    url = couponEntity.unUsedImage;
                }
            } else if (2 == type) {
                url = couponEntity.merchimage;
            } else {
                url = "";
                imageView.setVisibility(View.GONE);
            }
        } else {
            // Items that are neither titles nor coupons get an empty URL and a hidden view.
            imageView.setVisibility(View.GONE);
        }
        // A null field becomes an empty string, so callers can pass the result to
        // TextUtils.isEmpty, string methods and loaders without a null check.
        url = null == url ? "" : url;
        return url;
    }

    /**
     * Binds a full-width product card: name, description, price line, promotion badge, cart
     * button, and sold-out and preheat labels. The badge is decided in two passes. First, tag
     * texts from promote_info are written into the amount view. Then the isPromotion and soldout
     * flags decide whether the computed cut amount replaces that text or the badge is hidden.
     */
    private void productSingleContent(BaseViewHolder helper, final HomeBean homeBean, int position) {
        // Sets the card margins before binding; the card itself keeps its layout width.
        changeGoodsItemViewLayoutSingle(helper);

        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) helper.getView(R.id.imageView);//商品图像
        TextView tv_activity_price_value_shopping_subject = (TextView) helper.getView(R.id.tv_activity_price_value_shopping_subject);//活动价
        TextView tv_prodpuct_name_single_shopping_subject = (TextView) helper.getView(R.id.tv_prodpuct_name_single_shopping_subject);//商品名称
        TextView tv_goods_description_shopping_subject = (TextView) helper.getView(R.id.tv_goods_description_shopping_subject);//商品描述
        TextView tv_promote_fee_single_shoppinhg_subject = (TextView) helper.getView(R.id.tv_promote_fee_single_shoppinhg_subject);//商品立减价
        ImageView iv_go_shopping_car_shopping_subject = (ImageView) helper.getView(R.id.iv_go_shopping_car_shopping_subject);//商品加入购物车
        final RelativeLayout relativeLayout = (RelativeLayout) helper.getView(R.id.rl_promotion_fee_single_shopping_subject);  //获得扣除费用的控件
        TextView tv_promotion_fee_key_single_shopping_subject = (TextView) helper.getView(R.id.tv_promotion_fee_key_single_shopping_subject); //获得key值(立减，最高立减)
        // Forced visible on every bind, because the branches below may hide it on a reused holder.
        tv_promotion_fee_key_single_shopping_subject.setVisibility(View.VISIBLE);

        final TextView prompt_name = (TextView) helper.getView(R.id.tv_activity_price_key_single_shopping_subject);

        TextView tv_preheat_date = (TextView) helper.getView(R.id.tv_preheat_date);
        TextView tv_sold_out = (TextView) helper.getView(R.id.tv_sold_out);

        final HomeProductBean itemData = ((HomeProductBean) homeBean);

        // Null name and description fields show as empty text instead of the previous item's.
        tv_prodpuct_name_single_shopping_subject.setText(itemData.abbreviation == null ? "" : itemData.abbreviation);
        tv_goods_description_shopping_subject.setText(itemData.promotionMerchContent == null ? "" : itemData.promotionMerchContent);

        String imageUrl = itemData.squareCoverImage;

        // Only the label changes here; the price below uses the same isPromotion test to pick its
        // value.
        if (itemData.isPromotion == 1) {
            prompt_name.setText("活动价：");
        } else {
            prompt_name.setText("会员价：");
        }

        String vipPrice = itemData.vipPrice == null ? "0" : itemData.vipPrice;
        // A promoted item shows promotionPriceAfter; any other item shows vipPrice, with "0" when
        // vipPrice is null.
        String echo_price = itemData.isPromotion == 1 ? itemData.promotionPriceAfter : vipPrice;
        SpannableStringBuilder spanEchoPrice = new SpannableStringBuilder();
        // The price line is the currency symbol and a space at 11 dp, then the amount at 25 dp in
        // bold. The true flag of AbsoluteSizeSpan makes the size dip rather than pixels.
        SpannableString echoRmb = new SpannableString(String.format("%s ",mContext.getString(R.string.rmb)));
        echoRmb.setSpan(new AbsoluteSizeSpan(11, true), 0, echoRmb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString echoSP = new SpannableString(String.valueOf(echo_price));
        echoSP.setSpan(new AbsoluteSizeSpan(25, true), 0, echoSP.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        echoSP.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, echoSP.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanEchoPrice.append(echoRmb).append(echoSP);
        tv_activity_price_value_shopping_subject.setText(spanEchoPrice);
        tv_activity_price_value_shopping_subject.setTextColor(mContext.getResources().getColor(R.color.color_eb6b55));

        // The cover image is loaded with 3 dp arguments on two corners and 0 on the other two.
        ImageLoader.loadCarouselItemXyCircle(imageUrl, simpleDraweeView, YHDXUtils.dip2px(3), 0, 0, YHDXUtils.dip2px(3));
        PromoteEntity tempProEntity = itemData.promote_info;
        boolean isShowPromote = false;
        // Type "3" tags count only when gift_merchtype is set. The loop does not stop at the first
        // match, so the last matching tag's text remains.
        if (null != tempProEntity && null != tempProEntity.gift_merchtype && null != tempProEntity.tags) {
            for (int i = 0; i < tempProEntity.tags.size(); i++) {
                if (tempProEntity.tags.get(i).type.equals("3")) {
                    tv_promote_fee_single_shoppinhg_subject.setText(tempProEntity.tags.get(i).text);
                    isShowPromote = true;
                }
            }
        }
        // Type "2" tags are checked second and overwrite any type "3" text, so a "2" tag takes
        // precedence. isShowPromote records that some tag text was placed.
        if (null != tempProEntity && null != tempProEntity.tags) {
            for (int i = 0; i < tempProEntity.tags.size(); i++) {
                if (tempProEntity.tags.get(i).type.equals("2")) {
                    tv_promote_fee_single_shoppinhg_subject.setText(tempProEntity.tags.get(i).text);
                    isShowPromote = true;

                }
            }
        }


        // Only a promoted item that is not sold out can show a cut amount. Without tag text the
        // amount is always shown. With tag text, SpecifyDefaultItemUtils.isShowCutMoney decides:
        // either the amount overwrites the tag text, or the tag text stays and its key label is
        // hidden.
        if (itemData.isPromotion == 1 && itemData.soldout != 1) {
            //isShowPromote为true表明已按标签设置了优惠文案
            if (!isShowPromote) {
                // displayPromotonType 1 and 2 choose the key label. Any other value leaves
                // whatever text the reused view already held.
                if (itemData.displayPromotonType == 1) {
                    tv_promotion_fee_key_single_shopping_subject.setText("立减");
                } else if (itemData.displayPromotonType == 2) {
                    tv_promotion_fee_key_single_shopping_subject.setText("最高立减");
                }
                relativeLayout.setVisibility(View.VISIBLE);
                SpannableStringBuilder spanPromotionAmount = new SpannableStringBuilder();
                // The amount is 14 dp yellow followed by "元" at 11 dp in white. A null
                // maxPromotionAmount shows as "0元".
                SpannableString sp = new SpannableString(itemData.maxPromotionAmount == null ? "0" : itemData.maxPromotionAmount);
                sp.setSpan(new AbsoluteSizeSpan(14, true), 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#fef794")), 0, sp.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                SpannableString yuan = new SpannableString("元");
                yuan.setSpan(new AbsoluteSizeSpan(11, true), 0, yuan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                yuan.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, yuan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spanPromotionAmount.append(sp);
                spanPromotionAmount.append(yuan);
                tv_promote_fee_single_shoppinhg_subject.setText(spanPromotionAmount);
            } else {
                // Same label and amount build as above, applied even though a tag text was placed
                // first.
                if (SpecifyDefaultItemUtils.isShowCutMoney(itemData)) {
                    if (itemData.displayPromotonType == 1) {
                        tv_promotion_fee_key_single_shopping_subject.setText("立减");
                    } else if (itemData.displayPromotonType == 2) {
                        tv_promotion_fee_key_single_shopping_subject.setText("最高立减");
                    }
                    relativeLayout.setVisibility(View.VISIBLE);
                    SpannableStringBuilder spanPromotionAmount = new SpannableStringBuilder();
                    SpannableString sp = new SpannableString(itemData.maxPromotionAmount == null ? "0" : itemData.maxPromotionAmount);
                    sp.setSpan(new AbsoluteSizeSpan(14, true), 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sp.setSpan(new ForegroundColorSpan(Color.parseColor("#fef794")), 0, sp.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                    SpannableString yuan = new SpannableString("元");
                    yuan.setSpan(new AbsoluteSizeSpan(11, true), 0, yuan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    yuan.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, yuan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spanPromotionAmount.append(sp);
                    spanPromotionAmount.append(yuan);
                    tv_promote_fee_single_shoppinhg_subject.setText(spanPromotionAmount);
                } else {
                    // Hiding only the key label leaves the tag text visible in the amount view.
                    tv_promotion_fee_key_single_shopping_subject.setVisibility(View.GONE);
                }
            }

        } else {
            // For an item that is not promoted, or is sold out: with no tag text the badge area
            // becomes INVISIBLE, so it still takes up space; with tag text the badge stays and
            // only its key label goes.
            if (!isShowPromote) {
                relativeLayout.setVisibility(View.INVISIBLE);
            } else {
                tv_promotion_fee_key_single_shopping_subject.setVisibility(View.GONE);
            }
        }

        // A new listener is set on every bind, so it always refers to the item bound last. It
        // reads soldout again at tap time and passes merchandiseId, which makes taps on sold-out
        // cards do nothing.
        iv_go_shopping_car_shopping_subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onShoppingCarClickListener && ((HomeProductBean) homeBean).soldout != 1) {
                    onShoppingCarClickListener.onShoppingCarClick(((HomeProductBean) homeBean).merchandiseId);
                }

            }
        });

        //判断商品是否售罄

        if (itemData.soldout == 1) {
            // A soldout value of 1 swaps in the disabled cart icon. setGone with true shows the
            // sold-out label, and false hides it.
            iv_go_shopping_car_shopping_subject.setImageResource(R.drawable.icon_shopping_car_shopping_subject_unable);
            helper.setGone(R.id.tv_sold_out, true);
        } else {
            iv_go_shopping_car_shopping_subject.setImageResource(R.drawable.icon_shopping_car_shopping_subject_enable);
            helper.setGone(R.id.tv_sold_out, false);
        }

        // Preheat and status are applied after the sold-out flag, so showNone can override the
        // label visibility set just above. The showNone call is skipped when promote_info is null.
        BusinessUtils.setPreheat(itemData.promote_info, tv_preheat_date);
        if (itemData.promote_info != null)
            HomeUtils.getInstance().showNone(tv_sold_out, itemData.promote_info.status, itemData.soldout);

    }

    /**
     * Binds a three-per-row product card. Unlike the other cards, tag texts go into the key label
     * rather than the amount view, and the price spans are smaller. The sold-out label and preheat
     * date are set inside each promotion branch instead of after them.
     */
    private void productThreeContent(BaseViewHolder helper, HomeBean item, int position) {
        HomeProductBean itemData = (HomeProductBean) item;
        // Column index from the location: location 4 gives 1, the middle cell.
        int three_location = itemData.getLocation() % 3;
        changeGoodSitemViewLayoutThree(three_location, width_thrid, helper);
        CornerImageView simpleDraweeView = (CornerImageView) helper.getView(R.id.imageView);
        TextView tv_product_name_three_shopping_subject = (TextView) helper.getView(R.id.tv_product_name_three_shopping_subject);
        TextView tv_activity_price_value_three_shopping_subject = (TextView) helper.getView(R.id.tv_activity_price_value_three_shopping_subject);
        final TextView prompt_name = (TextView) helper.getView(R.id.tv_activity_price_key_three_shopping_subject);
        ImageView iv_go_shopping_car_three_shopping_subject = (ImageView) helper.getView(R.id.iv_go_shopping_car_three_shopping_subject);
        // The image is loaded with size arguments of one third of the display width and 164.
        ImageLoader.loadImageView(itemData.squareCoverImage, simpleDraweeView, "!/fw/330", R.drawable.img_product_default1, YHDXUtils.getDisplayWidth() / 3, 164);
        final RelativeLayout relativeLayout = (RelativeLayout) helper.getView(R.id.rl_promotion_fee_three_shopping_subject);
        final TextView tv_promote_fee_three_shoppinhg_subject = (TextView) helper.getView(R.id.tv_promote_fee_three_shoppinhg_subject);
        // Forced visible on every bind, because both branches below may hide it on a reused
        // holder.
        tv_promote_fee_three_shoppinhg_subject.setVisibility(View.VISIBLE);
        final TextView tv_promotion_fee_key_three_shopping_subject = (TextView) helper.getView(R.id.tv_promotion_fee_key_three_shopping_subject);  //获得key值(立减，最高立减)
        TextView tv_preheat_date = (TextView) helper.getView(R.id.tv_preheat_date);
        TextView tv_sold_out = (TextView) helper.getView(R.id.tv_sold_out);

        PromoteEntity tempProEntity = itemData.promote_info;
        tv_product_name_three_shopping_subject.setText(itemData.abbreviation == null ? "" : itemData.abbreviation);
        if (itemData.isPromotion == 1) {
            prompt_name.setText("活动价： ");
        } else {
            prompt_name.setText("会员价： ");
        }

        boolean isShowPromote = false;
        // Same precedence as the other cards: type "3" needs gift_merchtype, type "2" is checked
        // later and wins, and within each loop the last match wins. Here the text goes into the
        // key label.
        if (null != tempProEntity && null != tempProEntity.gift_merchtype && null != tempProEntity.tags) {
            for (int i = 0; i < tempProEntity.tags.size(); i++) {
                if (tempProEntity.tags.get(i).type.equals("3")) {
                    tv_promotion_fee_key_three_shopping_subject.setText(tempProEntity.tags.get(i).text);
                    isShowPromote = true;
                }
            }
        }
        if (null != tempProEntity && null != tempProEntity.tags) {
            for (int i = 0; i < tempProEntity.tags.size(); i++) {
                if (tempProEntity.tags.get(i).type.equals("2")) {
                    tv_promotion_fee_key_three_shopping_subject.setText(tempProEntity.tags.get(i).text);
                    isShowPromote = true;
                }
            }
        }

        String vipPrice = itemData.vipPrice == null ? "0" : itemData.vipPrice;
        String echo_price = itemData.isPromotion == 1 ? itemData.promotionPriceAfter : vipPrice;
        SpannableStringBuilder spanEchoPrice = new SpannableStringBuilder();
        SpannableString echoRmb = new SpannableString(String.format("%s ",mContext.getString(R.string.rmb)));
        // Smaller than the other cards: the symbol is 10 dp and the amount 14 dp in bold.
        echoRmb.setSpan(new AbsoluteSizeSpan(10, true), 0, echoRmb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString echoSP = new SpannableString(String.valueOf(echo_price));
        echoSP.setSpan(new AbsoluteSizeSpan(14, true), 0, echoSP.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        echoSP.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, echoSP.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanEchoPrice.append(echoRmb).append(echoSP);
        tv_activity_price_value_three_shopping_subject.setText(spanEchoPrice);
        tv_activity_price_value_three_shopping_subject.setTextColor(mContext.getResources().getColor(R.color.color_eb6b55));


        // Same gate as the other cards: a cut amount is possible only for a promoted item that is
        // not sold out.
        if (itemData.isPromotion == 1 && itemData.soldout != 1) {
            //isShowPromote为true表明已按标签设置了优惠文案
            if (!isShowPromote) {
                if (itemData.displayPromotonType == 1) {
                    tv_promotion_fee_key_three_shopping_subject.setText("立减");
                } else if (itemData.displayPromotonType == 2) {
                    tv_promotion_fee_key_three_shopping_subject.setText("最高立减");
                }
                relativeLayout.setVisibility(View.VISIBLE);
                SpannableStringBuilder spanPromotionAmount = new SpannableStringBuilder();
                SpannableString sp = new SpannableString(itemData.maxPromotionAmount == null ? "0" : itemData.maxPromotionAmount);
                sp.setSpan(new AbsoluteSizeSpan(14, true), 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#fef794")), 0, sp.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                SpannableString yuan = new SpannableString("元");
                yuan.setSpan(new AbsoluteSizeSpan(11, true), 0, yuan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                yuan.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, yuan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spanPromotionAmount.append(sp);
                spanPromotionAmount.append(yuan);
                tv_promote_fee_three_shoppinhg_subject.setText(spanPromotionAmount);
            } else {
                // With tag text and isShowCutMoney true, the key label is overwritten when
                // displayPromotonType is 1 or 2, and the amount view gets the cut amount.
                // Otherwise the amount view is hidden and the tag text stays in the key label.
                if (SpecifyDefaultItemUtils.isShowCutMoney(itemData)) {
                    if (itemData.displayPromotonType == 1) {
                        tv_promotion_fee_key_three_shopping_subject.setText("立减");
                    } else if (itemData.displayPromotonType == 2) {
                        tv_promotion_fee_key_three_shopping_subject.setText("最高立减");
                    }
                    relativeLayout.setVisibility(View.VISIBLE);
                    SpannableStringBuilder spanPromotionAmount = new SpannableStringBuilder();
                    SpannableString sp = new SpannableString(itemData.maxPromotionAmount == null ? "0" : itemData.maxPromotionAmount);
                    sp.setSpan(new AbsoluteSizeSpan(14, true), 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sp.setSpan(new ForegroundColorSpan(Color.parseColor("#fef794")), 0, sp.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                    SpannableString yuan = new SpannableString("元");
                    yuan.setSpan(new AbsoluteSizeSpan(11, true), 0, yuan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    yuan.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, yuan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spanPromotionAmount.append(sp);
                    spanPromotionAmount.append(yuan);
                    tv_promote_fee_three_shoppinhg_subject.setText(spanPromotionAmount);
                } else {
                    tv_promote_fee_three_shoppinhg_subject.setVisibility(View.GONE);
                }
            }


            // This branch runs only when soldout is not 1, so the label is hidden here; showNone
            // below may still change it.
            if (itemData.soldout == 1) {
                helper.setGone(R.id.tv_sold_out, true);
            } else {
                helper.setGone(R.id.tv_sold_out, false);
            }

            BusinessUtils.setPreheat(itemData.promote_info, tv_preheat_date);
            if (itemData.promote_info != null)
                HomeUtils.getInstance().showNone(tv_sold_out, itemData.promote_info.status, itemData.soldout);
        } else {
            // For an item that is not promoted, or is sold out: with no tag text, both the amount
            // view and the badge area become INVISIBLE; with tag text, only the amount view is
            // hidden and the tag text stays in the key label.
            if (!isShowPromote) {
                tv_promote_fee_three_shoppinhg_subject.setVisibility(View.INVISIBLE);
                relativeLayout.setVisibility(View.INVISIBLE);
            } else {
                tv_promote_fee_three_shoppinhg_subject.setVisibility(View.GONE);
            }
            // Shows the sold-out label when soldout is 1 and hides it otherwise, before preheat
            // and showNone apply their settings.
            helper.setGone(R.id.tv_sold_out, itemData.soldout == 1);
            BusinessUtils.setPreheat(itemData.promote_info, tv_preheat_date);
            if (itemData.promote_info != null)
                HomeUtils.getInstance().showNone(tv_sold_out, itemData.promote_info.status, itemData.soldout);
        }
    }

    /**
     * Binds a two-per-row product card. Its price, tag, badge, cart and sold-out handling follow
     * the same rules as productSingleContent. The differences are the column sizing from
     * changeGoodsItemViewLayoutDouble and a plain network image load.
     */
    private void productDoubleContent(final BaseViewHolder helper, final HomeBean homeBean, int position) {
        HomeProductBean itemData = (HomeProductBean) homeBean;

        // Even locations take the left cell and odd locations the right.
        int double_location = itemData.getLocation() % 2;
        String imageUrl = itemData.squareCoverImage;
        changeGoodsItemViewLayoutDouble(double_location, width_two, helper);

        CornerImageView simpleDraweeView = (CornerImageView) helper.getView(R.id.imageView);//商品图像
        TextView tv_product_name_double_shopping_subject = (TextView) helper.getView(R.id.tv_product_name_double_shopping_subject);//商品名称
        TextView tv_goods_description_double_shopping_subject = (TextView) helper.getView(R.id.tv_goods_description_double_shopping_subject);//商品描述
        TextView tv_activity_price_value_double_shopping_subject = (TextView) helper.getView(R.id.tv_activity_price_value_double_shopping_subject);//活动价
        TextView tv_promote_fee_double_shoppinhg_subject = (TextView) helper.getView(R.id.tv_promote_fee_double_shoppinhg_subject);//商品立减价
        ImageView iv_go_shopping_car_double_shopping_subject = (ImageView) helper.getView(R.id.iv_go_shopping_car_double_shopping_subject);//商品加入购物车
        final RelativeLayout relativeLayout = (RelativeLayout) helper.getView(R.id.rl_promotion_fee_double_shopping_subject);
        final TextView tv_promotion_fee_key_double_shopping_subject = (TextView) helper.getView(R.id.tv_promotion_fee_key_double_shopping_subject); //获得key值(立减，最高立减)
        // Made visible again on every bind, because the badge branches may have hidden it on this
        // holder earlier.
        tv_promotion_fee_key_double_shopping_subject.setVisibility(View.VISIBLE);
        final TextView prompt_name = (TextView) helper.getView(R.id.tv_activity_price_key_double_shopping_subject);

        TextView tv_preheat_date = (TextView) helper.getView(R.id.tv_preheat_date);
        TextView tv_sold_out = (TextView) helper.getView(R.id.tv_sold_out);


        ImageLoader.loadNetImage(imageUrl, simpleDraweeView);
        tv_product_name_double_shopping_subject.setText(itemData.abbreviation == null ? "" : itemData.abbreviation);
        tv_goods_description_double_shopping_subject.setText(itemData.promotionMerchContent == null ? "" : itemData.promotionMerchContent);


        if (itemData.isPromotion == 1) {
            prompt_name.setText("活动价：");
        } else {
            prompt_name.setText("会员价：");
        }

        // Same price rule as the single card: promotionPriceAfter when promoted, otherwise
        // vipPrice with "0" for null, at the same 11 and 25 dp sizes.
        String vipPrice = itemData.vipPrice == null ? "0" : itemData.vipPrice;
        String echo_price = itemData.isPromotion == 1 ? itemData.promotionPriceAfter : vipPrice;
        SpannableStringBuilder spanEchoPrice = new SpannableStringBuilder();
        SpannableString echoRmb = new SpannableString(String.format("%s ", mContext.getString(R.string.rmb)));
        echoRmb.setSpan(new AbsoluteSizeSpan(11, true), 0, echoRmb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString echoSP = new SpannableString(String.valueOf(echo_price));
        echoSP.setSpan(new AbsoluteSizeSpan(25, true), 0, echoSP.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        echoSP.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, echoSP.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanEchoPrice.append(echoRmb).append(echoSP);
        tv_activity_price_value_double_shopping_subject.setText(spanEchoPrice);
        tv_activity_price_value_double_shopping_subject.setTextColor(mContext.getResources().getColor(R.color.color_eb6b55));
        PromoteEntity tempProEntity = itemData.promote_info;
        boolean isShowPromote = false;
        // Tag texts are written into the amount view, and a type "2" tag overwrites a type "3"
        // tag, as in the single card.
        if (null != tempProEntity && null != tempProEntity.gift_merchtype && null != tempProEntity.tags) {
            for (int i = 0; i < tempProEntity.tags.size(); i++) {
                if (tempProEntity.tags.get(i).type.equals("3")) {
                    tv_promote_fee_double_shoppinhg_subject.setText(tempProEntity.tags.get(i).text);
                    isShowPromote = true;
                }
            }
        }
        if (null != tempProEntity && null != tempProEntity.tags) {
            for (int i = 0; i < tempProEntity.tags.size(); i++) {
                if (tempProEntity.tags.get(i).type.equals("2")) {
                    tv_promote_fee_double_shoppinhg_subject.setText(tempProEntity.tags.get(i).text);
                    isShowPromote = true;
                }
            }
        }


        // Promoted and not sold out: the cut amount either fills an empty badge or, if
        // isShowCutMoney allows, replaces the tag text; otherwise the key label is hidden.
        if (itemData.isPromotion == 1 && itemData.soldout != 1) {
            if (!isShowPromote) {
                if (itemData.displayPromotonType == 1) {
                    tv_promotion_fee_key_double_shopping_subject.setText("立减");
                } else if (itemData.displayPromotonType == 2) {
                    tv_promotion_fee_key_double_shopping_subject.setText("最高立减");
                }
                relativeLayout.setVisibility(View.VISIBLE);
                SpannableStringBuilder spanPromotionAmount = new SpannableStringBuilder();
                SpannableString sp = new SpannableString(itemData.maxPromotionAmount == null ? "0" : itemData.maxPromotionAmount);
                sp.setSpan(new AbsoluteSizeSpan(14, true), 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#fef794")), 0, sp.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                SpannableString yuan = new SpannableString("元");
                yuan.setSpan(new AbsoluteSizeSpan(11, true), 0, yuan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                yuan.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, yuan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spanPromotionAmount.append(sp);
                spanPromotionAmount.append(yuan);
                tv_promote_fee_double_shoppinhg_subject.setText(spanPromotionAmount);
            } else {
                if (SpecifyDefaultItemUtils.isShowCutMoney(itemData)) {
                    if (itemData.displayPromotonType == 1) {
                        tv_promotion_fee_key_double_shopping_subject.setText("立减");
                    } else if (itemData.displayPromotonType == 2) {
                        tv_promotion_fee_key_double_shopping_subject.setText("最高立减");
                    }
                    relativeLayout.setVisibility(View.VISIBLE);
                    SpannableStringBuilder spanPromotionAmount = new SpannableStringBuilder();
                    SpannableString sp = new SpannableString(itemData.maxPromotionAmount == null ? "0" : itemData.maxPromotionAmount);
                    sp.setSpan(new AbsoluteSizeSpan(14, true), 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sp.setSpan(new ForegroundColorSpan(Color.parseColor("#fef794")), 0, sp.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                    SpannableString yuan = new SpannableString("元");
                    yuan.setSpan(new AbsoluteSizeSpan(11, true), 0, yuan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    yuan.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, yuan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spanPromotionAmount.append(sp);
                    spanPromotionAmount.append(yuan);
                    tv_promote_fee_double_shoppinhg_subject.setText(spanPromotionAmount);
                } else {
                    tv_promotion_fee_key_double_shopping_subject.setVisibility(View.GONE);
                }
            }
        } else {
            // Not promoted, or sold out: an empty badge keeps its space as INVISIBLE, while a tag
            // text stays with its key label hidden.
            if (!isShowPromote) {
                relativeLayout.setVisibility(View.INVISIBLE);
            } else {
                tv_promotion_fee_key_double_shopping_subject.setVisibility(View.GONE);
            }
        }


        // Rebound on every bind and checked against soldout at tap time, so a reused holder never
        // reports the previous item's merchandiseId.
        iv_go_shopping_car_double_shopping_subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onShoppingCarClickListener && ((HomeProductBean) homeBean).soldout != 1) {
                    onShoppingCarClickListener.onShoppingCarClick(((HomeProductBean) homeBean).merchandiseId);
                }

            }
        });

        //判断商品是否售罄
        if (itemData.soldout == 1) {
            // A soldout value of 1 switches to the disabled cart icon and shows the sold-out
            // label.
            iv_go_shopping_car_double_shopping_subject.setImageResource(R.drawable.icon_shopping_car_shopping_subject_unable);
            helper.setGone(R.id.tv_sold_out, true);
        } else {
            iv_go_shopping_car_double_shopping_subject.setImageResource(R.drawable.icon_shopping_car_shopping_subject_enable);
            helper.setGone(R.id.tv_sold_out, false);
        }

        // Applied last, so showNone decides the final state of the sold-out label whenever
        // promote_info is present.
        BusinessUtils.setPreheat(itemData.promote_info, tv_preheat_date);
        if (itemData.promote_info != null)
            HomeUtils.getInstance().showNone(tv_sold_out, itemData.promote_info.status, itemData.soldout);

    }

    /**
     * 详情里面的单个商品
     *
     * @param helper
     */

    private void changeGoodsItemViewLayoutSingle(BaseViewHolder helper) {
        // Keeps the card's width and sets 12 dp side margins. The top value 8 is passed to
        // setMargins as pixels.
        FrameLayout fl_root_goods_single_shopping_subject = (FrameLayout) helper.getView(R.id.fl_root_goods_single_shopping_subject);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) fl_root_goods_single_shopping_subject.getLayoutParams();
        layoutParams.setMargins(dp12, 8, dp12, 0);
        fl_root_goods_single_shopping_subject.setLayoutParams(layoutParams);
    }

    /**
     * 详情里面的两个商品
     *
     * @param position
     * @param width
     * @param helper
     */

    private void changeGoodsItemViewLayoutDouble(int position, int width, BaseViewHolder helper) {
        // Example at 1080 px and density 3: a left cell is 489 px wide with margins of 36 left and
        // 15 right; a right cell mirrors that. The row totals 36 + 489 + 15 + 15 + 489 + 36 =
        // 1080.
        FrameLayout rl_root_product_double_shopping_subject = (FrameLayout) helper.getView(R.id.rl_root_product_double_shopping_subject);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rl_root_product_double_shopping_subject.getLayoutParams();
        params.width = width;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Column 0 gets the wide outer margin on the left; every other value is treated as the
        // right column.
        if (position == 0) {
            params.setMargins(dp12, 8, dp5, 0);
        } else {
            params.setMargins(dp5, 8, dp12, 0);
        }
        rl_root_product_double_shopping_subject.setLayoutParams(params);
    }

    /**
     * 详情里面的三个商品
     *
     * @param position
     * @param width
     * @param helper
     */
    private void changeGoodSitemViewLayoutThree(int position, int width, BaseViewHolder helper) {
        // Chooses side margins by column: 0 gets 12 and 6 dp, 1 gets 6 and 6 dp, 2 gets 0 and 12
        // dp; any other value keeps the old margins. The changes are made on the view's existing
        // params object.
        FrameLayout rl = (FrameLayout) helper.getView(R.id.rl_root_product_three_shopping_subject);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rl.getLayoutParams();
        params.width = width;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (position == 0) {
            params.setMargins(dp12, 8, dp6, 0);
        } else if (position == 1) {
            params.setMargins(dp6, 8, dp6, 0);
        } else if (position == 2) {
            params.setMargins(0, 8, dp12, 0);
        }
    }

    private void SpecialTopicImageViewLayout(BaseViewHolder helper, int columns, String url, int three, SubjectSpecialTopicImageEntity subjectSpecialTopicImageEntity) {
        // One column is inset by 12 dp per side when the topic id is non-empty and not "0", and
        // fills the screen width otherwise. Two columns use twoSpecialTopic; any other count binds
        // nothing.
        if (columns == 1) {
            // TextUtils.isEmpty already rejects null, so this passes only for a non-empty id other
            // than "0".
            if (!TextUtils.isEmpty(subjectSpecialTopicImageEntity.specialTopicId) && subjectSpecialTopicImageEntity.specialTopicId != null && !subjectSpecialTopicImageEntity.specialTopicId.equals("0")) {
                changeTopicSingleLinearLayout(YHDXUtils.m_widthPixels - YHDXUtils.dip2px(24), helper, true);
                singleSpecialTopic(helper, url);
            } else {
                changeTopicSingleLinearLayout(YHDXUtils.m_widthPixels - YHDXUtils.dip2px(24), helper, false);
                singleSpecialTopic(helper, url);
            }
        } else if (columns == 2) {
            twoSpecialTopic(helper, url, three);
        }
    }

    private void singleSpecialTopic(BaseViewHolder helper, String url) {
        // Loads through setControllerListener, so the image view's height follows the decoded
        // image's aspect ratio.
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) helper.getView(R.id.imageView);
        setControllerListener(simpleDraweeView, url);
    }

    private void twoSpecialTopic(BaseViewHolder holder, String url, int three) {
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.imageView);
        LinearLayout.LayoutParams layoutParmas = (LinearLayout.LayoutParams) simpleDraweeView.getLayoutParams();
        simpleDraweeView.setLayoutParams(layoutParmas);
        // Sizes the outer container to width_two with column margins. The image view itself is
        // resized by setSpeicalTopicListener once the image loads.
        changeTopicDoubleLinearLayout(three, width_two, holder);
        setSpeicalTopicListener(simpleDraweeView, url);
    }

    /**
     * Two and three columns also pass the column index. One column and any unknown count use the
     * single-image layout.
     */
    private void CouponImageViewLayout(BaseViewHolder helper, int columns, String url, int three, SubjectDetailCouponEntity couponEntity) {
        if (columns == 1) {
            singleCoupon(helper, url, couponEntity);
        } else if (columns == 2) {
            twoCoupon(helper, url, three, couponEntity);
        } else if (columns == 3) {
            threeCoupon(helper, url, three, couponEntity);
        } else {
            singleCoupon(helper, url, couponEntity);
        }
    }

    private void singleCoupon(BaseViewHolder helper, String url, SubjectDetailCouponEntity couponEntity) {
        View view = helper.getView(R.id.imageView);
        // Loads at the size the layout just received, with 2 dp rounded corners. When the URL
        // carries no size, the height passed on is the view's current height.
        int[] w_h = changeSingleRelativeLayout(view, url);
        ImageLoader.loadRoundImageView(url, (SimpleDraweeView) helper.getView(R.id.imageView), YHDXUtils.dip2px(2), "!/fw/640", R.drawable.default_banner_home, w_h[0], w_h[1]);
    }

    private void twoCoupon(BaseViewHolder helper, String url, int three, SubjectDetailCouponEntity couponEntity) {
        View view = helper.getView(R.id.imageView);
        int[] w_h = changeTwoRelativeLayout(view, three, url);
        ImageLoader.loadRoundImageView(url, (SimpleDraweeView) helper.getView(R.id.imageView), YHDXUtils.dip2px(2), "!/fw/640", R.drawable.default_banner_home, w_h[0], w_h[1]);
    }

    private void threeCoupon(BaseViewHolder helper, String url, int three, SubjectDetailCouponEntity couponEntity) {
        View view = helper.getView(R.id.imageView);
        changeThreeRelativeLayout(view, three, url);
        // The size arguments here are the fixed values 218 and 234, not the computed cell size.
        ImageLoader.loadRoundImageView(url, (SimpleDraweeView) helper.getView(R.id.imageView), YHDXUtils.dip2px(2), "!/fw/640", R.drawable.default_banner_home, 218, 234);
    }

    /**
     * 优惠券 一张图
     *
     * @param view
     * @param url
     */
    private int[] changeSingleRelativeLayout(View view, String url) {
        // Example: on a 1080 px display at density 3, w = 1080 - 72 = 1008, and a 750x300 image
        // gives h = 1008 * 300 / 750 = 403.
        int w = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() - lineSpace;
        int h;
        int[] wAndh = getImageSize(url);
        // A missing or zero dimension keeps the existing height and avoids dividing by zero.
        if (wAndh[0] == 0 || wAndh[1] == 0) {
            h = 0;
        } else {
            h = w * wAndh[1] / wAndh[0];
        }

        GridLayoutManager.LayoutParams layoutParmas = (GridLayoutManager.LayoutParams) view.getLayoutParams();

        int b_dp12 = dp12;
        int b_dp8 = dp8;
        layoutParmas.width = w;
        layoutParmas.setMargins(b_dp12, b_dp8, b_dp12, 0);
        if (h > 0) {
            layoutParmas.height = h;
        }
        view.setLayoutParams(layoutParmas);
        // Returns the values after the update, so the caller's loader uses the final width and
        // height.
        return new int[]{layoutParmas.width, layoutParmas.height};
    }

    /**
     * 优惠券和h5图片 两张图
     * 宽度是屏幕宽度减去左右和中间的间距
     */
    private int[] changeTwoRelativeLayout(View view, int three, String url) {
        GridLayoutManager.LayoutParams layoutParmas = (GridLayoutManager.LayoutParams) view.getLayoutParams();

        int width = (((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() - lineSpace - dp12) / 2;
        int height;
        int[] wAndh = getImageSize(url);
        // As in the single-image case, an unknown size keeps the layout's existing height. Example:
        // 1080 px at density 3 gives width (1080 - 72 - 36) / 2 = 486, and a 750x300 image gets
        // height 194.
        if (wAndh[0] == 0 || wAndh[1] == 0) {
            height = 0;
        } else {
            height = width * wAndh[1] / wAndh[0];
        }
        layoutParmas.width = width;
        if (height > 0) {
            layoutParmas.height = height;
        }
        int b_dp8 = dp8;
        // The first column gets a 12 dp left margin and the second a 6 dp gap; right margins are
        // zero.
        if (three == 0) {
            layoutParmas.setMargins(dp12, b_dp8, 0, 0);
        } else {
            layoutParmas.setMargins(YHDXUtils.dip2px(6), b_dp8, 0, 0);
        }
        view.setLayoutParams(layoutParmas);
        return new int[]{layoutParmas.width, layoutParmas.height};
    }

    /**
     * 优惠券 三张图
     * 宽度是屏幕宽度减去行间距和两倍的dp12后三等分
     */
    private void changeThreeRelativeLayout(View view, int three, String url) {
        GridLayoutManager.LayoutParams layoutParmas = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // Example: at 1080 px and density 3 the width is (1080 - 72 - 72) / 3 = 312, and a 750x300
        // image gets height 312 * 300 / 750 = 124.
        layoutParmas.width = (((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() - lineSpace - dp12 * 2) / 3;
        int[] wAndh = getImageSize(url);
        if (wAndh[0] != 0 && wAndh[1] != 0) {
            layoutParmas.height = layoutParmas.width * wAndh[1] / wAndh[0];
        }
        int b_dp8 = dp8;
        // Left margins are 12, 8 and 4 dp for column 0, column 1 and any other value; right
        // margins are zero.
        if (three == 0) {
            layoutParmas.setMargins(dp12, b_dp8, 0, 0);
        } else if (three == 1) {
            layoutParmas.setMargins(YHDXUtils.dip2px(8), b_dp8, 0, 0);
        } else {
            layoutParmas.setMargins(YHDXUtils.dip2px(4), b_dp8, 0, 0);
        }
        view.setLayoutParams(layoutParmas);

    }

    /**
     * Sizes the container of a single-column topic row. An inset row gets the given width and 12
     * dp side margins; any other row takes the full screen width with none.
     */
    private void changeTopicSingleLinearLayout(int width, BaseViewHolder holder, boolean isTopic) {
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.linearLayout);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        if (isTopic) {
            layoutParams.width = width;
        } else {
            layoutParams.width = YHDXUtils.m_widthPixels;
        }
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int b_dp8 = 0;
        // The row at adapter position 0 gets no top gap; every later row gets 8 dp.
        if (holder.getLayoutPosition() != 0) {
            b_dp8 = dp8;
        }
        if (isTopic) {
            layoutParams.setMargins(dp12, b_dp8, dp12, 0);
        } else {
            layoutParams.setMargins(0, b_dp8, 0, 0);
        }
        linearLayout.setLayoutParams(layoutParams);

    }

    /**
     * Sizes the container of a two-column topic cell: the given width, wrap-content height, and 12
     * dp outer and 5 dp inner margins chosen by column.
     */
    private void changeTopicDoubleLinearLayout(int position, int width, BaseViewHolder holder) {
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.linearLayout);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int b_dp8 = dp8;
        if (position == 0) {
            layoutParams.setMargins(dp12, b_dp8, dp5, 0);
        } else {
            layoutParams.setMargins(dp5, b_dp8, dp12, 0);
        }
        linearLayout.setLayoutParams(layoutParams);
    }


    /**
     * 解析图片的长宽
     *
     * @param url
     * @return 返回长度是2的数组 下标是0代表宽度
     */
    private int[] getImageSize(String url) {
        // Reads the image size from the end of the URL, in the form "?w=W&h=H" or "?h=H&w=W".
        // Example: "...jpg?w=750&h=300" takes the width from between "?w=" and "&h=" and the
        // height from after "&h=", giving {750, 300}.
        if (!TextUtils.isEmpty(url) && url.contains("&h=")) {
            // The height is everything after the last "&h=". If another parameter follows it,
            // parseInt fails, the error is caught, and the method returns {0, 0}.
            String height = url.substring(url.lastIndexOf("&h=") + 3);
            String width = url.substring(url.lastIndexOf("?w=") + 3, url.lastIndexOf("&h="));
            if (!TextUtils.isEmpty(height) && !TextUtils.isEmpty(width)) {
                try {
                    return new int[]{Integer.parseInt(width), Integer.parseInt(height)};
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } else if (!TextUtils.isEmpty(url) && url.contains("&w=")) {
            // The reverse order, "...jpg?h=300&w=750", still returns the width first: {750, 300}.
            String width = url.substring(url.lastIndexOf("&w=") + 3);
            String height = url.substring(url.lastIndexOf("?h=") + 3, url.lastIndexOf("&w="));
            if (!TextUtils.isEmpty(height) && !TextUtils.isEmpty(width)) {
                try {
                    return new int[]{Integer.parseInt(width), Integer.parseInt(height)};
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        // {0, 0} means the size is unknown. Callers test for zero before dividing and then keep
        // the view's current height.
        return new int[]{0, 0};
    }

    /**
     * Replaces any earlier listener. Passing null turns cart callbacks off, because both click
     * handlers check for null.
     */
    public void setOnShoppingCarClickListener(OnShoppingCarClickListener onShoppingCarClickListener) {
        this.onShoppingCarClickListener = onShoppingCarClickListener;
    }

    /**
     * 加购物车点击接口
     */
    public interface OnShoppingCarClickListener {
        /**
         * Called with the merchandiseId of a single or double product card whose cart icon was
         * tapped while the item was not sold out.
         */
        void onShoppingCarClick(String merchandiseId);
    }

}
