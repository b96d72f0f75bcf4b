/*
 * Lists top sellers in a RecyclerView, each row showing an avatar and username. The list arrives
 * through the constructor or postChange. Both replace a null list with an empty one and notify the
 * view, so getItemCount and onBindViewHolder never meet a null mList. The list is held by
 * reference, so the caller's list is what the adapter reads.
 */
package com.pritefen.ui.seek.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.RespCarouselEntity;
import com.pritefen.utils.YHDXUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SeekStarAdapter extends RecyclerView.Adapter {

    private List<RespCarouselEntity.Topsalers> mList;
    private Context mContext;

    public SeekStarAdapter(Context mContext, List<RespCarouselEntity.Topsalers> mList) {
        this.mList = mList;
        this.mContext = mContext;
        if (this.mList == null) {
            this.mList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Swaps the whole list and redraws every row, since no finer-grained change is reported.
     */
    public void postChange(List<RespCarouselEntity.Topsalers> mList) {
        this.mList = mList;
        if (this.mList == null) {
            this.mList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seek_star, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry is allowed, in which case text and avatar are left as the holder already
        // had them.
        RespCarouselEntity.Topsalers item = mList.get(position);
        ViewHolder serveHolder = ((ViewHolder) holder);
        if (item != null) {
            serveHolder.mTitleText.setText(item.username);
            ImageLoader.loadAvatar(item.avatar, serveHolder.mSeekServeImage);
        }
        serveHolder.mServeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero when the list was null or empty, so nothing is bound then.
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_seek_serve_iv)
        SimpleDraweeView mSeekServeImage;
        @BindView(R.id.item_seek_vip_tv)
        TextView mVipText;
        @BindView(R.id.item_seek_title_tv)
        TextView mTitleText;
        @BindView(R.id.item_seek_serve_layout)
        RelativeLayout mServeLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Any exception while sizing is caught, so the holder is still created with its
            // inflated params.
            try {
                // About a third of the screen width per item
                if (YHDXUtils.m_widthPixels > 0) {
                    // For a screen 1080 pixels wide this gives 1080 / 3 - 60 = 300 pixels. The
                    // positive-width check skips sizing when the screen width is not yet known.
                    int width = YHDXUtils.m_widthPixels / 3 - 60;
                    // Only the width is fixed, and the height still wraps the content.
                    PtrFrameLayout.LayoutParams lp = new PtrFrameLayout.LayoutParams(width, PtrFrameLayout.LayoutParams.WRAP_CONTENT);
                    mServeLayout.setLayoutParams(lp);
                }
            } catch (Exception e) {
            }
        }
    }
}
