/*
 * Holds a list of topics, each pairing a display text with a numeric tid.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

// 热门话题
public class RespMaterialTopicListEntity extends BaseResp {

    public List<TopicList> data;

    public class TopicList{
        public String text;
        public int tid;
    }
}
