/*
 * Request carrying one free-text description String.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqEditdescriptionEntity extends BaseRequestEntity
{
    public String description;
    public ReqEditdescriptionEntity(String description) {
        this.description = description;
    }
}
