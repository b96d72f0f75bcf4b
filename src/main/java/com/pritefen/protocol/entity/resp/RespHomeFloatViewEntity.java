/*
 * Holds a home float view's image, mobile and wxUrl strings with an isOld int flag; the static
 * nested class is Serializable.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

public class RespHomeFloatViewEntity extends BaseResp {
    public static class HomeFloatViewEntity implements Serializable {
        public String image;
        public String mobile;
        public String wxUrl;
        public int isOld;
    }

    public HomeFloatViewEntity data;
}
