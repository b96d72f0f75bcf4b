/*
 * A HomeBean subtype for one promotion round title. It holds a time label, whether the round is
 * current, a status text, a time-only display flag and a day type.
 */
package com.pritefen.protocol.entity;

import com.pritefen.protocol.entity.resp.HomeBean;

public class HomePromotionTitleBean extends HomeBean {

    public String round;//轮次:比如"14:00"
    //是否当前轮次
    public boolean current;
    //当前轮次的状态 ，即时间段 : "抢购中》"
    public String desc;
    //是否仅仅展示时间
    public boolean onlyShowTime;

    public final static int YESTERDAY = 0;
    public final static int TODAY = 1;
    public final static int TOMORROW = 2;
    /**
     * Starts at -1, outside the values 0 to 2 used by YESTERDAY, TODAY and TOMORROW, so an unset
     * day type can be told apart from all three.
     */
    private int type = -1;

    public HomePromotionTitleBean() {
    }

    public HomePromotionTitleBean(String round) {
        this.round = round;
    }

    public void setOnlyShowTime(boolean onlyShowTime) {
        this.onlyShowTime = onlyShowTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
