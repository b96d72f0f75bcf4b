/*
 * Search results arrive as a list of HomeProductBean nested under data.data.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

public class RespHomeSearchEntity extends BaseResp {
    public class DataBean {

        public List<HomeProductBean> data;
    }

    public DataBean data;
}
