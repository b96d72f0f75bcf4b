/*
 * Holds a recommendation form filled in on the client and converts it into a
 * ReqRecommendPostEntity request, joining the address parts into the request's city.
 */
package com.pritefen.protocol.entity;

import com.pritefen.protocol.entity.reqeust.BaseRequestEntity;
import com.pritefen.protocol.entity.reqeust.ReqRecommendPostEntity;

public class RecommendInfoEntity
		extends BaseRequestEntity {

	public String recommendid;
	public String username;
	public String gender;
	/**
	 * Three address slots filled by index; any slot left unset stays null.
	 */
	public String[] address = new String[3];
	public String job;
	public String experience;
	public String knowwe;
	public String medesc;
	public String wxid;
	public String master;

	public ReqRecommendPostEntity builder() {
		ReqRecommendPostEntity reqRecommendPostEntity = new ReqRecommendPostEntity();
		reqRecommendPostEntity.recommendid = this.recommendid;
		reqRecommendPostEntity.username = this.username;
		reqRecommendPostEntity.gender = this.gender;
		reqRecommendPostEntity.job = this.job;
		reqRecommendPostEntity.knowwe = knowwe;
		reqRecommendPostEntity.medesc = medesc;
		reqRecommendPostEntity.wxid = wxid;
		reqRecommendPostEntity.master = master;
		// address is not copied as an array; city receives its concatenation instead.
		reqRecommendPostEntity.city = builderCity();
		reqRecommendPostEntity.experience = experience;
		return reqRecommendPostEntity;
	}

	/**
	 * Joins the slots with no separator. StringBuffer appends a null slot as the text "null", so
	 * ["A","B",null] gives "ABnull".
	 */
	public String builderCity() {
		StringBuffer stringBuffer = new StringBuffer();
		for (String s : address) {
			stringBuffer.append(s);
		}
		return stringBuffer.toString();
	}
}
