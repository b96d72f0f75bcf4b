/*
 * Has no fields of its own; its explicit no-arg constructor adds nothing to the default one.
 */
package com.pritefen.protocol.entity.reqeust;

/**
 * 个人中心请求Entity
 */
public class ReqUserInfoEntity extends BaseRequestEntity {
    public ReqUserInfoEntity(){}

}
