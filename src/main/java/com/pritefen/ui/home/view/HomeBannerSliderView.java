/*
 * Shows an auto-scrolling image banner with a row of small indicator dots beneath it. The
 * constructor inflates the layout, sizes the pager and root from the screen width, and wires an
 * item-click handler on the adapter and a page-change handler on the pager. setData attaches the
 * adapter, builds one dot per item and starts on a page near the middle of a large index range.
 * Each page selection maps the pager index back to an item index through the adapter and
 * highlights that dot. Hosts start and stop auto-scrolling through onResume and onPause.
 */
package com.pritefen.ui.home.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pritefen.R;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.protocol.entity.HomeSkipEntity;
import com.pritefen.protocol.entity.resp.HomeHeadBean;
import com.pritefen.ui.home.adapter.HomeBannerPagerAdapter;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.autoScrollViewPager.AutoScrollViewPager;

import java.util.List;

/**
 * 自动滚动广告页
 */
public class HomeBannerSliderView extends LinearLayout {
    /**
     * Backgrounds for the current dot and the other dots; refreshIndicatorFocus applies these same
     * two instances to every dot.
     */
    private   Drawable unChoose;
    private   Drawable choose;
    /**
     * Dot sizes in pixels, converted once when the view is built: each dot is dp6 wide and dp2
     * tall, with a dp2 margin on the left and right.
     */
    private int dp6 =YHDXUtils.dip2px(6);
    private   int dp4 =YHDXUtils.dip2px(4);
    private   int dp2 =YHDXUtils.dip2px(2);
    private AutoScrollViewPager viewPager;
    private HomeBannerPagerAdapter mBannerAdapter;
    private RelativeLayout rlviewpager;
    private RelativeLayout rl_root;
    private LinearLayout ll_dot;
    private View line;
    public HomeBannerSliderView(Context context) {
        this(context,null);
    }

