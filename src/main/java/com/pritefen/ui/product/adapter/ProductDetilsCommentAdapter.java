/*
 * Supplies comment rows in two layouts, one for comments with images and one without, chosen per
 * item by whether its imageList has entries. getView asks getItemViewType for the type. It then
 * either inflates the matching layout with a new holder, or reuses the holder stored on the
 * recycled view, and passes that holder to the fill method for the type. Both fill methods load
 * the commenter's avatar as a circle image and set the name and comment text.
 */
package com.pritefen.ui.product.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.RespProductDetailsComments;

import java.util.List;

public class ProductDetilsCommentAdapter extends AbstractAdapter<RespProductDetailsComments.CommentsEntity> {

    /**
     * These are the view types that getItemViewType returns. ListView needs them to run from 0 to
     * getViewTypeCount() - 1, which 0 and 1 do.
     */
    public static final int ITEM_IMAGE_EXIT = 0;
    public static final int ITEM_IMAGE_NO = 1;

    public ListView mlistView;

    public ProductDetilsCommentAdapter(Context mContext, ListView listView, List<RespProductDetailsComments.CommentsEntity> mData) {
        super(mContext, mData);
        mlistView = listView;
    }

    @Override
    public int getItemViewType(int position) {
        RespProductDetailsComments.CommentsEntity commentsEntity = getItem(position);
        // A non-null list with at least one entry selects the image layout; a null or empty list
        // selects the plain one. For example, a list of 3 images gives 0, and an empty or null
        // list gives 1.
        if (commentsEntity.imageList != null && commentsEntity.imageList.size() > 0) {
            return ITEM_IMAGE_EXIT;
        } else if (commentsEntity.imageList == null || commentsEntity.imageList.size() == 0) {
            return ITEM_IMAGE_NO;
        } else {
           return ITEM_IMAGE_EXIT;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderImgExit holderExit = null;
        ViewHolderImgNo holderNo = null;
        // The type is known before the recycle check. ListView only passes back a convertView made
        // for the same type, so the tag can be cast to that type's holder.
        int type = getItemViewType(position);
        if (convertView == null) {
            if (type == ITEM_IMAGE_EXIT) {
                convertView = inflater.inflate(R.layout.item_product_comments_image, parent,false);
                holderExit = new ViewHolderImgExit(convertView);
                convertView.setTag(holderExit);
            } else if (type == ITEM_IMAGE_NO) {
                convertView = inflater.inflate(R.layout.item_product_comments_no_image, parent,false);
                holderNo = new ViewHolderImgNo(convertView);
                convertView.setTag(holderNo);
            }
        } else {
            if (type == ITEM_IMAGE_EXIT) {
                holderExit = (ViewHolderImgExit) convertView.getTag();
            } else if (type == ITEM_IMAGE_NO) {
                holderNo = (ViewHolderImgNo) convertView.getTag();
            }
        }
        // Only the holder matching type is non-null at this point, and each case uses only that
        // holder.
        switch (type) {
            case ITEM_IMAGE_EXIT:
                fillImageExit(holderExit, position);
                break;
            case ITEM_IMAGE_NO:
                fillImageNo(holderNo, position);
                break;
        }
        return convertView;
    }

    /**
     * Empty fields are cleared so recycled rows show nothing stale. Avatar loading parameters are
     * the same in both fill methods.
     */
    private void fillImageExit(ViewHolderImgExit holder, int position) {
        // Each item must be non-null, because its fields are read directly.
        RespProductDetailsComments.CommentsEntity entity = getItem(position);
        if (!TextUtils.isEmpty(entity.avatar)) {
            ImageLoader.loadCircleImageView(entity.avatar,holder.ivAvatar,"!/fw/120" ,R.drawable.default_icon,20,20);
        } else {
            holder.ivAvatar.setImageURI((Uri) null);
        }
        if (!TextUtils.isEmpty(entity.nickname)) {
            holder.tvCommentorName.setText(entity.nickname);
        } else {
            holder.tvCommentorName.setText("");
        }
        if (!TextUtils.isEmpty(entity.content)) {
            holder.tvCommentContent.setText(entity.content);
        } else {
            holder.tvCommentContent.setText("");
        }
        if (entity.imageList != null) {
            entity.imageList.size();
        }
    }

    /**
     * Fills the no-image holder with the same avatar, name and content handling as fillImageExit.
     */
    private void fillImageNo(ViewHolderImgNo holder, int position) {
        RespProductDetailsComments.CommentsEntity entity = getItem(position);

        if (!TextUtils.isEmpty(entity.avatar)) {
            ImageLoader.loadCircleImageView(entity.avatar,holder.ivAvatar,"!/fw/120" ,R.drawable.default_icon,20,20);
        } else {
            holder.ivAvatar.setImageURI((Uri) null);
        }
        if (!TextUtils.isEmpty(entity.nickname)) {
            holder.tvCommentorName.setText(entity.nickname);
        } else {
            holder.tvCommentorName.setText("");
        }
        if (!TextUtils.isEmpty(entity.content)) {
            holder.tvCommentContent.setText(entity.content);
        } else {
            holder.tvCommentContent.setText("");
        }
    }

    /**
     * Static holders need no adapter state. ButterKnife fills their package-private fields through
     * the matching generated binding class in this package.
     */
    public static class ViewHolderImgExit {

        SimpleDraweeView ivAvatar;
        TextView tvCommentorName;
        RatingBar commentRatingbar;
        TextView tvCommentContent;

        public ViewHolderImgExit(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public static class ViewHolderImgNo {

        SimpleDraweeView ivAvatar;
        TextView tvCommentorName;
        RatingBar commentRatingbar;
        TextView tvCommentContent;

        public ViewHolderImgNo(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
