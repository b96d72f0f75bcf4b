/*
 * Shows hot topics in a list inside the inflated header layout and hands each new list to the
 * adapter. The three-argument constructor does all the setup, and the shorter constructors chain
 * to it.
 */
package com.pritefen.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pritefen.R;
import com.pritefen.protocol.entity.resp.HomeTitleBean;
import com.pritefen.ui.home.adapter.HomeHotAdapter;

import java.util.List;

public class HomeHotView extends LinearLayout {

	private ListView mListview;

	private HomeHotAdapter mHotAdapter; // 热门topic

	private Context mContext;

	public HomeHotView(Context context) {
		this(context, null);
		mContext = context;
	}

	public HomeHotView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		mContext = context;
	}

	public HomeHotView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// mContext must be set before init, because initListView passes it to the adapter's
		// constructor.
		mContext = context;
		this.setOrientation(VERTICAL);
		View v = LayoutInflater.from(getContext()).inflate(R.layout.header_hot, this);
		mListview = (ListView) v.findViewById(R.id.listview);
		init();
		initListeners();
	}

	public void init() {
		initListView();
		initListeners();
	}

	public void setData(List<HomeTitleBean> data) {
		mHotAdapter.update(data);
	}

	private void initListView() {
		// The adapter starts with no list; setData supplies the entries through update.
		mHotAdapter = new HomeHotAdapter(mContext, null);
		mListview.setAdapter(mHotAdapter);
	}

	private void initListeners() {
	}
}
