/*
 * Extends the device-info request with a phone and a code.
 */
package com.pritefen.protocol.entity.reqeust;

import com.pritefen.utils.JPushUtils;
import com.pritefen.utils.YHDXUtils;

public class ReqBindingWechatEntity extends ReqEquipmentntity {
	public String phone;
	public String code;

	public ReqBindingWechatEntity(String phone,String code) {
		super();
		this.phone = phone;
		this.code = code;
        // super() has already filled these device fields; here they are read again from the same
        // sources, after phone and code are set.
        jpushid = JPushUtils.getJPushID();
        versionname = YHDXUtils.app_version_info;
        versioncode = YHDXUtils.app_version_code;
        platform = YHDXUtils.platform;
        mobileversion = YHDXUtils.mobile_version;
        mobilemodel = YHDXUtils.mobile_model;
	}
}
