/*
 * Shows an internship inviter's screen: profile name and avatar, level badge, three invite counts,
 * a top banner, a list of invite records and a rule image, all filled from one record entity.
 * onCreateView binds the views, then initData creates the presenter, shows the loading view and
 * asks for the record. The result arrives in completeInternshipRecord, which either switches to
 * the error prompt or renders through setData and keeps the entity in mEntity. The two click
 * handlers set in setListener read mEntity to open the full-list or share screen. Banner and rule
 * images load through Fresco, and their listeners resize the views to the decoded image's aspect
 * ratio.
 */
package com.pritefen.ui.rights;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.AppContext;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.imageloader.ImageLoaderConfig;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.entity.resp.RespInternShipUserInfoEntity;
import com.pritefen.protocol.entity.resp.RespSelectRecordEntity;
import com.pritefen.protocol.entity.resp.RespSelectorInternshipRecordEntity;
import com.pritefen.protocol.entity.resp.RespSelectorIntershipDetailsEntity;
import com.pritefen.ui.rights.presenter.IntershipSelectorContract;
import com.pritefen.ui.rights.presenter.IntershipSelectorPresenter;
import com.pritefen.ui.rights.view.InvitedItemInfoView;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.LoadingView;

import java.util.List;

public class InviteInternShipSelectorFragment extends BaseFragment implements IntershipSelectorContract.View {

    private Unbinder bind;
    ImageView ivLevel;
    TextView tvLevel;
    TextView tvSelectorName;
    SimpleDraweeView ivAvatar;
    TextView tvSelectorTotal;
    TextView tvSelectorFailed;
    TextView tvSelectorSuccess;
    LinearLayout llRecordList;
    RelativeLayout rlTop;
    RelativeLayout rlMiddleInfo;
    RelativeLayout llMiddle;
    LoadingView mLoadingView;
    SimpleDraweeView ivInviteTopImage;
    TextView tvAll;
    TextView tvEmpty;
    TextView tvContinueInvite;
    SimpleDraweeView ivImgRule;
    /**
     * Created in initData but replaceable through setPresenter; load and detach skip their call
     * while it is null.
     */
    private IntershipSelectorContract.Presenter mPresent;
    
    /**
     * Entity from the last successful load, null until then; both click handlers in setListener
     * pass it to the next screen.
     */
    private RespSelectorInternshipRecordEntity.SelectorInternship mEntity;

