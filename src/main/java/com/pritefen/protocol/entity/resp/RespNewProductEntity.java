/*
 * Wraps a HomeProductBean list with totalCount, totalPages and an imageUrl. DataBean is static.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

public class RespNewProductEntity extends BaseResp {
    public DataBean data;

    public static class DataBean {
        public int totalCount;
        public int totalPages;
        public String imageUrl;
        public List<HomeProductBean> data;
    }
}
