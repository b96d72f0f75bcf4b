/*
 * Binds seller story entries into list rows: text, an image grid or a video cover, a product link
 * and a favorite state. It also handles the row actions: favorite, save or transmit material,
 * share a product group link, open a video or product detail, and delete a story. The host
 * fragment given to setFragment() decides which fragment callbacks, labels and tracking events
 * apply. Its hashCode forms the tag that pairs save tasks and group updates with this adapter.
 * Three EventHub subscribers route transmit/favorite, group and save results back into the shared
 * data list, while delete results arrive through HTTP listeners. Delete actions keep the pending
 * row index and story id in fields across the click, the confirm dialog and the request callback.
 */
package com.pritefen.ui.product.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.EmptyMsg;
import com.pritefen.common.event.msg.GroupManagerMsg;
import com.pritefen.common.event.msg.SaveMaterialMsg;
import com.pritefen.common.event.msg.TransmitMsg;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.imageloader.ImageLoaderConfig;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.FavoriteEngine;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.engine.MaterialEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.enviroment.ConstantsURL;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.ProductLine;
import com.pritefen.protocol.entity.TransmitOptionEntity;
import com.pritefen.protocol.entity.reqeust.ReqDeleteSeekEntity;
import com.pritefen.protocol.entity.reqeust.ReqStoryDeleteEntity;
import com.pritefen.protocol.entity.resp.RespDeleteSeekEntity;
import com.pritefen.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.protocol.entity.resp.RespStoryDeleteEntity;
import com.pritefen.ui.chat.ChatMaterialActivity;
import com.pritefen.ui.favorite.FavoirteFragment;
import com.pritefen.ui.material.UserMaterialFragment;
import com.pritefen.ui.message.MessageSourceFragment;
import com.pritefen.ui.product.ProductMaterialNewFragment;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.ui.seek.SeekFragment;
import com.pritefen.ui.seek.SeekMessageFragment;
import com.pritefen.ui.seek.adapter.SeekMessageImageAdapter;
import com.pritefen.ui.video.VideoActivity;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.ShareUtils;
import com.pritefen.utils.TransmitUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.LoadingDialog;
import com.pritefen.view.MyGridView;
import com.pritefen.view.NoticeDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品约稿的适配器
 */

public class ProductMaterialAdapter extends AbstractAdapter<RespSellerStoryEntity.SellerStoryEntity> implements NoticeDialogFragment.NoticeDialogListener {
    /**
     * Host screen. Its concrete type steers labels, fragment callbacks and tracking, and its
     * hashCode tags save tasks and group messages.
     */
    private Fragment mBaseFragment;
    /**
     * Only checked for null before a deleted row is removed in the delete callbacks.
     */
    private ListView mListView;
    private LayoutInflater inflater;
    /**
     * Source label of the host screen. It is passed to tracking calls, new ViewHolders and the
     * share and chat screens. It stays empty until setFragment() sees one of the known fragment
     * types.
     */
    private String mFromTag = "";
    /**
     * Subscribed as soon as the adapter is built, so transmit results arrive from construction on.
     * unsubscribe() releases it together with the group and save subscribers.
     */
    private EventHub.Subscriber<TransmitMsg> mTransmitMsg = new EventHub.Subscriber<TransmitMsg>() {
        @Override
        public void onPublish(TransmitMsg msg) {
            // Messages without an entity are ignored. The status flag means added (true) or
            // removed (false), as favorite() applies it.
            if(msg != null && msg.entity != null) {
                favorite(msg.entity, msg.status);
            }
        }
    }.subsribe();
    /**
     * Row position and story id of the pending delete. A row's delete click writes them just
     * before the confirm dialog opens, and delete() or deleteMaterial() reads them after
     * confirmation. A later delete click overwrites both, so only one delete can be pending at a
     * time.
     */
    private int mDeleteIndex;
    private String mDeleteTag;

    /**
     * Applies group create, close and slogan changes through refreshGroupon(). It only acts on
     * messages whose tag equals the decimal string of the host fragment's hashCode, so adapters on
     * other screens ignore them. setFragment() must have run before such a message arrives,
     * because the tag check reads mBaseFragment.
     */
    private EventHub.Subscriber<GroupManagerMsg> mGroupManagerMsg = new EventHub.Subscriber<GroupManagerMsg>() {
        @Override
        public void onPublish(GroupManagerMsg msg) {
            if(msg != null && TextUtils.equals(String.valueOf(mBaseFragment.hashCode()), msg.tag)) {
                refreshGroupon(msg.status, msg.product.groupon.grouponid, msg.product.merchandiseId, msg.product.groupon.slogon);
            }
        }
    }.subsribe();

