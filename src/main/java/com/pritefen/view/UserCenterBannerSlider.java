/*
 * Drives a looping, auto-scrolling image banner with a row of bar indicators. setData stores the
 * list in a RecyclingPagerAdapter and rebuilds one indicator per item. It then starts the pager
 * near the middle of a large virtual page range. Pager pages are mapped back to data indices with
 * a modulo, both for highlighting the indicator on page change and for click callbacks. The host
 * must call onResume and onPause to start and stop scrolling.
 */
package com.pritefen.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.RespUserCenterGalleryEntity;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.autoScrollViewPager.AutoScrollViewPager;
import com.pritefen.view.autoScrollViewPager.RecyclingPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserCenterBannerSlider {

    private final AutoScrollViewPager mAutoScrollViewPager;
    private final ViewGroup mIndicator;

    private LayoutInflater inflater;

    /**
     * Created once and reused; setData swaps its list and re-attaches it to the pager.
     */
    private final BannerAdapter mBannerAdapter = new BannerAdapter();

    private OnClickListener mOnClickListener;

    public UserCenterBannerSlider(AutoScrollViewPager autoScrollViewPager,
                                  ViewGroup indicator) {
        mAutoScrollViewPager = autoScrollViewPager;
        mIndicator = indicator;
        // Uses the application context, so inflation does not depend on the pager's context.
        inflater = (LayoutInflater) AppContext.getApp().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mAutoScrollViewPager.setInterval(3000);
        mAutoScrollViewPager.setOnPageChangeListener(mOnPageChangeListener);
        mAutoScrollViewPager.setSlideBorderMode(1);
    }

    /**
     * Must be forwarded from the host's lifecycle; auto-scroll starts here, not in the
     * constructor.
     */
    public void onResume() {
        mAutoScrollViewPager.startAutoScroll();
    }

    public void onPause() {
        mAutoScrollViewPager.stopAutoScroll();
    }

    /**
     * Order matters: the adapter gets the list before being attached, and indicators are rebuilt
     * before focus is refreshed so the highlight finds its children.
     */
    public void setData(List<RespUserCenterGalleryEntity.DataBean> entity, OnClickListener mOnClickListener) {
        mBannerAdapter.setData(entity);
        mAutoScrollViewPager.setAdapter(mBannerAdapter);
        this.mOnClickListener = mOnClickListener;
        resetIndicator(entity.size());
        // start near the middle of the looping range, aligned to the first item
        int half = 16383;
        // Integer division truncates, so the result is a multiple of the size and maps to item 0:
        // size 3 gives 5461*3 = 16383, size 4 gives 4095*4 = 16380, both near the middle of 32767
        // pages. With 0 or 1 items the pager starts at 0.
        int position = entity.size() > 1 ? half / entity.size() * entity.size() : 0;
        mAutoScrollViewPager.setCurrentItem(position);
        refreshIndicatorFocus(mBannerAdapter.getPosition(position));
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Converts the virtual page to a data index, e.g. page 16384 with 3 items is index 1.
            int actural_pos = mBannerAdapter.getPosition(position);
            refreshIndicatorFocus(actural_pos);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };

    /**
     * Removing old children first keeps the indicator count equal to the latest list size across
     * repeated setData calls.
     */
    private void resetIndicator(int count) {

        mIndicator.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(mIndicator.getContext());
            int padding = YHDXUtils.dip2px(5);
            // Each indicator is a 12x3 dp bar with 5 dp on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(YHDXUtils.dip2px(12), YHDXUtils.dip2px(3));
            params.setMargins(padding, 0, padding, 0);
            imageView.setLayoutParams(params);
            mIndicator.addView(imageView);
        }
    }

    /**
     * Highlights only the child whose index equals position; a position outside the child range
     * leaves every bar in the unselected colour.
     */
    private void refreshIndicatorFocus(int position) {

        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            View child = mIndicator.getChildAt(i);
            // Skips any non-ImageView child of the container.
            if(child instanceof ImageView) {
                int colorId = i == position ? R.color.product_theme: R.color.white_9c;
                ((ImageView) child).setImageResource(colorId);
            }
        }
    }

    /**
     * Fields are filled by the generated binding when bind runs in the constructor.
     */
    static class ViewHolder {
        SimpleDraweeView ivBg;
        TextView tvCode;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    private class BannerAdapter extends RecyclingPagerAdapter {

        private List<RespUserCenterGalleryEntity.DataBean> mEntity = new ArrayList<>();

        /**
         * Keeps the caller's list reference rather than a copy, so later changes to that list
         * reach the adapter.
         */
        public void setData(List<RespUserCenterGalleryEntity.DataBean> entity) {
            mEntity = null;
            mEntity = entity;
            notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup container) {
            ViewHolder holder;
            // Recycled views carry their holder in the tag; only new views are inflated and bound.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_user_center_banner, container, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else
                holder = (ViewHolder) convertView.getTag();

            // The data index is captured by the click listener, so callbacks receive the item
            // index, never the virtual page.
            final int finalPosition = getPosition(position);
            ImageLoader.loadBannerItemForCenter(mEntity.get(finalPosition).inviteImgUrl, holder.ivBg);
            // Only "invite" items with a non-empty code show text; every other case clears it so a
            // recycled view drops the previous item's code.
            if (TextUtils.equals(mEntity.get(finalPosition).type, "invite")){
                if (!TextUtils.isEmpty(mEntity.get(finalPosition).inviteCode)) {
                    holder.tvCode.setText(mEntity.get(finalPosition).inviteCode);
                } else {
                    holder.tvCode.setText("");
                }
            }else{
                holder.tvCode.setText("");
            }
            // A fresh listener is set on each bind, replacing the one from the view's earlier
            // position.
            holder.ivBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnClickListener.onClick(finalPosition);
                }
            });
            return convertView;
        }

        @Override
        public int getCount() {
            // 2 << 14 is 32768, so a looping list exposes 32767 virtual pages; a list of 0 or 1
            // items exposes its real size and does not loop.
            return isLoop() ? (2 << 14) - 1 : mEntity.size();
        }

        private boolean isLoop() {
            return mEntity.size() > 1;
        }

        /**
         * Modulo folds virtual pages onto the list, e.g. page 7 with 3 items is index 1; without
         * looping the page already is the index.
         */
        private int getPosition(int position) {
            return isLoop() ? position % mEntity.size() : position;
        }
    }

    public interface OnClickListener {
        void onClick(int index);
    }

}
