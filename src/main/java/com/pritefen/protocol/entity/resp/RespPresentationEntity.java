/*
 * Holds a total and a list of PresentationEntity posts under data. Every post field is a String,
 * including popularity, pstnstatus, isSell and images, so counts and flags must be parsed or
 * compared as text.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

/**
 * 最火贴详情
 */
public class RespPresentationEntity extends BaseResp {


    public Presentation data;

    public class Presentation{
        public int total;
        public List<PresentationEntity> presentation;
    }

    public class PresentationEntity {
        public String presentationid;
        public String sellerid;
        public String nickName;
        public String title;
        public String description;
        public String merchandiseid;
        public String popularity;
        public String userid;
        public String pmtime;
        public String tag;
        public String images;
        public String avator;
        public String pstnstatus;
        public String startdateline;
        public String isSell;
    }
}
