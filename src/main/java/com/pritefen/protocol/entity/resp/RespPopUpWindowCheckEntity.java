/*
 * Holds one popup record with id, title, image, url and a Path target. jumpType chooses how the
 * target is used, and Path carries an int id, an int merchtypeid and its own url.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

public class RespPopUpWindowCheckEntity extends BaseResp implements Serializable {


    public PopUpWindowCheckEntity data;

    public class PopUpWindowCheckEntity implements Serializable {

        public String windowPopId;
        public String title;
        public String image;
        public String url;
        public Path    path;
        public int jumpType;//商品数据有值1商品详情，4 团商品

    }

    public  class Path implements Serializable{

        public int id;
        public int merchtypeid;
        public String url;
    }
}
