/*
 * Shows a swipeable gallery of guide images passed in as drawable resource ids, with a row of dot
 * indicators and a button that appears only on the third page. onCreate reads the id list and
 * start index from the intent, builds one SimpleDraweeView per id, and the adapter loads each
 * image into its view when that page is instantiated. The page-change listener sets mClick and the
 * button's visibility and moves the highlighted dot. Pressing the button while mClick is set
 * stores the "guide" flag, opens VerficationActivity and finishes; any exception or
 * OutOfMemoryError during setup takes the same exit.
 */
package com.pritefen.ui.loading;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.ui.verification.VerficationActivity;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class GuideGalleryActivity extends BaseActivity {
    @BindView(R.id.viewpage)
    ViewPager mViewpage;
    @BindView(R.id.banner_indicator)
    LinearLayout mIndicator;
    @BindView(R.id.page_tv)
    Button mPageText;
    /**
     * Holds one view per entry in urls, built once in onCreate and reused by the adapter; index i
     * in both lists refers to the same page.
     */
    private List<View> mPageView;
    /**
     * Drawable resource ids, not web addresses, as passed by gotoActivity under
     * "key_gallery_list".
     */
    private List<Integer> urls;

    /**
     * True only while position 2 is the selected page; the button's click handler does nothing
     * unless it is set.
     */
    private boolean mClick;

    private PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            // The page count comes from mPageView, so the list must be filled before setAdapter,
            // as onCreate does.
            return mPageView.size();
        }

        // Removes the page's view from the pager by position; the view stays in mPageView so it
        // can be added again when the page returns.
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mPageView.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mPageView.get(position);

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The image is loaded every time the page is instantiated, so scrolling back to a page
            // loads its id into the same view again.
            ImageLoader.loadImageGuide(AppContext.getApp(), urls.get(position), (SimpleDraweeView) view);
            view.setLayoutParams(layoutParams);
            container.addView(view, 0);
            // Returning the view itself as the page key is what lets isViewFromObject use a plain
            // identity check.
            return mPageView.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_gallery_layout);
        ButterKnife.bind(this);
        immersionBarTransparent();

        try {
            // If the extra is missing, urls is null and the loop below throws, which sends the
            // user through the catch block to verification.
            urls = getIntent().getIntegerArrayListExtra("key_gallery_list");
            int index = getIntent().getIntExtra("key_gallery_index", 0);

            getLayoutInflater();
            mPageView = new ArrayList<View>();
            // Only the number of ids matters here; each id is read later by instantiateItem.
            for (Integer url : urls) {
                SimpleDraweeView draweeView = new SimpleDraweeView(this);
                mPageView.add(draweeView);
            }
            mViewpage.setAdapter(mPagerAdapter);
            mPageText.setVisibility(View.GONE);
            mViewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Position 2 is the third page; for example, with the three guide images,
                    // swiping to the last one shows the button and enables its click, and swiping
                    // back hides and disables it.
                    if (position == 2) {
                        mClick = true;
                        mPageText.setVisibility(View.VISIBLE);
                    } else {
                        mClick = false;
                        mPageText.setVisibility(View.GONE);
                    }
                    refreshIndicatorFocus(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // The listener is registered first so that moving to a different start page runs
            // onPageSelected and updates the button and dots.
            mViewpage.setCurrentItem(index);

            mPageText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mClick) {
                        // Storing "guide" as true makes the splash screen skip this gallery on
                        // later launches, since it reads getParam("guide", false).
                        SharedPreferencesUtils.setParam("guide", true);
                        VerficationActivity.gotoActivity(GuideGalleryActivity.this);
                        GuideGalleryActivity.this.finish();
                    }
                }
            });

            // Three dots match the three guide images. The current page's dot is highlighted until
            // onPageSelected moves the focus.
            resetIndicator(3);
            refreshIndicatorFocus(mViewpage.getCurrentItem());
        } catch (Exception ex) {
            Logger.exception(ex);
            SharedPreferencesUtils.setParam("guide", true);
            VerficationActivity.gotoActivity(GuideGalleryActivity.this);
            GuideGalleryActivity.this.finish();
        } catch (OutOfMemoryError err) {
            SharedPreferencesUtils.setParam("guide", true);
            VerficationActivity.gotoActivity(GuideGalleryActivity.this);
            GuideGalleryActivity.this.finish();
        }
    }

    @Override
    protected void initData() {
        // Sets the loading dialog field inherited from BaseActivity.
        mDialog = new LoadingDialog(this);
    }

    /**
     * Clears the indicator row and adds count empty ImageViews, each 24 by 8 dp with equal left
     * and right padding; their images are set later by refreshIndicatorFocus.
     */
    private void resetIndicator(int count) {
        mIndicator.removeAllViews();
        View view = null;
        for (int i = 0; i < count; i++) {
            view = new ImageView(mIndicator.getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(YHDXUtils.dip2px(24), YHDXUtils.dip2px(8));
            view.setLayoutParams(lp);
            int padding = mIndicator.getResources().getDimensionPixelSize(R.dimen.selectionfragment_layout_imageview_paddingleftss);
            view.setPadding(padding, 0, padding, 0);
            mIndicator.addView(view);
        }
    }

    /**
     * Gives the ImageView child at index the highlighted drawable and every other ImageView child
     * the gray one; for example, index 1 with three dots gives gray, highlighted, gray, and an
     * index outside the children leaves all dots gray.
     */
    private void refreshIndicatorFocus(int index) {
        View childView = null;
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            childView = mIndicator.getChildAt(i);
            if (childView instanceof ImageView) {
                int resId = 0;
                if (i == index) {
                    resId = R.drawable.slide_yellow_round_selector_press;
                } else {
                    resId = R.drawable.slide_gray_round_selector;
                }
                ((ImageView) childView).setImageResource(resId);
            }
        }
    }

    /**
     * The raw cast at 180 means urls must be an ArrayList at runtime, otherwise it throws
     * ClassCastException before the activity starts.
     */
    public static void gotoActivity(Activity activity, List<Integer> urls, int index) {
        Intent intent = new Intent(activity, GuideGalleryActivity.class);
        intent.putIntegerArrayListExtra("key_gallery_list", (ArrayList) urls);
        intent.putExtra("key_gallery_index", index);
        activity.startActivity(intent);
    }
}
