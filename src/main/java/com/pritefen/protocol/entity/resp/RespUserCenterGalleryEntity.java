/*
 * Response model extending BaseResp whose data is a list of entries, each pairing a type string
 * with an invite image URL and invite code.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

public class RespUserCenterGalleryEntity extends BaseResp {

    public List<DataBean> data;

    public class DataBean {
        /**
         * type :
         *                 SIGNIN：签到，
         *                 INVITE：邀请，
         *                 PRODUCT：海报邀请，
         *                 NEARBY_PRODUCT：附近砖家
         */

        public String type;
        public String inviteImgUrl;
        public String inviteCode;
    }
}
