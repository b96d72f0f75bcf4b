/*
 * Holds home header content: banner and diamond-position lists that share the HomeHeadBean type,
 * plus a saler avatar string.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

public class RespHomeHeadEntity extends BaseResp{
    public static class HomeHeadEntity {
        public List<HomeHeadBean> bannerRespList;
        public List<HomeHeadBean> diamondPositionList;
        public String salerAvatar;
    }

    public HomeHeadEntity data;
}
