/*
 * Builds the invite header panel by inflating a layout into itself and binding its children with
 * ButterKnife. initEntity then fills the banner, an award sentence with two highlighted numbers,
 * and the help and rule links from a server entity. Taps on the share options, help and rule reach
 * onViewClicked. It ignores them until an entity is set, then shares, copies the link or opens a
 * web page, and records a click event. share routes each SHARE_ code to an image activity, a web
 * share helper or the clipboard. The stored entity and a context that must be an Activity are used
 * along every one of these paths.
 */
package com.pritefen.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoaderConfig;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.protocol.entity.resp.RespInviteListEntity;
import com.pritefen.ui.invite.DialogBuyVIPActivity;
import com.pritefen.ui.web.WebViewActivity;
import com.pritefen.utils.CopyUtils;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.SCrdStorageUtils;
import com.pritefen.utils.WechatUtils;
import com.pritefen.utils.YHDXUtils;

public class InviteView extends LinearLayout {

    /**
     * Share type codes read by share. Any other value matches no case and does nothing.
     */
    public static final int SHARE_IMAGE=0;
    public static final int SHARE_CIRCLE=1;
    public static final int SHARE_FREIND=2;
    public static final int SHARE_LINK=3;

    /**
     * Context used for inflation and strings, and cast to Activity for launching screens and
     * copying text.
     */
    private Context mContext;
    SimpleDraweeView ivHeader;
    LinearLayout llShare;
    TextView shareImgTv;
    LinearLayout shareQrcodeLayout;
    TextView shareCircleTv;
    LinearLayout shareCircleLayout;
    TextView shareWechatTv;
    LinearLayout shareWechatLayout;
    TextView shareCopyTv;
    LinearLayout shareCopyLayout;
    TextView tvInviteMoney;
    TextView tvHelp;
    TextView tvRule;
    RelativeLayout rlLayoutTips;
    /**
     * Set by initEntity. While it is null, onViewClicked returns early.
     */
    private RespInviteListEntity.Entity mInviterEntity;

    public InviteView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    /**
     * mContext comes from the third argument here, not from the context passed to super.
     */
    public InviteView(Context context, AttributeSet attrs,Context context2) {
        super(context, attrs);
        this.mContext = context2;
        initView();
    }

    public InviteView(Context context, AttributeSet attrs, int defStyleAttr,Context context3) {
        super(context, attrs, defStyleAttr);
        this.mContext = context3;
        initView();
    }

