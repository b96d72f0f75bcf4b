/*
 * A list adapter for a grid of chat images and videos, with an edit mode and a per-item selection
 * flag. The flag is stored on each ChatMaterialInfoEntity, not on the recycled row, so it survives
 * view reuse. getView binds the thumbnail, the selection icon and overlay, and click handlers that
 * open the gallery or video player or toggle selection. The remaining helpers scan
 * dataSetReference to build gallery URLs or lists of selected items.
 */
package com.pritefen.ui.chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.engine.LoginEngine;
import com.pritefen.protocol.entity.ChatMaterialInfoEntity;
import com.pritefen.ui.product.GalleryActivity;
import com.pritefen.ui.video.VideoActivity;
import com.pritefen.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChatMaterialAdapter extends AbstractAdapter<ChatMaterialInfoEntity> {

    /**
     * Changing this does not redraw anything; it takes effect the next time getView binds a row.
     */
    private boolean mEditStatus;
    /**
     * "1" selects the seek gallery label; any other value, including null, selects the chats
     * label.
     */
    private String mFromTag;

    public ChatMaterialAdapter(Context context, List<ChatMaterialInfoEntity> dataSet, String fromTag) {
        super(context, dataSet);
        mFromTag = fromTag;
    }

    public void setEditStatus(boolean editStatus) {
        this.mEditStatus = editStatus;
    }

    public boolean getEditStatus() {
        return mEditStatus;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_chatmaterial, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ChatMaterialInfoEntity entity = getItem(position);

        // The selection block below runs whatever the edit mode, so it has the final say on the
        // overlay's visibility and the icon image.
        if (mEditStatus) {
            holder.selectIv.setImageResource(R.drawable.fbh_ic_sc_n);
            holder.selectIv.setVisibility(View.VISIBLE);
        } else {
            holder.selectTierIv.setVisibility(View.GONE);
            holder.selectIv.setVisibility(View.GONE);
        }

        if (entity.select) {
            holder.selectTierIv.setVisibility(View.VISIBLE);
            holder.selectIv.setImageResource(R.drawable.fbh_ic_sc_s);
        } else {
            holder.selectTierIv.setVisibility(View.GONE);
            holder.selectIv.setImageResource(R.drawable.fbh_ic_sc_n);
        }

        // Listeners are re-created on every bind, capturing this position and entity, so a
        // recycled row acts on the item it now shows.
        holder.imageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(entity.msgtype, "img")) {
                    String fromName = "";
                    if (TextUtils.equals(mFromTag, "1")) {
                        fromName = YHDXUtils.getResString(R.string.gallery_from_seek);
                    } else {
                        fromName = YHDXUtils.getResString(R.string.gallery_from_chats);
                    }
                    // builderUrls yields one URL per item in list order, so the clicked position
                    // indexes the same item in the gallery.
                    GalleryActivity.gotoActivity((Activity) mContext, builderUrls(), position, fromName);
                } else {
                    VideoActivity.gotoActivity((Activity) mContext, entity.url, entity.thumb, LoginEngine.getUser().userid);
                }
            }
        });

        // Flips the flag on the entity and updates this row's views directly, without a rebind.
        holder.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity.select) {
                    entity.select = false;
                    holder.selectTierIv.setVisibility(View.GONE);
                    holder.selectIv.setImageResource(R.drawable.fbh_ic_sc_n);
                } else {
                    entity.select = true;
                    holder.selectTierIv.setVisibility(View.VISIBLE);
                    holder.selectIv.setImageResource(R.drawable.fbh_ic_sc_s);
                }
            }
        });

        // Images load their full URL; videos load their thumbnail and show the video badge.
        if (TextUtils.equals(entity.msgtype, "img")) {
            ImageLoader.loadGridItem(entity.url, holder.imageIv);
            holder.selectViodeIv.setVisibility(View.GONE);
        } else {
            ImageLoader.loadGridItem(entity.thumb, holder.imageIv);
            holder.selectViodeIv.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Resets every flag but does not redraw; visible rows update only when they are bound again.
     */
    public void clearSelect() {
        Iterator<ChatMaterialInfoEntity> iterator = dataSetReference.iterator();
        while (iterator.hasNext()) {
            ChatMaterialInfoEntity entity = iterator.next();
            entity.select = false;
        }
    }

    /**
     * Items whose msgtype is not "img" contribute their thumb. For items [img A, video B], the
     * result is [A.url, B.thumb].
     */
    public List<String> builderUrls() {
        List<String> urls = new ArrayList<String>();
        for (ChatMaterialInfoEntity entity : dataSetReference) {
            if (TextUtils.equals(entity.msgtype, "img")) {
                urls.add(entity.url);
            } else {
                urls.add(entity.thumb);
            }
        }
        return urls;
    }

    /**
     * Includes selected items of any msgtype, while the two lists below keep only "img" or only
     * "video".
     */
    public List<ChatMaterialInfoEntity> getSelect() {
        List<ChatMaterialInfoEntity> entities = new ArrayList<ChatMaterialInfoEntity>();
        for (ChatMaterialInfoEntity entity : dataSetReference) {
            if (entity.select) {
                entities.add(entity);
            }
        }
        return entities;
    }

    public List<ChatMaterialInfoEntity> getSelectImage() {
        List<ChatMaterialInfoEntity> entities = new ArrayList<ChatMaterialInfoEntity>();
        for (ChatMaterialInfoEntity entity : dataSetReference) {
            if (entity.select && TextUtils.equals(entity.msgtype, "img")) {
                entities.add(entity);
            }
        }
        return entities;
    }

    public List<ChatMaterialInfoEntity> getSelectVideo() {
        List<ChatMaterialInfoEntity> entities = new ArrayList<ChatMaterialInfoEntity>();
        for (ChatMaterialInfoEntity entity : dataSetReference) {
            if (entity.select && TextUtils.equals(entity.msgtype, "video")) {
                entities.add(entity);
            }
        }
        return entities;
    }

    /**
     * The five view fields are assigned by ChatMaterialAdapter$ViewHolder_ViewBinding through
     * ButterKnife.bind.
     */
    static class ViewHolder {

        // bound by ChatMaterialAdapter$ViewHolder_ViewBinding
        SimpleDraweeView imageIv;
        ImageView selectIv;
        ImageView selectTierIv;
        FrameLayout selectLayout;
        ImageView selectViodeIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The overlay is made half transparent once, after binding, so the thumbnail shows
            // through it when an item is selected.
            selectTierIv.setAlpha(0.5f);
        }
    }

}
