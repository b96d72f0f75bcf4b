package com.pritefen.ui.message.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.engine.MessageCountEngine;
import com.pritefen.protocol.entity.resp.RespMessageListsEntity;
import com.pritefen.ui.message.MessageDetailsActivity;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.view.PointView;

import java.util.List;

public class MessageAdapter extends AbstractAdapter<RespMessageListsEntity.MessageEntity> {

    static class ViewHolder {
        @BindView(R.id.avator_iv)
        SimpleDraweeView mAvatorImage;
        @BindView(R.id.point_view)
        PointView mPointView;
        @BindView(R.id.avator_layout)
        RelativeLayout mAvatorLayout;
        @BindView(R.id.title_tv)
        TextView mTitleText;
        @BindView(R.id.info_tv)
        TextView mInfoText;
        @BindView(R.id.date_tv)
        TextView mDateText;
        @BindView(R.id.message_layout)
        RelativeLayout mMessageLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private Context mContext;
    public MessageAdapter(Context context, List<RespMessageListsEntity.MessageEntity> dataSets) {
        super(context, dataSets);
        this.mContext = context;
    }

    @Override
    public View getView(int position, final View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_message_list_layout, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final RespMessageListsEntity.MessageEntity entity = getItem(position);
        ImageLoader.loadAvatar(entity.icon, viewHolder.mAvatorImage);
        viewHolder.mDateText.setText(entity.dateline);
        viewHolder.mInfoText.setText(entity.message);
        viewHolder.mTitleText.setText(entity.title);
        if(entity.pushcount == 0) {
            viewHolder.mPointView.setVisibility(View.GONE);
        } else {
            viewHolder.mPointView.setVisibility(View.VISIBLE);
            if(entity.pushcount > 99) {
                viewHolder.mPointView.setPointCount("99+");
            } else {
                viewHolder.mPointView.setPointCount(String.valueOf(entity.pushcount));
            }
        }
        if(TextUtils.equals(entity.type, "1")
                || TextUtils.equals(entity.type, "2")) {
            viewHolder.mTitleText.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_991F5C));
        } else {
            viewHolder.mTitleText.setTextColor(ResourcesUtil.getResourcesColor(R.color.common_text_black_gray));
        }
        viewHolder.mMessageLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                entity.pushcount = 0;
                MessageCountEngine.getInstante().setMessageRead(entity.type, entity.sellerid);

                if (TextUtils.equals(entity.type, String.valueOf(1))) {
                    MessageDetailsActivity.gotoActivity((Activity) mContext, "平台公告", entity.type, entity.sellerid);
                } else if (TextUtils.equals(entity.type, String.valueOf(2))) {
                    MessageDetailsActivity.gotoActivity((Activity) mContext, "发布会", entity.type, entity.sellerid);
                } else if (TextUtils.equals(entity.type, String.valueOf(3))) {
                    MessageDetailsActivity.gotoActivity((Activity) mContext, "寻味师故事", entity.type, entity.sellerid);
                }
                MessageAdapter.this.notifyDataSetChanged();
            }
        });
        return view;
    }
}
