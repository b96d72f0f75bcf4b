/*
 * Builds the banner header for a selection list. inflate creates the layout, sizes the
 * auto-scrolling pager to the screen and wraps it with its indicator container in a BannerSlider.
 * onResume and onPause forward to that slider, and stuff loads it with a fixed list of three image
 * URLs. inflate must run before the other methods, because they all use the slider it creates.
 */
package com.pritefen.ui.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pritefen.R;
import com.pritefen.ui.select.adapter.SelectAdapter;
import com.pritefen.utils.DisplayMetricsUtils;
import com.pritefen.view.BannerSlider;
import com.pritefen.view.autoScrollViewPager.AutoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class HeaderComponent {

    private final String mGAction;

    private BannerSlider mBannerSlider;
    private View mBannerSection;
    private View mNewsSectionLine;

    public HeaderComponent(String gAction) {
        mGAction = gAction;
    }

    public View inflate(LayoutInflater inflater, boolean padding) {

        // The layout is inflated without a parent, so the caller decides where the returned view
        // is attached.
        View containerView = inflater.inflate(R.layout.view_selection_banner, null);

        AutoScrollViewPager viewPager = (AutoScrollViewPager) containerView.findViewById(R.id.banner_view_pager);
        int screenWidth = DisplayMetricsUtils.getWidthPixels();
        // The height keeps a 2.08:1 width-to-height ratio. On a 1080 px wide screen it is
        // (int)(1080 / 2.08) = 519 px.
        int viewHeight = (int) (screenWidth / 2.08);
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, viewHeight);
        if (padding) {
            // A negative top margin pulls the pager up by 40/750 of the screen width. For a 1080
            // px screen this is -1080*40/750 = -43200/750 = -57 px, because integer division
            // truncates toward zero.
            params.topMargin = -screenWidth * 40 / 750;
        }
        // The new params replace whatever the layout file gave the pager, so the size computed
        // above is the one used.
        viewPager.setLayoutParams(params);

        ViewGroup bannerIndicatorContainer = (ViewGroup) containerView.findViewById(R.id.banner_indicator);
        mBannerSlider = new BannerSlider(viewPager, bannerIndicatorContainer);
        mBannerSection = containerView.findViewById(R.id.banner_section);
        return containerView;
    }

    public void onResume() {
        mBannerSlider.onResume();
    }

    public void onPause() {
        mBannerSlider.onPause();
    }

    public boolean stuff(SelectAdapter adapter){
        List<String> datas = new ArrayList<>();
        datas.add("http://images.example/201702/2033534.jpg");
        datas.add("http://images.example/201702/4437132.jpg");
        datas.add("http://images.example/201702/9528001.jpg");

        mBannerSlider.setData(datas, new BannerSlider.OnClickListener() {
            @Override
            public void onClick(int adapterPosition) {

            }
        });
        return true;
    }
}
