/*
 * Has no fields of its own beyond those of BaseRequestEntity.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqNavigationEntity extends BaseRequestEntity {

    public ReqNavigationEntity() {
        super();
    }
}