    /**
     * Handles finished material save tasks.
     */
    private EventHub.Subscriber<SaveMaterialMsg> mSaveMsg = new EventHub.Subscriber<SaveMaterialMsg>() {

        @Override
        public void onPublish(SaveMaterialMsg msg) {
            // The tag must equal Logger.makeTag of the host's hashCode, the same tag addSaveTask()
            // gives MaterialEngine. Only saves started from this adapter's screen are handled
            // here.
            if(mBaseFragment !=null && TextUtils.equals(msg.tag, Logger.makeTag(mBaseFragment.hashCode()))) {
                // Each known host type gets the same handling. First the loading view shown by
                // save() is hidden. Then, on success, the image or video completion dialog opens
                // according to saveType; on failure, the message is toasted. save() shows a
                // loading view only for these same six host types.
                if(mBaseFragment instanceof SeekFragment) {
                    SeekFragment seekFragment = (SeekFragment)mBaseFragment;
                    seekFragment.hideLoadingView();
                    if(msg.status == SaveMaterialMsg.SUCCEED) {
                        if(msg.saveType == SaveMaterialMsg.SAVE_ITEM_IMAGE) {
                            seekFragment.startCompleteSaveDialog(msg.qrcodeEmpty, msg.imagesEmpty);
                        }else if(msg.saveType == SaveMaterialMsg.SAVE_ITEM_VIDEO) {
                            seekFragment.startCompleteSaveVideoDialog(msg.qrcodeEmpty);
                        }
                    }else {
                        BusinessUtils.optionFailToast(msg.message);
                    }
                }else if(mBaseFragment instanceof SeekMessageFragment) {
                    SeekMessageFragment seekFragment = (SeekMessageFragment)mBaseFragment;
                    seekFragment.hideLoadingView();
                    if(msg.status == SaveMaterialMsg.SUCCEED) {
                        if(msg.saveType == SaveMaterialMsg.SAVE_ITEM_IMAGE) {
                            seekFragment.startCompleteSaveDialog(msg.qrcodeEmpty, msg.imagesEmpty);
                        }else if(msg.saveType == SaveMaterialMsg.SAVE_ITEM_VIDEO) {
                            seekFragment.startCompleteSaveVideoDialog(msg.qrcodeEmpty);
                        }
                    }else {
                        BusinessUtils.optionFailToast(msg.message);
                    }
                }else if(mBaseFragment instanceof MessageSourceFragment) {
                    MessageSourceFragment messageSourceFragment = (MessageSourceFragment)mBaseFragment;
                    messageSourceFragment.hideLoadingView();
                    if(msg.status == SaveMaterialMsg.SUCCEED) {
                        if(msg.saveType == SaveMaterialMsg.SAVE_ITEM_IMAGE) {
                            messageSourceFragment.startCompleteSaveDialog(msg.qrcodeEmpty, msg.imagesEmpty);
                        }else if(msg.saveType == SaveMaterialMsg.SAVE_ITEM_VIDEO) {
                            messageSourceFragment.startCompleteSaveVideoDialog(msg.qrcodeEmpty);
                        }
                    }else {
                        BusinessUtils.optionFailToast(msg.message);
                    }
                }else if(mBaseFragment instanceof ProductMaterialNewFragment) {
                    ProductMaterialNewFragment fragment = (ProductMaterialNewFragment)mBaseFragment;
                    fragment.hideLoadingView();
                    if(msg.status == SaveMaterialMsg.SUCCEED) {
                        if(msg.saveType == SaveMaterialMsg.SAVE_ITEM_IMAGE) {
                            fragment.startCompleteSaveDialog(msg.qrcodeEmpty, msg.imagesEmpty);
                        }else if(msg.saveType == SaveMaterialMsg.SAVE_ITEM_VIDEO) {
                            fragment.startCompleteSaveVideoDialog(msg.qrcodeEmpty);
                        }

                        // Only the product-detail host also records a material download event, and
                        // only for a user who passes checkSelectIdentity().
                        if(BusinessUtils.checkSelectIdentity()) {
                            InformationStatisticsEngine.getInstante().goodsDetailsTrack( YHDXUtils.getResString(R.string.track_goodsdetails_donwloadmaterial_click_name),String.valueOf(LoginEngine.getUser().userid));
                        }
                    }else {
                        BusinessUtils.optionFailToast(msg.message);
                    }
                }else if(mBaseFragment instanceof UserMaterialFragment) {
                    UserMaterialFragment userMaterialFragment = (UserMaterialFragment)mBaseFragment;
                    userMaterialFragment.hideLoadingView();
                    if(msg.status == SaveMaterialMsg.SUCCEED) {
                        if(msg.saveType == SaveMaterialMsg.SAVE_ITEM_IMAGE) {
                            userMaterialFragment.startCompleteSaveDialog(msg.qrcodeEmpty, msg.imagesEmpty);
                        }else if(msg.saveType == SaveMaterialMsg.SAVE_ITEM_VIDEO) {
                            userMaterialFragment.startCompleteSaveVideoDialog(msg.qrcodeEmpty);
                        }
                    }else {
                        BusinessUtils.optionFailToast(msg.message);
                    }
                }else if(mBaseFragment instanceof FavoirteFragment) {
                    FavoirteFragment favoirteFragment = (FavoirteFragment)mBaseFragment;
                    favoirteFragment.hideLoadingView();
                    if(msg.status == SaveMaterialMsg.SUCCEED) {
                        if(msg.saveType == SaveMaterialMsg.SAVE_ITEM_IMAGE) {
                            favoirteFragment.startCompleteSaveDialog(msg.qrcodeEmpty, msg.imagesEmpty);
                        }else if(msg.saveType == SaveMaterialMsg.SAVE_ITEM_VIDEO) {
                            favoirteFragment.startCompleteSaveVideoDialog(msg.qrcodeEmpty);
                        }
                    }else {
                        BusinessUtils.optionFailToast(msg.message);
                    }
                }

            }


        }
    }.subsribe();

    /**
     * The inflater is taken from mContext after super(context, dataSet) and is reused for every
     * new row in getView().
     */
    public ProductMaterialAdapter(Context context, List<RespSellerStoryEntity.SellerStoryEntity> dataSet) {
        super(context, dataSet);
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Returns the dataSetReference field itself. This is the list that create(), favorite(),
     * refreshGroupon() and the delete callbacks search and change.
     */
    public List<RespSellerStoryEntity.SellerStoryEntity> getData() {
        return dataSetReference;
    }

    /**
     * Subscribes only the save subscriber again. The group and transmit subscribers are subscribed
     * when their fields are initialized during construction.
     */
    public void subsribe() {
        mSaveMsg.subsribe();
    }

    /**
     * Must be called before rows are bound. Without it, mBaseFragment is null, so host-specific
     * save, share, stock-out and favorite-time behavior is skipped. mListView is also null, so the
     * delete callbacks never remove a row. A ViewHolder keeps the label it was created with, so
     * rows inflated before this call keep the old, empty label in their image adapter.
     */
    public void setFragment(Fragment baseFragment, ListView listView) {
        mBaseFragment = baseFragment;
        mListView = listView;
        if(mBaseFragment instanceof ProductMaterialNewFragment) {
            mFromTag = YHDXUtils.getResString(R.string.product_details_title);
        }else if(mBaseFragment instanceof UserMaterialFragment) {
            mFromTag = YHDXUtils.getResString(R.string.mypage_material);
        }else if(mBaseFragment instanceof FavoirteFragment) {
            mFromTag = YHDXUtils.getResString(R.string.mypage_favorite);
        }else if(mBaseFragment instanceof MessageSourceFragment) {
            mFromTag = YHDXUtils.getResString(R.string.message_title);
        }else if(mBaseFragment instanceof SeekFragment) {
            mFromTag = YHDXUtils.getResString(R.string.main_categry_title);
        }else if(mBaseFragment instanceof SeekMessageFragment) {
            mFromTag = YHDXUtils.getResString(R.string.seek_message_lists);
        }else if(mBaseFragment instanceof ProductMaterialNewFragment) {
            mFromTag = YHDXUtils.getResString(R.string.product_material_info);
        }
    }

    /**
     * Releases all three subscribers in order. An exception is logged rather than thrown. A
     * failure in one unsubscribe skips the ones after it but never reaches the caller.
     */
    public void unsubscribe() {
        try {
            if (mGroupManagerMsg != null) {
                mGroupManagerMsg.unsubscribe();
            }

            if (mSaveMsg != null) {
                mSaveMsg.unsubscribe();
            }

            if (mTransmitMsg != null) {
                mTransmitMsg.unsubscribe();
            }
        }catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * Reuses convertView and its ViewHolder when present. Every view whose state depends on the
     * entity must therefore be set in each branch, or it keeps the previous row's value. Listeners
     * are created anew on each bind and capture this position and entity.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null) {
                // The row is inflated without being attached to the parent. The holder is created
                // once per inflated row and stored in the view's tag for later reuse.
                convertView = inflater.inflate(R.layout.item_product_material_layout, parent, false);
                viewHolder = new ViewHolder(convertView, mContext, mFromTag);
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder)convertView.getTag();
            }

        final RespSellerStoryEntity.SellerStoryEntity entity = getItem(position);
        ImageLoader.loadAvatar(entity.avatar, viewHolder.mAvatorImage);
        viewHolder.mDateText.setText(entity.dateline);
        // The nickname format string depends on the story type that checkSeekIdentityId(storytype)
        // checks.
        if(BusinessUtils.checkSeekIdentityId(entity.storytype)) {
            viewHolder.mNicknameText.setText(YHDXUtils.getFormatResString(R.string.seek_names, entity.nickname));
        }else {
            viewHolder.mNicknameText.setText(YHDXUtils.getFormatResString(R.string.seek_select_names, entity.nickname));
        }
        viewHolder.mMessageText.setText(entity.storybody);

        if(!TextUtils.equals(entity.favornum, "0")) {
            TextUtils.isEmpty(entity.favortime);
        }

