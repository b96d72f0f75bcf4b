/*
 * Drives an auto-scrolling pager of image URLs with a row of dot indicators kept in step with the
 * shown page. With more than one URL the adapter reports a large fixed page count and maps each
 * page back to a real index by modulo, so the pager can scroll far in either direction. setData
 * starts the pager near the middle of that range. The page-change listener and click forwarding
 * both read the adapter's URL list. onResume and onPause start and stop the automatic scrolling.
 */
package com.pritefen.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.ProductDetailsEntity;
import com.pritefen.view.autoScrollViewPager.AutoScrollViewPager;
import com.pritefen.view.autoScrollViewPager.RecyclingPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BannerSlider {

    private final AutoScrollViewPager mAutoScrollViewPager;
    private final ViewGroup mIndicator;
    private final BannerAdapter mBannerAdapter = new BannerAdapter();
    private OnClickListener mOnClickListener;

    public BannerSlider(AutoScrollViewPager autoScrollViewPager, ViewGroup indicator) {
        mAutoScrollViewPager = autoScrollViewPager;
        mIndicator = indicator;
        // Auto-scroll advances every 3000 ms once started by onResume.
        mAutoScrollViewPager.setInterval(3000);
        mAutoScrollViewPager.setOnPageChangeListener(mOnPageChangeListener);
        mAutoScrollViewPager.setSlideBorderMode(1);
    }

    public void onResume() {
        mAutoScrollViewPager.startAutoScroll();
    }

    public void onPause() {
        mAutoScrollViewPager.stopAutoScroll();
    }

    /**
     * data must not be null, since its size is read directly. Indicators are rebuilt before the
     * first item is set, so the focus refresh has dots to mark.
     */
    public void setData(List<String> data, OnClickListener onClickListener) {
        mBannerAdapter.setData(data);
        mAutoScrollViewPager.setAdapter(mBannerAdapter);
        mOnClickListener = onClickListener;
        resetIndicator(data.size());
        // start near the middle of the looping range, aligned to the first item
        int position = data.size() > 1 ? 16383 / data.size() * data.size() : 0;
        mAutoScrollViewPager.setCurrentItem(position);
        refreshIndicatorFocus(mBannerAdapter.getPosition(position));
    }

    /**
     * Only the URL list and the dots are emptied; the click listener and the pager's current item
     * are left as they were.
     */
    public void clear() {
        mBannerAdapter.setData(null);
        resetIndicator(0);
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Converts the pager page to a real index; e.g. page 16382 with 5 URLs lights dot 2.
            int positionWithSize = mBannerAdapter.getPosition(position);
            refreshIndicatorFocus(positionWithSize);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Each dot gets left padding from a dimension resource. Dots get no image here, so they stay
     * blank until refreshIndicatorFocus assigns one.
     */
    private void resetIndicator(int size) {
        mIndicator.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(mIndicator.getContext());
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setPadding(mIndicator.getResources().getDimensionPixelSize(R.dimen.selectionfragment_layout_imageview_paddingleft), 0, 0, 0);
            mIndicator.addView(imageView);
        }
    }

    /**
     * Only the dot at position gets the selected drawable. A position outside the child range
     * leaves every dot unselected.
     */
    private void refreshIndicatorFocus(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            View itemView = mIndicator.getChildAt(i);
            if (itemView instanceof ImageView) {
                ((ImageView) itemView).setImageResource(i == position ? R.drawable.slideimageview_dot_sel : R.drawable.slideimageview_dot_nor);
            }
        }
    }

    /**
     * mUrls holds its own list filled by setData, so later changes to the caller's list do not
     * reach the pager until setData runs again.
     */
    private class BannerAdapter extends RecyclingPagerAdapter {
        private List<String> mUrls = new ArrayList<>();

        public void setData(List<String> urlList) {
            mUrls.clear();
            if (urlList != null) {
                mUrls.addAll(urlList);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Looping uses a fixed count of 32767 pages. With zero or one URL the real count is
            // used, so a single image does not scroll.
            return isLoop() ? 32767 : mUrls.size();
        }

        private int getPosition(int position) {
            // The modulo runs only while looping, which guarantees a non-zero divisor. Without
            // looping the page already is the real index.
            return isLoop() ? position % mUrls.size() : position;
        }

        private boolean isLoop() {
            return mUrls.size() > 1;
        }

        @Override
        public View getView(int position, View convertView, final ViewGroup container) {
            // A recycled view is reused only if it is a SimpleDraweeView; otherwise a new one is
            // created with FIT_XY scaling.
            SimpleDraweeView imageView = null;
            if (convertView instanceof SimpleDraweeView) {
                imageView = (SimpleDraweeView) convertView;
            } else {
                imageView = new SimpleDraweeView(mAutoScrollViewPager.getContext());
                convertView = imageView;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            final int realIndex = getPosition(position);
            // The listener is reset on every bind, so a recycled view reports the index of its
            // current page and not the one it was built for.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(realIndex);
                    }
                }
            });
            ImageLoader.loadNetImage(mUrls.get(realIndex), imageView);
            return convertView;
        }
    }

    public interface OnClickListener {
        void onClick(int position);
    }

    /**
     * carousels must not be null. URLs keep carousel order, and null url entries are added
     * unchanged.
     */
    public static List<String> builder(List<ProductDetailsEntity.Carousel> carousels) {
        List<String> urls = new ArrayList<>();
        for (ProductDetailsEntity.Carousel carousel:carousels) {
            urls.add(carousel.url);
        }
        return urls;
    }
}
