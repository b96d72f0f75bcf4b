/*
 * Shows a consultant QR code image in a layout inflated into this RelativeLayout. The constructors
 * chain to the three-argument one, which keeps the image view, and setData loads the picture.
 */
package com.pritefen.ui.rightsandinterests.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.utils.YHDXUtils;

/**
 * 专属顾问控件
 * */
public class RightsConsultantView extends RelativeLayout {

    private SimpleDraweeView mQrCodeView;

    public RightsConsultantView(Context context) {
        this(context,null);
    }

    public RightsConsultantView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RightsConsultantView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.rights_my_consultant,this);
        mQrCodeView = (SimpleDraweeView)root.findViewById(R.id.rights_my_consultantQrCode);
    }

    public void setData(String url){
        // Loads url as a rounded image with a 2 dp corner radius converted to pixels, at 49 by 49
        // with the "!/fw/49" suffix as given, falling back to the default avatar drawable.
        ImageLoader.loadRoundImageView(url,mQrCodeView, YHDXUtils.dip2px(2),"!/fw/49", R.drawable.img_avatar_default,49,49);

    }
}
