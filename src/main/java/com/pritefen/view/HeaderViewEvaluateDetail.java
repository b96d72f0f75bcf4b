/*
 * Shows an evaluation's author avatar and nickname, the product's image and title, and the
 * description. The constructor inflates the layout into this view and binds the five widget
 * fields. fillData then copies values from a RespEvaluateDetailEntity into those widgets through
 * the ImageLoader and StringUtils helpers. loadCircleImage is a separate path that builds a Fresco
 * controller and a circular hierarchy for any SimpleDraweeView it is given, and logs how the load
 * goes.
 */
package com.pritefen.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.imageloader.ImageLoaderConfig;
import com.pritefen.common.logger.Logger;
import com.pritefen.protocol.entity.resp.RespEvaluateDetailEntity;
import com.pritefen.utils.StringUtils;

public class HeaderViewEvaluateDetail extends LinearLayout {
	SimpleDraweeView ivHeader;
	TextView tvName;
	SimpleDraweeView ivProduct;
	TextView tvProduct;
	TextView tvDesc;
	public HeaderViewEvaluateDetail(Context context) {
		this(context, null);
	}
	public HeaderViewEvaluateDetail(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public HeaderViewEvaluateDetail(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}
	private void initView() {
		// Inflated with this as root, so the layout's views become children of this view before
		// the binding looks them up.
		View mView = LayoutInflater.from(getContext()).inflate(R.layout.header_evaluate_detail, this);
		ButterKnife.bind(this, mView);


	}


	public void fillData(RespEvaluateDetailEntity entity) {
		// entity and entity.data must both be non-null, since nothing here checks them.
		RespEvaluateDetailEntity.DataBean data = entity.data;
		String iamgeHeader = data.avatar;
		String name = data.nickName;
		String iamgeProduct = data.merchandiseImage;
		String product = data.merchandiseTitle;
		String desc = data.description;

		// Avatar is drawn as a circle at 40 by 40 with img_avatar_default as placeholder; the
		// "!/fw/180" string is passed to ImageLoader as given.
		ImageLoader.loadCircleImageView(iamgeHeader,ivHeader,"!/fw/180",R.drawable.img_avatar_default,40,40);
		tvName.setText(StringUtils.getString(name));

		// Product image is loaded at 50 by 50 with img_product_default1 as placeholder.
		ImageLoader.loadImageView(iamgeProduct, ivProduct, "!/fw/180", R.drawable.img_product_default1, 50, 50);
		tvProduct.setText(StringUtils.getString(product));
		tvDesc.setText(StringUtils.getString(desc));

	}

	/**
	 * 加载圆形图片
	 *
	 * @param uri
	 * @param simpleDraweeView
	 */
	public void loadCircleImage(final String uri, final SimpleDraweeView simpleDraweeView) {
		// The listener only logs; it does not change the view on success or failure.
		final  BaseControllerListener<ImageInfo> baseControllerListener = new BaseControllerListener<ImageInfo>() {
			@Override
			public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
				// A null imageInfo returns early, before the quality info is read from it.
				if (imageInfo == null) {
					return;
				}
				QualityInfo qualityInfo = imageInfo.getQualityInfo();
				Logger.d("fresco","Final image received! " + "Size %d x %d" + "Quality level %d, good enough: %s, full quality: %s"
						+ imageInfo.getWidth() + imageInfo.getHeight() + qualityInfo.getQuality() + qualityInfo.isOfGoodEnoughQuality() + qualityInfo.isOfFullQuality());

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

		// Round-as-circle makes the image circular; the corner radius is set on the same params.
		RoundingParams roundingParams = new RoundingParams();
		roundingParams.setRoundAsCircle(true);
		roundingParams.setCornersRadius(20f);
		// The raw uri first goes through ImageLoaderConfig.avatarStyle, and that result is parsed.
		Uri imageUrl  = Uri.parse(ImageLoaderConfig.avatarStyle(uri));
		AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
				.setControllerListener(baseControllerListener)
				.setImageRequest(ImageLoaderConfig.builderImageRerequst(imageUrl, ImageLoaderConfig.builderAvatarRequest()))
				.setUri(imageUrl)
				.build();
		// Replaces whatever hierarchy the view had with a new one that has the circular rounding
		// and the avatar placeholder.
		simpleDraweeView.setHierarchy(new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
				.setRoundingParams(roundingParams).setPlaceholderImage(R.drawable.img_avatar_default).build());
		simpleDraweeView.setController(draweeController);

	}
}
