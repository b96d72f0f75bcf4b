package com.pritefen.ui.chat.history.entity;

/**
 * 历史消息的内容: its bodies (a voice or video message has one).
 */
public class YHDXPayloadMessage {

    public Body[] bodies;

    public static class Body {
        //文件地址 (本人发的为本地路径)
        public String url;
        //视频缩略图
        public String thumb;
        //时长 (秒)
        public String length;
    }
}
