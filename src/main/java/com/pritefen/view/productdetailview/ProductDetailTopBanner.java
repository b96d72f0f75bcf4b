/*
 * Inflates the banner layout into this RelativeLayout, binds its child views with ButterKnife, and
 * hands them to a ProductDetailBannerSlider when a product arrives. setData builds a slider from
 * the bound views and then sizes the root container to a fixed ratio of the screen width.
 * onDestory releases the slider that setData last created. It does nothing if setData has not run.
 */
package com.pritefen.view.productdetailview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.protocol.entity.Product;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.ProductDetailBannerSlider;
import com.pritefen.view.ProductDetailIndicatorView;
import com.pritefen.view.ProductDetailPageIndicator;
import com.pritefen.view.autoScrollViewPager.AutoScrollViewPager;

public class ProductDetailTopBanner extends RelativeLayout {

    private Context mContext;

    AutoScrollViewPager productScroll;//轮播图
    ProductDetailPageIndicator viewPageIndicator;
    ProductDetailIndicatorView detailIndicator;
    RelativeLayout rlRoot;

    private ProductDetailBannerSlider mBannerSlider;

    public ProductDetailTopBanner(Context context) {
        this(context, null);
    }

    public ProductDetailTopBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductDetailTopBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        initView();
    }

    private void initView() {
        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_product_detail_top_banner, this);
        // Binding has to finish before setData, because the slider is built from these fields.
        ButterKnife.bind(this, view);
    }

    public void setData(Product entity) {

        // Each call makes a new slider over the same three views, and only the newest one is kept
        // for onDestory.
        mBannerSlider = new ProductDetailBannerSlider(mContext, productScroll, detailIndicator, viewPageIndicator);
        mBannerSlider.setData(entity);

        if (rlRoot != null) {
            //动态设置容器大小
            resetContainerHeight(rlRoot);
        }
    }

    private void resetContainerHeight(View container) {
        //按比例设置商品图片
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // The multiplication runs before the integer division, so the height is width × 211 / 375.
        // For example, 1080 px gives 227880 / 375 = 607 px after truncation.
        layoutParams.height = YHDXUtils.m_widthPixels * 211 / 375;
        container.setLayoutParams(layoutParams);
    }

    public void onDestory() {
        //释放资源
        if (mBannerSlider != null) {
            mBannerSlider.onDestory();
        }
    }
}
