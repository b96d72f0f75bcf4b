/*
 * Runs an auto-scrolling banner of invite cards with a row of dot indicators. The constructor
 * loads the dot drawables, inflates the layout, creates the adapter in init and wires the
 * listeners. setData attaches the adapter, builds one dot per item and jumps to a start page. Page
 * changes are mapped to a list index through the adapter to highlight a dot. Card taps route by
 * invite type to one of two invite screens. The host calls onResume and onPause to start and stop
 * scrolling.
 */
package com.pritefen.ui.rightsandinterests.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritefen.R;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.protocol.entity.resp.RespExclusiveMemberRightsEntity;
import com.pritefen.ui.rightsandinterests.adapter.RightsExclusiveBannerPageAdapter;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.ViewUtility;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.autoScrollViewPager.AutoScrollViewPager;

import java.util.List;

public class RightsExclusiveBannerSliderView extends LinearLayout {

    private AutoScrollViewPager viewPager;

    private LinearLayout ll_dot;

    private RightsExclusiveBannerPageAdapter mBannerAdapter;

    /**
     * Backgrounds swapped onto the dot views. The same two Drawable instances are shared by every
     * dot.
     */
    private Drawable unChoose;
    private Drawable choose;

    private int dp6;
    private int dp4;


    public RightsExclusiveBannerSliderView(Context context) {
        this(context,null);
    }

    public RightsExclusiveBannerSliderView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RightsExclusiveBannerSliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Pixel sizes are converted once here. dp4 sets the dot height and side margins.
        dp6 = YHDXUtils.dip2px(6);
        dp4 = YHDXUtils.dip2px(4);

        unChoose = context.getResources().getDrawable(R.drawable.shape_rights_banner_indicator_unchoose);
        choose = context.getResources().getDrawable(R.drawable.shape_rights_banner_indicator_choose);

        View root = LayoutInflater.from(getContext()).inflate(R.layout.rights_exclusive_banner,this);
        viewPager = (AutoScrollViewPager)root.findViewById(R.id.rights_exclusive_viewPager);
        ll_dot = (LinearLayout)root.findViewById(R.id.rights_exclusive_ll_dot);
        init();
        initListeners();
    }


    public void init() {
        mBannerAdapter = new RightsExclusiveBannerPageAdapter();
        // Auto-scroll interval passed to the pager. The adapter is created here but attached to
        // the pager only in setData.
        viewPager.setInterval(3000);
        viewPager.setSlideBorderMode(1);

    }

    private void initListeners() {
        mBannerAdapter.setItemClickListener(new RightsExclusiveBannerPageAdapter.ItemClickListener() {

            @Override
            public void itemClick(RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean.After.Invite invite) {
                // Null cards and taps flagged by isFastClick(800) are ignored before any
                // statistics event is sent.
                if(invite == null) return;
                if (YHDXUtils.isFastClick(800)) return;
                // Type 1 logs the exclusive-member invite event and opens the super VIP invite
                // screen. Type 2 logs the selection invite event and opens the share-invite-code
                // screen. Any other type does nothing.
                if(invite.inviteType == 1){//邀请身份
                    //埋点
                    DataStatisticsEngine.getInstance().clickRightsInviteExclusiveMember("goInviteVip",BusinessUtils.getUserID(),"rightCenter");
                    //去邀请超级会员界面
                    ViewUtility.skipToInviteToSuperVipActivity(getContext());
                }else if(invite.inviteType == 2){//邀请精选
                    //埋点
                    DataStatisticsEngine.getInstance().clickRightsInviteSelection("goInviteSelector",BusinessUtils.getUserID(),"rightCenter");
                    //去分享邀请码界面
                    ViewUtility.skipToShareInviteCodeActivity(getContext());
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The pager position can be far beyond the list size because setData starts near
                // 16383. It is therefore converted to a list index through the adapter before the
                // dots are refreshed.
                int index = mBannerAdapter.getPosition(position);
                refreshIndicatorFocus(index);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void onResume() {
        viewPager.startAutoScroll();
    }

    public void onPause() {
        viewPager.stopAutoScroll();
    }

    public void setData(List<RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean.After.Invite> dataList) {
        viewPager.setAdapter(mBannerAdapter);
        mBannerAdapter.setData(dataList);

        // Dots are rebuilt to match the new list size, and the old ones are removed first.
        resetIndicator(dataList.size());
        int index = 0;
        if (dataList.size() > 1) {
            // Starts at the largest multiple of the list size not above 16383. For 3 items that is
            // 5461 * 3 = 16383; for 4 items, 4095 * 4 = 16380. A list of one item or none starts
            // at 0.
            index = ( 16383/ dataList.size()) * dataList.size();
        }
        viewPager.setCurrentItem(index);
        refreshIndicatorFocus(mBannerAdapter.getPosition(index));
    }

    private void resetIndicator(int count) {
        ll_dot.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            // Each dot is wrap-content wide and dp4 tall, with dp4 margins on both sides. Its look
            // comes only from the background set in refreshIndicatorFocus.
            LayoutParams emptyParm2 = new LayoutParams(LayoutParams.WRAP_CONTENT, dp4);
            emptyParm2.setMargins(dp4, 0, dp4, 0);
            imageView.setLayoutParams(emptyParm2);
            ll_dot.addView(imageView);
        }
    }

    /**
     * realPos is a list index. The dot at that index gets the chosen drawable and every other
     * ImageView child gets the unchosen one, so an index out of range leaves all dots unchosen.
     */
    private void refreshIndicatorFocus(int realPos) {
        for (int i = 0; i < ll_dot.getChildCount(); i++) {
            View view = ll_dot.getChildAt(i);
            if ( !(view instanceof ImageView)) {
                continue;
            }
            ImageView iv = (ImageView) view;
            if (i == realPos) {
                iv.setBackground(choose);
                continue;
            }
            iv.setBackground(unChoose);
        }
    }

}
