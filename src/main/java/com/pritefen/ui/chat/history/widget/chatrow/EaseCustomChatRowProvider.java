package com.pritefen.ui.chat.history.widget.chatrow;

import android.widget.BaseAdapter;

import com.pritefen.ui.chat.history.entity.YHDXBaseMessage;

/**
 * Supplies extra chat row kinds to the adapter. getCustomChatRow may return null to leave a
 * message to the default rows.
 */
public interface EaseCustomChatRowProvider {
    /**
     * customize the total customized types count
     * @return the count of types you want to provide
     */
    int getCustomChatRowTypeCount();
    
    /**
     * get custom message view type by message
     * @param message
     * @return
     */
    int getCustomChatRowType(YHDXBaseMessage message);

    /**
     * get custom chat row view, return null if you don't want to provide
     * @param message
     * @param position
     * @param adapter
     * @return
     */
    EaseChatRow getCustomChatRow(YHDXBaseMessage message, int position, BaseAdapter adapter);
}
