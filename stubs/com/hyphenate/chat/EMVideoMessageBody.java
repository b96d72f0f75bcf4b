// Stand-in for Hyphenate IM SDK com.hyphenate.chat.EMVideoMessageBody: video attachment of a message.
package com.hyphenate.chat;

import java.io.File;

public class EMVideoMessageBody extends EMFileMessageBody {
    public EMVideoMessageBody(File localFile) {
        super(localFile);
    }
}
