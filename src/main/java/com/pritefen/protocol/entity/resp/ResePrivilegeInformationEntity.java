/*
 * Benefit info response: data gives an image, a description, product and product type ids, a price
 * and a validduration string.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

/**
 * 获取权益信息(新)
 */
public class ResePrivilegeInformationEntity extends BaseResp implements Serializable {
    public Entity data;

    public static class Entity implements Serializable {
        public String image;// 图片
        public String desc;// 描述
        public String merchandiseId;// 商品ID
        public String merchTypeId;// 商品类型ID
        public String price;// 价格
        /**
         * Validity length as text; no unit is given here.
         */
        public String validduration;
    }

}
