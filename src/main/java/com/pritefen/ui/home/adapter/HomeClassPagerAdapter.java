/*
 * Splits the category list into pages of ten, each a five-column GridView with its own
 * HomeClassAdapter over a copy of that page's slice. Clicks from a page's adapter are forwarded
 * through this adapter's listener with the position converted to the whole list. setData replaces
 * the list, and getItemPosition makes every page rebuild.
 */
package com.pritefen.ui.home.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.pritefen.protocol.entity.resp.HomeHeadBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页分类分页: 每页两行五列, 共 10 个分类.
 */
public class HomeClassPagerAdapter extends PagerAdapter {

    private static final int PAGE_SIZE = 10;
    private static final int COLUMNS = 5;

    private List<HomeHeadBean> mData = new ArrayList<>();

    private ItemClickListener itemClickListener;

    @Override
    public int getCount() {
        // This is a ceiling division: 23 categories give (23 + 9) / 10 = 3 pages, and an empty
        // list gives 0.
        return (mData.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int page) {
        GridView gridView = new GridView(container.getContext());
        gridView.setNumColumns(COLUMNS);
        gridView.setVerticalScrollBarEnabled(false);
        // Page 2 of 23 categories takes items 20 to 22. The slice is copied so the page's adapter
        // does not keep a view into mData, which setData clears.
        List<HomeHeadBean> pageData = new ArrayList<>(mData.subList(page * PAGE_SIZE, Math.min(mData.size(), (page + 1) * PAGE_SIZE)));
        HomeClassAdapter adapter = new HomeClassAdapter(container.getContext(), pageData);
        adapter.setItemClickListener(new HomeClassAdapter.ItemClickListener() {
            @Override
            public void itemClick(String urlString, int applinkType, int type, String keyString) {
                // For example, the third cell on page 1 reports 12. The contentType moves to the
                // third argument, matching this interface's order.
                if (itemClickListener != null) {
                    // 回报的是整个列表中的位置, 不是本页内的位置
                    itemClickListener.itemClick(urlString, page * PAGE_SIZE + type, applinkType, keyString);
                }
            }
        });
        gridView.setAdapter(adapter);
        container.addView(gridView);
        return gridView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the GridView that instantiateItem added for this page.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the GridView itself.
        return view == object;
    }

    /**
     * 数据变化后所有页面重新生成.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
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
        void itemClick(String id, int position, int contentType, String contentCode);
    }
}
