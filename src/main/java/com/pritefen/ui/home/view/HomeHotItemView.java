/*
 * Builds one ImageViewHot per entry, up to ten, inside the inflated layout's container and counts
 * how many were added. Each setData call clears the container and rebuilds it, and getSize reports
 * the count from the last call.
 */
package com.pritefen.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pritefen.R;
import com.pritefen.protocol.entity.resp.HomeTitleBean;

import java.util.List;

public class HomeHotItemView extends RelativeLayout {

	private LinearLayout mRootlayout;
	private Context mContext;
	private int mSize = 0;
	private List<HomeTitleBean> data;

	public HomeHotItemView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public HomeHotItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}

	public HomeHotItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public void init() {
		View v = LayoutInflater.from(this.getContext()).inflate(R.layout.header_hot, this);
		mRootlayout = (LinearLayout) v.findViewById(R.id.layout);
	}

	public int getSize() {
		return mSize;
	}

	public void setData(List<HomeTitleBean> data) {
		mSize = 0;
		this.mRootlayout.removeAllViews();
		// The field keeps the first list ever passed; later calls display their own list but leave
		// this field unchanged.
		if (this.data == null) {
			this.data = data;
		}
		int count = data.size();
		// Only the first ten entries are shown: for example, 14 entries give 10 views, and getSize
		// then returns 10.
		if (data.size() > 10) {
			count = 10;
		}
		for (int i = 0; i < count; i++) {
			ImageViewHot imageViewHot = new ImageViewHot(mContext);
			imageViewHot.loadImage(data.get(i).imageUrl);
			imageViewHot.setListener(data.get(i));
			mRootlayout.addView(imageViewHot);
			mSize++;
		}
	}
}
