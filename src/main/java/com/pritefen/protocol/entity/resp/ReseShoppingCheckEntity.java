/*
 * Direct-buy check response; after parsing, setMoney rewrites the four amount strings of data in
 * place.
 */
package com.pritefen.protocol.entity.resp;

import com.pritefen.utils.BigDecimalUtils;

import java.io.Serializable;

/**
 * 直接购买
 */
public class ReseShoppingCheckEntity extends BaseResp implements Serializable {

    public Entity data;
    /**
     * Replaces total_price, total_amount, total_expressfee and free_shipping_amount with
     * BigDecimalUtils.divs(value, "100", 2) and leaves pass alone; a null entity is ignored. Each
     * call applies the division again, so call it once per entity.
     */
    public static void setMoney(Entity entity){
        if(entity == null){
            return;
        }
        entity.total_price = BigDecimalUtils.divs(entity.total_price,"100",2);
        entity.total_amount = BigDecimalUtils.divs(entity.total_amount,"100",2);
        entity.total_expressfee = BigDecimalUtils.divs(entity.total_expressfee,"100",2);
        entity.free_shipping_amount = BigDecimalUtils.divs(entity.free_shipping_amount,"100",2);
    }
    public class Entity{
        public String total_price;      // 实际应付总金额
        public String total_amount;     // 商品总金额
        public String total_expressfee; // 邮费总额
        public String free_shipping_amount;// 免邮门槛
        public String pass;
    }
}
