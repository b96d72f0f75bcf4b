/*
 * Bundles one new post: two video paths, a cover image, body text, images, linked merchandise and
 * a story type. Every field is a String.
 */
package com.pritefen.protocol.entity.reqeust;

/**
 * 发佳说
 */
public class ReqCreatestoryEntity extends BaseRequestEntity {
    public String videopath;//compressvideopath
    /**
     * Source video path, beside videopath, which its trailing comment marks as compressed.
     */
    public String sourcevidepath;
    public String videoimg;
    public String storybody;
    /**
     * The images go as one String, not as a list.
     */
    public String images;
    public String merchandiseid;
    public String storytype;

    public ReqCreatestoryEntity( String videopath,String sourcevidepath,String videoimg,String storybody,String images,String merchandiseid,String storytype) {
        this.videopath = videopath;
        this.sourcevidepath = sourcevidepath;
        this.videoimg = videoimg;
        this.storybody = storybody;
        this.images = images;
        this.merchandiseid = merchandiseid;
        this.storytype = storytype;
    }

}
