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
import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.reqeust.ReqChatroomGoingDetailEntity;
import com.pritefen.protocol.entity.resp.RespChatroomDetailEntity;
import com.pritefen.protocol.entity.resp.RespMessageTypelistsEntity;
import com.pritefen.ui.chat.ChatActivity;
import com.pritefen.ui.conference.ConferenceDetailsActivity;
import com.pritefen.ui.message.MessageSourceActivity;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.ui.web.WebViewActivity;
import com.pritefen.utils.YHDXUtils;

import java.util.List;

public class MessageDetailsAdapter extends AbstractAdapter<RespMessageTypelistsEntity.MessageTypelists> {

    static class ViewHolder {
        @BindView(R.id.date_tv)
        TextView mDateText;
        @BindView(R.id.avator_iv)
        SimpleDraweeView mAvatorImage;
        @BindView(R.id.title_tv)
        TextView mTitleText;
        @BindView(R.id.content_iv)
        SimpleDraweeView mContentImage;
        @BindView(R.id.more_tv)
        TextView mMoreText;
        @BindView(R.id.content_layout)
        RelativeLayout mContentLayout;
        @BindView(R.id.layout)
        RelativeLayout mLayout;
        @BindView(R.id.nikename_tv)
        TextView mNameText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private String type;
    private String id;
    private Context mContext;

    public List<RespMessageTypelistsEntity.MessageTypelists> getData() {
        return dataSetReference;
    }

    public MessageDetailsAdapter(Context context, List<RespMessageTypelistsEntity.MessageTypelists> dataSets) {
        super(context, dataSets);
        mContext = context;
    }

    public void initData(String id, String type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public View getView(final int position, final View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_message_details_layout, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        if(dataSetReference.size() - 1 == position) {
            viewHolder.mLayout.setPadding(0,0,0, YHDXUtils.dip2px(20));
        } else {
            viewHolder.mLayout.setPadding(0,0,0, 0);
        }

        final RespMessageTypelistsEntity.MessageTypelists entity = getItem(position);
        if (!TextUtils.equals(String.valueOf(viewHolder.mAvatorImage.getTag()), entity.icon)) {
            viewHolder.mAvatorImage.setTag(entity.icon);
            ImageLoader.loadAvatar(entity.icon, viewHolder.mAvatorImage);
        }
        if (!TextUtils.equals(String.valueOf(viewHolder.mContentImage.getTag()), entity.image)) {
            viewHolder.mContentImage.setTag(entity.image);
            ImageLoader.loadSquare(entity.image, viewHolder.mContentImage);
        }
        if(TextUtils.equals(type, "3")) {
            viewHolder.mNameText.setText(YHDXUtils.getFormatResString(R.string.seek_names, entity.sellerName));
            viewHolder.mNameText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mNameText.setText("");
            viewHolder.mNameText.setVisibility(View.GONE);
        }
        viewHolder.mDateText.setText(entity.dateline);
        viewHolder.mTitleText.setText(entity.title);

        viewHolder.mContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.equals(type, "1")) { //平台公告
                    if (!TextUtils.isEmpty(entity.merchandiseid)
                            && !TextUtils.equals("0", entity.merchandiseid)) {
                        String merchandiseid = entity.merchandiseid;
                        Product product = new Product();
                        product.merchandiseId = merchandiseid;
                        ProductDetailThirdActivity.gotoActivity((Activity) mContext, product.merchandiseId);
                    } else {
                        WebViewActivity.gotoActivity((Activity) mContext, entity.url, entity.title);
                    }
                } else if (TextUtils.equals(type, "2")) {  //发布会
                    chatroomDetail(entity.id);
                } else if (TextUtils.equals(type, "3")) {
                    MessageSourceActivity.gotoActivity((Activity) mContext, "产地故事详情", type, entity.id);
                }
            }
        });

        return view;
    }

    private void chatroomDetail(final String id) {
        if (mContext != null) {
            ((BaseActivity) mContext).getLoadingDialog().show();
        }
        RequestHandler.chatroomDetail(new ReqChatroomGoingDetailEntity(id),
                new HttpTaskListener<RespChatroomDetailEntity>(RespChatroomDetailEntity.class) {
                    @Override
                    public void onResponse(RespChatroomDetailEntity object, ResponseStatus status) {
                        if (mContext != null) {
                            ((BaseActivity) mContext).getLoadingDialog().hide();
                        }
                        if (ResponseStatus.isSucceed(status)) {
                            if (object != null && object.code == Constants.COMPLETE
                                    && object.data != null) {
                                if (TextUtils.equals(object.data.pstnstatus, "4")) {
                                    ChatActivity.gotoActivity((Activity) mContext, object.data.presentationid, object.data.title, YHDXUtils.getResString(R.string.message_title));
                                } else if (TextUtils.equals(object.data.pstnstatus, "3")) {
                                    ConferenceDetailsActivity.gotoActivity((Activity) mContext,
                                            ConstantsURL.builderConference(object.data.presentationid), object.data.title, object.data.presentationid);
                                } else if (TextUtils.equals(object.data.pstnstatus, "2")) {
                                    ChatActivity.gotoActivity((Activity) mContext, object.data.presentationid, object.data.title, YHDXUtils.getResString(R.string.message_title));
                                } else if (TextUtils.equals(object.data.pstnstatus, "1")) {
                                    ToastUtils.showToast("发布会不存在");
                                }
                            } else {
                                ToastUtils.showToast("发布会不存在");
                            }
                        } else {
                            ToastUtils.showToast(object.msg);
                        }
                    }
                }, this);
    }
}
