/*
 * Shows one rule-description image whose URL arrives in the intent extra "url". Views are bound
 * with ButterKnife, and the screen title is set in initData. The image is loaded through Fresco.
 * When the final image's size is known, the view is resized to the full screen width with its
 * height scaled to keep the image's aspect ratio.
 */
package com.pritefen.ui.rightsandinterests;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoaderConfig;
import com.pritefen.common.logger.Logger;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.CommonHeadView;

public class SelectionLevelDetailActivity extends BaseActivity {

    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.rights_selection_level_detailImg)
    SimpleDraweeView mRightsSelectionLevelDetailImg;

    /**
     * Holds the binding so onDestroy can release the view fields.
     */
    private Unbinder mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so both fields are assigned
        // before anything that call runs.
        setContentView(R.layout.activity_selection_level_detail);
        mBind = ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        commonHeadView.setLayoutColor(R.color.white);
        commonHeadView.setTitle("晋级规则说明");
        // A missing extra gives null here, and that null is passed on to loadImage.
        String url = getIntent().getStringExtra("url");
        loadImage(mRightsSelectionLevelDetailImg,url);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base class has finished its own teardown.
        mBind.unbind();
    }

    private void loadImage(final SimpleDraweeView imageView, String url) {
        // Only onFinalImageSet changes the layout. The intermediate and failure callbacks just
        // log.
        BaseControllerListener baseControllerListener = new BaseControllerListener<ImageInfo>() {

            @Override
            public void onFinalImageSet(String id, final ImageInfo imageInfo, Animatable anim) {
                // Without image info the width and height are unknown, so the view keeps its
                // current size.
                if (imageInfo == null) {
                    return;
                }
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                int m_widthPixels = YHDXUtils.m_widthPixels;
                // The scale factor maps the image width onto the screen width. For a 1080-pixel
                // screen and a 750×1500 image, the ratio is 1.44 and the height becomes 2160.
                float ratio = (float) m_widthPixels * 1.0f / width;
                int last_h = (int) (height * ratio);
                // The cast requires the image view's parent to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.width = m_widthPixels;
                layoutParams.height = last_h;
                imageView.setLayoutParams(layoutParams);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };
        // The raw URL is rewritten by ImageLoaderConfig.backgroundRuleStyle before it is parsed
        // into a Uri.
        url = ImageLoaderConfig.backgroundRuleStyle(url);
        Uri uri = Uri.parse(url);
        imageView.setController(
                Fresco.newDraweeControllerBuilder()
                        .setControllerListener(baseControllerListener)
                        .setUri(uri)
                        .build());
    }
}
