/*
 * Inflates a recommendation header into this RelativeLayout and lets callers resize its inner
 * header block and set its title text.
 */
package com.pritefen.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;

public class HeaderRecommend extends RelativeLayout {
	private View mView;
	ImageView ivRecommend;
	RelativeLayout rlRecommendHeader;
	TextView tvRecommendTitle;
	private Context mContext;
	public HeaderRecommend(Context context) {
		this(context, null);
	}
	public HeaderRecommend(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public HeaderRecommend(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		// With this as the root, the inflated layout is attached here and this view is returned,
		// so mView refers to this view.
		mView = LayoutInflater.from(getContext()).inflate(R.layout.header_recommend_product, this);
		// Fills ivRecommend, rlRecommendHeader and tvRecommendTitle by id from the inflated
		// layout.
		ButterKnife.bind(this, mView);
	}
	public void setLayoutHeight(int height) {
		if(mView != null) {


			// LayoutParams here means RelativeLayout.LayoutParams, so the cast requires
			// rlRecommendHeader to sit inside a RelativeLayout; height is in pixels.
			LayoutParams lp = (LayoutParams) rlRecommendHeader.getLayoutParams();
			lp.height = height;
			rlRecommendHeader.setLayoutParams(lp);
			rlRecommendHeader.invalidate();
		}
	}

	public void setTitle(String title){
		// A null or empty title leaves the current text as it is.
		if(!TextUtils.isEmpty(title)){
			tvRecommendTitle.setText(title);
		}
	}
}
