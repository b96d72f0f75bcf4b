// Stand-in for EaseUI com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider: what a chat
// fragment may return to add its own rows. The app returns none, and the stand-in adapter draws
// every message itself, so nothing is asked of it.
package com.hyphenate.easeui.widget.chatrow;

public interface EaseCustomChatRowProvider {
}