    /**
     * Inflating with this as root attaches the layout's children to this LinearLayout, so
     * ButterKnife.bind can find them. The bound fields stay null until bind runs.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_invite_header, this);
        ButterKnife.bind(this,view);
    }

    /**
     * A null entity leaves every view unchanged. Otherwise the banner and tips are made visible.
     */
    public void initEntity(RespInviteListEntity.Entity data) {
        mInviterEntity = data;
        if(null != mInviterEntity){
            loadSquareImage(mInviterEntity.bannerUrl,ivHeader);
            ivHeader.setVisibility(View.VISIBLE);
            rlLayoutTips.setVisibility(View.VISIBLE);

            String count = mInviterEntity.inviteCount;
            String value = mInviterEntity.rewardAmount;
            // Server values may arrive empty or as the literal text "null", and both show as 0.
            if (TextUtils.isEmpty(count) || TextUtils.equals(count, "null")) {
                count = "0";
            }
            if (TextUtils.isEmpty(value) || TextUtils.equals(value, "null")) {
                value = "0";
            }

            // The resource formats count and value into one sentence, which is then colored in two
            // places.
            String str = mContext.getString(R.string.invite_award, count, value);
            SpannableString spannableString = new SpannableString(str);
            ForegroundColorSpan span = new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_991F5C));
            // The first span starts at a fixed offset of 5, so it covers the count only when
            // exactly five characters precede it. For example, count "12" colors characters 5 to
            // 7.
            spannableString.setSpan(span, 5, 5 + count.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span2 = new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_991F5C));
            // The second span covers the last value.length() characters, so the value must end the
            // string. For example, a 20-character string with value "8.50" colors characters 16 to
            // 20.
            spannableString.setSpan(span2, str.length() - value.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvInviteMoney.setText(spannableString);

            // Links without a URL are hidden but keep their space (INVISIBLE, not GONE). Nothing
            // here sets them visible again.
            if (TextUtils.isEmpty(mInviterEntity.ruleUrl)){
                tvRule.setVisibility(INVISIBLE);
            }
            if (TextUtils.isEmpty(mInviterEntity.helpUrl)){
                tvHelp.setVisibility(INVISIBLE);
            }
        }
    }

    public void setClick(OnClickListener clickListener){
    }

    /**
     * Any exception is logged and swallowed, so callers get no failure signal. This includes a
     * ClassCastException when mContext is not an Activity, or a null entity on SHARE_LINK.
     */
    public void share(int type,String title,String content,String url,String shareUrl,String price) {
        try {
            switch (type){
                case SHARE_IMAGE:
                    // Image sharing opens a separate activity with the user's avatar, so it needs
                    // LoginEngine.getUser() to return a user.
                    DialogBuyVIPActivity.gotoActivity((Activity) mContext,title,url,shareUrl,price, LoginEngine.getUser().avatar,content);
                    break;
                case SHARE_CIRCLE:
                case SHARE_FREIND:
                    shareDialog(type,title,content,url,shareUrl);
                    break;
                case SHARE_LINK:
                    // The copied link comes from the stored entity's shareUrl, not from the url or
                    // shareUrl arguments.
                    CopyUtils.copysText((Activity) mContext,mInviterEntity.shareUrl);
                    ToastUtils.showToast(R.string.seek_tips_copyss);
                    break;
            }
        }catch (Exception e){
            Logger.exception(e);
        }
    }
    /**
     * Only the last flag passed to WechatUtils.shareWeb differs: false for SHARE_FREIND, true for
     * SHARE_CIRCLE or any other type.
     */
    public void shareDialog(int type,String title,String content,String url,String shareUrl) {
        if(type==SHARE_FREIND){
            WechatUtils.shareWeb(title, shareUrl, url, content, false);
        }else{
            WechatUtils.shareWeb(title, shareUrl, url, content, true);
        }
    }

    /**
     * 加载正方形图片
     * @param url
     * @param view
     */
    public void loadSquareImage(String url, SimpleDraweeView view) {
        // An empty or null URL returns before touching the view, which keeps its previous image
        // and hierarchy.
        if(TextUtils.isEmpty(url)){
            return;
        }
        /**
         * 图片监听
         */
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            // Logs the size and quality of the final image. A null imageInfo is skipped.
            @Override
            public void onFinalImageSet(
                String id,
                ImageInfo imageInfo,
                Animatable anim) {
                if (imageInfo == null) {
                    return;
                }
                QualityInfo qualityInfo = imageInfo.getQualityInfo();
                Logger.d("fresco","Final image received! " +
                    "Size %d x %d" +
                    "Quality level %d, good enough: %s, full quality: %s" +
                        imageInfo.getWidth() + imageInfo.getHeight() +
                    qualityInfo.getQuality() + qualityInfo.isOfGoodEnoughQuality() + qualityInfo.isOfFullQuality());
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("fresco","Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                Logger.d("fresco",String.valueOf(throwable.getMessage()) + "Error loading %s" + id);
            }
        };

        // The URL is first rewritten by ImageLoaderConfig.allWidthStyle, then parsed.
        Uri uri = Uri.parse(ImageLoaderConfig.allWidthStyle(url));
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
            .setControllerListener(controllerListener)
            .setUri(uri)
            .build();

        // The placeholder and the failure image use the same default drawable, center-cropped like
        // the loaded image.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
            .setPlaceholderImage(R.drawable.img_product_default2)//占位图
            .setFailureImage(R.drawable.img_product_default2)//加载失败
            .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)// 占位图的scaleType
            .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)//设置显示图片的活动比例
            .build();

        // A new hierarchy and controller are built on every call and replace whatever the view
        // held.
        view.setHierarchy(hierarchy);
        view.setController(controller);
    }

    /**
     * Receives taps forwarded by the bindings and tells views apart by id. An id matching no case
     * is ignored.
     */
    public void onViewClicked(View view) {
        if(null == mInviterEntity){
            return;
        }
        switch (view.getId()) {
            case R.id.share_qrcode_layout:
                // Without storage permission only a toast shows, but the tap is still tracked
                // below. This Activity cast sits outside any try, so a non-Activity context throws
                // here.
                if(!SCrdStorageUtils.checkScrdStorage((Activity)mContext)){
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止", Toast.LENGTH_SHORT).show();
                } else {
                    // The title is formatted with the user's nickname. shareTitle is passed as
                    // content and itemImage as url.
                    share(SHARE_IMAGE,
                        YHDXUtils.getFormatResString(R.string.invite_share_title, LoginEngine.getUser().nickname),
                        mInviterEntity.shareTitle,
                        mInviterEntity.itemImage,
                        mInviterEntity.shareUrl, mInviterEntity.price);
                }
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_invite_image_count));
                break;
            case R.id.share_circle_layout: //分享到朋友圈
                // Circle and friend shares send the same arguments and differ only in the type
                // code, which picks the flag in shareDialog. realUrl is the shared link.
                share(SHARE_CIRCLE,
                    YHDXUtils.getFormatResString(R.string.invite_dialog_titless, LoginEngine.getUser().nickname),
                    YHDXUtils.getResString(R.string.invite_share_info),
                    mInviterEntity.shareIcon,
                    mInviterEntity.realUrl, "");
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_invite_wechatfriend_count));
                break;
            case R.id.share_wechat_layout://分享到微信好友
                share(SHARE_FREIND,
                    YHDXUtils.getFormatResString(R.string.invite_dialog_titless, LoginEngine.getUser().nickname),
                    YHDXUtils.getResString(R.string.invite_share_info),
                    mInviterEntity.shareIcon,
                    mInviterEntity.realUrl, "");
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_invite_circle_count));
                break;
            case R.id.share_copy_layout: //复制

                // Only the type matters here, because share copies the entity's shareUrl and
                // ignores the other arguments.
                share(SHARE_LINK,
                    YHDXUtils.getFormatResString(R.string.invite_dialog_titless, LoginEngine.getUser().nickname),
                    YHDXUtils.getResString(R.string.invite_share_info),
                    "", mInviterEntity.shareUrl, "");

                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_invite_copy_count));
                break;
            case R.id.tvHelp:
                // Opens the help page in a web view. If helpUrl was empty, initEntity already hid
                // this link.
                WebViewActivity.gotoActivity((Activity) mContext, mInviterEntity.helpUrl, mContext.getString(R.string.invite_help));
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_invite_tips_count));
                break;
            case R.id.tvRule:
                WebViewActivity.gotoActivity((Activity) mContext, mInviterEntity.ruleUrl, mContext.getString(R.string.invite_tipss));
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_invite_rule_count));
                break;
        }
    }
}
