/*
 * Declares nothing beyond what BaseRequestEntity provides.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqRightsEntity extends BaseRequestEntity {
}
/***用户拥有权限*/
