/*
 * Shows home-page category entries in a pager the user swipes by hand, with a height chosen from
 * the number of entries. The constructor inflates the layout, creates the adapter and registers an
 * item-click handler that navigates and reports statistics. setData then sizes the pager, attaches
 * and fills the adapter and returns to the first page.
 */
package com.pritefen.ui.home.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.hyphenate.easeui.utils.ScreenUtils;
import com.pritefen.R;
import com.pritefen.common.logger.Logger;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.protocol.entity.HomeSkipEntity;
import com.pritefen.protocol.entity.resp.HomeHeadBean;
import com.pritefen.ui.home.adapter.HomeClassPagerAdapter;
import com.pritefen.utils.BusinessUtils;

import java.util.List;

/**
 * 首页首页分类页面
 */
public class HomeClassSliderView extends RelativeLayout {
    private ViewPager viewPager;
    private HomeClassPagerAdapter homeClassAdapter;
    private Context mContext;
    public HomeClassSliderView(Context context) {
        this(context,null);
    }

    public HomeClassSliderView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HomeClassSliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View v = LayoutInflater.from(getContext()).inflate(R.layout.home_banner_class,this);
        viewPager = (ViewPager) v.findViewById(R.id.viewPager);
        // init must run before initListeners, because the click handler is set on the adapter that
        // init creates.
        init();
        initListeners();
    }

    public void init(){
        homeClassAdapter = new HomeClassPagerAdapter();
    }

    private void initListeners(){
        homeClassAdapter.setItemClickListener(new HomeClassPagerAdapter.ItemClickListener() {
            @Override
            public void itemClick(String id, int position,int contentType,String contentCode) {
                Logger.e("HomeClassSliderView","contentId::"+id+",,position::"+position);
                // Navigation receives the tapped entry's content type, id and position. A click
                // event is then logged with the id, user id and content type, and content type 1
                // also logs a category open.
                BusinessUtils.homeSkipUtils(new HomeSkipEntity(contentType,id,position));
                DataStatisticsEngine.getInstance().clickHomeClass(id, LoginEngine.getUser().userid+"",
                        contentType+"");
                if(contentType == 1){
                    //点击商分类商品
                    DataStatisticsEngine.getInstance().clickHomeClassOpenCategory(id, LoginEngine.getUser().userid+"",
                            contentType+"", id);
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setData(List<HomeHeadBean> data){
        // The cast requires the pager's params to be RelativeLayout params. More than 5 entries
        // give a 162dp pager, 1 to 5 entries give 75dp, and an empty list collapses it to 0
        // height; data must not be null.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) viewPager.getLayoutParams();
        if (data.size()>5){
            layoutParams.height = ScreenUtils.dip2px(mContext,162);
        }else if (data.size() > 0){
            layoutParams.height = ScreenUtils.dip2px(mContext,75);
        }else{
            layoutParams.height = 0;
        }
        viewPager.setLayoutParams(layoutParams);
        // The adapter is attached before it is filled, and every refresh returns the pager to the
        // first page.
        viewPager.setAdapter(homeClassAdapter);
        homeClassAdapter.setData(data);
        viewPager.setCurrentItem(0);
    }
}
