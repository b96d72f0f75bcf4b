/*
 * The data of this response gives the image, titles and two link strings used to share a subject.
 */
package com.pritefen.protocol.entity.resp;

public class RespShareSubjectEntity extends BaseResp {
    public class ShareSubjectEntity{
        public String image;
        public String title;
        public String wxUrl;
        public String subTitle;
        public String jsAppUrl;
    }
    public ShareSubjectEntity data;
}
