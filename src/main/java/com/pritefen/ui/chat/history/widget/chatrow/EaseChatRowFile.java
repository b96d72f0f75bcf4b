package com.pritefen.ui.chat.history.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.pritefen.ui.chat.history.entity.YHDXBaseMessage;

/**
 * A history row that carries a file. For the user's own message the percentage view shows while
 * the file is still being sent.
 */
public abstract class EaseChatRowFile extends EaseChatRow {

    protected TextView percentageView;

    public EaseChatRowFile(Context context, YHDXBaseMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    protected void handleSendMessage() {
        if (percentageView != null) {
            percentageView.setVisibility(message.status() == EMMessage.Status.INPROGRESS ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
