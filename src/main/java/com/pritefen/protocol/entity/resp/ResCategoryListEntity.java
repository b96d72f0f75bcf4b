/*
 * Response holding a data wrapper whose inner data list carries HomeProductBean items.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

public class ResCategoryListEntity extends BaseResp {
    public DataBean data;
    public class DataBean{
        public List<HomeProductBean> data;
    }




}
