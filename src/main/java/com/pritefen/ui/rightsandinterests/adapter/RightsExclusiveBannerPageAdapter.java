/*
 * A banner pager over invite entries. With more than one entry, it reports a fixed large page
 * count and maps each page back to an entry by modulo, so swiping appears endless. Page views are
 * recycled, with their holder kept in the view tag. Each bound page sends a click on its image to
 * the optional listener with the entry shown on that page.
 */
package com.pritefen.ui.rightsandinterests.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.RespExclusiveMemberRightsEntity;
import com.pritefen.view.autoScrollViewPager.RecyclingPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RightsExclusiveBannerPageAdapter extends RecyclingPagerAdapter {

    /**
     * setData replaces this list. Every count and lookup reads it.
     */
    private List<RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean.After.Invite> mEntity = new ArrayList<>();

    private ItemClickListener itemClickListener;

    @Override
    public int getCount() {
        // Three entries report 32767 pages. One entry reports 1 page and an empty list reports 0,
        // so neither of those loops.
        return isLoop() ? 32767 : mEntity.size();
    }

    public int getPosition(int position) {
        // Modulo is used only while looping, which needs at least two entries, so it never divides
        // by zero. For example, page 7 with three entries maps to entry 1.
        return isLoop() ? position % mEntity.size() : position;
    }

    @Override
    public View getView(int i, View view, final ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means a fresh inflation. Otherwise the holder is taken back from the tag set
        // when the view was created.
        if (null == view) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rights_banner, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        int position = getPosition(i);

        final RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean.After.Invite inviteBean = mEntity.get(position);
        ImageLoader.loadImage(holder.imageView,inviteBean.inviteImgUrl , 40);
        // The listener is replaced on every bind, so a recycled view reports the entry it
        // currently shows.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.itemClick(inviteBean);
                }
            }
        });
        return view;
    }

    public void setData(List<RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean.After.Invite> dataList) {
        // Clears first so the new list replaces the old one. The page count is then refreshed
        // through notifyDataSetChanged.
        mEntity.clear();
        mEntity.addAll(dataList);
        notifyDataSetChanged();
    }

    private boolean isLoop() {
        // Looping starts at two entries.
        return mEntity.size() > 1;
    }

    static class ViewHolder {

        @BindView(R.id.imageView)
        SimpleDraweeView imageView;

        ViewHolder(View view) {
            // Binds the image view field from the inflated page layout.
            ButterKnife.bind(this, view);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener{
        /**
         * Receives the entry behind the clicked banner page.
         */
        void itemClick(RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean.After.Invite invite);
    }
}
