/*
 * Bundles an evaluation's order, merchandise and express IDs, grade, text, image and video links,
 * video cover images and a duration into one object. The static factory also stores the object's
 * JSON form in the inherited json field. The constructor itself never assigns json, so code that
 * needs that field filled should build through builderReqEvaluateEntity.
 */
package com.pritefen.protocol.entity.reqeust;

import com.pritefen.utils.GsonUtils;

public class ReqEvaluateEntity extends BaseRequestEntity {
	private String orderId;
	private String description;
	private String imageUrls;
	private String merchandiseId;
	private String grade;
	private String expressId;
	private String videoUrls;
	private String videoCoverImages;
	private int durations;

	public ReqEvaluateEntity(String orderId, String description, String imageUrls,
							 String merchandiseId, String grade, String expressId,
							 String videoUrls, String videoCoverImages, int durations) {
		this.orderId = orderId;
		this.description = description;
		this.imageUrls = imageUrls;
		this.merchandiseId = merchandiseId;
		this.grade = grade;
		this.expressId = expressId;
		this.videoUrls = videoUrls;
		this.videoCoverImages = videoCoverImages;
		this.durations = durations;
	}

	/**
	 * Serialization runs only after the constructor has set all nine fields, so the JSON that
	 * GsonUtils.toJson produces reflects every argument passed here.
	 */
	public static ReqEvaluateEntity builderReqEvaluateEntity(String orderId, String description, String imageUrls,
															 String merchandiseId, String grade, String expressId,
															 String videoUrls, String videoCoverImages, int durations) {
		ReqEvaluateEntity reqEvaluateEntity = new ReqEvaluateEntity(orderId, description, imageUrls, merchandiseId, grade, expressId, videoUrls, videoCoverImages, durations);
		reqEvaluateEntity.json = GsonUtils.toJson(reqEvaluateEntity);
		return reqEvaluateEntity;
	}
}
