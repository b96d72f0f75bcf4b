/*
 * Shows a preview of the first material post for a product: author avatar, nickname, story text,
 * up to three square thumbnails and an image-count badge. A tap opens
 * ProductDetailsThirdMaterialActivity. The constructor inflates view_product_materials and keeps
 * the ButterKnife Unbinder. setData first resizes the thumbnail slots, then stores the merchandise
 * id that the click listener reads, then fills the views. destory releases the bindings, and
 * setData must not be called after it.
 */
package com.pritefen.view.productdetailview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.RespProductDetailMaterialEntity;
import com.pritefen.ui.product.third.ProductDetailsThirdMaterialActivity;
import com.pritefen.utils.YHDXUtils;

public class ProductDetailMaterialView extends RelativeLayout {

    RelativeLayout rlRoot;
    SimpleDraweeView ivProductOrderShareAvatar;
    TextView tvProductOrderShareName;
    TextView tvProductOrderShareIntro;
    SimpleDraweeView ivMaterialPic1;
    SimpleDraweeView ivMaterialPic2;
    SimpleDraweeView ivMaterialPic3;
    TextView tvMaterialPageNum;
    RelativeLayout rlMaterialPic3;

    private Context mContext;
    private int imageSize;
    /**
     * Edge length of each thumbnail: the screen width minus 34dp, split in three. For example,
     * with m_widthPixels 1080 and dip2px(34f) returning 102, each slot is (1080 - 102) / 3 = 326
     * px. The value is computed once, when the view is constructed.
     */
    private int imageWidth = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(34f)) / 3;
    /**
     * Holds the Unbinder returned by ButterKnife.bind so that destory can clear the bound fields.
     */
    private Unbinder bind;
    private String mMerchandiseId;


    public ProductDetailMaterialView(Context context) {
        this(context, null);
    }

    public ProductDetailMaterialView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductDetailMaterialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }


    /**
     * 加载布局并绑定控件
     */
    private void initView() {
        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_product_materials, this);
        bind = ButterKnife.bind(this, view);
    }

    public void setData(RespProductDetailMaterialEntity mMaterialsBean,String merchantId) {
        setPicWidth();
        this.mMerchandiseId = merchantId;
        // The listener reads mMerchandiseId at click time, so it always uses the id from the
        // latest setData call. With an empty id a tap does nothing. The current activity from
        // AppContext serves as the launch context.
        rlRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mMerchandiseId)) {
                    ProductDetailsThirdMaterialActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), mMerchandiseId);
                }
            }
        });
        // Only the first entry of the list is shown. A null or empty response hides all three
        // thumbnail slots and the third slot's wrapper.
        if (mMaterialsBean != null && mMaterialsBean.data != null && mMaterialsBean.data.data != null && mMaterialsBean.data.data.size() > 0) {
            final RespProductDetailMaterialEntity.ProductDetailMaterialEntity.DataBean item = mMaterialsBean.data.data.get(0);
            // A null image list counts as zero images.
            imageSize = item.imagesList == null ? 0 : item.imagesList.size();
            // An empty avatar, nickname or story leaves whatever that view showed before.
            if (!TextUtils.isEmpty(item.avatar)) {
                ImageLoader.loadCircleImageView(item.avatar, ivProductOrderShareAvatar, "!/fw/120", R.drawable.default_icon, 20, 20);
            }
            if (!TextUtils.isEmpty(item.nickname)) {
                tvProductOrderShareName.setText(item.nickname);
            }
            if (!TextUtils.isEmpty(item.storyContent)) {
                tvProductOrderShareIntro.setText(item.storyContent);
            }
            // Example with 2 images: slot 1 and the third slot's wrapper become visible, slot 2
            // shows the second image, slot 3 is hidden and no badge appears. With 5 images, all
            // three slots show and the badge reads "5张".
            if (imageSize > 0) {
                ivMaterialPic1.setVisibility(VISIBLE);
                rlMaterialPic3.setVisibility(VISIBLE);
                if (item.imagesList != null && item.imagesList.size() > 0) {
                    ImageLoader.loadProductDetailsItem(item.imagesList.get(0), ivMaterialPic1);
                }
            } else {
                ivMaterialPic1.setVisibility(GONE);
                ivMaterialPic2.setVisibility(GONE);
                ivMaterialPic3.setVisibility(GONE);
                rlMaterialPic3.setVisibility(GONE);
            }
            if (imageSize > 1) {
                ivMaterialPic2.setVisibility(VISIBLE);
                // A slot whose URL is empty is made visible but receives no image.
                if (item.imagesList != null && item.imagesList.size() > 1 && !TextUtils.isEmpty(item.imagesList.get(1))) {
                    ImageLoader.loadProductDetailsItem(item.imagesList.get(1), ivMaterialPic2);
                }
            } else {
                ivMaterialPic2.setVisibility(GONE);
            }
            if (imageSize > 2) {
                ivMaterialPic3.setVisibility(VISIBLE);
                if (item.imagesList != null && item.imagesList.size() > 2 && !TextUtils.isEmpty(item.imagesList.get(2))) {
                    ImageLoader.loadProductDetailsItem(item.imagesList.get(2), ivMaterialPic3);
                }
            } else {
                ivMaterialPic3.setVisibility(GONE);
            }
            // The badge appears only when there are more than three images, and it shows the total
            // count followed by 张.
            if (imageSize > 3) {
                tvMaterialPageNum.setVisibility(VISIBLE);
                tvMaterialPageNum.setText(item.imagesList.size() + "张");
            } else {
                tvMaterialPageNum.setVisibility(GONE);
            }
        } else {
            ivMaterialPic1.setVisibility(GONE);
            ivMaterialPic2.setVisibility(GONE);
            ivMaterialPic3.setVisibility(GONE);
            rlMaterialPic3.setVisibility(GONE);
        }
    }

    /**
     * Makes the first two image views and the third slot's RelativeLayout wrapper square, each
     * imageWidth by imageWidth. The casts to RelativeLayout.LayoutParams require each of them to
     * sit directly inside a RelativeLayout.
     */
    private void setPicWidth() {
        if (ivMaterialPic1 != null) {
            LayoutParams params1 = (LayoutParams) ivMaterialPic1.getLayoutParams();
            params1.width = imageWidth;
            params1.height = imageWidth;
            ivMaterialPic1.setLayoutParams(params1);
        }
        if (ivMaterialPic2 != null) {
            LayoutParams params2 = (LayoutParams) ivMaterialPic2.getLayoutParams();
            params2.width = imageWidth;
            params2.height = imageWidth;
            ivMaterialPic2.setLayoutParams(params2);
        }
        if (ivMaterialPic3 != null) {
            LayoutParams params3 = (LayoutParams) rlMaterialPic3.getLayoutParams();
            params3.width = imageWidth;
            params3.height = imageWidth;
            rlMaterialPic3.setLayoutParams(params3);
        }
    }

    public void destory(){
        // unbind nulls every bound field, and calling it a second time throws
        // IllegalStateException.
        bind.unbind();
    }

}
