/*
 * Response for saving a remark, holding a single edit string field.
 */
package com.pritefen.protocol.entity.resp;

/** 保存备注的信息 */
public class RespEditdescriptionEntity extends BaseResp {
    public String edit;
}
