/*
 * Response whose data carries only an icon address string, iconUrl.
 */
package com.pritefen.protocol.entity.resp;

public class ResUseTaskEntity extends BaseResp {

    public DataBean data;
    public class DataBean{
        public String iconUrl;
    }
}
