/*
 * Renders presentation entities as conference cards in a list, reusing row views through a
 * ViewHolder kept in each row's tag. Each row maps the entity's pstnstatus code to a status icon,
 * status text, heat visibility, background and an out-of-stock overlay. Tapping a card fetches
 * chatroom detail for that presentation, then opens either the chat screen or the conference
 * details page based on the status the server returns. The adapter's context is cast to
 * BaseActivity and Activity, so it must be an activity of that kind.
 */
package com.pritefen.ui.conference.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.enviroment.Constants;
import com.pritefen.enviroment.ConstantsURL;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqChatroomGoingDetailEntity;
import com.pritefen.protocol.entity.resp.RespChatroomDetailEntity;
import com.pritefen.protocol.entity.resp.RespPresentationEntity;
import com.pritefen.ui.chat.ChatActivity;
import com.pritefen.ui.conference.ConferenceDetailsActivity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.YHDXUtils;

import java.util.List;

/**
 * inflater, mContext and getItem are inherited from AbstractAdapter and are used below without
 * being declared here.
 */
public class ConferenceAdapter extends AbstractAdapter<RespPresentationEntity.PresentationEntity> {
    public ConferenceAdapter(Context mContext, List<RespPresentationEntity.PresentationEntity> mDatas) {
        super(mContext, mDatas);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row gets its holder stored with setTag; without that, getTag on a recycled row
        // would return null and the cast below would yield no holder.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_conference_layout, parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        final RespPresentationEntity.PresentationEntity entity = getItem(position);

        //标题
        holder.mTitleText.setText(entity.title);
        //用户头像
        ImageLoader.loadAvatar(entity.avator,holder.mAvatorImage);
        //用户名称
        holder.mNamesText.setText(YHDXUtils.getFormatResString(R.string.seek_names, entity.nickName));

        //标签
        if(!TextUtils.isEmpty(entity.tag)){
            // Visibility is set in both branches because a recycled row keeps whatever visibility
            // its previous item left.
            holder.mTagText.setText(entity.tag);
            holder.mTagText.setVisibility(View.VISIBLE);
        }else{
            holder.mTagText.setVisibility(View.GONE);
        }

        //广播图片
        ImageLoader.conferenceImage(entity.images,holder.mPictureImage);
        //热度
        holder.mHotCountText.setText(entity.popularity);
        holder.statusLayout.getBackground().setAlpha(150);
        //信息
        holder.mInfoText.setText(entity.description);
        //状态
        boolean isPreview = false;
        // Codes "1" and "2" render identically. "4" shows an animated GIF and the heat count, and
        // "3" shows the start time instead of heat.
        if(TextUtils.equals(entity.pstnstatus, "4")){
            //进行中
            holder.mStatusImage.setVisibility(View.VISIBLE);
            ImageLoader.loadGifRes(AppContext.getApp(), R.drawable.fbh_ic_jinxing, holder.mStatusImage);
            holder.mStatusText.setText("进行中");

            holder.mHotTv.setVisibility(View.VISIBLE);
            holder.mHotCountText.setVisibility(View.VISIBLE);
        }else if(TextUtils.equals(entity.pstnstatus, "3")){
            //预告
            holder.mStatusImage.setVisibility(View.VISIBLE);

            // INVISIBLE rather than GONE keeps the heat views' space, so the row layout does not
            // shift for preview items.
            holder.mHotTv.setVisibility(View.INVISIBLE);
            holder.mHotCountText.setVisibility(View.INVISIBLE);

            ImageLoader.loadImageRes(AppContext.getApp(),R.drawable.fbh_ic_yugao,holder.mStatusImage);
            holder.mStatusText.setText(entity.startdateline);
            isPreview = true;
        }else if(TextUtils.equals(entity.pstnstatus,"1")){
            holder.mStatusImage.setVisibility(View.GONE);
            holder.mStatusText.setText("精彩回顾");
            holder.mHotTv.setVisibility(View.VISIBLE);
            holder.mHotCountText.setVisibility(View.VISIBLE);
        }else if(TextUtils.equals(entity.pstnstatus,"2")){
            holder.mStatusImage.setVisibility(View.GONE);
            holder.mStatusText.setText("精彩回顾");
            holder.mHotTv.setVisibility(View.VISIBLE);
            holder.mHotCountText.setVisibility(View.VISIBLE);
        }

        // Both branches set the same gravity; only the background drawable differs between preview
        // and other states.
        if(isPreview){
            holder.statusLayout.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            holder.statusLayout.setBackgroundResource(R.drawable.xw_bg_fbh_ss);
        }else{
            holder.statusLayout.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            holder.statusLayout.setBackgroundResource(R.drawable.xw_bg_fbh_sss);
        }
        // The overlay needs all three conditions: the sell check passes, the status is "4", "2" or
        // "1", and merchandiseid is neither "0" nor empty. For example, a "3" item with a valid
        // merchandise id keeps the overlay hidden.
        if(BusinessUtils.checkMerchandiseSell(entity.isSell) && (TextUtils.equals(entity.pstnstatus, "4") ||  TextUtils.equals(entity.pstnstatus, "2") || TextUtils.equals(entity.pstnstatus, "1")) && !TextUtils.equals(entity.merchandiseid, "0")&& !TextUtils.isEmpty(entity.merchandiseid)){
            holder.mStockoutLayout.setVisibility(View.VISIBLE);
        }else{
            holder.mStockoutLayout.setVisibility(View.GONE);
        }


        // A new listener is set on every bind so that a recycled row opens the entity it currently
        // shows, not the one it was first created for.
        holder.mConferenceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatroomDetail(entity.presentationid);
            }
        });

        return convertView;
    }


    /**
     * Requires mContext to be a BaseActivity for the loading dialog and an Activity for
     * navigation. The request is tagged with this adapter, so cancelling by the adapter removes
     * it.
     */
    private void chatroomDetail(final String presentationId) {

        if(mContext != null){
            ((BaseActivity)mContext).getLoadingDialog().show();
        }

        RequestHandler.chatroomDetail(new ReqChatroomGoingDetailEntity(presentationId), new HttpTaskListener<RespChatroomDetailEntity>(RespChatroomDetailEntity.class) {
            @Override
            public void onResponse(RespChatroomDetailEntity resp, ResponseStatus status) {

                // The dialog is hidden before branching, so it closes on every outcome.
                if(mContext != null){
                    ((BaseActivity)mContext).getLoadingDialog().hide();
                }


                // Routing follows the status in the fresh server response, not the cached list
                // entity. A status outside 1 to 4 opens nothing.
                if(ResponseStatus.isSucceed(status)){
                    if(resp.code == Constants.COMPLETE && resp != null && resp.data != null){
                        //4进行中,3预告
                        if(TextUtils.equals(resp.data.pstnstatus, "4")){
                            //进行中
                            ChatActivity.gotoActivity((Activity)mContext,resp.data.presentationid, resp.data.title, YHDXUtils.getResString(R.string.track_chat_from_name));
                        }else if(TextUtils.equals(resp.data.pstnstatus, "3")){
                            //预告
                            ConferenceDetailsActivity.gotoActivity((Activity)mContext, ConstantsURL.builderConference(resp.data.presentationid),resp.data.title,resp.data.presentationid);
                        }else if(TextUtils.equals(resp.data.pstnstatus, "2")){
                            // Statuses "2" and "1" open the chat screen with the same arguments as
                            // "4".
                            ChatActivity.gotoActivity((Activity)mContext,resp.data.presentationid, resp.data.title,YHDXUtils.getResString(R.string.track_chat_from_name));
                        }else if(TextUtils.equals(resp.data.pstnstatus,"1")){
                            ChatActivity.gotoActivity((Activity)mContext,resp.data.presentationid, resp.data.title,YHDXUtils.getResString(R.string.track_chat_from_name));
                        }
                    }else{
                        // A business failure or missing data shows a fixed text, while a transport
                        // failure below shows the server's message.
                        ToastUtils.showToast("发布会不存在");
                    }
                }else{
                    ToastUtils.showToast(resp.msg);
                }
            }
        },this);

    }



    /**
     * The fields are package-private so that ConferenceAdapter$ViewHolder_ViewBinding can assign
     * them directly.
     */
    static class ViewHolder {
        SimpleDraweeView mAvatorImage; //头像
        TextView mNamesText; //用户名
        TextView mTagText; //标签
        TextView mHotCountText; //热点数量

        SimpleDraweeView mPictureImage; //广播图片
        SimpleDraweeView mStatusImage; //状态图标
        TextView mStatusText; //状态文本
        LinearLayout statusLayout; //状态区域

        RelativeLayout mPictureLayout; //广播图片区域

        TextView mTitleText; //广播标题

        TextView mInfoText; //广播信息
        RelativeLayout mConferenceLayout;
        TextView mHotTv;

        LinearLayout mInfoLayout;
        RelativeLayout mStockoutLayout;//缺货了
        ViewHolder(View view) {

           // Assigns every field above from the row view through the generated binding; the
           // returned Unbinder is not kept.
           ButterKnife.bind(this,view);

        }
    }
}
