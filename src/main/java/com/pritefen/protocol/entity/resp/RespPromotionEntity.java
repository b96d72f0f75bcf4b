/*
 * Promotion response grouped by day. The header holds title lists for yesterday, today and
 * tomorrow, and the body holds one map per day from a String key to a list of HomeProductBean;
 * position and postitonStyle sit beside them.
 */
package com.pritefen.protocol.entity.resp;

import com.pritefen.protocol.entity.HomePromotionTitleBean;

import java.util.List;
import java.util.Map;

public class RespPromotionEntity extends BaseResp {
    public DataBean data;


    public static class DataBean {

        public HeaderBean header;
        public BodyBean body;
        public int position;
        public String postitonStyle;


    }

    public static class BodyBean {
        public Map<String, List<HomeProductBean>> todayBody;
        public Map<String, List<HomeProductBean>> tomorrowBody;
        public Map<String, List<HomeProductBean>> yesterdayBody;
    }

    public static class HeaderBean {

        public List<HomePromotionTitleBean> today;
        public List<HomePromotionTitleBean> tomorrow;
        public List<HomePromotionTitleBean> yesterday;

    }
}
