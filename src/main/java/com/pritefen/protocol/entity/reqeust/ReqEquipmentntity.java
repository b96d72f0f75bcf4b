/*
 * Base request that stamps device and app details on each instance: push id, app version name and
 * code, platform, and OS version and model. Subclasses inherit these fields through super().
 */
package com.pritefen.protocol.entity.reqeust;

import android.telephony.TelephonyManager;

import com.pritefen.AppContext;
import com.pritefen.utils.JPushUtils;
import com.pritefen.utils.YHDXUtils;

public class ReqEquipmentntity extends BaseRequestEntity {
	 
	public String jpushid;
	public String versionname ;
	public int versioncode;
	public String platform ;
	public String mobileversion ;
	public String mobilemodel ;
	/**
	 * Values are read from JPushUtils and the static fields of YHDXUtils at construction. A
	 * request built before those are filled carries whatever they held at that moment.
	 */
	public ReqEquipmentntity() {
        super();
        jpushid = JPushUtils.getJPushID();
        versionname = YHDXUtils.app_version_info;
        versioncode = YHDXUtils.app_version_code;
        platform = YHDXUtils.platform;
        mobileversion = YHDXUtils.mobile_version;
        mobilemodel = YHDXUtils.mobile_model;
    }


    private String getDeviceId(){
        String resultId = "";
        try {
            TelephonyManager tm = (TelephonyManager) AppContext.getApp()
                    .getSystemService(AppContext.getApp().TELEPHONY_SERVICE);
            resultId = tm.getDeviceId();
        }catch (Exception e){
            e.printStackTrace();
        }
        return resultId;
    }
}
