/*
 * Response for one coupon's claim detail: data pairs a CouponcodeTotal of four string counts with
 * pagetotal and a page of entries, each with starttime, avatar, couponcode and nickname.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

/**
 * Description：优惠券领取详情
 */
public class RespCouponcodedetailEntity extends BaseResp {

	public Couponcode data;
	public class Couponcode {
		/**
		 * total : {"expirenum":"0","usenum":"0","noreceivenum":"1","nousenum":"1"}
		 * pagetotal : 1
		 */
		public CouponcodeTotal total;
		public int pagetotal;
		public List<CouponcodeEntity> data;


	}

	public class CouponcodeTotal {
		/**
		 * expirenum : 0
		 * usenum : 0
		 * noreceivenum : 1
		 * nousenum : 1
		 */
		public String expirenum;
		public String usenum;
		public String noreceivenum;
		public String nousenum;

	}

	public class CouponcodeEntity {
		/**
		 * starttime : 2015-9-28
		 * couponcode : 750547135
		 */
		public String starttime;
		public String avatar;
		/**
		 * Kept as text, so leading zeros survive and no numeric range applies.
		 */
		public String couponcode;
		public String nickname;

	}
}
