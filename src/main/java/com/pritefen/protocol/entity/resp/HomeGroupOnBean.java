/*
 * Group-buy data for the home list, read by Gson. The @SerializedName alternates let the ids, rule
 * id and share icon be read from either all-lowercase or camelCase JSON keys.
 */
package com.pritefen.protocol.entity.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeGroupOnBean implements Serializable {
    /**
     * 拼单ID
     */
    @SerializedName(value = "grouponid", alternate = {"grouponId"})
    public int grouponid;
    /**
     * 佣金
     */
    public String brokerage;
    /**
     * 已团几件
     */
    public int buyernum;
    /**
     * 团购标语
     */
    public String slogon;
    /**
     * 拼单分享链接
     */
    public String shareurl;
    /**
     * If both spellings appear in one object, Gson keeps the value it reads last.
     */
    @SerializedName(value = "grouponruleid", alternate = {"grouponRuleId"})
    public String grouponruleid;
    @SerializedName(value = "shareicon", alternate = {"shareIcon"})
    public String shareicon;

    public void setGrouponid(int grouponid) {
        this.grouponid = grouponid;
    }

    public void setBrokerage(String brokerage) {
        this.brokerage = brokerage;
    }
}
