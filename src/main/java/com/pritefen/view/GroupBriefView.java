/*
 * Shows a list of presentation entries in one inflated layout. The first entry fills a large
 * header card, and the second and third fill a left and a right tile below it. setData picks which
 * sections show from the list size, then calls setFirstData, setLeftData and setRightData to bind
 * text, images and seller details looked up through SeekServiceEngine. A click on a card or tile
 * goes through gotoIntnet, which for some pstnstatus values calls chatroomDetail to fetch fresh
 * detail and then opens a chat or conference-details screen and records a tracking event.
 * mPresentation is the list passed in by the caller and is shared with it; firstUpdateHot edits
 * its first entry in place.
 */
package com.pritefen.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.imageloader.ImageLoaderConfig;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.engine.SeekServiceEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.enviroment.ConstantsURL;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqChatroomGoingDetailEntity;
import com.pritefen.protocol.entity.resp.RespCarouselEntity;
import com.pritefen.protocol.entity.resp.RespChatroomDetailEntity;
import com.pritefen.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.ui.MainActivity;
import com.pritefen.ui.chat.ChatActivity;
import com.pritefen.ui.conference.ConferenceActivity;
import com.pritefen.ui.conference.ConferenceDetailsActivity;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.YHDXUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * Vertical LinearLayout whose children come from R.layout.view_group_gridview, inflated in
 * initView by every constructor.
 */
public class GroupBriefView extends LinearLayout {

    TextView mHotTex;
    TextView mTitleText;
    SimpleDraweeView mStatusImage;
    TextView mStatusText;
    TextView mDateText;

    SimpleDraweeView mAvatorImage;
    TextView mNameText;
    RelativeLayout mStatusLayout;
    RelativeLayout mGroupDateLayout;
    LinearLayout mAllText;
    LinearLayout mGroupHeaderTipsLayout;
    /**
     * When false, setFirstData hides the header tips row, its text and mAllLIne. It is true by
     * default and only the three-argument constructor changes it.
     */
    private boolean mHeaderFlag = true;
    TextView mGroupTipsText;
    ImageView mGroupTimeIv;
    View mAllLIne;

    //info bgimage
    SimpleDraweeView mInfoBgImage;

    LinearLayout mManagerLayout;

    //left item views
    RelativeLayout mBottomLeftLayout;
    FrameLayout mBottomLeftImgLayout;
    SimpleDraweeView mBottomLeftImage;
    TextView mBottomLeftNameText;
    TextView mBottomLeftDateText;
    TextView mBottomLeftAuthorText;

    //right item views
    RelativeLayout mBootomLayout;
    RelativeLayout mRightLayout;
    FrameLayout mBottomRightImgLayout;
    SimpleDraweeView mBottomRightImage;
    TextView mBottomRightNameText;
    TextView mBottomRightDateText;
    LinearLayout mBlack1;
    LinearLayout mBlack2;
    LinearLayout mBlack3;
    TextView mBottomRightAuthorText;
    RelativeLayout mStockoutLayout;

    /**
     * Same list object the caller passed to setData, not a copy. It is null until setData runs,
     * and the binders read indexes 0, 1 and 2.
     */
    private List<RespCarouselEntity.Presentation> mPresentation;
    /**
     * Set while a chatroomDetail request is in flight, so further taps show a toast instead of
     * sending a second request.
     */
    private boolean loadinging = false;
    public static final int TAB_LEFT = 0;
    public static final int TAB_MIDDLE = 1;
    public static final int TAB_RIGHT = 2;

    /**
     * Also cast to Activity and BaseActivity in onClick and chatroomDetail, so those paths need
     * the view to be created with an activity context.
     */
    private Context mContext;

    public GroupBriefView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public GroupBriefView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    /**
     * Lets the caller turn off the header tips row before initView runs.
     */
    public GroupBriefView(Context context, boolean header) {
        super(context);
        mContext = context;
        this.mHeaderFlag = header;
        initView();
    }

    /**
     * The int goes straight to setVisibility, so callers pass View.VISIBLE, INVISIBLE or GONE.
     */
    public void setMode(int modle) {
        mManagerLayout.setVisibility(modle);
    }

