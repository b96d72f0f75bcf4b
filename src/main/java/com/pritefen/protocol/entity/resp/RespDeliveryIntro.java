package com.pritefen.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

/**
 * 配送说明
 */
public class RespDeliveryIntro extends BaseResp implements Serializable {

	/**
	 * {
	 * "code": "1",
	 * "msg": "",
	 * "data": {
	 * "explain": "友好东西大本营所服务的所有区域（直辖市，省会城市）.....邮寄)",
	 * "expressFee": 0,
	 * "deliveryTime": "(当天24小时内)",
	 * "localDeliveryTime": "(当天内)",
	 * "descriptionList": [
	 * "大陆：全民包邮（限时优惠）",
	 * "香港：满100元包邮（限时优惠）",
	 * "澳门、台湾：满500元包邮（限时优惠）",
	 * "日本：",
	 * "新西兰：因相关政策，商品费用超过￥5000，包税费邮寄到广场"
	 * ],
	 * "flatDistrict": {
	 * "provinceId": 352,
	 * "cityId": 75,
	 * "provinceTitle": "福建",
	 * "cityTitle": "厦门"
	 * }}}
	 */

	public DeliveryIntro data;

	public class DeliveryIntro {
		/**
		 * explain : 友好东西大本营所服务的所有区域（直辖市，省会城市）.....邮寄)
		 * expressFee : 0
		 * 运费
		 * deliveryTime : (当天24小时内)
		 * 配送时间
		 * localDeliveryTime : (当天内)
		 * 配送时间
		 * descriptionList : ["大陆：全民包邮（限时优惠）","香港：满100元包邮（限时优惠）","澳门、台湾：满500元包邮（限时优惠）","日本：","新西兰：因相关政策，商品费用超过￥5000，包税费邮寄到广场"]
		 * 下面的配送介绍
		 * flatDistrict : {"provinceId":352,"cityId":75,"provinceTitle":"福建","cityTitle":"厦门"}
		 * 服务区域
		 */


		public String explain;
		/**
		 * expressFee is a number (0) in the sample but a String here, so Gson reads it as text.
		 */
		public String expressFee;
		public String deliveryTime;
		public String localDeliveryTime;
		public List<String> descriptionList;
		/**
		 * The class name flatDistrictEntity is lower-case; the JSON key flatDistrict drives the
		 * binding, not the type name.
		 */
		public flatDistrictEntity flatDistrict;
	}
	public class flatDistrictEntity {
		/**
		 * provinceId : 352
		 * cityId : 75
		 * provinceTitle : 福建
		 * cityTitle : 厦门
		 */

		public int provinceId;
		/**
		 * provinceId and cityId are ints, unlike the String ids used in the address entities.
		 */
		public int cityId;
		public String provinceTitle;
		public String cityTitle;
	}
}
