/*
 * Holds a title, plus a nested share record with link, image URL, title and description strings.
 */
package com.pritefen.protocol.entity;

public class CommonWebViewEntity {
    public String title;

    public static class ShareEntity {
        public String link;
        public String imgUrl;
        public String title;
        public String desc;
    }
}
