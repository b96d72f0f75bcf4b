/*
 * Supplies rows for an after-sale photo list with two row kinds: photos and an add-photo tile.
 * getItemViewType picks the kind from the entity type. getView reuses a recycled view's holder,
 * stored under a tag key specific to each kind, or inflates a new layout, then fills it. Photo
 * rows load a local file or a remote URL depending on from, show the delete button only for source
 * 0, forward delete taps to the listener and open the gallery on an image tap.
 */
package com.pritefen.ui.aftersale.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.AfterSaleApplyEntity;
import com.pritefen.ui.product.GalleryActivity;
import com.pritefen.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleApplyAdapter extends AbstractAdapter<AfterSaleApplyEntity> {

    /**
     * View type values must stay in 0..getViewTypeCount()-1, which is what ListView recycling
     * expects.
     */
    private final int PICTURE = 0; // 照片
    private final int ADD_PICTURE = 1; // 添加照片

    private OnItemDeleteListener itemDeleteListener;
    private int from;//0代表本地，1代表线上

    public AfterSaleApplyAdapter(Context context, List<AfterSaleApplyEntity> list, int from) {
        super(context, list);
        this.from = from;
    }


    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns, PICTURE and
        // ADD_PICTURE.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        AfterSaleApplyEntity albumEntity = getItem(position);
        // Any entity type other than TYPE_PIC is drawn as the add-photo tile.
        if (albumEntity.type == AfterSaleApplyEntity.TYPE_PIC) {
            return PICTURE;
        }
        return ADD_PICTURE;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final int type = getItemViewType(position);
        View view = null;
        ViewHolder holder = null;
        AddViewHolder addViewHolder = null;
        // A recycled view carries its holder under the tag id of its own kind. The holder is read
        // from there instead of being inflated again.
        if (convertView != null) {
            view = convertView;
            switch (type) {
                case PICTURE:
                    holder = (ViewHolder) view.getTag(R.id.picture);
                    addViewHolder = (AddViewHolder) view.getTag(R.id.add_picture);
                    break;
                case ADD_PICTURE:
                    addViewHolder = (AddViewHolder) view.getTag(R.id.add_picture);
                    break;
            }
        } else {
            switch (type) {
                case PICTURE:
                    // Each holder is stored under a separate tag id, so a photo view and an add
                    // view never read each other's holder.
                    view = inflater.inflate(R.layout.item_after_sale, parent, false);
                    holder = new ViewHolder(view);
                    view.setTag(R.id.picture, holder);
                    break;
                case ADD_PICTURE:
                    view = inflater.inflate(R.layout.item_add_after_sale, parent, false);
                    addViewHolder = new AddViewHolder(view);
                    view.setTag(R.id.add_picture, addViewHolder);
                    break;
            }
        }

        switch (type) {
            case ADD_PICTURE:
                fillAddViewHolder(addViewHolder, position);
                break;
            case PICTURE:
                fillViewHolder(holder, position);
                break;
        }
        return view;
    }

    private void fillAddViewHolder(AddViewHolder addViewHolder, final int position) {
        AfterSaleApplyEntity entity = getItem(position);
        // The add tile always shows the same drawable. Only its caption comes from the entity
        // title.
        ImageLoader.loadImageRes(mContext, R.drawable.add_photo_evaluate, addViewHolder.imageView);
        TextView tvDesc = addViewHolder.tvDesc;
        tvDesc.setText(StringUtils.getString(entity.title));
    }


    private void fillViewHolder(ViewHolder holder, final int position) {
        AfterSaleApplyEntity entity = getItem(position);
        final String url = entity.url;
        int source = entity.source;
        // from selects the loader: 0 loads a local file, 1 loads a remote URL with an extra suffix
        // argument. Any other value leaves the image unloaded. Both loaders use a 4.0 corner
        // radius, a default placeholder and 111 by 111 sizes.
        if (from == 0) {
            ImageLoader.loadFileRoundImageView(url, holder.imageView, 4.0F, R.drawable.img_avatar_default, 111, 111);
        } else if (from == 1) {
            ImageLoader.loadRoundImageView(url, holder.imageView, 4.0F, "!/fw/240", R.drawable.img_avatar_default, 111, 111);
        }

        // Only items with source 0 can be deleted; any other source hides the button.
        if (source == 0) {
            holder.ivDelete.setVisibility(View.VISIBLE);
        } else {
            holder.ivDelete.setVisibility(View.GONE);
        }
        // Listeners are set on every bind, so after recycling the captured position and url match
        // the item now shown.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemDeleteListener != null) {
                    itemDeleteListener.onItemDelete(position);
                }
            }
        });
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gallery opens with a one-item list at index 0, so only the tapped image is
                // shown.
                List<String> list = new ArrayList<>();
                list.add(url);
                GalleryActivity.gotoActivity((Activity) mContext, list, 0, "售后");
            }
        });

    }


    class ViewHolder {
        @BindView(R.id.imageView)
        SimpleDraweeView imageView;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    class AddViewHolder {
        @BindView(R.id.imageView)
        SimpleDraweeView imageView;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        AddViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


    /**
     * If no listener is set, delete taps are ignored.
     */
    public void setOnItemDeleteListener(OnItemDeleteListener itemDeleteListener) {
        this.itemDeleteListener = itemDeleteListener;
    }

    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }

}
