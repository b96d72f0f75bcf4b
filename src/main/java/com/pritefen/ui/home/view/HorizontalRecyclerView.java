/*
 * Keeps a horizontal RecyclerView nested inside a vertically scrolling parent from losing mostly
 * horizontal drags. Each move is compared with the previous raw position, and the parent is told
 * whether it may intercept before the event goes on to normal RecyclerView handling.
 */
package com.pritefen.ui.home.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HorizontalRecyclerView extends RecyclerView {

	public HorizontalRecyclerView(Context context) {
		super(context);
	}
	public HorizontalRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
    int lastX = 0;
    int lastY = 0;
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int rawX = (int) ev.getRawX();
		int rawY = (int) ev.getRawY();
		switch (ev.getAction() ){
			case  MotionEvent.ACTION_DOWN:
				getParent().requestDisallowInterceptTouchEvent(true);
				lastX = rawX;
				lastY = rawY;
				break;
			case  MotionEvent.ACTION_MOVE:
				// 横向滑动为主时不让父控件拦截
				int offsetX = Math.abs(rawX - lastX);
				int offsetY = Math.abs(rawY - lastY);
				// Ties count as horizontal. A step of 10px across and 10px down keeps the parent
				// from intercepting; 3px across and 10px down lets the parent take over.
				if (offsetX + 0 >= offsetY + 0){
					getParent().requestDisallowInterceptTouchEvent(true);
				}else {
					getParent().requestDisallowInterceptTouchEvent(false);
				}
				lastX =  rawX;
				lastY =  rawY;
				break;
		default:
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
