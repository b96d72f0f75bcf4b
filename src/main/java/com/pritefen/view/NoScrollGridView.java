package com.pritefen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Set the height in the measurement statement GridView, in order to measure
	 * each of which when View impact
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// The top two bits of a measure spec hold the mode, so the size is shifted right by 2. An
		// AT_MOST limit that large lets the grid measure every row and take its full height
		// instead of scrolling.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
