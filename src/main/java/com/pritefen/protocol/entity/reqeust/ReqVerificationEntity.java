/*
 * Verification-code request that extends ReqEquipmentntity and adds phone, captcha and the phone
 * number held before registration. The constructor fills every device field itself: the push id
 * from JPushUtils, and version and device details from static YHDXUtils fields.
 */
package com.pritefen.protocol.entity.reqeust;

import com.pritefen.utils.JPushUtils;
import com.pritefen.utils.YHDXUtils;

/**
 * 验证码请求Entity
 */
public class ReqVerificationEntity extends ReqEquipmentntity {
    /**
     * 用户手机号码
     */
    public String phone;
    /**
     * 手机验证码
     */
    public String captcha;
    /**
     * 别名（每台设备上都会有一个唯一的别名）
     * 这里的别名一般是和JPushID一样的
     */
    public String jpushid;

    /**
     * 版本名称
     */
    public String versionname;
    /**
     * 版本号
     */
    public int versioncode;
    /**
     * 设备平台(比如安卓、IOS)
     */
    public String platform;

    /**
     * 设备（除了型号的名称）
     */
    public String mobileversion;

    /**
     * 设备型号（比如华为Mate10 Pro 就是 HUAWEI BLA_AL00）
     */
    public String mobilemodel;

    /**
     * 记录注册前的手机号码
     */
    public String originalPhone;

    public ReqVerificationEntity(String phone, String captcha, String originalPhone) {
        this.phone = phone;
        this.captcha = captcha;
        this.jpushid = JPushUtils.getJPushID();
        // These static values are read at construction, so they must be populated before this
        // object is built; a later change to them does not reach an instance that already exists.
        this.versionname = YHDXUtils.app_version_info;
        this.versioncode = YHDXUtils.app_version_code;
        this.platform = YHDXUtils.platform;
        this.mobileversion = YHDXUtils.mobile_version;
        this.mobilemodel = YHDXUtils.mobile_model;
        this.originalPhone = originalPhone;
    }
}
