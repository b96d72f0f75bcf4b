/*
 * One message's payload: title, image, body content, link fields and extra data carried in
 * MessageCenterExtraData.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

/**
 * 消息对象
 */
public class MessageBean implements Serializable {
    public MessageCenterExtraData extraData;
    public String title;
    public String image;
    public String platformUrl;//报表url

    public String platformImageUrl;//外链图片url
    public String platformTitle;//外链标题

    public String content;
    /**
     * Starts false and changes only through setSave or a direct write.
     */
    public boolean isSave = false;//文章是否收藏(仅web支持)

    public void setSave(boolean save) {
        isSave = save;
    }

}
