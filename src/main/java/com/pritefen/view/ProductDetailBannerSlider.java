/*
 * Keeps a list of carousel files, with at most one video at index 0, and feeds it to an
 * AutoScrollViewPager through FilesAdapter. It also keeps two indicators in step with the selected
 * page. setData rebuilds the lists and the adapter. The indicator's video and picture buttons jump
 * the pager, and both onPageSelected and setData route through showPosition. mImages holds only
 * the picture URLs, in page order, for the gallery.
 */
package com.pritefen.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.engine.LoginEngine;
import com.pritefen.protocol.entity.Product;
import com.pritefen.ui.product.GalleryActivity;
import com.pritefen.ui.video.VideoActivity;
import com.pritefen.view.autoScrollViewPager.AutoScrollViewPager;
import com.pritefen.view.autoScrollViewPager.RecyclingPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the product detail carousel: the product's video (if any) comes first, then its
 * pictures. The picture/video switch and the "n/m" counter follow the page; tapping a picture
 * opens the gallery, tapping the video plays it.
 */
public class ProductDetailBannerSlider {

    /**
     * Used both to build page views and, when it is an Activity, to start the video or gallery
     * screens.
     */
    private final Context mContext;
    private final AutoScrollViewPager mPager;
    private final ProductDetailIndicatorView mIndicator;
    private final ProductDetailPageIndicator mPageIndicator;
    private final List<Product.CarouselFileListBean> mFiles = new ArrayList<>();
    private final List<String> mImages = new ArrayList<>();
    /**
     * True when the first page is a video; every position calculation shifts by one when it is
     * set.
     */
    private boolean mHasVideo;

    public ProductDetailBannerSlider(Context context, AutoScrollViewPager pager, ProductDetailIndicatorView indicator,
                                     ProductDetailPageIndicator pageIndicator) {
        mContext = context;
        mPager = pager;
        mIndicator = indicator;
        mPageIndicator = pageIndicator;
        mIndicator.SetOnVideoClickListener(new ProductDetailIndicatorView.OnVideoClickListener() {
            @Override
            public void onClick(View view) {
                mPager.setCurrentItem(0);
            }
        });
        mIndicator.SetOnImageClickListener(new ProductDetailIndicatorView.OnImageClickListener() {
            @Override
            public void onClick(View view) {
                // The first picture is page 1 when a video occupies page 0, else page 0.
                mPager.setCurrentItem(mHasVideo ? 1 : 0);
            }
        });
        mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
    }

    public void setData(Product product) {
        mFiles.clear();
        mImages.clear();
        mHasVideo = false;
        // Only the first file with a video URL is kept, moved to the front; later videos are
        // skipped. For example, the list video, pic A, video, pic B yields pages [video, A, B] and
        // images [A, B].
        if (product != null && product.carouselFileList != null) {
            for (Product.CarouselFileListBean file : product.carouselFileList) {
                if (!TextUtils.isEmpty(file.videoUrl)) {
                    if (!mHasVideo) {
                        mHasVideo = true;
                        mFiles.add(0, file);
                    }
                } else {
                    mFiles.add(file);
                    mImages.add(file.imageUrl);
                }
            }
        }
        // The video/picture switch is hidden when there are only pictures.
        mIndicator.setVisibility(mHasVideo ? View.VISIBLE : View.GONE);
        // A new adapter on each call, so getCount reflects the rebuilt lists.
        mPager.setAdapter(new FilesAdapter());
        mPager.setCurrentItem(0);
        showPosition(0);
    }

    private void showPosition(int position) {
        // Page 0 counts as the video only when a video exists.
        boolean onVideo = mHasVideo && position == 0;
        mIndicator.refreshIndicator(onVideo);
        // The n/m counter hides on the video page and when there are no files.
        mPageIndicator.setVisibility(onVideo || mFiles.isEmpty() ? View.GONE : View.VISIBLE);
        // Passes a 1-based picture number either way. With a video, page 2 of [video, A, B] passes
        // 2; without one, page 0 passes 1. The total passed is the full file count, video
        // included.
        mPageIndicator.upData(mHasVideo, mFiles.size(), mHasVideo ? position : position + 1);
    }

    /**
     * Stops the pager's auto-scroll; the host calls this when the screen is torn down.
     */
    public void onDestory() {
        mPager.stopAutoScroll();
    }

    private class FilesAdapter extends RecyclingPagerAdapter {

        @Override
        public int getCount() {
            return mFiles.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup container) {
            // Reuses a recycled SimpleDraweeView when the pager offers one.
            SimpleDraweeView image = convertView instanceof SimpleDraweeView
                    ? (SimpleDraweeView) convertView : new SimpleDraweeView(mContext);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final Product.CarouselFileListBean file = mFiles.get(position);
            // The video page shows the video's cover image as well.
            ImageLoader.loadNetImage(file.imageUrl, image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing opens from a non-Activity context, since both target screens are
                    // started from an Activity.
                    if (!(mContext instanceof Activity)) {
                        return;
                    }
                    if (!TextUtils.isEmpty(file.videoUrl)) {
                        // Reads the user id from LoginEngine at tap time.
                        VideoActivity.gotoActivity((Activity) mContext, file.videoUrl, file.imageUrl, LoginEngine.getUser().userid);
                    } else {
                        // The gallery opens on the tapped picture's index in mImages; with
                        // repeated URLs, indexOf picks the first match.
                        GalleryActivity.gotoActivity((Activity) mContext, mImages, mImages.indexOf(file.imageUrl), "商品详情");
                    }
                }
            });
            return image;
        }
    }
}
