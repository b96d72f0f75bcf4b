/*
 * Feeds a RecyclerView with seller cards that show an avatar, a nickname and, when present, an
 * intro. mList comes from the constructor or postChange and is never left null, so getItemCount
 * can always read its size. A tap on a card sends the logged-in user to the main screen's Profile
 * tab when the seller is that user. Otherwise it records the tap and opens the seller's info page.
 */
package com.pritefen.ui.seek.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.event.msg.BottomMainMsg;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.enviroment.LocalActivityManager;
import com.pritefen.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.ui.MainActivity;
import com.pritefen.ui.seek.SeekFriendUserInfoActivity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

public class SeekAuthorAdapter extends RecyclerView.Adapter{

    private Context mContext;

    private List<RespSellerListsEntity.SellerEntity> mList;

    public SeekAuthorAdapter(Context context,List<RespSellerListsEntity.SellerEntity> list){
        this.mList = list;
        mContext = context;
        // A null list becomes an empty one, so getItemCount and binding never meet null.
        if (mList == null){
            mList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference rather than copying its contents, then redraws every card. A
     * null list again becomes an empty one.
     */
    public void postChange(List<RespSellerListsEntity.SellerEntity> list){
        mList = list;
        if (mList == null){
            mList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_seek_serve,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final RespSellerListsEntity.SellerEntity sellerEntity = mList.get(i);
        ViewHolder mViewHolder = (ViewHolder)viewHolder;
        mViewHolder.mNameText.setText(sellerEntity.nickname);
        ImageLoader.loadAvatar(sellerEntity.avatar,mViewHolder.mSeekServeImage);
        // A null or empty intro hides the line. Otherwise the line is shown again, because a
        // recycled holder may have hidden it for an earlier seller.
        if (TextUtils.isEmpty(sellerEntity.intro)){
            mViewHolder.mTitleText.setVisibility(View.GONE);
        }else {
            mViewHolder.mTitleText.setText(sellerEntity.intro);
            mViewHolder.mTitleText.setVisibility(View.VISIBLE);
        }
        mViewHolder.mServeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user's userid is turned into a string before it is compared with the
                // seller's. A seller who taps their own card takes the MainActivity Profile route
                // instead of the seller page.
                if (TextUtils.equals(String.valueOf(LoginEngine.getUser().userid),sellerEntity.userid)){
                    LocalActivityManager.finishNotTragetActivity(MainActivity.class);
                    new BottomMainMsg(MainActivity.MainMenu.Profile).publish();
                }else {
                    // The click is recorded with the current user's id and the seller's id before
                    // the page opens. The cast requires mContext to be an Activity.
                    DataStatisticsEngine.getInstance().clickSeekerAvatar("openTasterWeb", BusinessUtils.getUserID(),sellerEntity.userid);
                    SeekFriendUserInfoActivity.gotoActivity((Activity)mContext, sellerEntity);
                }
            }
        });
        // Only the outer edges get dip2px(15) of padding: the first card on the left and the last
        // card on the right. The else branch clears padding that a recycled holder kept from an
        // edge slot. With a single card, i is 0, so only left padding is set.
        if (i == 0){
            mViewHolder.mServeLayout.setPadding(YHDXUtils.dip2px(15), 0, 0, 0);
        }else if (i == mList.size() - 1){
            mViewHolder.mServeLayout.setPadding(0, 0, YHDXUtils.dip2px(15), 0);
        }else {
            mViewHolder.mServeLayout.setPadding(0, 0, 0,  0);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_seek_serve_iv)
        SimpleDraweeView mSeekServeImage;
        @BindView(R.id.item_seek_name_tv)
        TextView mNameText;
        @BindView(R.id.item_seek_title_tv)
        TextView mTitleText;
        @BindView(R.id.item_seek_serve_layout)
        LinearLayout mServeLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
