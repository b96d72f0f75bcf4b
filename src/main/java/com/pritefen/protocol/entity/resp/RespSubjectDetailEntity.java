/*
 * The data of this response is one subject detail: id, title, an int style, a tone list, a jump
 * url and SubjectDetailEntity content rows.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

public class RespSubjectDetailEntity extends BaseResp {
    public class DataBean {
        public String specialTopicId;
        public String title;
        public int specialstyle;
        public List<String> toneList;
        public String jumpUrl;
        public List<SubjectDetailEntity> contentList;
    }

    public DataBean data;
}
