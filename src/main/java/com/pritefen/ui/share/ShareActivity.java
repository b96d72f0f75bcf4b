/*
 * Shows a share screen for the merchandise entity passed in the launching intent. onCreate reads
 * the entity, takes its image list and picks a layout. More than one image builds a swipeable
 * pager with left and right arrows, where pages that are not selected fade. Exactly one image
 * hides the gallery strip. A missing entity or an empty or null list sets up neither layout. In
 * both populated cases SharePicView receives the entity, and page changes tell it which image
 * index is current. Its finish listener closes the activity.
 */
package com.pritefen.ui.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.ReseOrderMerchandiseEntity;
import com.pritefen.view.SharePicView;

import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends BaseActivity {


    ImageView ivShareLeft;
    ImageView ivShareRight;
    View viewTop;
    SharePicView spvShareItem;
    ViewPager vpShareItems;

    LinearLayout llShareGallery;
    /**
     * Holds the most recently created ShareActivity until it is destroyed. It is passed to
     * SharePicView as the host.
     */
    public static ShareActivity Instance;
    /**
     * This default is replaced in onCreate by the intent extra, which may be null.
     */
    private ReseOrderMerchandiseEntity mShareEntity = new ReseOrderMerchandiseEntity();
    private List<ReseOrderMerchandiseEntity.Images> mShareEntityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_layout);
        ButterKnife.bind(this);
        Instance = ShareActivity.this;
        // The extra is expected under key_share_merchandise, as the two-argument gotoActivity puts
        // it. The one-argument launcher sets no extra, so this yields null and the list stays the
        // empty default.
        mShareEntity = (ReseOrderMerchandiseEntity) getIntent().getSerializableExtra("key_share_merchandise");

        if (mShareEntity != null) {
            mShareEntityList = mShareEntity.data.itemList;
        }

        // The list size decides the layout. Three images give the pager and one gives the single
        // view. Zero images or a null list give neither, so spvShareItem gets no data.
        if (mShareEntityList != null && mShareEntityList.size() > 1) {
            initMultItemsView();
            spvShareItem.setData(mShareEntity, Instance);
        } else if (mShareEntityList != null && mShareEntityList.size() == 1) {
            initSingleItemsView();
            spvShareItem.setData(mShareEntity, Instance);
        }

        spvShareItem.setOnFinishClickListener(new SharePicView.OnFinishClickListener() {
            @Override
            public void finishClick() {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The static is cleared only while it still points at this activity, so destroying an
        // older instance does not wipe a newer one set by a later onCreate.
        if (Instance == this) {
            Instance = null;
        }
        super.onDestroy();
    }

    private void setData() {

    }

    private void initSingleItemsView() {
        llShareGallery.setVisibility(View.GONE);
        viewTop.setVisibility(View.GONE);
    }

    private void initMultItemsView() {
        // The inflater is created before setAdapter because the adapter's instantiateItem uses
        // mLayoutInflater as soon as the pager lays out its pages.
        mLayoutInflater = LayoutInflater.from(this);
        mPageAdapter = new MyPageAdapter();
        vpShareItems.setAdapter(mPageAdapter);
        // A limit equal to the item count keeps every page instantiated, so pages are not
        // destroyed and inflated again while swiping.
        vpShareItems.setOffscreenPageLimit(mShareEntityList.size());

        vpShareItems.setPageMargin(1);
        vpShareItems.setClickable(false);
        // Passing true draws pages in reverse order. ZoomOutPageTransformer shrinks the pages that
        // are away from the centre.
        vpShareItems.setPageTransformer(true, new ZoomOutPageTransformer());

        vpShareItems.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The order is to fade first, then store the index the arrow buttons step from,
                // then sync the share view to the same image.
                refreshSelectFocus(position);
                mCurrentPosition = position;
                spvShareItem.setDataInfo(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        setListener();
        // Page 0 starts highlighted, matching the pager's initial item and the default value 0 of
        // mCurrentPosition.
        refreshSelectFocus(0);
    }

    private void setListener() {
        ivShareLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left arrow steps back one page and does nothing on the first page: from 0,
                // the check -1 >= 0 fails.
                if (mCurrentPosition - 1 >= 0)
                    vpShareItems.setCurrentItem(mCurrentPosition - 1);
            }
        });
        ivShareRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentPosition + 1 <= mPageAdapter.getCount())
                    vpShareItems.setCurrentItem(mCurrentPosition + 1);
            }
        });
    }

    private LayoutInflater mLayoutInflater;
    /**
     * mCurrentPosition holds the selected page, is set in onPageSelected, and is read by both
     * arrow clicks.
     */
    private int mCurrentPosition;
    private MyPageAdapter mPageAdapter;

    private void refreshSelectFocus(int position) {
        // Works on the pager's attached child views by child index. The child at index position
        // gets full opacity and every other child gets 0.2.
        for (int i = 0; i < vpShareItems.getChildCount(); i++) {

            View mImageChlid = vpShareItems.getChildAt(i);
            if (i == position) {
                mImageChlid.setAlpha(1.0f);
            } else {
                mImageChlid.setAlpha(.2f);
            }
        }
    }

    public static void gotoActivity(Activity context) {
        context.startActivity(new Intent(context, ShareActivity.class));
    }

    /**
     * Passes the entity as a serializable extra under the key that onCreate reads back.
     */
    public static void gotoActivity(Activity context, ReseOrderMerchandiseEntity entity) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("key_share_merchandise", entity);
        context.startActivity(intent);
    }


    /**
     * Supplies one image page per entry in mShareEntityList. Each page's view is itself the key
     * object, so isViewFromObject is an identity check and destroyItem removes that same view.
     */
    class MyPageAdapter extends PagerAdapter {

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public int getCount() {
            return mShareEntityList.size();

        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            View view = mLayoutInflater.inflate(R.layout.item_share_img, viewGroup, false);

            SimpleDraweeView image = (SimpleDraweeView) view.findViewById(R.id.iv_item_img);

            // Loads the entry's squareCoverImage into the page through ImageLoader, cropped to
            // fill the view.
            ImageLoader.loadNetItem(mShareEntityList.get(position).squareCoverImage, image);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The adapter itself adds the page to the container before returning it as the key.
            viewGroup.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }
}
