package com.pritefen.protocol.entity.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 地址列表
 * */
public class RespAddressListEntity extends BaseResp implements Serializable{

	public Entity data;


	/**
	 * Static and Serializable so it can be passed on its own and reused by
	 * RespAddressDetailEntity.
	 */
	public static class AddressEntity  implements Serializable{
		/**
		 * addressid : 3
		 * province : 352
		 * city : 75
		 * district : 1151
		 * preaddress :
		 * crossborder : 0
		 * deleted : 0
		 * dateline : 04-01 12:48
		 * isdefault : 1
         *
		 * province_str : 福建
		 * city_str : 厦门
		 * district_str : 厦门市辖区
		 * short_address
         *
		 * userid : 5
		 * isAdd : false
		 * expressfee : 0
         *
		 * selectFlag :
		 * defaultAddress : 0
		 * type : 6
		 * typeName : 学校
		 */


		public String address;//详细地址如临街号码
		/**
		 * Gson reads either addressid or addressId into this field but writes it back as
		 * addressid.
		 */
		@SerializedName(value = "addressid", alternate = {"addressId"})
		public String addressId;//地址id（新增null、修改为现有值）
		public String addressDetailed;//完整地址（这里用于文本显示）
		public String city;//城市id
		/**
		 * The three *_str names follow the same rule: read city_str or cityName, write city_str.
		 */
		@SerializedName(value = "city_str", alternate = {"cityName"})
		public String cityName;//城市名称
		public int crossborder;
		public String dateline;
		public int defaultAddress;//默认地址1 是默认
		/**
		 * deleted is a String while crossborder is an int; compare deleted with "1" as text.
		 */
		public String deleted;//删除状态 1 删除
		public String district;//县 镇id
		@SerializedName(value = "district_str", alternate = {"districtName"})
		public String districtName;//县 镇名称
		public String expressfee;
		public String hashcode;
		public String idCard;//买家身份证号码 海淘的时候需要
		public String idName;//买家身份证姓名 海淘的时候需要
		public boolean isAdd;//仅用于前端判断选择部分，无需服务器处理
		public int isdefault;//默认地址1 是默认
		public String preaddress;//地址补充
		public String province;//省id
		@SerializedName(value = "province_str", alternate = {"provinceName"})
		public String provinceName;//省名称
		public String recipient;//收货人姓名
		public String selectFlag;
		public String short_address;//地址补充
		public String tel;//联系电话
		public String type;//新增ID
		public String typeName;
		public String userid;



	}



	public class Entity implements Serializable{

		public List<AddressEntity> addressList;
		public int total;
	}


}
