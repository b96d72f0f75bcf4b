// Stand-in for EaseUI com.hyphenate.easeui.ui.EaseChatFragment: a chat screen (built in code) over
// the local chat store: the conversation named by the "userId" argument, its messages in a list,
// and an input bar that sends text messages into it. The helper set by setChatFragmentListener
// adds attributes to each message before it is sent and handles bubble clicks. Closing the chat's
// screen leaves the conversation: its messages are dropped from the local store, as the SDK drops a
// room's messages when it is left, so what another member sees later comes through the app.
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

public class EaseChatFragment extends Fragment {
    protected EMConversation conversation;
    private EaseChatFragmentHelper chatFragmentHelper;
    private EaseMessageAdapter adapter;
    private ListView listView;
    private int type;

    public void setChatFragmentListener(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    /** Identity of the user in this chat, as the app's screens set it. */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        conversation = EMConversation.getConversation(getArguments().getString("userId"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(context);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        EMMessage mine = new EMMessage(new EMTextMessageBody(""));   // the user of this chat: whom its helper tags a sent message with
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(mine);
        }
        adapter = new EaseMessageAdapter(context, conversation, chatFragmentHelper, mine.getStringAttribute("userid", null));
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(context);
        final EditText input = new EditText(context);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (text.trim().length() > 0) {
                sendMessage(new EMMessage(new EMTextMessageBody(text)));
                input.setText("");
            }
        });
        bar.addView(send);
        root.addView(bar);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null && getActivity().isFinishing()) {
            EMConversation.leave(getArguments().getString("userId"));
        }
    }

    private void sendMessage(EMMessage message) {
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        conversation.sendMessage(message);
        adapter.notifyDataSetChanged();
        listView.setSelection(adapter.getCount() - 1);
    }

    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        boolean onMessageBubbleClick(EMMessage message, EaseMessageAdapter adapter);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }
}
