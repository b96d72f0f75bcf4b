/*
 * Plain data for one chat material item, with a selection flag that starts false.
 */
package com.pritefen.protocol.entity;

public class ChatMaterialInfoEntity {

    public String msgtype;
    public String thumb;
    public String url;
    public boolean select=false;
}
