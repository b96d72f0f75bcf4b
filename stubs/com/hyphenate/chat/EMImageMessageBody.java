// Stand-in for Hyphenate IM SDK com.hyphenate.chat.EMImageMessageBody: image attachment of a message.
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {
    public EMImageMessageBody(File localFile) {
        super(localFile);
    }
}
