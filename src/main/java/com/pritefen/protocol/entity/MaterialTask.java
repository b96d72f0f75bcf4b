/*
 * Groups a tag, a QR code URL, an official string and a list of item strings. presentSize is not
 * set by the constructor and starts at 0.
 */
package com.pritefen.protocol.entity;

import java.util.List;

public class MaterialTask {
    public String tag;
    public String qrcodeUrl;
    public String official;
    public List<String> items;
    public int presentSize;

    public MaterialTask(String tag, String qrcodeUrl, String official, List<String> items) {
        this.tag = tag;
        this.qrcodeUrl = qrcodeUrl;
        this.official = official;
        this.items = items;
    }
}
