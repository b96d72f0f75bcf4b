/*
 * Response whose data carries gold and is_all_return strings; oldEntity, a
 * RespPayStatusEntity.DataBean, sits beside it at top level.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

public class RespConfirmGoodsEntity extends  BaseResp implements Serializable {
    public RespPayStatusEntity.DataBean oldEntity;
	public ConfirmGoodsDataEntity data;

	public static class ConfirmGoodsDataEntity{
		public String gold;
		public String is_all_return;
	}

}
