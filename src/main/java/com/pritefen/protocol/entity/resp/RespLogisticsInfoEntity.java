/*
 * Wraps a LogisticsInfoEntity as the single data payload of this response.
 */
package com.pritefen.protocol.entity.resp;

public class RespLogisticsInfoEntity extends BaseResp{

	public LogisticsInfoEntity data;

}
