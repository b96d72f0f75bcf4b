/*
 * Event message bundling province, city and district data together.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;
import com.pritefen.protocol.entity.resp.RespPCDEntity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * PackageName ：com.pritefen.common.event.msg
 */
public class RegionMsg extends EventHub.UI.Msg {

    /**
     * The constructor always replaces these LinkedHashMap initializers with the caller's maps,
     * even null ones, so the caller's map type and order decide iteration.
     */
    public Map<String, RespPCDEntity.City[]> mCitisDatasMap = new LinkedHashMap<>();
    public Map<String, RespPCDEntity.Distinct[]> mDistrictDatasMap = new LinkedHashMap<>();
    public RespPCDEntity.Province[] mProvinceDatas;

    /**
     * Keeps the caller's array and maps by reference, so later changes made by the caller show in
     * this message.
     */
    public RegionMsg(RespPCDEntity.Province[] mProvinceDatas, Map<String, RespPCDEntity.City[]> mCitisDatasMap, Map<String, RespPCDEntity.Distinct[]> mDistrictDatasMap) {
        this.mProvinceDatas = mProvinceDatas;
        this.mCitisDatasMap = mCitisDatasMap;
        this.mDistrictDatasMap = mDistrictDatasMap;
    }
}
