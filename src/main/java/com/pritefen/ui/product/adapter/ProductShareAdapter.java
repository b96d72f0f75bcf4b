/*
 * Fills a list of product share posts, one row per ProductShareEntity, and wires each row's save,
 * copy and share buttons. getView reuses rows through a ViewHolder kept in the view tag. It shows
 * or hides a section header by comparing the row's sticking flag with the previous row's, then
 * fills the avatar, name, date, text and image grid. initSet must run before the share button is
 * tapped, because that listener and startShare read the groupon, fragment, presenter and
 * merchandise id stored there. Save publishes an event and copy puts text on the clipboard. Share
 * either asks the presenter for groupon data or opens the share dialog.
 */
package com.pritefen.ui.product.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.BaseActivity;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.event.msg.SaveShareImageMsg;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.enviroment.ConstantsURL;
import com.pritefen.protocol.entity.resp.RespProductShareEntity;
import com.pritefen.ui.product.ProductPresenter;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.CopyUtils;
import com.pritefen.utils.ShareUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.MyGridView;

import java.util.Iterator;
import java.util.List;

public class ProductShareAdapter extends AbstractAdapter<RespProductShareEntity.ProductShareEntity> {

    /**
     * Group-buy data used to build the share link. It stays null until initSet runs.
     */
    private RespProductShareEntity.Groupon mGroupon;
    /**
     * Checks storage permission before saving, and its hashCode is passed to creategroupon.
     */
    private BaseFragment mBaseFragment;
    private ProductPresenter mProductPresenter;
    private String mMerchandiseid;

    public ProductShareAdapter(Context context, List<RespProductShareEntity.ProductShareEntity> dataSet) {
        super(context, dataSet);
    }

