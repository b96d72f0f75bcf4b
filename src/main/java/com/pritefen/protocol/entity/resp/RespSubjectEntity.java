/*
 * Pages special topics. data holds paging ints and SpecialTopicListBean rows, each with int style
 * codes and a list of HomeProductBean merchandise.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

public class RespSubjectEntity extends BaseResp {
    public class SubjectDataBean {
        /**
         * nextPage, currentPage, totalPages and totalCount are all ints, set per page.
         */
        public int nextPage;
        public int totalCount;
        public int currentPage;
        public int totalPages;
        public List<SpecialTopicListBean> specialTopicList;
    }

    public class SpecialTopicListBean {
        public String title;
        public String subTitle;
        public String lowPrice;
        public String specialtopicId;
        public int specialtopicStyle;
        public String image;
        public int merchandiseStyle;

        public List<HomeProductBean> merchandiseList;
    }

    public SubjectDataBean data;
}
