/*
 * Pairs an int icon value with a name, both set by the constructor.
 */
package com.pritefen.protocol.entity;

public class ChatMenuEntity {
    public int icon;
    public String name;

    public ChatMenuEntity(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
