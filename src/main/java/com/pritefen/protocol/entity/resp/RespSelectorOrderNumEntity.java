/*
 * The data of this response carries a single order count, held as a string.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

public class RespSelectorOrderNumEntity extends BaseResp implements Serializable {
    public class SelctorOrderNumEntity implements Serializable{
        public String orderCount;
    }

    public SelctorOrderNumEntity data;
}
