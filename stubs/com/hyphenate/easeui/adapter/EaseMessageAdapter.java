// Stand-in for EaseUI com.hyphenate.easeui.adapter.EaseMessageAdapter: lists a conversation's
// messages, one text row each (built in code), and passes bubble clicks and long clicks to the
// chat fragment's helper.
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.ui.EaseChatFragment;

import java.util.List;

public class EaseMessageAdapter extends BaseAdapter {
    private final Context context;
    private final EMConversation conversation;
    private final EaseChatFragment.EaseChatFragmentHelper helper;
    private List<EMMessage> messages;

    public EaseMessageAdapter(Context context, EMConversation conversation, EaseChatFragment.EaseChatFragmentHelper helper) {
        this.context = context;
        this.conversation = conversation;
        this.helper = helper;
        messages = conversation.getAllMessages();
    }

    @Override
    public void notifyDataSetChanged() {
        messages = conversation.getAllMessages();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        final EMMessage message = getItem(position);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(Gravity.END);
        switch (message.getType()) {
            case TXT:
                row.setText(((EMTextMessageBody) message.getBody()).getMessage());
                break;
            case IMAGE:
                row.setText("[图片]");
                break;
            case VIDEO:
                row.setText("[视频]");
                break;
            default:
                row.setText("[语音]");
        }
        row.setOnClickListener(v -> {
            if (helper != null) helper.onMessageBubbleClick(message, this);
        });
        row.setOnLongClickListener(v -> {
            if (helper != null) helper.onMessageBubbleLongClick(message);
            return true;
        });
        return row;
    }
}
