/*
 * Pages through a list of ImageModel, creating one full-size SimpleDraweeView per page. A URI
 * starting with "http" goes to the network loader; anything else, null included, goes to the
 * local-file loader. Each page is keyed by its own view, so destroyItem removes exactly the view
 * that instantiateItem added.
 */
package com.pritefen.ui.product.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.common.imageloader.ImageLoader;

import java.util.List;

/**
 * 图集页面: 每页一张整图. http 开头的按网络图加载, 其余按本地文件加载.
 */
public class ImageAdapter extends PagerAdapter {

    private final Context mContext;
    private final List<ImageModel> mList;

    public ImageAdapter(Context context, List<ImageModel> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so instantiateItem is then never called.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SimpleDraweeView view = new SimpleDraweeView(mContext);
        String uri = mList.get(position).getUri();
        // The prefix test also matches "https" addresses.
        if (uri != null && uri.startsWith("http")) {
            ImageLoader.loadGallryItem(uri, view);
        } else {
            ImageLoader.loadLocalGallryItem(uri, view);
        }
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as the key.
        return view == object;
    }
}
