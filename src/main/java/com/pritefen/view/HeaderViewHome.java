/*
 * Home page header that shows a banner slider and a category slider from a RespHomeHeadEntity,
 * each only when its list is non-empty. The constructor inflates the layout, finds the three views
 * by id and hides them all. setData hides them again before it decides what to show, so content
 * from an earlier call goes away when new data lacks it. onResume and onStop pass on to the banner
 * slider's onResume and onPause.
 */
package com.pritefen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pritefen.R;
import com.pritefen.protocol.entity.resp.HomeHeadBean;
import com.pritefen.protocol.entity.resp.RespHomeHeadEntity;
import com.pritefen.protocol.entity.resp.RespPromotionEntity;
import com.pritefen.ui.home.view.HomeBannerSliderView;
import com.pritefen.ui.home.view.HomeClassSliderView;

import java.util.List;

public class HeaderViewHome extends LinearLayout {

	private HomeBannerSliderView banner;
	private HomeClassSliderView banner_class;
	private RelativeLayout heaer_bg;

	public HeaderViewHome(Context context) {
		this(context,null);
	}

	public HeaderViewHome(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	public HeaderViewHome(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Vertical, so the inflated children stack top to bottom.
		setOrientation(LinearLayout.VERTICAL);
		View view = LayoutInflater.from(getContext()).inflate(R.layout.header_home,this);
		banner= (HomeBannerSliderView) view.findViewById(R.id.banner);
		banner_class = (HomeClassSliderView) view.findViewById(R.id.banner_class);

		heaer_bg= (RelativeLayout) view.findViewById(R.id.heaer_bg);

		resetView();
		resetPromotionView();
	}

	public void onResume() {
		if(banner != null) {
			banner.onResume();
		}
	}

	public void onStop(){
		if(banner != null){
			banner.onPause();
		}
	}

	private void resetView(){
		banner.setVisibility(View.GONE);
		banner_class.setVisibility(View.GONE);
		heaer_bg.setVisibility(GONE);
	}

	public void setData(RespHomeHeadEntity respHomeHeadEntity){
		// Hiding first means a null entity, null data or empty lists leave the whole header
		// hidden.
		banner.setVisibility(View.GONE);
		banner_class.setVisibility(View.GONE);
		heaer_bg.setVisibility(GONE);
		if(respHomeHeadEntity == null){
			return;
		}
		RespHomeHeadEntity.HomeHeadEntity data = respHomeHeadEntity.data;
		if(data == null){
			return;
		}
		List<HomeHeadBean> bannerRespList = data.bannerRespList;
		List<HomeHeadBean> diamondPositionList = data.diamondPositionList;
		// The background is shown only together with the banner. For example, an empty
		// bannerRespList with two diamondPositionList entries shows banner_class alone, and
		// heaer_bg stays hidden.
		if(bannerRespList != null && bannerRespList.size() > 0){
			banner.setVisibility(View.VISIBLE);
			banner.setData(bannerRespList);
			heaer_bg.setVisibility(VISIBLE);
		}
		if(diamondPositionList != null && diamondPositionList.size() > 0){
			banner_class.setVisibility(View.VISIBLE);
			banner_class.setData(diamondPositionList);
		}
	}

	private void resetPromotionView() {
	}

	public void startCountDown() {

	}

	public void cancelCountDown() {
		
	}

	public void setPromotionData(RespPromotionEntity activityWrapper) {


	}

	public void clearHomePromotion() {
	}
}
