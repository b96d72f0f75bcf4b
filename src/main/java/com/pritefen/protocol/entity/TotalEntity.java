/*
 * Totals for the matched cart items: an integer count plus price and promotion amounts held as
 * strings.
 */
package com.pritefen.protocol.entity;

public class TotalEntity {
    public int totalCount;//已匹配购物车总商品件数
    public String totalPrice;//已匹配商品总金额（折前金额）
    public String promotionTotal;//已匹配商品参与折扣的优惠
    public String promotionSatifyTotal;//已匹配商品参与买赠的赠送数量
    public String promotionSVIPTotal;//已匹配商品参与SVIP折扣的优惠
    public String promotionNewTotal;//已匹配商品参与新人专享的优惠
}
