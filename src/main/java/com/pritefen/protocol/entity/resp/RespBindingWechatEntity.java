/*
 * Response whose data deserializes directly into a UserEntity.
 */
package com.pritefen.protocol.entity.resp;

import com.pritefen.protocol.entity.UserEntity;

public class RespBindingWechatEntity extends BaseResp {

	public UserEntity data;


}
