// Stand-in for Hyphenate IM SDK com.hyphenate.chat.EMMessageBody: the content of a chat message.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
