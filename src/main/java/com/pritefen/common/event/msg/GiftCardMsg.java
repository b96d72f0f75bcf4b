/*
 * Carries gift card selection state: an empty flag, the card list, total balance and card ids as
 * strings, a manual flag and a type code.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;
import com.pritefen.protocol.entity.resp.RespGiftCardEntity;

import java.util.List;

public class GiftCardMsg extends EventHub.UI.Msg {
    public boolean isEmpty;
    public List<RespGiftCardEntity.GiftCardEntity> list;
    public String totalBalance;
    public String cardIds;
    public boolean isManually;
    public int typeGiftCard;

    /**
     * Each argument is stored as passed, in field order. Nothing checks that isEmpty agrees with
     * the list, and the list is kept by reference.
     */
    public GiftCardMsg(boolean isEmpty, List<RespGiftCardEntity.GiftCardEntity> list, String totalBalance, String cardIds, boolean isManually, int typeGiftCard) {
        this.isEmpty = isEmpty;
        this.list = list;
        this.totalBalance = totalBalance;
        this.cardIds = cardIds;
        this.isManually = isManually;
        this.typeGiftCard = typeGiftCard;
    }
}
