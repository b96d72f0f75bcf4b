/*
 * Plain record of a user's id, nickname and avatar strings.
 */
package com.pritefen.protocol.entity;

public class FriendEntity {
    public String userid;
    public String nickname;
    public String avatar;
}
