/*
 * User-info response model wrapping one MyPageEntity as its data.
 */
package com.pritefen.protocol.entity.resp;

import com.pritefen.protocol.entity.MyPageEntity;

/**
 * 获取用户信息
 */
public class RespUserInfoEntity extends BaseResp {
    public MyPageEntity data;
}
