/*
 * Declares no fields and adds nothing to BaseRequestEntity.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqShoppingCartCheckEntity  extends BaseRequestEntity{

}
/**
 * 进入结算页
 */
