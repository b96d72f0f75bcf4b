/*
 * Builds the header in code as a vertical stack. The stack is a 150dp RelativeLayout holding an
 * AutoScrollViewPager with a bottom-centred indicator, then a column of presentation rows, then a
 * horizontal RecyclerView of sellers. BannerSlider drives the pager and indicator. setData gives
 * it the carousel images and keeps the presentation list, and updateHot edits one entry and
 * redraws the rows. The host must forward onResume and onPause, and supplies the sellers
 * separately through setRecyclerData.
 */
package com.pritefen.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritefen.protocol.entity.resp.RespCarouselEntity;
import com.pritefen.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.ui.seek.adapter.SeekAuthorAdapter;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.autoScrollViewPager.AutoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Head of the seek page: the auto-scrolling carousel, the live presentations with their
 * popularity and the row of sellers. In the material library only carousel and sellers show.
 */
public class SeekHeaderView extends LinearLayout {

    /**
     * Told the index of the tapped carousel picture.
     */
    public interface OnClickListener {
        void onClick(int pos);
    }

    /**
     * Owns the pager and indicator created in the constructor.
     */
    private final BannerSlider mBannerSlider;
    private final LinearLayout mPresentations;
    private final SeekAuthorAdapter mAuthorAdapter;
    /**
     * Holds the entity's own list, not a copy, so updateHot changes the objects the entity holds.
     */
    private List<RespCarouselEntity.Presentation> mPresentationList = new ArrayList<>();
    /**
     * Remembered so that redraws in showPresentations keep the rows hidden.
     */
    private boolean mMaterialLibrary;

    public SeekHeaderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        RelativeLayout banner = new RelativeLayout(context);
        addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, YHDXUtils.dip2px(150)));
        AutoScrollViewPager pager = new AutoScrollViewPager(context);
        banner.addView(pager, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout indicator = new LinearLayout(context);
        RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The indicator sits 8dp above the bottom of the carousel.
        indicatorParams.bottomMargin = YHDXUtils.dip2px(8);
        banner.addView(indicator, indicatorParams);
        mBannerSlider = new BannerSlider(pager, indicator);
        mPresentations = new LinearLayout(context);
        mPresentations.setOrientation(VERTICAL);
        addView(mPresentations);
        RecyclerView sellers = new RecyclerView(context);
        sellers.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Starts without data; the sellers arrive through setRecyclerData.
        mAuthorAdapter = new SeekAuthorAdapter(context, null);
        sellers.setAdapter(mAuthorAdapter);
        addView(sellers, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMaterialLibraary(boolean materialLibrary) {
        mMaterialLibrary = materialLibrary;
        // Hides the presentation rows in the material library; the carousel and sellers are
        // unaffected.
        mPresentations.setVisibility(materialLibrary ? GONE : VISIBLE);
    }

    public void setData(final OnClickListener listener, RespCarouselEntity.CarouselEntity entity) {
        List<String> images = new ArrayList<>();
        // A missing entity or carousel gives an empty image list, which is still handed to the
        // slider.
        if (entity != null && entity.carousel != null) {
            for (RespCarouselEntity.Carousel carousel : entity.carousel) {
                images.add(carousel.image);
            }
        }
        // Wraps the caller's listener, so a null one makes taps do nothing.
        mBannerSlider.setData(images, new BannerSlider.OnClickListener() {
            @Override
            public void onClick(int position) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
        // A null list becomes an empty one, so showPresentations can iterate without checks.
        mPresentationList = entity == null || entity.presentation == null
                ? new ArrayList<RespCarouselEntity.Presentation>() : entity.presentation;
        showPresentations();
    }

    private void showPresentations() {
        // Rows are rebuilt from scratch each time, not updated in place.
        mPresentations.removeAllViews();
        int padding = YHDXUtils.dip2px(12);
        for (RespCarouselEntity.Presentation presentation : mPresentationList) {
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            TextView title = new TextView(getContext());
            title.setText(presentation.title);
            title.setTextColor(Color.parseColor("#333333"));
            // Zero width with weight 1 lets the title take the space left after the popularity
            // text, which pushes that text to the right end.
            row.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            TextView hot = new TextView(getContext());
            // An empty or missing popularity shows as 0.
            hot.setText("人气 " + (TextUtils.isEmpty(presentation.popularity) ? "0" : presentation.popularity));
            hot.setTextColor(Color.parseColor("#991F5C"));
            row.addView(hot);
            mPresentations.addView(row);
        }
        // Hidden in the material library, or when there is nothing to show.
        mPresentations.setVisibility(mMaterialLibrary || mPresentationList.isEmpty() ? GONE : VISIBLE);
    }

    /**
     * New popularity of one presentation.
     */
    public void updateHot(String presentationId, String hot) {
        // Matches by presentationid; only the first match changes, and an unknown id does nothing.
        for (RespCarouselEntity.Presentation presentation : mPresentationList) {
            if (TextUtils.equals(presentation.presentationid, presentationId)) {
                presentation.popularity = hot;
                // Redraws all rows; returning here stops the search after the first match.
                showPresentations();
                return;
            }
        }
    }

    public void setRecyclerData(List<RespSellerListsEntity.SellerEntity> sellers) {
        // Hands the list to the adapter's postChange.
        mAuthorAdapter.postChange(sellers);
    }

    public void onResume() {
        // Forwarded so the carousel follows the host's lifecycle.
        mBannerSlider.onResume();
    }

    public void onPause() {
        mBannerSlider.onPause();
    }
}
