package com.pritefen.protocol.entity;

import java.util.List;

/**
 * 促销信息
 */
public class PromoteEntity {

    /**
     * Tags and GiftMerchtype are non-static inner classes. Creating one in code needs an enclosing
     * PromoteEntity instance.
     */
    public class Tags {
        public String type;//标签类型
        public String text;//标签内容
    }

    public class GiftMerchtype{
        public String image;//商品图片
        public String title;//商品标题
        public String merchtypeid;//子商品id
        public String num;
    }

    public String promote_id;
    public int status;//促销活动状态 1:预热活动. 2:促销activity
    public String preheat_date;//预热开始时间,仅status=1时存在
    public String start_date;//促销开始时间
    public String end_date;//促销结束时间
    public String count_down;//倒计时
    /**
     * The limit type and both limit counts are strings and must be parsed before comparing.
     */
    public String limit_type;//限制类型1.全局限购. 2.限购
    public String limit_already_num;//已限购数量 非null
    public String limit_num;//限购数量 非null
    public GiftMerchtype gift_merchtype;//赠品的子商品详情. 没有赠品则为空
    public String amount;//赠品的赠送数量 1(直接是赠品的子商品数量)
    public List<Tags> tags;//Classtype=2的标签字段

}
