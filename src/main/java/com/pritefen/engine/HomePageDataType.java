/*
 * Lists home-page item kinds, each with a type key, a line volume, a layout resource and a display
 * label. It also builds a lookup keyed by type, built from all values with Null passed in.
 */
package com.pritefen.engine;

import com.pritefen.R;
import com.pritefen.engine.js.EnumDigest;

public enum HomePageDataType {
    New("brand",Integer.MAX_VALUE, R.layout.view_select_new_item,"\u65b0\u54c1\u4e0a\u67b6"),
    Moldbaby("brand",Integer.MAX_VALUE, R.layout.view_select_moldbaby_item,"\u70ed\u9500\u7206\u6b3e"),
		Null("null",0,0, "\u9519\u8bef");
		
		public final String type;
		public final int lineVolume;
		public final int layoutRes;
		public final String comment;
		
		private HomePageDataType(String type,int lineVolume,int layoutRes, String comment){
			this.type = type;
			this.lineVolume = lineVolume;
			this.layoutRes = layoutRes;
			this.comment = comment;
		}
		/**
		 * New and Moldbaby both return the key "brand" here, so the two share one key in this
		 * lookup.
		 */
		public static EnumDigest<HomePageDataType,String> TYPE = new EnumDigest<HomePageDataType,String>(
				HomePageDataType.values(),Null){
			@Override
			protected String getKey(HomePageDataType obj) {
				return obj.type;
			}
		};
}
