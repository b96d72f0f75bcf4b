/*
 * Backs the publish screen's image grid, whose entries are image paths and possibly the add-image
 * placeholder, which is the text form of SeekPublishActivity.mAddImage. A tap on the placeholder
 * opens SeekPublishActivity's picker, and a tap on an image opens GalleryActivity. The delete area
 * removes an entry and restores the placeholder. buidlerList and isExist scan the same list. Click
 * handlers cast the Context to SeekPublishActivity, so the adapter must be built with one.
 */
package com.pritefen.ui.seek.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.ui.product.GalleryActivity;
import com.pritefen.ui.seek.SeekPublishActivity;
import com.pritefen.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

public class PublishImageAdapter extends AbstractAdapter<String> {


    public List<String> all = new ArrayList<>();


    public PublishImageAdapter(Context context, List<String> dataSetReference) {
        super(context, dataSetReference);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_publish_image, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Alpha 100 of 255 leaves the clear text's background about 39% opaque.
        holder.itemClearText.getBackground().setAlpha(100);
        final String path = getItem(position);
        // The placeholder is recognised by string equality. For it, the delete area is hidden and
        // mAddImage is loaded as a resource. A real path shows the delete area again, because a
        // recycled cell may have hidden it.
        if (TextUtils.equals(String.valueOf(SeekPublishActivity.mAddImage),path)){
            holder.mCountText.setVisibility(View.GONE);
            ImageLoader.loadImageRes(AppContext.getApp(),SeekPublishActivity.mAddImage,holder.mImage);
        }else {
            holder.mCountText.setVisibility(View.VISIBLE);
            ImageLoader.loadPreImage(getItem(position),holder.mImage);
        }
        holder.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A placeholder on its own (count 1) calls selectDialog, and a placeholder beside
                // images (count above 1) calls startPhotoAlbum. Any image opens the gallery over
                // the whole list at this position.
                if (TextUtils.equals(String.valueOf(SeekPublishActivity.mAddImage),path) && getCount() == 1) {
                    ((SeekPublishActivity) mContext).selectDialog();
                }else if(TextUtils.equals(String.valueOf(SeekPublishActivity.mAddImage),path) && getCount() > 1){
                    ((SeekPublishActivity) mContext).startPhotoAlbum();
                }
                else {
                    GalleryActivity.gotoActivity((SeekPublishActivity) mContext, dataSetReference, position,true, YHDXUtils.getResString(R.string.gallery_from_seek));
                }
            }
        });

        holder.mCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // position is fixed at bind time, so the size check stops a remove past the
                    // end if the list has shrunk since then.
                    if (dataSetReference.size() > position) {
                        dataSetReference.remove(position);
                        // Removing the only entry leaves an empty list, which gets the
                        // placeholder. isExist then finds it, so no second one is added. From [a,
                        // b] with no placeholder, removing b gives [a, placeholder].
                        if (dataSetReference.size() == 0){
                            dataSetReference.add(String.valueOf(SeekPublishActivity.mAddImage));
                        }
                        if (!isExist()){
                            dataSetReference.add(String.valueOf(SeekPublishActivity.mAddImage));
                        }
                        postInvalidate();
                    }
                }catch (Exception e){

                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_product_image)
        SimpleDraweeView mImage;
        @BindView(R.id.item_count_tv)
        RelativeLayout mCountText;
        @BindView(R.id.item_clear_tv)
        TextView itemClearText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds a new list of the real paths in their order, so [a, b, placeholder] gives [a, b].
     */
    public List<String> buidlerList(){
        List<String> mList = new ArrayList<>();
        for (String s: dataSetReference){
            if (!TextUtils.equals(String.valueOf(SeekPublishActivity.mAddImage),s)){
                mList.add(s);
            }
        }
        return mList;
    }

    /**
     * True as soon as any entry equals the placeholder string; an empty list gives false.
     */
    public boolean isExist(){
        for (String s: dataSetReference){
            if (TextUtils.equals(String.valueOf(SeekPublishActivity.mAddImage),s)){
                return true;
            }
        }
        return false;
    }
}