    /**
     * The "all" link shows only when pos > 0 and the host is not ProductDetailThirdActivity.
     * Sections are then chosen by list size: 0 hides everything, 1 shows only the header card, 2
     * adds the left tile, and 3 or more adds the right tile. With a null list the section
     * visibility stays as it was.
     */
    public void setData(List<RespCarouselEntity.Presentation> presentationsList, int pos, View topLine) {
        this.mPresentation = presentationsList;
        if(pos > 0) {
            if(null != mContext && mContext instanceof ProductDetailThirdActivity) {
                mAllText.setVisibility(GONE);
            } else {
                mAllText.setVisibility(VISIBLE);
            }
        } else {
            mAllText.setVisibility(GONE);
        }
        if(null != mPresentation) {
            if(mPresentation.size() == 0) {
                mBootomLayout.setVisibility(GONE);
                mBottomLeftLayout.setVisibility(GONE);
                mRightLayout.setVisibility(GONE);
            } else if(mPresentation.size() == 1) {
                mBootomLayout.setVisibility(VISIBLE);
                String pid = mPresentation.get(0).presentationid;
                // A single entry is shown only if its presentationid is non-empty and not "0". For
                // example, "" or "0" hides the whole block and also the caller's topLine.
                boolean isGroup = (!TextUtils.isEmpty(pid) && !TextUtils.equals("0", pid));
                if(isGroup) {
                    setFirstData(0);
                    isSell();
                    mBottomLeftLayout.setVisibility(GONE);
                    mRightLayout.setVisibility(GONE);

                } else {
                    mBootomLayout.setVisibility(GONE);
                    mBottomLeftLayout.setVisibility(GONE);
                    mRightLayout.setVisibility(GONE);
                    if(topLine != null)
                        topLine.setVisibility(GONE);
                }
            } else if(mPresentation.size() == 2) {
                mBootomLayout.setVisibility(VISIBLE);
                setFirstData(0);
                setLeftData(1);
                isSell();
                mBottomLeftLayout.setVisibility(VISIBLE);
                // The right tile is INVISIBLE rather than GONE, so it still takes its place in the
                // layout while showing nothing.
                mRightLayout.setVisibility(View.INVISIBLE);
            } else if(mPresentation.size() == 3 || mPresentation.size() > 3) {
                mBootomLayout.setVisibility(VISIBLE);
                setFirstData(0);
                setLeftData(1);
                setRightData(2);
                isSell();
                mBottomLeftLayout.setVisibility(VISIBLE);
                mRightLayout.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Shows the stock-out overlay only when all of these hold: the host is MainActivity,
     * BusinessUtils.checkMerchandiseSell accepts the first entry's isSell, pstnstatus is "4" or
     * "2", and merchandiseid is neither empty nor "0". In every other case the overlay is hidden.
     * Any exception is logged and the overlay keeps its last state.
     */
    private void isSell() {
        try {

            if (null == mPresentation || mPresentation.size() == 0) {
                return;
            }
            RespCarouselEntity.Presentation p = mPresentation.get(0);
            if (mContext instanceof MainActivity
                    && BusinessUtils.checkMerchandiseSell(p.isSell)
                    && (TextUtils.equals(p.pstnstatus, "4") || TextUtils.equals(p.pstnstatus, "2"))
                    && !TextUtils.isEmpty(p.merchandiseid)
                    && !TextUtils.equals(p.merchandiseid, "0")) {
                mStockoutLayout.setVisibility(VISIBLE);
            } else {
                mStockoutLayout.setVisibility(GONE);
            }
        } catch (Exception ex) {
            Logger.exception(ex);
        }
    }

    /**
     * Changes the view only when the first entry's presentationid equals the given id. It writes
     * the value into that shared entry, so a later rebind keeps it. The raw string is shown here,
     * while setFirstData formats it through R.string.chat_hot.
     */
    public void firstUpdateHot(String presentationid, String hot) {
        if (null == mPresentation) {
            return;
        }
        if (mPresentation.size() > 0) {
            RespCarouselEntity.Presentation p = mPresentation.get(0);
            if (null == p) {
                return;
            }

            if (!TextUtils.equals(p.presentationid, presentationid)) {
                return;
            }

            p.popularity = hot;
            mHotTex.setText(p.popularity);
        }
    }

    /**
     * Only pstnstatus "1" to "4" starts a detail request. A tap on an entry with "0" or any other
     * value does nothing.
     */
    private void gotoIntnet(RespCarouselEntity.Presentation groupEntity) {
        if (groupEntity == null) {
            return;
        }
        if (TextUtils.equals(groupEntity.pstnstatus, "4")
                || TextUtils.equals(groupEntity.pstnstatus, "3")
                || TextUtils.equals(groupEntity.pstnstatus, "1")
                || TextUtils.equals(groupEntity.pstnstatus, "2")) {

            chatroomDetail(groupEntity.presentationid);
        }
    }

    /**
     * Binds entry index to the header card. Each status-dependent block sets only the views for
     * the values it knows, so with any other pstnstatus those views keep whatever an earlier bind
     * left in them.
     */
    private void setFirstData(int index) {
        final RespCarouselEntity.Presentation p = mPresentation.get(index);

        // The tag remembers the URL last loaded, so a rebind with the same images skips reloading.
        // An unset tag becomes "null" through String.valueOf, so the first bind loads the image.
        String tagUrl = String.valueOf(mInfoBgImage.getTag());
        if (!TextUtils.equals(p.images, tagUrl)) {
            mInfoBgImage.setTag(p.images);
            ImageLoader.loadCarouselItem(p.images, mInfoBgImage);
        }

        if (!TextUtils.isEmpty(p.title)) {
            mTitleText.setText(p.title);
            mTitleText.setVisibility(VISIBLE);
        } else {
            // An empty title also hides mBlack1. A later non-empty title does not show mBlack1
            // again here.
            mTitleText.setVisibility(INVISIBLE);
            mBlack1.setVisibility(INVISIBLE);
        }

        // Status "4" shows the animated status image from a drawable resource and hides the clock
        // icon.
        if (TextUtils.equals(p.pstnstatus, "4")) {
            mStatusText.setText("进行中");
            mGroupTimeIv.setVisibility(GONE);
            mStatusImage.setVisibility(VISIBLE);
            mGroupTimeIv.setVisibility(INVISIBLE);
            ImageLoader.loadGifRes(AppContext.getApp(), R.drawable.fbh_ic_jinxing, mStatusImage);
        } else if (TextUtils.equals(p.pstnstatus, "3")) {
            mStatusText.setText(p.startdateline);
            mStatusText.setPadding(0, 0, YHDXUtils.dip2px(10), 0);
            mGroupTimeIv.setVisibility(VISIBLE);
            mStatusImage.setVisibility(INVISIBLE);
        } else if (TextUtils.equals(p.pstnstatus, "2")) {
            mStatusText.setText("精彩回顾");
            mGroupTimeIv.setVisibility(GONE);
            mStatusImage.setVisibility(GONE);
            mStatusImage.setVisibility(GONE);
            mGroupTimeIv.setVisibility(GONE);
        } else if (TextUtils.equals(p.pstnstatus, "1")) {
            mStatusText.setText("精彩回顾");
            mStatusImage.setVisibility(GONE);
            mStatusImage.setVisibility(GONE);
            mStatusImage.setVisibility(GONE);
            mGroupTimeIv.setVisibility(GONE);
        }

        // The hot count shows only when popularity is non-empty and the status is "4", "2" or "1".
        // Status "3" hides it even when a count exists.
        if (!TextUtils.isEmpty(p.popularity)) {
            if (TextUtils.equals(p.pstnstatus, "4") || TextUtils.equals(p.pstnstatus, "2") || TextUtils.equals(p.pstnstatus, "1")) {
                mHotTex.setText(YHDXUtils.getFormatResString(R.string.chat_hot, p.popularity));
                mHotTex.setVisibility(VISIBLE);
            } else {
                mHotTex.setVisibility(GONE);
            }
        } else {
            mHotTex.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(p.startdateline)) {
            mDateText.setText(p.startdateline);
            mDateText.setVisibility(VISIBLE);
        } else {
            mDateText.setVisibility(INVISIBLE);
        }
        // Status "0" hides the date and status overlays. Any other value shows them with their
        // backgrounds set to alpha 150 out of 255, so they are partly see-through.
        if (TextUtils.equals(p.pstnstatus, "0")) {
            mGroupDateLayout.setVisibility(INVISIBLE);
            mStatusLayout.setVisibility(INVISIBLE);
        } else {
            mStatusLayout.setVisibility(VISIBLE);
            mGroupDateLayout.setVisibility(VISIBLE);
            mGroupDateLayout.getBackground().setAlpha(150);
            mStatusLayout.getBackground().setAlpha(150);

        }

        // If sellerid is valid but SeekServiceEngine has no entry for it, the avatar and name
        // views keep their earlier visibility and content.
        if (!TextUtils.isEmpty(p.sellerid) && !TextUtils.equals(p.sellerid, "0")) {
            RespSellerListsEntity.SellerEntity seller = SeekServiceEngine.getInstante().getSellerEntity(p.sellerid);
            if (null != seller) {
                setAvator(seller.avatar, seller.nickname);
                mAvatorImage.setVisibility(VISIBLE);
                mNameText.setVisibility(VISIBLE);
            }
        } else {
            mAvatorImage.setVisibility(INVISIBLE);
            mNameText.setVisibility(INVISIBLE);
        }

        // The listener captures this entry, and each bind replaces it, so a tap always acts on the
        // entry bound last.
        mBootomLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                gotoIntnet(p);
            }
        });

        // The tips views are only hidden here, never shown again, so a true flag keeps whatever
        // visibility the layout gives them.
        if(!mHeaderFlag) {
            mGroupHeaderTipsLayout.setVisibility(GONE);
            mGroupTipsText.setVisibility(GONE);
            mAllLIne.setVisibility(GONE);
        }

    }

