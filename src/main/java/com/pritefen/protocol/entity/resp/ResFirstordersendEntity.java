/*
 * Reward response for first registration: data holds status flags, money, gold and texts, plus a
 * screen block.
 */
package com.pritefen.protocol.entity.resp;

/**
 * 首次注册送奖励的返回实体
 */
public class ResFirstordersendEntity extends BaseResp {
    public DataBean data;
    /**
     * Nested under DataBean.screen; it holds a title, an image address and a target url.
     */
    public class Screen {
        public String title;
        public String img_url;
        public String url;
    }
    public class DataBean {
        public int status;
        public int is_show_coupon;//是否显示优惠券
        public String money;
        public String remark;
        public String title;
        public String gold;
        public Screen screen;
    }
}