    public HomeBannerSliderView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HomeBannerSliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        unChoose = context.getResources().getDrawable(R.drawable.shape_unchoose_home);
        choose = context.getResources().getDrawable(R.drawable.shape_choose_home);
        View v = LayoutInflater.from(getContext()).inflate(R.layout.home_banner,this);
        viewPager = (AutoScrollViewPager) v.findViewById(R.id.viewPager);
        rl_root = (RelativeLayout) v.findViewById(R.id.rl_root);
        ll_dot = (LinearLayout) v.findViewById(R.id.ll_dot);
        line = v.findViewById(R.id.line);
        // init must run before initListeners, because initListeners registers the click handler on
        // the adapter that init creates.
        init();
        initListeners();

    }

    public void init(){
        mBannerAdapter = new HomeBannerPagerAdapter();
        //首页轮播时间为3s
        viewPager.setInterval(3000);
        viewPager.setSlideBorderMode(1);
        // Sizes come from the screen width, not from the layout: at 1080 px and 3x density the
        // pager is (1080 - 72) * 135 / 351 = 387 px tall and the root 473 px tall, both full
        // width.
        resetContainerHeights(viewPager,135);
        resetContainerHeight(rl_root,165);
    }
    private void setBackgrounds() {

        GradientDrawable drawable = null;
        int color[] = {
                ResourcesUtil.getResourcesColor(R.color.yybanner),
                ResourcesUtil.getResourcesColor(R.color.white)
                 };
        drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,color);
        drawable.setCornerRadius(0);  // 边框的圆角半径
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        line.setBackground(drawable);
    }

    private void initListeners(){
        mBannerAdapter.setItemClickListener(new HomeBannerPagerAdapter.ItemClickListener() {
            @Override
            public void itemClick(HomeHeadBean skip) {

                // A null item is ignored, so neither statistics nor navigation happen for it.
                if(skip == null){
                    return;
                }
                String specialTopicId = skip.specialTopicId;
                DataStatisticsEngine.getInstance().clickHomeBanner(specialTopicId);
                // Navigation uses the item's content type and id. The banner click is reported
                // twice, once before with the topic id and once after with the banner id and user
                // id.
                BusinessUtils.homeSkipUtils(new HomeSkipEntity(skip.contentType,skip.contentId));

                DataStatisticsEngine.getInstance().clickHomeBanner(skip.Id+"", LoginEngine.getUser().userid+"");
                if(skip.contentType == 1){
                    //点击商品
                    DataStatisticsEngine.getInstance().clickHomeBannerOpengoodsDetial(skip.contentId, LoginEngine.getUser().userid +"",
                            skip.contentType +"", skip.contentId, skip.Id +"");
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // The pager index can run far past the item count (see setData), so the adapter
                // converts it to an item index before the matching dot is highlighted.
                int position = mBannerAdapter.getPosition(i);
                refreshIndicatorFocus(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Auto-scroll runs only between these two calls, so the host screen must forward its own
     * resume and pause to them.
     */
    public void onResume(){
        viewPager.startAutoScroll();
    }

    public void onPause(){
        viewPager.stopAutoScroll();
    }

    /**
     * data must not be null. The adapter is attached before it receives the list, then the dots
     * are rebuilt to match the item count and the starting page is set.
     */
    public void setData(List<HomeHeadBean> data){
        viewPager.setAdapter(mBannerAdapter);
        mBannerAdapter.setData(data);
        //生成对应个数的指示点
        resetIndicator(data.size());
        // With more than one item, the start is the largest multiple of the item count that is not
        // above 16383. For example, 5 items give 16383 / 5 * 5 = 3276 * 5 = 16380, which leaves
        // room to swipe either way. Zero or one item starts at page 0.
        int initPosition = 0;
        if(data.size() > 1){
            // 从中间位置开始，便于左右循环滑动
            initPosition = 16383 / data.size() * data.size();
        }
        viewPager.setCurrentItem(initPosition);
        // The dot for the starting page is highlighted directly here rather than through the
        // page-change listener.
        refreshIndicatorFocus(mBannerAdapter.getPosition(initPosition));
    }


    /**
     * Removes the old dots and adds childCount new ImageViews with no background;
     * refreshIndicatorFocus sets their drawables later. A count of zero leaves the row empty.
     */
    private void resetIndicator(int childCount) {

        ll_dot.removeAllViews();
        ImageView imageView;
        LinearLayout.LayoutParams params ;
        for(int i=0;i<childCount;i++){
            imageView = new ImageView(getContext());
            params = new LinearLayout.LayoutParams(dp6,dp2);
            params.setMargins(dp2, 0, dp2, 0);
            imageView.setLayoutParams(params);
            ll_dot.addView(imageView);
        }
    }

    private void refreshIndicatorFocus(int position){
        View childAt;
        ImageView descendant;
        // Any child that is not an ImageView is skipped. Only the child whose index equals
        // position gets the selected drawable, so a position outside the range leaves every dot
        // unselected.
        for(int i = 0;i<ll_dot.getChildCount();i++){
            childAt = ll_dot.getChildAt(i);
            if(childAt instanceof ImageView){
                descendant = (ImageView) childAt;
            }else{
                continue;
            }
            if(i == position){
                descendant.setBackground(choose);
            }else{
                descendant.setBackground(unChoose);
            }
        }
    }

    /**
     * The height scales the screen width minus 24dp by designHeight / 351. For example, with 1080 px at 3x,
     * 24dp = 72, so (1080 - 72) * 165 / 351 = 473. The width is the full screen width.
     */
    private void resetContainerHeight(View view, int designHeight) {
        int width = YHDXUtils.m_widthPixels;
        int height = (int) ((YHDXUtils.m_widthPixels - YHDXUtils.dip2px( 24))*designHeight / 351.0F);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        lp.width = width;
        lp.height = height;
        view.setLayoutParams(lp);
    }
    /**
     * Uses the same height formula as resetContainerHeight, but the view's layout params must be
     * RelativeLayout params, otherwise the cast throws ClassCastException.
     */
    private void resetContainerHeights(View view, int designHeight) {
        int width = YHDXUtils.m_widthPixels;
        int height = (int) ((YHDXUtils.m_widthPixels - YHDXUtils.dip2px( 24)) * designHeight / 351.0F);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)view.getLayoutParams();
        lp.width = width;
        lp.height = height;
        view.setLayoutParams(lp);
    }
    private void resetContainerHeightselevation(View mygroup, int designHeight) {
        int width = YHDXUtils.m_widthPixels-YHDXUtils.dip2px(24);
        int height = (int) ((YHDXUtils.m_widthPixels-YHDXUtils.dip2px(24))*designHeight / 351.0F);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)mygroup.getLayoutParams();
        lp.width = width;
        lp.height = height;
        mygroup.setLayoutParams(lp);
    }
}
