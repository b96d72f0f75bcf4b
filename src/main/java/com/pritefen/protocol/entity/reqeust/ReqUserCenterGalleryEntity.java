package com.pritefen.protocol.entity.reqeust;

/**
 * 查询二级代素材视频
 */
public class ReqUserCenterGalleryEntity extends BaseRequestEntity {
}
