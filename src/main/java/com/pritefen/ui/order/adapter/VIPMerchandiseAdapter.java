/*
 * Fills a list with two kinds of VIP rows. Items with a url become image rows, and the image view
 * is resized to the given width once the picture loads. All other items become selectable spec
 * rows. A tap on a spec row calls setSelect, which marks only that row as selected and redraws the
 * list, and getData then returns the selected item.
 */
package com.pritefen.ui.order.adapter;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.pritefen.protocol.entity.ItemVIPEntity;
import com.pritefen.utils.YHDXUtils;

import java.util.Iterator;
import java.util.List;

public class VIPMerchandiseAdapter extends AbstractAdapter<ItemVIPEntity> {
    private OrderVIPImageAdapter mOrderVIPImageAdapter;
    private OrderSpecificationAdapter mOrderSpecificationAdapter;
    public VIPMerchandiseAdapter(Context context, List<ItemVIPEntity> data) {
        super(context, data);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        ItemVIPEntity itemVIPEntity = getItem(position);
        // An item with a non-empty url is drawn as an image row (0). Every other item is a spec
        // row (1).
        if (!TextUtils.isEmpty(itemVIPEntity.url)) return 0;
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ViewHolder mViewHolder = null;
        ViewHolderImage mViewHolderImage = null;
        switch (type){
            case 0:
                convertView = inflater.inflate(R.layout.item_vip_loop_layout,parent,false);
                mViewHolderImage = new ViewHolderImage(convertView);
                convertView.setTag(mViewHolderImage);
                break;
            case 1:
                convertView = inflater.inflate(R.layout.item_vip_select,parent,false);
                mViewHolder = new ViewHolder(convertView);
                convertView.setTag(mViewHolder);
                break;
            default:
                break;
        }
        ItemVIPEntity data = getItem(position);
        switch (type){
            case 0:
                if (!TextUtils.isEmpty(data.url)) {
                    // Loads the url and sizes the image to YHDXUtils.m_widthPixels, keeping the
                    // image's aspect ratio.
                    setControllerListener(mViewHolderImage.ivLoop,data.url, YHDXUtils.m_widthPixels);
                }
                break;
            case 1:
                // Spec rows read intgMerchTypeList with no null check, so any item without a url
                // must carry one.
                mViewHolder.tvName.setText(data.intgMerchTypeList.content);
                mViewHolder.tvPrice.setText(data.intgMerchTypeList.price);
                // The select flag picks the icon and the background, and setSelect keeps that flag
                // true on at most one row.
                if(data.intgMerchTypeList.select){
                    mViewHolder.ivIcon.setImageResource(R.drawable.vip_spec_s);
                    mViewHolder.llSelect.setBackgroundResource(R.drawable.vip_select_press_selector);
                }else {
                    mViewHolder.ivIcon.setImageResource(R.drawable.vip_spec_n);
                    mViewHolder.llSelect.setBackgroundResource(R.drawable.vip_select_common_selector);
                }
                // The bottom line shows only under the last row. For example, with 5 items it is
                // visible at position 4 and hidden at positions 0 to 3.
                if(position == getCount() - 1){
                    mViewHolder.viewBottom.setVisibility(View.VISIBLE);
                }else {
                    mViewHolder.viewBottom.setVisibility(View.GONE);
                }
                // A final copy is needed so the anonymous click listener can capture the position.
                final int position1 = position;
                mViewHolder.llSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSelect(position1);
                    }
                });
                break;
            default:
                break;
        }
        return convertView;
    }
    static class ViewHolderImage{
        SimpleDraweeView ivLoop;

        ViewHolderImage(View v){
            ButterKnife.bind(this,v);
        }
    }
    static class ViewHolder{
        TextView tvName;
        TextView tvPrice;
        ImageView ivIcon;
        LinearLayout llSelect;
        View viewBottom;
        ViewHolder(View v){
            ButterKnife.bind(this,v);
        }

    }
    /**
     * Single selection: sets select to true on the item at position and to false on every other
     * item that has a spec. Items without intgMerchTypeList are skipped. If position is out of
     * range, every flag becomes false. It then redraws so icons and backgrounds follow the flags.
     */
    public void setSelect(int position){
        for(int i = 0;i<dataSetReference.size();i++){
            ItemVIPEntity data = getItem(i);
            if(data.intgMerchTypeList == null)
                continue;
            if(i == position){
                data.intgMerchTypeList.select = true;
            }else {
                data.intgMerchTypeList.select = false;
            }
        }


        notifyDataSetChanged();
    }

    /**
     * Returns the first item whose spec is selected. Items without a spec are skipped, and it
     * returns null when nothing is selected.
     */
    public ItemVIPEntity getData(){
        Iterator iterator = dataSetReference.iterator();
        while (iterator.hasNext()){
            ItemVIPEntity next = (ItemVIPEntity) iterator.next();
            if (next.intgMerchTypeList == null) continue;
            if (next.intgMerchTypeList.select) return next;
        }
        return null;
    }

    /**
     * Starts a Fresco load of imgUrl into draweeView. When the final image arrives, the view's
     * width is set to imageWidth and its height is scaled to keep the image's aspect ratio.
     */
    public static void setControllerListener(final SimpleDraweeView draweeView, String imgUrl, final int imageWidth) {
        /**
         * 获取到布局参数
         */
        final ViewGroup.LayoutParams layoutParams = draweeView.getLayoutParams();
        /**
         * 加载监听器
         */
        BaseControllerListener mControllerListener = new BaseControllerListener<ImageInfo>() {

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                // With no image info the view keeps its current size.
                if (imageInfo == null) {
                    return;
                }
                //获取到图片的高度
                int height = imageInfo.getHeight();

                //获取到图片的宽度
                int width = imageInfo.getWidth();

                layoutParams.width = imageWidth;
                // For example, imageWidth 1080 with a 750 by 500 image gives a height of 1080 *
                // 500 / 750 = 720.
                layoutParams.height = (int) ((float) (imageWidth * height) / (float) width);
                // The layout params captured before the load are changed and then set again, so
                // the view lays itself out at the new size.
                draweeView.setLayoutParams(layoutParams);
            }
        };

        // The url is first passed through ImageLoaderConfig.loadCarouselItemStyless and then
        // parsed.
        Uri uri = Uri.parse(ImageLoaderConfig.loadCarouselItemStyless(imgUrl));
        /**
         * 获取到 controller 然后进行加载图片Url
         */
        DraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
                .setControllerListener(mControllerListener)
                .setUri(uri)
                .build();

        //用一个变量 给 simpleDraweeView 设置控制器
        draweeView.setController(mDraweeController);
    }
}
