/*
 * The data of this internship record response is a SelectorInternship. It holds rule text and
 * images, counts, the user's profile and a recordList of RecordListBean rows.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class RespSelectorInternshipRecordEntity extends BaseResp implements Serializable{

    public class SelectorInternship implements Serializable{

        public String rule;
        public String imgUrl;
        /**
         * total, finishedNumber and unfinishedNumber are strings, so they must be parsed before
         * any arithmetic.
         */
        public String total;
        public String finishedNumber;
        public String unfinishedNumber;
        public List<RecordListBean> recordList;
        public String avatar;
        public String nickname;
        public String level;
        public String ruleImg;
    }

    public SelectorInternship data;

    /**
     * Unlike SelectorInternship, this class is static, so its rows can be created without an outer
     * instance.
     */
    public static class RecordListBean implements Serializable{

        public String nickname;
        public String avatar;
        public String salerInternId;
        public String userId;
        public String date;
        public String internNumber;
        public String internStatus;
        public String level;
    }
}
