/*
 * Fills the team-details header for one team member: avatar, name, mobile number, order count,
 * amount and an optional date line. It is a plain object rather than a view, so inflate must be
 * called first; ButterKnife then assigns its view fields, which refreshData and the other methods
 * need. The avatar is loaded through Fresco as a circle with a default placeholder. onClick dials
 * the number currently shown in the mobile text view.
 */
package com.pritefen.ui.team;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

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
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoaderConfig;
import com.pritefen.common.logger.Logger;
import com.pritefen.utils.MobileUtils;
import com.pritefen.view.EmptyView;

public class TeamDetailsComponent {
    SimpleDraweeView mTeamAvatarImage;
    TextView mTeamNameText;
    TextView mteamMobileText;
    LinearLayout mTeamMobileLayout;
    TextView mBillDingdanText;
    TextView mBillZongLiushuiText;
    EmptyView mEmptyView;
    LinearLayout mDateLayout;
    TextView mDateText;
    private Context mContext;

    public View inflate(LayoutInflater inflater, boolean attachToRoot) {
        // Inflating with a null root returns a detached view, so the caller must add it to a
        // container, and the root's XML layout params are not applied.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_team_details_header, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Only stores the context; no other code shown here reads it.
     */
    public void initData(Context context) {
        mContext = context;
    }

    public void refreshData(String avatarUrl,String teamName,String mobile,String orderNum,String amount,String dateTx) {
        mTeamNameText.setText(teamName);
        loadCircleImage(avatarUrl,mTeamAvatarImage);
        // An empty mobile value hides the row but keeps its space (INVISIBLE), and the text view
        // keeps whatever number it showed before.
        if (!TextUtils.isEmpty(mobile)) {
            mteamMobileText.setText(mobile);
            mTeamMobileLayout.setVisibility(View.VISIBLE);
        } else {
            mTeamMobileLayout.setVisibility(View.INVISIBLE);
        }
        mBillDingdanText.setText(orderNum);
        mBillZongLiushuiText.setText(amount);
        // An empty date removes the row from layout entirely (GONE), unlike the mobile row above.
        if (TextUtils.isEmpty(dateTx)) {
            mDateLayout.setVisibility(View.GONE);
        } else {
            mDateLayout.setVisibility(View.VISIBLE);
            mDateText.setText(dateTx);
        }
    }

    public void loadCircleImage(String imgUrl, SimpleDraweeView simpleDraweeView){
        // An empty URL returns early, so the view keeps whatever image and hierarchy it already
        // had.
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("fresco","Intermediate image received");
            }

            @Override
            public void onFinalImageSet(
                    String id,
                    ImageInfo imageInfo,
                    Animatable anim) {
                // A null image info is skipped so that getQualityInfo is never called on null.
                if (imageInfo == null) {
                    return;
                }
                QualityInfo qualityInfo = imageInfo.getQualityInfo();
                Logger.d("fresco","Final image received! " +
                        "Size %d x %d" +
                        "Quality level %d, good enough: %s, full quality: %s" +
                        imageInfo.getWidth() +
                        imageInfo.getHeight() +
                        qualityInfo.getQuality()+
                        qualityInfo.isOfGoodEnoughQuality()+
                        qualityInfo.isOfFullQuality());
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // String.valueOf turns a null exception message into the text "null" instead of
                // failing.
                Logger.d("fresco",String.valueOf(throwable.getMessage())+"Error loading %s" + id);
            }
        };

        RoundingParams roundingParams = new RoundingParams();
        // Circle rounding takes its shape from the view's bounds.
        roundingParams.setRoundAsCircle(true);
        roundingParams.setCornersRadius(20);

        // The URL is passed through ImageLoaderConfig.avatarStyle before it is parsed.
        Uri uri = Uri.parse(ImageLoaderConfig.avatarStyle(imgUrl));
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(uri)
                .build();
        // A new hierarchy is set on every call, with the default avatar used both while loading
        // and on failure, and everything is center-cropped.
        simpleDraweeView.setHierarchy(new GenericDraweeHierarchyBuilder( AppContext.getApp().getResources() )
                .setRoundingParams(roundingParams)
                .setPlaceholderImage(R.drawable.img_avatar_default)
                .setFailureImage(R.drawable.img_avatar_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build());
        simpleDraweeView.setController(controller);
    }


    public void refreshStatus(String status) {
    }

    public void handeEmpty(boolean isEmpty) {
        // Only the empty view is toggled here; the other header rows are left as refreshData set
        // them.
        if (isEmpty) {
            if (mEmptyView.getVisibility()!=View.VISIBLE) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
        } else {
            if (mEmptyView.getVisibility()!=View.GONE) {
                mEmptyView.setVisibility(View.GONE);
            }
        }
    }

    public void setEmpty(int empryImage,int emptyText) {
        mEmptyView.refreshData(empryImage, emptyText);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.team_mobile_tv:
               // Dials the text shown right now, which refreshData only updates when the mobile
               // value is not empty.
               MobileUtils.call(mteamMobileText.getText().toString());
                break;
        }
    }
}
