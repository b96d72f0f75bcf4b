/*
 * Holds a list of Merchlist entries, each with a boolean select flag next to its strings. The
 * outer class and the entry class both implement Serializable, so an instance can pass through
 * Java serialization.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

/**
 *
 *   商品列表
 */
public class RespMerchlistEntity extends BaseResp  implements Serializable{

    public List<Merchlist> data;

    public class Merchlist implements Serializable {
        public String abbreviation;
        public String merchandiseid;
        public boolean select;
        public String shareicon;
    }

}
