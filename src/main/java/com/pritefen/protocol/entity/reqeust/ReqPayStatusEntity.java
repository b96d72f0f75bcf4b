/*
 * Has no constructor, so orderType, p and size stay zero until they are assigned.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqPayStatusEntity extends BaseRequestEntity{
    public int	orderType;
    public int	p;
    public int	size;
}
