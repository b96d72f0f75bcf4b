/*
 * Holds gift card ids and a money amount, both kept as strings.
 */
package com.pritefen.protocol.entity;

public class GiftSelectEntity {
    public String  giftCardIds;
    public String  giftCardMoney;
}
