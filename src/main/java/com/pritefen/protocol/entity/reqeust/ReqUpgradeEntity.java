/*
 * Update check request: the caller gives the version name, and the constructor always sets
 * deviceid to "android".
 */
package com.pritefen.protocol.entity.reqeust;

/**
 * 版本更新请求
 */
public class ReqUpgradeEntity extends BaseRequestEntity {
    public String deviceid;
    public String versionname;

    public ReqUpgradeEntity(String versionname) {
        this.versionname = versionname;
        this.deviceid = "android";
    }
}
