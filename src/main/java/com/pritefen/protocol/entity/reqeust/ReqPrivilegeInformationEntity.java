/*
 * Declares no fields of its own and adds nothing to BaseRequestEntity.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqPrivilegeInformationEntity  extends BaseRequestEntity {
}
/***
 * 用户权限等级信息
 */