    /**
     * Stores what the click handlers need. The listeners read these fields at click time, not when
     * they are created, so a later call also changes the behaviour of rows already on screen.
     */
    public void initSet(RespProductShareEntity.Groupon groupon, BaseFragment baseFragment, ProductPresenter productPresenter,String merchandiseid){
        mGroupon = groupon;
        mBaseFragment = baseFragment;
        mProductPresenter = productPresenter;
        mMerchandiseid = merchandiseid;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // A new row inflates the layout and builds a holder. The tag string only goes to the
        // holder's ShareImageAdapter.
        if (convertView == null) {
            String tag = YHDXUtils.getResString(R.string.track_goodsdetails_donwloadshare_click_name);
            convertView = inflater.inflate(R.layout.item_product_share, parent, false);
            mHolder = new ViewHolder(convertView, tag);
            convertView.setTag(mHolder);
        } else {
            // On a recycled row the holder comes from the tag, so every view below must be reset
            // for this position.
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Only the first row gets 12dp of top padding. Other rows are reset to zero, because a
        // recycled first row would otherwise keep its padding.
        if (position == 0) {
            mHolder.mProductTopLayout.setPadding(0, YHDXUtils.dip2px(12), 0, 0);
        } else {
            mHolder.mProductTopLayout.setPadding(0, 0, 0, 0);
        }

        final RespProductShareEntity.ProductShareEntity entity = getItem(position);
        // The first row always shows a header. Sticking "0" gives the more-comments title, and any
        // other value gives the comment title.
        if (position == 0){
            if (TextUtils.equals(entity.shareorder.sticking,"0")){
                mHolder.mTypeText.setText(R.string.product_share_more_comment);
            }else {
                mHolder.mTypeText.setText(R.string.product_share_comment);
            }
            mHolder.mProductCommentLayout.setVisibility(View.VISIBLE);
        }else {
            // A later row shows a header only where sticking switches between "0" and a non-"0"
            // value relative to the previous row. For example, "1" followed by "0" shows the
            // more-comments header on the "0" row, while equal values, or "1" followed by "2",
            // hide it.
            RespProductShareEntity.ProductShareEntity previousEntity = getItem(position-1);
            if (!TextUtils.equals(previousEntity.shareorder.sticking,entity.shareorder.sticking)){
                if (TextUtils.equals(previousEntity.shareorder.sticking,"0")&&TextUtils.equals(entity.shareorder.sticking,"0")){
                    mHolder.mProductCommentLayout.setVisibility(View.GONE);
                }else if (!TextUtils.equals(previousEntity.shareorder.sticking,"0")&&!TextUtils.equals(entity.shareorder.sticking,"0")){
                    mHolder.mProductCommentLayout.setVisibility(View.GONE);
                }else {
                    if (TextUtils.equals(entity.shareorder.sticking,"0")){
                        mHolder.mTypeText.setText(R.string.product_share_more_comment);
                    }else {
                        mHolder.mTypeText.setText(R.string.product_share_comment);
                    }
                    mHolder.mProductCommentLayout.setVisibility(View.VISIBLE);
                }
            }else {
                mHolder.mProductCommentLayout.setVisibility(View.GONE);
            }
        }
        ImageLoader.loadAvatar(entity.user.avatar, mHolder.mImage);
        mHolder.mNameText.setText(entity.user.nickname);
        mHolder.mDateText.setText(entity.shareorder.dateline);
        mHolder.mCommentText.setText(entity.shareorder.description);
        // Replaces the grid's images with this row's list, so a recycled row does not show the
        // earlier row's images.
        mHolder.mShareImageAdapter.initData(entity.shareorder.images);
        // The listeners are set again on every bind, so a recycled row acts on its current entity,
        // which is captured as final. Save publishes the event only when a fragment was given and
        // checkScrdStorage returns true.
        mHolder.mSaveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mBaseFragment && mBaseFragment.checkScrdStorage()) {
                    new SaveShareImageMsg(entity.shareorder.images).publish();
                }
            }
        });
        mHolder.mCopyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is cast to Activity, so the adapter must be built with an Activity
                // context. The track event is sent with the logged-in user's id, and only when
                // checkSelectIdentity is true.
                CopyUtils.copyText((Activity)mContext, entity.shareorder.description);
                if (BusinessUtils.checkSelectIdentity()) {
                    InformationStatisticsEngine.getInstante().goodsDetailsTrack(YHDXUtils.getResString(R.string.track_goodsdetails_copytext_click_name), String.valueOf(LoginEngine.getUser().userid));

                }
            }
        });
        mHolder.mShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Under the select identity, an empty shareurl makes the presenter request groupon
                // data instead of sharing now. Otherwise the dialog opens at once. Under the seek
                // identity a tip is shown, and with neither identity the tap does nothing.
                if (BusinessUtils.checkSelectIdentity()) {
                    if (TextUtils.isEmpty(mGroupon.shareurl)) {
                        //重新获取拼团信息
                        mProductPresenter.creategroupon(String.valueOf(mBaseFragment.hashCode()), mGroupon.grouponruleid, mMerchandiseid);
                    }else {
                        startShare();
                    }
                }else if (BusinessUtils.checkSeekIdentity()){
                    BusinessUtils.seekShareTips(mContext);
                }
            }
        });
        return convertView;
    }


    public void startShare(String shareorderId){
        Iterator<RespProductShareEntity.ProductShareEntity> iterator = dataSetReference.iterator();
        while (iterator.hasNext()){
            RespProductShareEntity.ProductShareEntity productShareEntity = iterator.next();
            if (TextUtils.equals(productShareEntity.shareorder.shareorderid,shareorderId)){

            }
        }
    }

    /**
     * Opens the share dialog for the current groupon, using a link built by
     * ConstantsURL.checkbuilderShare from the share url, groupon id and merchandise id. mContext
     * must be a BaseActivity, and initSet must have set mGroupon first.
     */
    public void startShare(){
        BaseActivity mActivity = (BaseActivity)mContext;
        String sharUrl = ConstantsURL.checkbuilderShare(mGroupon.shareurl, mGroupon.grouponid,mMerchandiseid);
        ShareUtils.startShareDialog(mActivity, YHDXUtils.getResString(R.string.product_details_title), mGroupon.abbreviation, mGroupon.slogin, sharUrl, mGroupon.itemimage, "", "",mGroupon.buyertotal,mGroupon.shareicon,mGroupon.slogin,mGroupon.shareurl,mMerchandiseid);
    }


    /**
     * Views of one row, bound by ButterKnife in the constructor, plus the adapter for that row's
     * image grid.
     */
    public class ViewHolder {
        @BindView(R.id.product_comment_tv)
        TextView mTypeText;
        @BindView(R.id.product_firend_image)
        SimpleDraweeView mImage;
        @BindView(R.id.product_firend_name_tv)
        TextView mNameText;
        @BindView(R.id.product_firend_date_tv)
        TextView mDateText;
        @BindView(R.id.product_firend_comment_tv)
        TextView mCommentText;
        @BindView(R.id.product_firend_grid)
        MyGridView mGridView;
        @BindView(R.id.product_save_iv)
        ImageView mSaveImage;
        @BindView(R.id.product_save_tv)
        TextView mSaveText;
        @BindView(R.id.product_save_layout)
        LinearLayout mSaveLayout;
        @BindView(R.id.product_copy_iv)
        ImageView mCopyImage;
        @BindView(R.id.product_copy_tv)
        TextView mCopyText;
        @BindView(R.id.product_copy_layout)
        LinearLayout mCopyLayout;
        @BindView(R.id.product_share_iv)
        ImageView mShareImage;
        @BindView(R.id.product_share_tv)
        TextView mShareText;
        @BindView(R.id.product_share_layout)
        LinearLayout mShareLayout;
        @BindView(R.id.product_comment_layout)
        LinearLayout mProductCommentLayout;
        @BindView(R.id.product_top_layout)
        LinearLayout mProductTopLayout;

        /**
         * Adapter for the row's image grid. It is made once per row and refilled through initData
         * on each bind.
         */
        ShareImageAdapter mShareImageAdapter;

        /**
         * ButterKnife.bind must run first, because mGridView is null until then. The grid starts
         * with three columns and an adapter given null data.
         */
        public ViewHolder(View view,String tag) {
            ButterKnife.bind(this, view);
            mShareImageAdapter = new ShareImageAdapter(mContext,null,tag);
            mGridView.setAdapter(mShareImageAdapter);
            mGridView.setNumColumns(3);
        }
    }
}
