/*
 * Response with no payload of its own beyond what BaseResp declares.
 */
package com.pritefen.protocol.entity.resp;

public class RespEditgrouponEntity extends BaseResp{

}
