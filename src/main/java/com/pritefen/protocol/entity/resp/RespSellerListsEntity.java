/*
 * The data of this response is a list of sellers, each with profile text, images and a url.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class RespSellerListsEntity extends BaseResp{

    /**
     * RespSellerSingleEntity reuses SellerEntity as its data type, so a field change here alters
     * both responses.
     */
    public class SellerEntity implements Serializable{
        public String url;
        public String nickname;
        public String description;
        public String avatar;
        public String userid;
        public String backgroundimage;
        public String intro;
    }

    public List<SellerEntity> data;
}
