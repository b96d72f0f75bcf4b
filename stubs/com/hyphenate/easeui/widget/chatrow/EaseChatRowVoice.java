// Stand-in for EaseUI com.hyphenate.easeui.widget.chatrow.EaseChatRowVoice: a voice message's row;
// a click on its bubble plays the clip (through the speaker when EaseUI's setting says so), and a
// click on the clip that is playing stops it.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.Toast;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.controller.EaseUI;

import java.io.File;

public class EaseChatRowVoice {
    private static MediaPlayer player;
    private static EMMessage playing;
    private final Context context;
    private final EMMessage message;

    /**
     * This stub keeps only the context and the message and ignores position, adapter and
     * conversation; it is also no view, unlike EaseUI's chat rows, which are layouts that the
     * message list shows as its items.
     */
    public EaseChatRowVoice(Context context, EMMessage message, int position, EaseMessageAdapter adapter, EMConversation conversation) {
        this.context = context;
        this.message = message;
    }

    public void onBubbleClick() {
        boolean same = playing == message;
        stop();
        if (same) {
            return;
        }
        String path = ((EMFileMessageBody) message.getBody()).getLocalUrl();
        if (!new File(path).exists()) {
            Toast.makeText(context, "语音文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        player = new MediaPlayer();
        player.setAudioStreamType(EaseUI.getInstance().getSettingsProvider().isSpeakerOpened()
                ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_VOICE_CALL);
        try {
            player.setDataSource(path);
            player.prepare();
            player.setOnCompletionListener(mp -> stop());
            player.start();
            playing = message;
        } catch (Exception e) {
            stop();
        }
    }

    private static void stop() {
        if (player != null) {
            player.release();
        }
        player = null;
        playing = null;
    }
}
