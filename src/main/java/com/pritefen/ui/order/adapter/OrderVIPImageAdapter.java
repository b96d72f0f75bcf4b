/*
 * Fills a list with images loaded from URL strings. Once each picture loads, its view is resized
 * to a fixed width and a height that keeps the image's aspect ratio. getView binds the row and
 * passes its image view and URL to setControllerListener. That method attaches a Fresco controller
 * whose listener sets the view's size.
 */
package com.pritefen.ui.order.adapter;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.imageloader.ImageLoaderConfig;
import com.pritefen.common.logger.Logger;
import com.pritefen.utils.YHDXUtils;

import java.util.List;

public class OrderVIPImageAdapter extends AbstractAdapter<String> {

    public OrderVIPImageAdapter(Context context, List<String> dataSet) {
        super(context, dataSet);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_vip_loop_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String bean = getItem(position);
        // YHDXUtils.m_widthPixels is the width that each image view is set to.
        setControllerListener(holder.ivLoop,bean, YHDXUtils.m_widthPixels);
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.ivLoop)
        SimpleDraweeView ivLoop;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The layout params are read now and changed inside the callback, so the view must already
     * have layout params when this is called.
     */
    public static void setControllerListener(final SimpleDraweeView simpleDraweeView, String url, final int imageWidth) {
        final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        //设置加载图片的监听  自适应宽高
        final BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, Animatable animatable) {
                // A load without image info leaves the view at its current size.
                if (imageInfo == null) {
                    return;
                }
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();

                layoutParams.width = imageWidth;
                // Height scales with the width ratio: for example, a target width of 1080 and a
                // 750x500 image give 1080*500/750 = 720.
                layoutParams.height = (int) ((float) (imageWidth * height) / width);
                simpleDraweeView.setLayoutParams(layoutParams);
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                // Intermediate images are only logged and do not resize the view.
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };

        // The URL is passed through ImageLoaderConfig.loadCarouselItemStyless before parsing;
        // setting a new controller replaces whatever load the recycled view had.
        Uri uri = Uri.parse(ImageLoaderConfig.loadCarouselItemStyless(url));
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener).setUri(uri).build();
        simpleDraweeView.setController(controller);
    }


}
