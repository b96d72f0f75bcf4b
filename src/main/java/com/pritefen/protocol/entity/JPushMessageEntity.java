/*
 * Holds push message data, and its getters replace blank title and content values with defaults.
 */
package com.pritefen.protocol.entity;

import android.text.TextUtils;

import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.protocol.entity.resp.MessageCenterExtraData;

public class JPushMessageEntity {

    public String title;
    public String content;
    public String messageId;
    public int contentType;
    public String platformUrl;
    public String platformImg;
    public MessageCenterExtraData platformData;
    public String extra;

    /**
     * A null or empty title is replaced with the app_name string resource and written back to the
     * field, so later direct reads of title also see it; this needs AppContext.getApp() to be
     * ready.
     */
    public String getTitle() {
        if (TextUtils.isEmpty(title)) {
            title = AppContext.getApp().getString(R.string.app_name);
        }
        return title;
    }

    /**
     * A null or empty content is stored back as the empty string, so this getter never returns
     * null.
     */
    public String getContent() {
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        return content;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
