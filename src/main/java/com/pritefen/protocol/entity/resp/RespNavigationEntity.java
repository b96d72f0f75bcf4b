/*
 * Holds a list of categories, each an id and a title. Navigation is static.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

/**
 * 分类列表
 */
public class RespNavigationEntity extends BaseResp {

    public List<Navigation> data;

    public static class Navigation {

        public String categoryid;
        public String title;
    }
}
