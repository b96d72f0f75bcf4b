/*
 * Floor layout response: data holds reqType and a list of floors, each with type, id, background
 * image, HomeHeadBean items and a header.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

public class ResFloorEntity extends BaseResp {

    public DataBans data;

    public static class DataBans {
        public List<FloorRspList> resourceRespList;
        public int reqType;
    }

    public class FloorRspList {
        public int type;
        public int id;
        public String bgimg;
        public List<HomeHeadBean> floorRspList;
        public HeaderBean header;
    }

    /**
     * Header of a floor: an image plus urlType and urlId fields.
     */
    public static class HeaderBean {
        public String img;
        public int urlType;
        public String urlId;
    }
}
