/*
 * Pages gold records. GoldDetail gives totalPages and totalCount, and its data list holds entries
 * with an amount, a message and a time, all as strings.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

public class RespGoldDetailEntity extends BaseResp {
    public class GoldDetailEntity{
        public String goldNum;
        public String goldMsg;
        public String tradeDateline;
    }

    public class GoldDetail{
        public int totalPages;
        public int totalCount;
        public List<GoldDetailEntity> data;
    }

    public GoldDetail data;
}
