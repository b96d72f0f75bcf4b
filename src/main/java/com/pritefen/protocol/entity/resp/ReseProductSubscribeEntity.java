package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

/**
 *  到货提醒
 * {"code":0,"msg":"amount success"}
 */
public class ReseProductSubscribeEntity extends BaseResp implements Serializable {
}
