/*
 * Holds a three-level region tree. It has a province list, each province has a city list, and each
 * city has a Distinct list. Every level keeps its districtId and title as strings.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

/**
 * 城市列表
 */
public class RespPCDEntity extends BaseResp {

    public Entity data;

    public class Entity{
        public List<Province> provinceList;
    }
    public class Province{
        public String districtId;
        public String title;
        public List<City> cityList;
    }
    public class City{
        public String districtId;
        public String title;
        public List<Distinct> distinctList;
    }
    public class Distinct{
        public String districtId;
        public String title;
    }
}
