package com.pritefen.engine;

import com.pritefen.common.logger.Logger;

/**
 * Chat (Hyphenate) session of the logged-in user.
 */
public class ChatEngine {
    private static final String TAG = "ChatEngine";
    private volatile static ChatEngine mInstante;

    private ChatEngine() {
    }

    public static ChatEngine getInstante() {
        if (mInstante == null) {
            synchronized (ChatEngine.class) {
                if (mInstante == null) {
                    mInstante = new ChatEngine();
                }
            }
        }
        return mInstante;
    }

    /**
     * Called on account logout. This build signs in to no chat server (chat rooms are entered
     * through the app's own chatroom calls), so there is no chat session to end; only the event
     * is logged.
     */
    public void logout() {
        Logger.e(TAG, "logout");
    }
}
