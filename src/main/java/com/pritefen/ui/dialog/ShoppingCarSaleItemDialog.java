/*
 * Hosts the two pages given by the caller in a ViewPagerSlide that forms the dialog's whole
 * content. The pager's adapter always reports two pages and maps position 0 to the select page and
 * 1 to the edit page.
 */
package com.pritefen.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.pritefen.R;
import com.pritefen.view.shoppingcarsaleitem.ViewPagerSlide;

/**
 * 多件起售商品的选购弹框：第一页选规格，第二页（ShoppingCarSaleItemEditView）编辑已选规格，
 * 编辑页的返回键通过 toSelect 回到选规格页。
 */
public class ShoppingCarSaleItemDialog extends Dialog {
    private ViewPagerSlide mViewPager;

    public ShoppingCarSaleItemDialog(Context context, final View selectPage, final View editPage) {
        super(context, R.style.CustomDialogStyle);
        mViewPager = new ViewPagerSlide(context);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = position == 0 ? selectPage : editPage;
                // The same two view objects are reused, so destroyItem must remove each page from
                // the container; a view still attached to a parent cannot be added again.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        setContentView(mViewPager);
    }

    public void toSelect() {
        mViewPager.setCurrentItem(0);
    }
}