    /**
     * Unlike the header card, this tile has no tag check, so its image loads on every bind. If the
     * seller is missing, the author label keeps just its prefix.
     */
    private void setLeftData(int index) {

        final RespCarouselEntity.Presentation p = mPresentation.get(index);
        ImageLoader.loadConferencePreview(p.images, mBottomLeftImage);
        mBottomLeftNameText.setText(p.title);
        mBottomLeftDateText.setText(p.startdateline);

        RespSellerListsEntity.SellerEntity seller = SeekServiceEngine.getInstante().getSellerEntity(p.sellerid);
        if (null != seller) {
            mBottomLeftAuthorText.setText("寻味师:" + seller.nickname);
        } else {
            mBottomLeftAuthorText.setText("寻味师:");
        }
        mBottomLeftLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                gotoIntnet(p);
            }
        });
    }

    /**
     * Same as setLeftData, but binds entry index to the right tile.
     */
    private void setRightData(int index) {
        final RespCarouselEntity.Presentation p = mPresentation.get(index);
        ImageLoader.loadConferencePreview(p.images, mBottomRightImage);
        mBottomRightNameText.setText(p.title);
        mBottomRightDateText.setText(p.startdateline);

        RespSellerListsEntity.SellerEntity seller = SeekServiceEngine.getInstante().getSellerEntity(p.sellerid);
        if (null != seller) {
            mBottomRightAuthorText.setText("寻味师:" + seller.nickname);
        } else {
            mBottomRightAuthorText.setText("寻味师:");
        }
        mRightLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                gotoIntnet(p);
            }
        });

    }

    /**
     * The name is placed into the R.string.seek_names format, and the text is only set when
     * mNameText exists.
     */
    public void setAvator(String url, String name) {
        loadAvator(url);
        if (null != mNameText) {
            mNameText.setText(YHDXUtils.getFormatResString(R.string.seek_names, name));
        }
    }

    /**
     * Uses the same tag check as the header background, so the same URL is not loaded again into
     * the avatar view.
     */
    private void loadAvator(String url) {
        String tagUrl = String.valueOf(mAvatorImage.getTag());
        if (!TextUtils.equals(url, tagUrl)) {
            mAvatorImage.setTag(url);
            loadCircleImage(url, mAvatorImage);
        }
    }


    /**
     * An empty URL returns before anything is touched, so the view keeps its earlier image.
     * Otherwise the URL is rewritten by ImageLoaderConfig.avatarStyle, resized to 30dp square, and
     * shown as a circle with a default-avatar placeholder and failure image. The listener only
     * logs.
     */
    public void loadCircleImage(final String url, SimpleDraweeView draweeView) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                if (imageInfo == null) {
                    return;
                }
                QualityInfo qualityInfo = imageInfo.getQualityInfo();
                // The format text and values are joined with plus signs, so the %d and %s markers
                // are passed through unfilled.
                Logger.d("fresco", "Final image received! " + "Size %d x %d" + "Quality level %d, good enough: %s, full quality: %s"
                        + imageInfo.getWidth()
                        + imageInfo.getHeight()
                        + qualityInfo.getQuality()
                        + qualityInfo.isOfGoodEnoughQuality()
                        + qualityInfo.isOfFullQuality());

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

        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        roundingParams.setCornersRadius(20);

        Uri uri = Uri.parse(ImageLoaderConfig.avatarStyle(url));

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setImageRequest(ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.builderResizeOptions(YHDXUtils.dip2px(30), YHDXUtils.dip2px(30))))
                .setUri(uri).build();
        // The hierarchy, with its rounding and default images, is built again and set on every
        // call before the new controller is attached.
        draweeView.setHierarchy(new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setRoundingParams(roundingParams).setPlaceholderImage(R.drawable.img_avatar_default)
                .setFailureImage(R.drawable.img_avatar_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build());
        draweeView.setController(controller);

    }

    /**
     * Sends the seller, presentation and status label to InformationStatisticsEngine under the
     * R.string.track_chat_seek_click_name event name.
     */
    private void track(String sellerid, String sellername, String presentationid, String presentationtitle, String satus) {
        InformationStatisticsEngine.getInstante().seekConferenceOpenTrack(YHDXUtils.getResString(R.string.track_chat_seek_click_name), sellerid, sellername, presentationtitle, presentationid, satus);
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_group_gridview, this);
        ButterKnife.bind(this);
        // The cast assumes mBootomLayout sits in a LinearLayout. Any exception in this block is
        // ignored, so the view still builds with its default margins.
        try {
            // no bottom margin on the product detail page
            if (mContext instanceof ProductDetailThirdActivity) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBootomLayout.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                mBootomLayout.setLayoutParams(params);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The "all" link opens ConferenceActivity and records a tracking event with an empty JSON
     * payload.
     */
    @OnClick({R.id.group_all_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.group_all_tv:
                ConferenceActivity.gotoActivity((Activity) mContext);
                JSONObject obj = new JSONObject();
                InformationStatisticsEngine.getInstante().track(YHDXUtils.getResString(R.string.track_chat_seek_all_click_name), obj);

                break;
        }

    }

    /**
     * Shows the BaseActivity loading dialog, then requests the current detail for presentationid.
     * The response callback clears loadinging and hides the dialog before it checks anything, so
     * the next tap can go through whatever the outcome.
     */
    private void chatroomDetail(final String presentationid) {
        if (loadinging) {
            ToastUtils.showToast("正在加载中");
            return;
        }
        loadinging = true;
        if (null != mContext)
            ((BaseActivity) mContext).getLoadingDialog().show();
        ReqChatroomGoingDetailEntity req = new ReqChatroomGoingDetailEntity(presentationid);
        RequestHandler.chatroomDetail(req, new HttpTaskListener<RespChatroomDetailEntity>(RespChatroomDetailEntity.class) {
            @Override
            public void onResponse(RespChatroomDetailEntity respEntity, ResponseStatus statusType) {
                loadinging = false;
                if (null != mContext)
                    ((BaseActivity) mContext).getLoadingDialog().hide();
                // Routing uses the pstnstatus in the fresh response, not the one in the tapped
                // entry, so it follows the server's current state.
                if (ResponseStatus.isSucceed(statusType)) {
                    if (respEntity.code == Constants.COMPLETE && null != respEntity && null != respEntity.data) {
                        // Stays empty for any status other than "1" to "4", and is sent to
                        // tracking that way.
                        String satus = "";
                        if (TextUtils.equals(respEntity.data.pstnstatus, "4")) {
                            satus = "进行中";
                            ChatActivity.gotoActivity((Activity) mContext, respEntity.data.presentationid, respEntity.data.title, YHDXUtils.getResString(R.string.main_categry_title));
                        } else if (TextUtils.equals(respEntity.data.pstnstatus, "3")) {
                            satus = "未开始";
                            ConferenceDetailsActivity.gotoActivity((Activity) mContext, ConstantsURL.builderConference(respEntity.data.presentationid), respEntity.data.title, respEntity.data.presentationid);
                        } else if (TextUtils.equals(respEntity.data.pstnstatus, "2")) {
                            satus = "已结束";
                            ChatActivity.gotoActivity((Activity) mContext, respEntity.data.presentationid, respEntity.data.title, YHDXUtils.getResString(R.string.main_categry_title));
                        } else if (TextUtils.equals(respEntity.data.pstnstatus, "1")) {
                            satus = "已关闭";
                            ChatActivity.gotoActivity((Activity) mContext, respEntity.data.presentationid, respEntity.data.title, YHDXUtils.getResString(R.string.main_categry_title));
                        }
                        // A tracking failure is only logged, so the screen opened above is not
                        // affected.
                        try {
                            track(respEntity.data.sellerid, respEntity.data.nickname, presentationid, respEntity.data.title, satus);
                        } catch (Exception e) {
                            Logger.exception(e);
                        }
                    } else {
                        ToastUtils.showToast("发布会不存在");

                    }
                } else {
                    ToastUtils.showToast(respEntity.msg);
                }
            }
        }, this);
    }

}
