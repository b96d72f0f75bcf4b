/*
 * Holds a list of reason entries, each a title and a serviceReason string. Both classes are
 * Serializable and DataBean is static.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class RespPayReasonEntity extends BaseResp implements Serializable {


    public List<DataBean> data;

    public static class DataBean implements Serializable{

        public String title;
        public String serviceReason;
    }
}
