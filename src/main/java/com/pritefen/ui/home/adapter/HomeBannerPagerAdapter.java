/*
 * Supplies image pages to an auto-scrolling pager. getCount and getPosition together map a large
 * virtual page range onto the real list, and setData replaces the list and refreshes the pager.
 */
package com.pritefen.ui.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.HomeHeadBean;
import com.pritefen.view.autoScrollViewPager.RecyclingPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图适配器: 两张及以上时循环滑动 (32767 页, 按取模对应到真实位置).
 */
public class HomeBannerPagerAdapter extends RecyclingPagerAdapter {

    private List<HomeHeadBean> mData = new ArrayList<>();

    private ItemClickListener itemClickListener;

    @Override
    public int getCount() {
        // Looping exposes 32767 virtual pages; a single image gives 1 page and an empty list gives
        // 0.
        return isLoop() ? 32767 : mData.size();
    }

    /**
     * 页码对应的真实位置, 例如 3 张图时第 10 页是第 1 张.
     */
    public int getPosition(int position) {
        // For example, with 2 images virtual page 32766 maps to image 0.
        return isLoop() ? position % mData.size() : position;
    }

    private boolean isLoop() {
        // Looping needs at least two items, so the modulo in getPosition never divides by zero.
        return mData.size() > 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        SimpleDraweeView imageView;
        // A recycled view is reused only if it is a SimpleDraweeView; otherwise a new
        // center-cropped one is made.
        if (convertView instanceof SimpleDraweeView) {
            imageView = (SimpleDraweeView) convertView;
        } else {
            imageView = new SimpleDraweeView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        final HomeHeadBean bean = mData.get(getPosition(position));
        ImageLoader.loadBannerItem(bean.imageUrl, imageView);
        // 每次绑定都重设点击, 复用的页面也回报它当前显示的那一项
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.itemClick(bean);
                }
            }
        });
        return imageView;
    }

    public void setData(List<HomeHeadBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void itemClick(HomeHeadBean skip);
    }
}