        // 收藏：未收藏显示“收藏”，已收藏（favortime 非空）选中并显示“已收藏”
        boolean favorited = !TextUtils.isEmpty(entity.favortime);
        viewHolder.mSeekOptionFavoriteLayout.setSelected(favorited);
        // The selection state and the label both follow favortime, which favorite() sets or clears
        // when a favorite result arrives.
        viewHolder.mFavoriteText.setText(YHDXUtils.getResString(favorited ? R.string.favorite_add : R.string.mypage_favorite));

        // The favorite time is shown only in the favorites list. Every other host, or no host,
        // hides it, so a recycled row does not keep it.
        if(mBaseFragment != null && mBaseFragment instanceof FavoirteFragment) {
            viewHolder.mSeekFavoriteTimeText.setText(entity.favortime);
            viewHolder.mSeekFavoriteTimeText.setVisibility(View.VISIBLE);
        }else {
            viewHolder.mSeekFavoriteTimeText.setVisibility(View.GONE);
        }

        // The stock-out overlay needs all of these: a product title, onsale other than "0",
        // checkMerchandiseSell(isSell) returning true, and one of five list hosts. The
        // product-detail host, or no host, hides it.
        if(!TextUtils.isEmpty(entity.title) && !TextUtils.equals(entity.onsale, "0") && BusinessUtils.checkMerchandiseSell(entity.isSell)) {
            if(mBaseFragment instanceof SeekFragment || mBaseFragment instanceof FavoirteFragment || mBaseFragment instanceof UserMaterialFragment || mBaseFragment instanceof SeekMessageFragment || mBaseFragment instanceof MessageSourceFragment) {
                viewHolder.mStockoutLayout.setVisibility(View.VISIBLE);
            }else {
                viewHolder.mStockoutLayout.setVisibility(View.GONE);
            }
        }else {
            viewHolder.mStockoutLayout.setVisibility(View.GONE);
        }

