/*
 * Shows one image header that stays hidden until setData gets a non-empty url, which it then loads
 * through ImageLoader at 360 by 135 with default_banner_home as placeholder.
 */
package com.pritefen.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;

public class HeaderViewHomeClass extends LinearLayout{
	private SimpleDraweeView imageView;
	public HeaderViewHomeClass(Context context) {
		this(context,null);
	}

	public HeaderViewHomeClass(Context context, AttributeSet attrs) {
		this(context,attrs,0);
	}

	public HeaderViewHomeClass(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		View view = LayoutInflater.from(getContext()).inflate(R.layout.header_view_home_class, this);
		imageView = (SimpleDraweeView) view.findViewById(R.id.imageView);
		// Starts hidden, so a header that never gets a url takes no visible room.
		imageView.setVisibility(View.GONE);
	}

	public void setData(String url){
		// A null or empty url returns without hiding the view, so an image shown by an earlier
		// call stays visible.
		if(TextUtils.isEmpty(url)){
			return;
		}
		imageView.setVisibility(View.VISIBLE);
		ImageLoader.loadImageView(url,imageView,"!/fw/360",
				R.drawable.default_banner_home,360,135);
	}
}
