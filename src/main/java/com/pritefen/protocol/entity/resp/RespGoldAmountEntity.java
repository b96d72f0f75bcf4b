/*
 * Carries a total gold count as a single int in a static nested holder.
 */
package com.pritefen.protocol.entity.resp;

public class RespGoldAmountEntity extends BaseResp{
    public static class GoldAmount{
        public int totalGold;
    }

    public GoldAmount data;
}
