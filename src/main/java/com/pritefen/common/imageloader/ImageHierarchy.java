package com.pritefen.common.imageloader;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.pritefen.AppContext;
import com.pritefen.R;

/**
 * Builds a Fresco drawee hierarchy per image kind from app resources, a new one on every request,
 * since one hierarchy can back only one view.
 */
public class ImageHierarchy {

    /**
     * volatile makes the double-checked locking in getInstant publish a fully constructed
     * instance.
     */
    private volatile static ImageHierarchy mInstante;

    private static RoundingParams circleParams;

    static{
        // Shared circle rounding, built once when the class loads.
        circleParams = new RoundingParams();
        circleParams.setRoundAsCircle(true);
    }

    private ImageHierarchy(){
    }

    public static ImageHierarchy getInstant(){
        if (mInstante == null) {
            synchronized (ImageHierarchy.class) {
                if (mInstante == null) {
                    mInstante = new ImageHierarchy();
                }
            }
        }
        return mInstante;
    }


    public GenericDraweeHierarchy getAvatarHierarchy(){
        // Rounding is set before the build, so it is reapplied on every call.
        circleParams.setRoundAsCircle(true);
        circleParams.setCornersRadius(20.0F);
        // Built anew on every call, since one hierarchy can back only one view.
        return new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setRoundingParams(circleParams)
                .setPlaceholderImage(R.drawable.img_avatar_default)
                .setFailureImage(R.drawable.img_avatar_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
    }

    /**
     * Grid images show img_product_default1 while loading and on failure, cropped to fill.
     */
    public GenericDraweeHierarchy getGirdHierarchy(){
        return new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setPlaceholderImage(R.drawable.img_product_default1)
                .setFailureImage(R.drawable.img_product_default1)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
    }

    public GenericDraweeHierarchy getProductHierarchy(){
        return new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(R.drawable.img_avatar_default)
                .setFailureImage(R.drawable.img_avatar_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
    }
}
