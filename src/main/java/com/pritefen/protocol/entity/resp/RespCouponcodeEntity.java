package com.pritefen.protocol.entity.resp;

import java.util.List;

/**
 * Description：优惠券列表
 */
public class RespCouponcodeEntity extends BaseResp {

	public Couponcode data;

	public class Couponcode {
		/**
		 * display : 1
		 * total : 2
		 */
		public int display;
		public int total;
		/**
		 * This inner list shares the name data with the outer field, so its path is data.data.
		 */
		public List<CouponcodeEntity> data;

	}

	public class CouponcodeEntity {
		/**
		 * couponid : 65
		 * title : 满99减20
		 * quantity : 总共50张
		 * receivenum : 已领取2张，剩余48张
		 * money : 10
		 * usescope : 全场通用
		 * amount : 10
		 * validtype : 2
		 * validday : 2015-12-28 10:54~2015-12-28 12:54
		 * starttime : 1451271600
		 * endtime : 1451278800
		 * remark :
		 * salerid : 61
		 * salername : 687
		 * dateline : 1450772869
		 * usertype : 0
		 * total : 50
		 * formatdate : 2015-12-28 10:54
		 * couponcodeid : 66
		 * uselimit : 1
		 */
		public String couponid;
		public String title;
		/**
		 * quantity and receivenum are display text, e.g. "总共50张", not counts; the sample's numeric
		 * total is 50.
		 */
		public String quantity;
		public String receivenum;
		public String money;
		public String usescope;
		public String amount;
		public String validtype;
		public String validday;
		public String starttime;
		public String endtime;
		public String remark;
		public String salerid;
		public String salername;
		public String dateline;
		public String usertype;
		public String total;
		public String formatdate;
		public String couponcodeid;
		/**
		 * uselimit is the only int in the entry; the rest, including the money fields, are
		 * strings.
		 */
		public int uselimit;

	}
}
