// Stand-in for EaseUI com.hyphenate.easeui.adapter.EaseMessageAdapter: lists a conversation's
// messages, one row each (built in code): the chat's own on the right, others' on the left under
// their sender's name; and passes bubble clicks and long clicks to the chat fragment's helper.
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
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
    private final String me;
    private List<EMMessage> messages;

    /** me: the "userid" the chat's own messages carry; others' messages are laid out as received, with their sender. */
    public EaseMessageAdapter(Context context, EMConversation conversation, EaseChatFragment.EaseChatFragmentHelper helper, String me) {
        this.context = context;
        this.me = me;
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
        LinearLayout item = convertView instanceof LinearLayout ? (LinearLayout) convertView : newItem();
        TextView sender = (TextView) item.getChildAt(0), bubble = (TextView) item.getChildAt(1);
        final EMMessage message = getItem(position);
        boolean own = TextUtils.equals(message.getStringAttribute("userid", null), me);
        item.setGravity(own ? Gravity.END : Gravity.START);
        sender.setVisibility(own ? View.GONE : View.VISIBLE);
        sender.setText(message.getStringAttribute("nickname", ""));
        bubble.setBackgroundColor(own ? 0xFFD6F0C2 : 0xFFF2F2F2);
        // Image, video and voice messages show only a bracketed placeholder word here, where the
        // library's chat rows draw the picture, a video thumbnail or a voice bar.
        switch (message.getType()) {
            case TXT:
                bubble.setText(((EMTextMessageBody) message.getBody()).getMessage());
                break;
            case IMAGE:
                bubble.setText("[图片]");
                break;
            case VIDEO:
                bubble.setText("[视频]");
                break;
            default:
                bubble.setText("[语音]");
        }
        bubble.setOnClickListener(v -> {
            // The helper's boolean result is ignored, so a false return starts no default action,
            // unlike the library's chat row, which handles the bubble click itself when the helper
            // returns false.
            if (helper != null) helper.onMessageBubbleClick(message, this);
        });
        bubble.setOnLongClickListener(v -> {
            if (helper != null) helper.onMessageBubbleLongClick(message);
            return true;
        });
        return item;
    }

    /** A message row: its sender's name over its bubble. */
    private LinearLayout newItem() {
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setPadding(pad, pad / 2, pad, pad / 2);
        TextView sender = new TextView(context);
        sender.setTextSize(12);
        sender.setTextColor(0xFF999999);
        item.addView(sender);
        TextView bubble = new TextView(context);
        bubble.setTextColor(0xFF333333);
        bubble.setPadding(pad, pad, pad, pad);
        item.addView(bubble, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return item;
    }
}