    /**
     * Builds the fragment with an empty argument bundle.
     */
    public static InviteInternShipSelectorFragment newInstance(Activity activity) {
        InviteInternShipSelectorFragment fragment = new InviteInternShipSelectorFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.activity_invite_internselector_layout, container,false);
        // Binding must come before initData, because initData and setListener touch mLoadingView,
        // tvAll and tvContinueInvite, which stay null until ButterKnife assigns them.
        bind = ButterKnife.bind(this, contentView);
        initData();
        return contentView;
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter has to exist before load runs, since load does nothing while mPresent is
        // null.
        mPresent = new IntershipSelectorPresenter(this);
        // The loading state stays until completeInternshipRecord hides it or turns it into the
        // error prompt, whose action button reuses load(true) as a retry.
        mLoadingView.prepareLoading().show();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load(true);
            }
        });
        load(true);

        setListener();

    }

    /**
     * Every call in this class passes true for the refresh flag.
     */
    private void load(boolean pullToRefresh) {
        if (mPresent != null) {
            mPresent.loadInternshipRecord(pullToRefresh);
        }
    }


    /**
     * Each text or image is updated only when its value is non-empty, so a later load with a blank
     * field leaves the earlier value on screen.
     */
    private void setData(final RespSelectorInternshipRecordEntity.SelectorInternship entity) {
        if(!TextUtils.isEmpty(entity.nickname)){
            tvSelectorName.setText(entity.nickname);
        }
        if(!TextUtils.isEmpty(entity.avatar)){
            ImageLoader.loadCircleImageView(entity.avatar, ivAvatar, "!/fw/120", R.drawable.default_icon, YHDXUtils.dip2px(34), YHDXUtils.dip2px(34));
        }
        // The level badge and text are hidden when level is empty or compares equal to "-1"
        // through BigDecimalUtils.compareTo.
        if(!TextUtils.isEmpty(entity.level)&& BigDecimalUtils.compareTo(entity.level,"-1")!=0){
            ivLevel.setVisibility(View.VISIBLE);
            tvLevel.setVisibility(View.VISIBLE);
            tvLevel.setText(entity.level);
        }else{
            ivLevel.setVisibility(View.GONE);
            tvLevel.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(entity.total)){
            // All three counts use the same already_invited_count format string, and
            // setSpannableStr then styles the final character of the formatted text.
            String str = YHDXUtils.getFormatResString(R.string.already_invited_count, entity.total);
            setSpannableStr(tvSelectorTotal,str);
        }
        if(!TextUtils.isEmpty(entity.unfinishedNumber)){
            String str = YHDXUtils.getFormatResString(R.string.already_invited_count, entity.unfinishedNumber);
            setSpannableStr(tvSelectorFailed,str);
        }
        if(!TextUtils.isEmpty(entity.finishedNumber)){
            String str = YHDXUtils.getFormatResString(R.string.already_invited_count, entity.finishedNumber);
            setSpannableStr(tvSelectorSuccess,str);
        }
        if(!TextUtils.isEmpty(entity.imgUrl)){
            setControllerListener(ivInviteTopImage,entity.imgUrl);
        }
        // With records, the list is rebuilt and the empty text hidden; the see-all link is made
        // visible only when total compares as 1 against "5", for example a total of 6.
        if(null != entity.recordList && entity.recordList.size()>0){
            fillRecordList(entity.recordList);
            tvEmpty.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(entity.total) && BigDecimalUtils.compareTo(entity.total,"5")==1){
                tvAll.setVisibility(View.VISIBLE);
            }
        }else{
            tvAll.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            // With no records the invite button is given a fixed label.
            tvContinueInvite.setText("立即邀请");
        }
        if(!TextUtils.isEmpty(entity.ruleImg)){
            setTvRule(ivImgRule,entity.ruleImg);
        }
    }

    private void fillRecordList(List<RespSelectorInternshipRecordEntity.RecordListBean> recordList) {
        // Clearing first makes a reload replace the rows instead of appending; it runs before the
        // context check, so a detached fragment ends with an empty list.
        llRecordList.removeAllViews();
        // Each row view needs a context, and contextView returns getContext, which is null while
        // the fragment is not attached to a host.
        if(contextView()==null){
            return;
        }
        if(recordList==null || recordList.isEmpty() || recordList.size()==0){
            return;
        }
        // One InvitedItemInfoView is built per record and appended in list order.
        for(int i=0;i<recordList.size();i++){
            InvitedItemInfoView itemInfoView = new InvitedItemInfoView(contextView());
            itemInfoView.setData(recordList.get(i));
            llRecordList.addView(itemInfoView);
        }
    }

    // Shows the last character (the unit) smaller and in grey
    private void setSpannableStr(TextView tv, String showText) {
        // Texts of one character or less get no spans; for a three-character text the spans cover
        // index 2 up to 3.
        int subUnitPos = showText.length();
        if (subUnitPos > 1) {
            SpannableString subUnitSS = new SpannableString(showText);
            // The true argument makes 9 a dip size, not pixels.
            AbsoluteSizeSpan subUnitSpan = new AbsoluteSizeSpan(9, true);
            subUnitSS.setSpan(subUnitSpan, subUnitPos - 1, subUnitPos, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            subUnitSS.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_666666)), subUnitPos - 1,
                    subUnitPos, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText(subUnitSS);
        } else {
            tv.setText(showText);
        }
    }

    /**
     * Loads the rule image and, once decoded, sizes the view to the screen width minus 24dp while
     * keeping the image's aspect ratio.
     */
    public void setTvRule(SimpleDraweeView view, String url) {
        final SimpleDraweeView tmp = view;
        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                if (imageInfo == null) {
                    return;
                }
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                int tempWidth = YHDXUtils.m_widthPixels - YHDXUtils.dip2px(24);
                // The cast needs the view's parent to be a LinearLayout; any other parent type
                // makes it throw ClassCastException.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tmp.getLayoutParams();
                params.width = tempWidth;
                // Example: a 1080px screen at density 3 gives 1080 - 72 = 1008px wide, and a
                // 500x250 image then gets height 250 * (1008 / 500) = 504.
                params.height = (int) (height * (tempWidth * 1.0f / width));
                tmp.setLayoutParams(params);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // On failure nothing is resized, so the view keeps its layout size.
                throwable.printStackTrace();
            }
        };
        // The URL goes through ImageLoaderConfig.backgroundRuleStyle before parsing, while the
        // banner uses backgroundStyle.
        Uri uri = Uri.parse(ImageLoaderConfig.backgroundRuleStyle(url));
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(uri)
                .build();
        view.setController(controller);
    }

    /**
     * Loads the top banner and stretches it to the full screen width with its height scaled to the
     * image's aspect ratio; tempWidth holds that height.
     */
    public void setControllerListener(SimpleDraweeView view, String url) {
        final SimpleDraweeView tmp = view;
        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                if (imageInfo == null) {
                    return;
                }
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                // Example: a 1080px screen and a 750x300 image give 1080 / 750 * 300 = 432px tall.
                int tempWidth = (int) (YHDXUtils.m_widthPixels * 1.0f / width * height);
                // The generic ViewGroup.LayoutParams works under any parent layout, unlike the
                // cast in setTvRule.
                ViewGroup.LayoutParams params = tmp.getLayoutParams();
                params.height = tempWidth;
                params.width = YHDXUtils.m_widthPixels;
                tmp.setLayoutParams(params);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };
        Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyle(url));
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(uri)
                .build();
        view.setController(controller);
    }

    /**
     * These lifecycle overrides only call through to the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound view field, and a second call throws IllegalStateException, so
        // this must run once per created view.
        bind.unbind();
    }

    /**
     * Both handlers ignore clicks until a successful load sets mEntity, and open the next screen
     * from the app's current activity.
     */
    private void setListener() {
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null != mEntity){
                    InviteIntershipTotalActivity.gotoActivity(AppContext.getApp().getcurrentActivity(),mEntity);
                }
            }
        });

        tvContinueInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null != mEntity){
                    // The share screen opens only when checkScrdStorage returns true.
                    if(checkScrdStorage()){
                        InviteInternShipShareActivity.gotoActivity(AppContext.getApp().getcurrentActivity(),mEntity);
                    }

                }
            }
        });
    }

    @Override
    public void setPresenter(IntershipSelectorContract.Presenter presenter) {
        mPresent = presenter;
    }

    /**
     * This screen renders only completeInternshipRecord results; this and the other empty
     * callbacks do nothing.
     */
    @Override
    public void completeInternshipMemberDetails(boolean isRefresh, boolean hasNext, boolean isLocalEmpty, RespSelectorIntershipDetailsEntity entity) {

    }

    @Override
    public void completeInternshipRecord(boolean isRefresh, boolean hasNext, boolean isLocalEmpty, RespSelectorInternshipRecordEntity.SelectorInternship entity) {
        // A null entity is treated as a failed load and shows the retry prompt. The isRefresh,
        // hasNext and isLocalEmpty flags are not read.
        if(entity!=null){
            mLoadingView.hide();
            setData(entity);
            // mEntity is assigned only on this non-null path, so a failed load keeps whatever
            // entity an earlier load stored.
            mEntity = entity;
        }else{
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void completeInternshipRecordList(boolean isRefresh, boolean hasNext, boolean isLocalEmpty, RespSelectRecordEntity entity) {

    }

    @Override
    public void completeInternshipUserInfo(boolean isRefresh, RespInternShipUserInfoEntity.InternShipUserInfo userInfo) {

    }

    @Override
    public void alertMessage(String title, String content, String cancel, String confirm) {

    }

    @Override
    public void showLoadingView() {
        // Any exception from getting or showing the dialog is caught and dropped, leaving the
        // screen unchanged.
        try{
            getLoadingDialog().show();
        } catch (Exception e) {
        }
    }

    @Override
    public void hideLoadingView() {
        try{
            getLoadingDialog().hide();
        } catch (Exception e) {
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void detach() {
        // Forwards detach to the presenter when one exists.
        if (mPresent != null) {
            mPresent.detach();
        }

    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void showErrorView() {
        // The null check covers calls after onDestroyView, once the binding has cleared
        // mLoadingView.
        if (mLoadingView != null) {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }
}