        // Only the user-material host shows the remove button and hides the status label. A click
        // records the pending row and opens a confirm dialog tagged "deleteMater", which
        // onDialogNegativeClick() routes to deleteMaterial().
        if(mBaseFragment != null && mBaseFragment instanceof UserMaterialFragment) {
            viewHolder.mMaterialClearLayout.setVisibility(View.VISIBLE);
            viewHolder.mStatusText.setVisibility(View.GONE);
            viewHolder.mMaterialClearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDeleteIndex = position;
                    mDeleteTag = entity.storyid;
                    startMessageDialog("", YHDXUtils.getResString(R.string.seek_delete_dialog), YHDXUtils.getResString(R.string.common_cancel), YHDXUtils.getResString(R.string.seek_delete_ok), "deleteMater", false, ProductMaterialAdapter.this);
                }
            });
        }

        // A non-empty videopath switches the row to video mode. The image grid is hidden, and the
        // cover frame is shown and sized by loadVideoImg().
        if( !TextUtils.isEmpty(entity.videopath)) {
            viewHolder.mImgGridView.setVisibility(View.GONE);
            viewHolder.mVideoLayout.setVisibility(View.VISIBLE);
            loadVideoImg(entity.videoimg, viewHolder.mVideoImage, viewHolder.mVideoLayout);
            viewHolder.mVideoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casts mContext to Activity, so this click needs the adapter to have been
                    // built with an Activity context.
                    VideoActivity.gotoActivity((Activity) mContext, entity.videopath, entity.videoimg, LoginEngine.getUser().userid);
                }
            });

            // Only video rows switch the transmit icon to the save drawable.
            viewHolder.mSeekOptionTransmitImage.setBackgroundResource(R.drawable.xw_ic_save);
        }else {
            BusinessUtils.checkSeekIdentity();

            viewHolder.mImgGridView.setVisibility(View.VISIBLE);
            viewHolder.mVideoLayout.setVisibility(View.GONE);
            // A null images array is replaced on the entity itself, so the length check and
            // Arrays.asList below receive an array.
            if(entity.images == null) {
                entity.images = new String[]{};
            }
            int length = entity.images.length;
            int w = -1;
            int h = -1;

            // The grid shape depends on the image count. One image gives a single 231dp square
            // cell, and four images give a 2x2 grid 218dp square. Any other count gives three
            // columns, 331dp wide. For example, 5 images make two rows at 331x218dp, and 0 images
            // fall into the up-to-three case at 331x105dp.
            if(length == 1) {
                viewHolder.mImgGridView.setNumColumns(1);
                w = YHDXUtils.dip2px(231);
                h = YHDXUtils.dip2px(231);
            }else if(length == 4) {
                w = YHDXUtils.dip2px(218);
                h = YHDXUtils.dip2px(218);
                viewHolder.mImgGridView.setNumColumns(2);
            }else {
                w = YHDXUtils.dip2px(331);
                // Heights step by rows of three. Up to 3 images fit one row (105dp), 4 to 6 fill
                // two rows (218dp), and 7 or more use the three-row height (331dp), including
                // counts above 9.
                if(length <= 3) {
                    h = YHDXUtils.dip2px(105);
                }else if(length > 3 && length <= 6) {
                    h = YHDXUtils.dip2px(218);
                }else if(length > 6 && length <= 9) {
                    h = YHDXUtils.dip2px(331);
                }else if(length > 9) {
                    h = YHDXUtils.dip2px(331);
                }
                viewHolder.mImgGridView.setNumColumns(3);
            }


            // Every branch above sets both sizes. The grid's layout params are therefore rewritten
            // on each bind, which replaces any size left over from a recycled row.
            if(w != -1 && h != -1) {
                ViewGroup.LayoutParams p = viewHolder.mImgGridView.getLayoutParams();
                p.width = w;
                p.height = h;
                viewHolder.mImgGridView.setLayoutParams(p);
            }
            // Hands the images to this row's own image adapter, created in the ViewHolder
            // constructor.
            viewHolder.mImageAdapter.setData(Arrays.asList(entity.images));
        }

        // The status label with its delete action appears only when sellerid passes
        // checkSeekIdentity(sellerid) and publish is "0". Its confirm dialog is tagged "delete",
        // which leads to delete().
        if(BusinessUtils.checkSeekIdentity(entity.sellerid)) {

            if(TextUtils.equals(entity.publish, "0")) {
                viewHolder.mStatusText.setVisibility(View.VISIBLE);
                viewHolder.mStatusText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDeleteIndex = position;
                        mDeleteTag = entity.storyid;
                        startMessageDialog("", YHDXUtils.getResString(R.string.seek_delete_content), YHDXUtils.getResString(R.string.common_cancel), YHDXUtils.getResString(R.string.seek_delete_ok), "delete", false, ProductMaterialAdapter.this);
                    }
                });
            }else if(TextUtils.equals(entity.publish, "1")) {
                viewHolder.mStatusText.setVisibility(View.GONE);
            }
        }else {
            viewHolder.mStatusText.setVisibility(View.GONE);
        }

        // The product link row is shown outside the product-detail host when the story has a title
        // and onsale is not "0".
        if(!(mBaseFragment instanceof ProductMaterialNewFragment) && !TextUtils.isEmpty(entity.title) && !TextUtils.equals(entity.onsale, "0")) {
            viewHolder.mProductLayout.setVisibility(View.VISIBLE);
            viewHolder.mProductText.setText(entity.title);
            // loadSquareImage is called on the host cast to BaseFragment, so any host passed to
            // setFragment() must extend BaseFragment.
            if(mBaseFragment != null) {
                ((BaseFragment)mBaseFragment).loadSquareImage(entity.share.itemimage, viewHolder.mProductImage, 80, 40, 40);
            }
            viewHolder.mProductLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!TextUtils.isEmpty(entity.title)) {
                        TextUtils.equals(entity.onsale, "0");
                    }
                    // Opens product detail with the merchandise id taken from
                    // ProductLine.builder(entity). The click is tracked only when mFromTag is the
                    // main-category label, which setFragment() assigns to the SeekFragment host.
                    ProductDetailThirdActivity.gotoActivity((Activity)mContext, ProductLine.builder(entity).merchandiseId);
                    if(TextUtils.equals(mFromTag, YHDXUtils.getResString(R.string.main_categry_title))) {
                        InformationStatisticsEngine.getInstante().seekProductClickTrack(YHDXUtils.getResString(R.string.track_seek_product_click_name), entity.sellerid, entity.nickname, entity.storyid, entity.share.merchandiseid, entity.share.abbreviation);
                    }
                }
            });

            // In both branches, the share layout is hidden and the transmit layout is shown, so a
            // recycled row never keeps the other state.
            viewHolder.mOptionTransmitLayout.setVisibility(View.VISIBLE);
            viewHolder.mShareLayout.setVisibility(View.GONE);

            viewHolder.mOptionTransmitLayout.setVisibility(View.VISIBLE);
        }else {
            viewHolder.mProductLayout.setVisibility(View.GONE);
            viewHolder.mShareLayout.setVisibility(View.GONE);
            viewHolder.mOptionTransmitLayout.setVisibility(View.VISIBLE);

            viewHolder.mShareLayout.setVisibility(View.GONE);
            viewHolder.mOptionTransmitLayout.setVisibility(View.VISIBLE);
        }

        // This is the share flow for a select-identity user with an active salerstatus. If
        // checkGroup finds an existing group, the share dialog opens directly; otherwise the host
        // is asked to create the group first. Seek, seek-message and message-source hosts pass
        // isShare true, the others false. On this adapter, create(int, String, boolean, String)
        // continues with startShare() for true and checkTask() for false. Seek-identity users only
        // get a tip.
        viewHolder.mShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(BusinessUtils.checkSelectIdentity()) {
                    if(!BusinessUtils.checkSelectActivate(entity.salerstatus)){
                        BusinessUtils.salerstatusToast();
                        return;
                    }
                    if(BusinessUtils.checkGroup(entity.share.grouponid)) {
                        startShare(entity);
                    }else {
                        if(mBaseFragment != null) {
                            if(mBaseFragment instanceof SeekFragment) {
                                ((SeekFragment)mBaseFragment).create(String.valueOf(entity.share.grouponruleid), entity.share.merchandiseid, true);
                            }else if(mBaseFragment instanceof SeekMessageFragment) {
                                ((SeekMessageFragment)mBaseFragment).create(String.valueOf(entity.share.grouponruleid), entity.share.merchandiseid, true);
                            }else if(mBaseFragment instanceof MessageSourceFragment) {
                                MessageSourceFragment messageSourceFragment = (MessageSourceFragment)mBaseFragment;
                                messageSourceFragment.showLoadingView();
                                messageSourceFragment.create(entity.share.grouponruleid, entity.share.merchandiseid, true);
                            }else if(mBaseFragment instanceof ProductMaterialNewFragment) {
                                ProductMaterialNewFragment productMaterialNewFragment = (ProductMaterialNewFragment)mBaseFragment;
                                productMaterialNewFragment.showLoadingView();
                                productMaterialNewFragment.create(entity.share.grouponruleid, entity.share.merchandiseid, false);
                            }else if(mBaseFragment instanceof FavoirteFragment) {
                                FavoirteFragment favoirteFragment = (FavoirteFragment)mBaseFragment;
                                favoirteFragment.showLoadingView();
                                favoirteFragment.create(entity.share.grouponruleid, entity.share.merchandiseid, false);
                            }else if(mBaseFragment instanceof UserMaterialFragment) {
                                UserMaterialFragment userMaterialFragment = (UserMaterialFragment)mBaseFragment;
                                userMaterialFragment.showLoadingView();
                                userMaterialFragment.create(entity.share.grouponruleid, entity.share.merchandiseid, false);
                            }
                        }
                    }
                }else if(BusinessUtils.checkSeekIdentity()) {
                    BusinessUtils.seekShareTips(mContext);
                }
            }
        });

        // The transmit/save click runs only when the host is a BaseFragment and checkScrdStorage()
        // returns true.
        viewHolder.mOptionTransmitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mBaseFragment != null && mBaseFragment instanceof BaseFragment && ((BaseFragment)mBaseFragment).checkScrdStorage()) {
                    // A select-identity user with an active status goes to checkTask() when a
                    // group exists or the product is not on sale. Otherwise the host creates the
                    // group first, with isShare false. An inactive status only shows a toast.
                    // Seek-identity or saler-and-seller users go straight to checkTask().
                    if(BusinessUtils.checkSelectIdentity()) {
                        if(BusinessUtils.checkSelectActivate(entity.salerstatus)){
                            if(BusinessUtils.checkGroup(entity.share.grouponid)) {
                                checkTask(entity);
                            }else if(!TextUtils.isEmpty(entity.title) && !TextUtils.equals(entity.onsale, "0")) {
                                if(mBaseFragment instanceof SeekFragment) {
                                    SeekFragment seekFragment = (SeekFragment)mBaseFragment;
                                    seekFragment.showLoadingView();
                                    seekFragment.create(entity.share.grouponruleid, entity.share.merchandiseid, false);
                                }else if(mBaseFragment instanceof SeekMessageFragment) {
                                    SeekMessageFragment seekFragment = (SeekMessageFragment)mBaseFragment;
                                    seekFragment.showLoadingView();
                                    seekFragment.create(entity.share.grouponruleid, entity.share.merchandiseid, false);
                                }else if(mBaseFragment instanceof MessageSourceFragment) {
                                    MessageSourceFragment messageSourceFragment = (MessageSourceFragment)mBaseFragment;
                                    messageSourceFragment.showLoadingView();
                                    messageSourceFragment.create(entity.share.grouponruleid, entity.share.merchandiseid, false);
                                }else if(mBaseFragment instanceof ProductMaterialNewFragment) {
                                    ProductMaterialNewFragment productMaterialNewFragment = (ProductMaterialNewFragment)mBaseFragment;
                                    productMaterialNewFragment.showLoadingView();
                                    productMaterialNewFragment.create(entity.share.grouponruleid, entity.share.merchandiseid, false);
                                }else if(mBaseFragment instanceof FavoirteFragment) {
                                    FavoirteFragment favoirteFragment = (FavoirteFragment)mBaseFragment;
                                    favoirteFragment.showLoadingView();
                                    favoirteFragment.create(entity.share.grouponruleid, entity.share.merchandiseid, false);
                                }else if(mBaseFragment instanceof UserMaterialFragment) {
                                    UserMaterialFragment userMaterialFragment = (UserMaterialFragment)mBaseFragment;
                                    userMaterialFragment.showLoadingView();
                                    userMaterialFragment.create(entity.share.grouponruleid, entity.share.merchandiseid, false);
                                }else if(mBaseFragment instanceof ProductMaterialNewFragment) {
                                    ProductMaterialNewFragment productMaterialNewFragment = (ProductMaterialNewFragment)mBaseFragment;
                                    productMaterialNewFragment.showLoadingView();
                                }
                            }else {
                                checkTask(entity);
                            }
                        }else {
                            BusinessUtils.salerstatusToast();
                        }
                    }else if(BusinessUtils.checkSeekIdentity() || BusinessUtils.isSalerAndSeller()) {
                        checkTask(entity);
                    }
                }
            }
        });

        // Seek-identity users cannot favorite.
        viewHolder.mSeekOptionFavoriteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BusinessUtils.checkSeekIdentity()) {
                    BusinessUtils.seekfavoToast();
                    return;
                }
                // The loading dialog is shown before the request. favorite(), which the
                // TransmitMsg subscriber calls, updates the count and label and hides the dialog
                // again.
                showDialog();
                // An empty favortime means the item is not yet favorited, so it is added;
                // otherwise it is removed.
                if(TextUtils.isEmpty(entity.favortime)) {
                    FavoriteEngine.getInstante().favorite(ProductMaterialAdapter.this, entity);
                }else {
                    FavoriteEngine.getInstante().unFavorite(ProductMaterialAdapter.this, entity);
                }
                // Tracking depends on the host. Hosts other than product detail and seek also send
                // a share-track event when the item already has a group, meaning grouponid is not
                // 0.
                if(mBaseFragment instanceof ProductMaterialNewFragment) {
                    favoriteTrack(YHDXUtils.getResString(R.string.track_goodsdetails_favorite_click_name));
                }else if(mBaseFragment instanceof SeekFragment) {
                    favoriteTrack(YHDXUtils.getResString(R.string.track_seek_favorite_click_name));
                }else {
                    favoriteTrack(YHDXUtils.getResString(R.string.track_seek_favorite_click_name));

                    if (entity != null && entity.share != null) {
                        if (entity.share.grouponid != 0) {
                            InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(YHDXUtils.getResString(R.string.track_favorite_click_name), entity.share.merchandiseid, entity.share.abbreviation, String.valueOf(LoginEngine.getUser().userid), mFromTag);
                        }
                    }
                }

            }
        });
        return convertView;
    }

    /**
     * Uses the host's loading dialog. Both helpers cast the host to BaseFragment and do nothing
     * when no host is set.
     */
    private void showDialog() {
        if(mBaseFragment != null) {
            ((BaseFragment)mBaseFragment).getLoadingDialog().show();
        }
    }

    private void hideDialog() {
        if(mBaseFragment != null) {
            ((BaseFragment)mBaseFragment).getLoadingDialog().hide();
        }
    }

    /**
     * 加载视频图片
     * @param url
     * @param draweeView
     */
    public void loadVideoImg(String url, final SimpleDraweeView draweeView, final View layoutView) {
        // Returns early when the view's tag already equals url, leaving the current image and
        // container size untouched.
        if(TextUtils.equals(String.valueOf(draweeView.getTag()), url)) {
            return;
        }
        // An empty URL gets a fixed 231x130dp landscape box and the default banner. The tag is
        // then set to that drawable's id as a string.
        if(TextUtils.isEmpty(url)) {
            ViewGroup.LayoutParams p = layoutView.getLayoutParams();
            p.width = YHDXUtils.dip2px(231);
            p.height = YHDXUtils.dip2px(130);
            layoutView.setLayoutParams(p);
            ImageLoader.loadImageRes(AppContext.getApp(),R.drawable.img_banner_default, draweeView);
            draweeView.setTag(String.valueOf(R.drawable.img_banner_default));
        }else {
            // The styled URL is stored as the tag before loading starts, so a later bind sees it
            // even while the request is still in flight.
            final String newUrl =  ImageLoaderConfig.videoStyle(url);
            draweeView.setTag(newUrl);
            BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                    // Without image info, the container keeps its current size.
                    if (imageInfo == null) {
                        return;
                    }
                    QualityInfo qualityInfo = imageInfo.getQualityInfo();
                    Logger.d("fresco", "Final image received! " +
                                    "Size %d x %d" +
                                    "Quality level %d, good enough: %s, full quality: %s"
                            + imageInfo.getWidth()
                            + imageInfo.getHeight()
                            + qualityInfo.getQuality()
                            + qualityInfo.isOfGoodEnoughQuality()
                            + qualityInfo.isOfFullQuality());
                    // The container is resized when the final image arrives. An image wider than
                    // tall gets a 231x130dp landscape box; any other, including a square, gets a
                    // 165x230dp portrait box. For example, a 1280x720 cover gets the landscape box
                    // and a 720x720 cover the portrait one.
                    if(imageInfo.getWidth() > imageInfo.getHeight()) {
                        ViewGroup.LayoutParams p = layoutView.getLayoutParams();
                        p.width = YHDXUtils.dip2px(231);
                        p.height = YHDXUtils.dip2px(130);
                        layoutView.setLayoutParams(p);
                    }else {
                        ViewGroup.LayoutParams p = layoutView.getLayoutParams();
                        p.width = YHDXUtils.dip2px(165);
                        p.height = YHDXUtils.dip2px(230);
                        layoutView.setLayoutParams(p);
                    }
                }

                @Override
                public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                    Logger.d("fresco", "Intermediate image received");
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    Logger.d("fresco", String.valueOf(throwable.getMessage()) + "Error loading %s" + id);
                }
            };

            // setOldController lets Fresco reuse the controller already attached to a recycled
            // view.
            Uri uri = Uri.parse(newUrl);
            AbstractDraweeController controller =
                    Fresco.newDraweeControllerBuilder()
                            .setControllerListener(controllerListener)
                            .setOldController(draweeView.getController())
                            .setImageRequest(ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.builderVideoRequest()))
                            .setUri(uri)
                            .build();
            // A new hierarchy is set on each load. It uses the same product default image as
            // placeholder and as failure image, both center-cropped like the actual image.
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                    .setPlaceholderImage(R.drawable.img_product_default2)
                    .setFailureImage(R.drawable.img_product_default2)
                    .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();
            draweeView.setHierarchy(hierarchy);
            draweeView.setController(controller);
        }

    }

    /**
     * Records a newly created group on the first item whose share.merchandiseid matches, then
     * shares it or runs checkTask(), according to isShare. Every item's share must be non-null for
     * this search. If nothing matches, nothing happens. Only the first match is updated, so
     * another row for the same product keeps its old group id.
     */
    public void create(int grouponId, String merchandiseId, boolean isShare, String shareurl) {

        RespSellerStoryEntity.SellerStoryEntity entity = null;
        for (RespSellerStoryEntity.SellerStoryEntity item: dataSetReference) {
            if(TextUtils.equals(item.share.merchandiseid, merchandiseId)) {
                item.share.grouponid = grouponId;
                item.share.shareurl = shareurl;
                entity = item;
                break;
            }
        }

        if(entity != null) {
            if(isShare) {
                startShare(entity);
            }else {
                checkTask(entity);
            }
        }
    }
    /**
     * Chooses between opening the chat-material screen and saving to the device. A select-identity
     * user with an image post (no videopath and at least one image) is tracked and sent to
     * ChatMaterialActivity. A video post, or a post without images, is saved through save(). Every
     * other user always saves. Each save path also sends a save-click share-track event when share
     * is present.
     */
    private void checkTask(RespSellerStoryEntity.SellerStoryEntity entity) {
        if(BusinessUtils.checkSelectIdentity()) {
            if (TextUtils.isEmpty(entity.videopath) && (entity.images != null && entity.images.length != 0)) {
                // The product-detail host skips transmit tracking here. The seek host uses the
                // detailed trackTransmit(), and other hosts send a page-view event.
                if(!(mBaseFragment instanceof ProductMaterialNewFragment)) {
                    if(mBaseFragment instanceof SeekFragment) {
                        trackTransmit(YHDXUtils.getResString(R.string.track_seek_fast_transmit_click_name), entity);
                    }else {
                        InformationStatisticsEngine.getInstante().selectSharePV(YHDXUtils.getResString(R.string.track_transmit_click_name), String.valueOf(LoginEngine.getUser().userid), mFromTag);
                    }
                }
                ChatMaterialActivity.gotoActivity((Activity)mContext, entity, mFromTag);
            } else {
                save(entity);
                if(mBaseFragment instanceof SeekFragment) {
                    if (entity != null && entity.share != null) {
                        InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(YHDXUtils.getResString(R.string.track_save_click_name), entity.share.merchandiseid, entity.share.abbreviation, String.valueOf(LoginEngine.getUser().userid), mFromTag);
                    }
                }else if(mBaseFragment instanceof ProductMaterialNewFragment) {
                    if (entity != null && entity.share != null) {
                        InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(YHDXUtils.getResString(R.string.track_save_click_name), entity.share.merchandiseid, entity.share.abbreviation, String.valueOf(LoginEngine.getUser().userid), mFromTag);
                    }
                }else {
                    if (entity != null && entity.share != null) {
                        InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(YHDXUtils.getResString(R.string.track_save_click_name), entity.share.merchandiseid, entity.share.abbreviation, String.valueOf(LoginEngine.getUser().userid), mFromTag);
                    }
                }

            }
        }else {
            save(entity);
            if(mBaseFragment instanceof SeekFragment) {
                trackSave(YHDXUtils.getResString(R.string.track_seek_savematerial_click_name), entity, false);

                if (entity != null && entity.share != null) {
                    InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(YHDXUtils.getResString(R.string.track_save_click_name), entity.share.merchandiseid, entity.share.abbreviation, String.valueOf(LoginEngine.getUser().userid), mFromTag);
                }
            }else if(mBaseFragment instanceof ProductMaterialNewFragment) {
                if (entity != null && entity.share != null) {
                    InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(YHDXUtils.getResString(R.string.track_save_click_name), entity.share.merchandiseid, entity.share.abbreviation, String.valueOf(LoginEngine.getUser().userid), mFromTag);
                }
            }else {
                if (entity != null && entity.share != null) {
                    InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(YHDXUtils.getResString(R.string.track_save_click_name), entity.share.merchandiseid, entity.share.abbreviation, String.valueOf(LoginEngine.getUser().userid), mFromTag);
                }
            }


        }
    }

    /**
     * Sends the seek share/save event for select-identity users only. The event carries the
     * product name, product id and an attribute chosen by story type. When isShare is true, the
     * extra save-click event is skipped, because startShare() sends its own share-click event. Any
     * exception is logged, so tracking never interrupts the save or share that called it.
     */
    private void trackSave(String actionName, RespSellerStoryEntity.SellerStoryEntity entity, boolean isShare) {
        try {
            String publisherid = "";
            if (entity != null && !TextUtils.isEmpty(entity.sellerid)) {
                publisherid = entity.sellerid;
            }

            String gname = "";
            String spucode = "";

            if (entity != null && entity.share != null) {
                gname = entity.share.abbreviation;
                spucode = entity.share.merchandiseid;
            }
            String attribute = "";
            if(BusinessUtils.checkSelectIdentity()) {
                if(BusinessUtils.checkSeekIdentityId(entity.storytype)) {
                    attribute = YHDXUtils.getResString(R.string.track_seek_list_attribute);
                }else {
                    attribute = YHDXUtils.getResString(R.string.track_seek_select_attribute);
                }

                InformationStatisticsEngine.getInstante().seekSeekShareGoodsClickTrack(actionName, String.valueOf(LoginEngine.getUser().userid), entity.storyid, spucode, gname, attribute);
                if (!isShare) {
                    if (entity != null && entity.share != null) {
                        InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(YHDXUtils.getResString(R.string.track_save_click_name), entity.share.merchandiseid, entity.share.abbreviation, String.valueOf(LoginEngine.getUser().userid), mFromTag);
                    }
                }
            }


        }catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * Sends the favorite-click page view with the user id and mFromTag, using the favorite-click
     * string resource as the event name.
     */
    private void favoriteTrack(String actionName) {
        InformationStatisticsEngine.getInstante().selectSharePV(YHDXUtils.getResString(R.string.track_favorite_click_name), String.valueOf(LoginEngine.getUser().userid), mFromTag);
    }

    /**
     * Records a transmit click for select-identity users. It sends the seek transmit event with
     * the publisher id (sellerid, or empty), nickname, story id, product id, product name and
     * story-type attribute. It then sends a transmit-click share-track event. Exceptions are
     * logged and swallowed.
     */
    private void trackTransmit(String actionName, RespSellerStoryEntity.SellerStoryEntity entity) {
        if(BusinessUtils.checkSelectIdentity()) {
            try {
                String publisherid = "";
                if (entity != null && !TextUtils.isEmpty(entity.sellerid)) {
                    publisherid = entity.sellerid;
                }

                String gname = "";
                String spucode = "";

                if (entity != null && entity.share != null) {
                    gname = entity.share.abbreviation;
                    spucode = entity.share.merchandiseid;
                }
                String attribute;
                if(BusinessUtils.checkSelectIdentity()) {
                    if(BusinessUtils.checkSeekIdentityId(entity.storytype)) {
                        attribute = YHDXUtils.getResString(R.string.track_seek_list_attribute);
                    }else {
                        attribute = YHDXUtils.getResString(R.string.track_seek_select_attribute);
                    }

                    InformationStatisticsEngine.getInstante().seekTransmitClickTrack(actionName, String.valueOf(LoginEngine.getUser().userid), publisherid, entity.nickname, entity.storyid, spucode, gname, attribute);

                    if (entity != null && entity.share != null) {
                        InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(YHDXUtils.getResString(R.string.track_transmit_click_name), entity.share.merchandiseid, entity.share.abbreviation, String.valueOf(LoginEngine.getUser().userid), mFromTag);
                    }
                }

            } catch (Exception e) {
                Logger.exception(e);
            }
        }
    }


    /**
     * Applies a favorite result to the list. Nothing happens unless dataSetReference holds an item
     * with the same storyid.
     */
    public void favorite(RespSellerStoryEntity.SellerStoryEntity entity, boolean stauts) {
        RespSellerStoryEntity.SellerStoryEntity targetEntity = null;
        for(int i = 0; i < dataSetReference.size(); i ++) {
            if(TextUtils.equals(dataSetReference.get(i).storyid, entity.storyid)) {
                targetEntity = entity;
                break;
            }
        }
        if(targetEntity == null) {
            return ;
        }
        // The favorites host drops the item. When the list becomes empty, it publishes an EmptyMsg
        // tagged by the host class. Other hosts update favornum and favortime on the entity from
        // the message instead.
        if(mBaseFragment instanceof FavoirteFragment) {
            dataSetReference.remove(targetEntity);
            if(dataSetReference.isEmpty()) {
                new EmptyMsg(Logger.makeTag(mBaseFragment.getClass())).publish();
            }
        }else {
            // Adding counts only once: only an entity with an empty favortime is changed. For
            // example, favornum "12" becomes "13", and favortime becomes the current epoch
            // milliseconds as a string. Removing subtracts one and clears favortime.
            if(stauts) {
                if(TextUtils.isEmpty(entity.favortime)){
                    entity.favornum = BigDecimalUtils.add(targetEntity.favornum, "1");
                    entity.favortime = String.valueOf(System.currentTimeMillis());
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.favorite_add));
                }
            }else {
                entity.favornum = BigDecimalUtils.sub(targetEntity.favornum, "1");
                entity.favortime = "";
                ToastUtils.showToast(YHDXUtils.getResString(R.string.favorite_cancale));
            }
        }
        // Hides the dialog shown by the favorite click, then redraws so the label, selection and
        // count follow the new state.
        hideDialog();
        notifyDataSetChanged();
    }

    /**
     * Queues a save task in MaterialEngine, tagged with Logger.makeTag of the host's hashCode,
     * which mSaveMsg matches when the result is published. entity must not be null. A null or
     * empty description becomes "", and a missing share is replaced by an empty Share so the field
     * reads below work.
     */
    private void addSaveTask(BaseFragment fragment, RespSellerStoryEntity.SellerStoryEntity entity) {
        if(entity != null && entity.share != null && TextUtils.isEmpty(entity.share.description)) {
            entity.share.description = "";
        }
        if(entity.share == null) {
            entity.share = new RespSellerStoryEntity.Share();
        }

        // checkVideo(videopath) selects the video task. Otherwise the images are passed as a list,
        // so images must be non-null here.
        if(BusinessUtils.checkVideo(entity.videopath)) {
            MaterialEngine.getInstante().insertTask(Logger.makeTag(mBaseFragment.hashCode()), fragment.getActivity(), entity.share.description, entity.share.price, entity.share.shareurl, entity.share.itemimage, entity.storybody, entity.videopath);
        }else {
            MaterialEngine.getInstante().insertTask(Logger.makeTag(mBaseFragment.hashCode()), fragment.getActivity(), entity.share.description, entity.share.price, entity.share.shareurl, entity.share.itemimage, entity.storybody, Arrays.asList(entity.images));
        }

    }

    /**
     * Shows the host's loading view and queues the save. mSaveMsg hides that view when the result
     * comes back. With no host, or a host of another type, nothing is queued.
     */
    private void save(RespSellerStoryEntity.SellerStoryEntity entity) {
        if(mBaseFragment != null) {
            if(mBaseFragment instanceof SeekFragment) {
                SeekFragment seekFragment = (SeekFragment)mBaseFragment;
                seekFragment.showLoadingView();
                addSaveTask(seekFragment, entity);
            }else if(mBaseFragment instanceof SeekMessageFragment) {
                SeekMessageFragment seekFragment = (SeekMessageFragment)mBaseFragment;
                seekFragment.showLoadingView();
                addSaveTask(seekFragment, entity);
            }else if(mBaseFragment instanceof ProductMaterialNewFragment) {
                ProductMaterialNewFragment productMaterialNewFragment = (ProductMaterialNewFragment)mBaseFragment;
                productMaterialNewFragment.showLoadingView();
                addSaveTask(productMaterialNewFragment, entity);
            }else if(mBaseFragment instanceof MessageSourceFragment) {
                MessageSourceFragment messageSourceFragment = (MessageSourceFragment)mBaseFragment;
                messageSourceFragment.showLoadingView();
                addSaveTask(messageSourceFragment, entity);
            }else if(mBaseFragment instanceof FavoirteFragment) {
                FavoirteFragment favoirteFragment = (FavoirteFragment)mBaseFragment;
                favoirteFragment.showLoadingView();
                addSaveTask(favoirteFragment, entity);
            }else if(mBaseFragment instanceof UserMaterialFragment) {
                UserMaterialFragment userMaterialFragment = (UserMaterialFragment)mBaseFragment;
                userMaterialFragment.showLoadingView();
                addSaveTask(userMaterialFragment, entity);
            }
        }

    }

    /**
     * Opens the transmit share dialog for an entity. The image list (empty when there are none),
     * share URL, body, date and story id travel in a TransmitOptionEntity, together with the
     * host's loading dialog. It returns quietly without an entity or a host, and any exception is
     * swallowed.
     */
    private void transmitJob(RespSellerStoryEntity.SellerStoryEntity entity) {
        try {
            if(entity == null || mBaseFragment == null) {
                return;
            }

            LoadingDialog loadingDialog = ((BaseFragment)mBaseFragment).getLoadingDialog();

            List<String> imgs = new ArrayList<String>();
            if (entity != null) {
                if (entity.images != null && entity.images.length > 0) {
                    List<String> imgArr = Arrays.asList(entity.images);
                    imgs = imgArr;
                }

                TransmitOptionEntity transmitOptionEntity = new TransmitOptionEntity(entity.share.shareurl, entity.storybody, imgs, entity.dateline, entity.storyid, loadingDialog);
                TransmitUtils.builderhareDialog((FragmentActivity)mContext, transmitOptionEntity, "transmit");
            }
        }catch (Exception e) {

        }
    }

    /**
     * Updates the group fields of the first item with the given merchandise id. CREATE_GROUP
     * stores the id, CLOSE_GROUP resets it to 0 and clears shareurl, and REFRESH_SLOGAN replaces
     * the slogan; other statuses are ignored. No redraw follows, because getView() reads these
     * fields only inside click listeners, at click time.
     */
    public void refreshGroupon(int status, long grouponid, String merchandiseId, String slogon) {

        RespSellerStoryEntity.SellerStoryEntity entity = null;
        for(RespSellerStoryEntity.SellerStoryEntity item : dataSetReference) {
            if(TextUtils.equals(item.share.merchandiseid, merchandiseId)) {
                entity = item;
                break;
            }
        }

        if(entity != null) {
            if(GroupManagerMsg.CREATE_GROUP == status) {
                entity.share.grouponid = grouponid;
            }else if(GroupManagerMsg.CLOSE_GROUP == status) {
                entity.share.grouponid = 0;
                entity.share.shareurl = "";
            }else if(GroupManagerMsg.REFRESH_SLOGAN == status) {
                entity.share.slogon = slogon;
            }
        }
    }

    /**
     * Opens the share dialog only with an Activity context, which is then cast to BaseActivity.
     * ConstantsURL.checkbuilderShare builds the link from shareurl, group id and product id, and
     * the raw shareurl is also passed along. Each share sends a share-click event. The seek host
     * also sends the seek share event through trackSave() with isShare true.
     */
    public void startShare(RespSellerStoryEntity.SellerStoryEntity entity) {
        if(mContext != null && mContext instanceof Activity) {
            String shareurl = ConstantsURL.checkbuilderShare(entity.share.shareurl, entity.share.grouponid, entity.share.merchandiseid);
            ShareUtils.startShareDialog((BaseActivity)mContext, mFromTag, entity.share.abbreviation, entity.share.slogon, shareurl, entity.share.itemimage, "", entity.share.price, entity.buyertotal, entity.shareicon, entity.title, entity.share.shareurl, entity.share.merchandiseid);

            if(mBaseFragment instanceof SeekFragment) {
                trackSave(YHDXUtils.getResString(R.string.track_seek_sharegoods_click_name), entity, true);
            }else if(mBaseFragment instanceof ProductMaterialNewFragment) {
            }

            if (entity != null && entity.share != null) {
                InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(YHDXUtils.getResString(R.string.track_share_click_name), entity.share.merchandiseid, entity.share.abbreviation, String.valueOf(LoginEngine.getUser().userid), mFromTag);
            }
        }
    }

    @Override
    public void onDialogPositiveClick(String tag) {
        if(TextUtils.equals("delete", tag)) {

        }
    }

    /**
     * Routes the confirmation by the tag given when the dialog opened. "delete" comes from the
     * status label of unpublished stories, and "deleteMater" from the user-material remove button.
     */
    @Override
    public void onDialogNegativeClick(String tag) {
        if(TextUtils.equals("delete", tag)) {
            delete();
        }else if(TextUtils.equals("deleteMater", tag)) {
            deleteMaterial();
        }
    }

    /**
     * Deletes the pending seek story on the server. Nothing happens without a context or a pending
     * story id. When the context is a BaseActivity, its loading dialog covers the request.
     */
    public void delete() {
        if(mContext == null || TextUtils.isEmpty(mDeleteTag)) {
            return;
        }
        if(mContext instanceof BaseActivity) {
            ((BaseActivity)mContext).getLoadingDialog().show();
        }
        RequestHandler.deleteSeek(new ReqDeleteSeekEntity(mDeleteTag), new HttpTaskListener<RespDeleteSeekEntity>(RespDeleteSeekEntity.class) {
            @Override
            public void onResponse(RespDeleteSeekEntity entity, ResponseStatus status) {
                if(mContext instanceof BaseActivity) {
                    ((BaseActivity)mContext).getLoadingDialog().hide();
                }

                // On a succeeded status with code COMPLETE, the row at mDeleteIndex is removed and
                // the list redrawn. This requires that setFragment() supplied a ListView and that
                // the list is not empty. Otherwise, the server's msg is toasted.
                if(ResponseStatus.isSucceed(status)) {

                    if(entity.code == Constants.COMPLETE) {

                        if(mListView != null && dataSetReference != null && dataSetReference.size() > 0) {
                            remove(mDeleteIndex);
                            notifyDataSetChanged();
                        }
                    }else {
                        ToastUtils.showToast(entity.msg);
                    }
                }else {
                    ToastUtils.showToast(entity.msg);
                }
            }
        }, this);

    }

    /**
     * Follows the same flow as delete() for the user's own material, but uses the host fragment's
     * loading dialog and the story-delete request.
     */
    public void deleteMaterial() {
        if(mContext == null || TextUtils.isEmpty(mDeleteTag)) {
            return;
        }
        showDialog();
        RequestHandler.storyDelete(new ReqStoryDeleteEntity(mDeleteTag), new HttpTaskListener<RespStoryDeleteEntity>(RespStoryDeleteEntity.class) {
            @Override
            public void onResponse(RespStoryDeleteEntity entity, ResponseStatus status) {
                hideDialog();
                if(ResponseStatus.isSucceed(status)) {

                    if(entity.code == Constants.COMPLETE) {

                        if(mListView != null && dataSetReference != null && dataSetReference.size() > 0) {
                            remove(mDeleteIndex);
                            // When the last row is removed, an EmptyMsg tagged by the host class
                            // is published before the redraw.
                            if(dataSetReference.isEmpty()) {
                                new EmptyMsg(Logger.makeTag(mBaseFragment.getClass())).publish();
                            }
                            notifyDataSetChanged();
                        }
                    }else {
                        ToastUtils.showToast(entity.msg);
                    }
                }else {
                    ToastUtils.showToast(entity.msg);
                }
            }
        }, this);

    }

    static class ViewHolder {
        @BindView(R.id.seek_textimg_banner)
        LinearLayout mHeaderBanner;
        @BindView(R.id.seek_avator_iv)
        SimpleDraweeView mAvatorImage;
        @BindView(R.id.seek_nickname_tv)
        TextView mNicknameText;
        @BindView(R.id.seek_date_tv)
        TextView mDateText;
        @BindView(R.id.seek_message_tv)
        TextView  mMessageText;
        @BindView(R.id.seek_status_tv)
        TextView mStatusText;
        @BindView(R.id.seek_img_grid)
        MyGridView mImgGridView;
        @BindView(R.id.seek_video_iv)
        SimpleDraweeView mVideoImage;
        @BindView(R.id.seek_video_layout)
        FrameLayout mVideoLayout;
        @BindView(R.id.seek_type_content_layout)
        FrameLayout mContentLayout;

        @BindView(R.id.seek_product_img)
        SimpleDraweeView mProductImage;
        @BindView(R.id.seek_product_tv)
        TextView mProductText;
        @BindView(R.id.seek_product_layout)
        LinearLayout mProductLayout;
        @BindView(R.id.seek_option_transmit_layout)
        LinearLayout mOptionTransmitLayout;
        @BindView(R.id.seek_option_share_layout)
        LinearLayout mShareLayout;
        @BindView(R.id.seek_option_layout)
        LinearLayout seekOptionLayout;
        @BindView(R.id.seek_details_layout)
        RelativeLayout mDetailsLayout;
        @BindView(R.id.seek_create_hint_tv)
        TextView mSeekCreateHintText;
        @BindView(R.id.seek_textimg_layout)
        LinearLayout mSeekTextimgLayout;
        @BindView(R.id.seek_option_favorite_layout)
        LinearLayout mSeekOptionFavoriteLayout;
        @BindView(R.id.favorite_iv)
        SimpleDraweeView mFavoriteImage;
        @BindView(R.id.favorite_count_tv)
        TextView mFavoriteText;
        @BindView(R.id.material_clear_layout)
        LinearLayout mMaterialClearLayout;
        @BindView(R.id.seek_favorite_time_tv)
        TextView mSeekFavoriteTimeText;
        @BindView(R.id.seek_option_transmit_iv)
        SimpleDraweeView mSeekOptionTransmitImage;
        @BindView(R.id.seek_option_transmit_text)
        TextView mSeektransmitText;
        @BindView(R.id.stockout_layout)
        RelativeLayout mStockoutLayout;

        //公共使用
        SeekMessageImageAdapter mImageAdapter;

        /**
         * Binding must come first, because mImgGridView stays null until bind fills it. The image
         * adapter starts without data, getView() fills it on each bind, and fromTag stays fixed
         * from creation.
         */
        ViewHolder(View view, Context context, String fromTag) {
            ButterKnife.bind(this, view);
            mImageAdapter = new SeekMessageImageAdapter(context, null, fromTag);
            mImgGridView.setAdapter(mImageAdapter);
        }
    }
}
