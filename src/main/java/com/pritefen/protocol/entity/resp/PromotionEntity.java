/*
 * One promotion package: its id, start and end times, time tag, type, time difference and
 * selection flag, plus the HomeProductBean list of its products.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class PromotionEntity implements Serializable{

    /**
     * endTime : 1513597200000
     * promotionPackageType : 0
     * timeTag : 14
     */
    public String promotionPackageId;
    public long endTime;
    public long startTime;
    public String timeTag;
    public int promotionPackageType;
    public List<HomeProductBean> data;
    public int diffTime;
    public int isSelect;

    /**
     * Stores the caller's list reference without copying, so later changes to that list show here.
     */
    public void setData(List<HomeProductBean> data) {
        this.data = data;
    }
}
