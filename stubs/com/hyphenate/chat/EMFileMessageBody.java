// Stand-in for Hyphenate IM SDK com.hyphenate.chat.EMFileMessageBody: an attachment (a voice clip, and
// the base of image/video). The chat server is this machine, so the remote URL is the file's own
// file:// URL.
package com.hyphenate.chat;

import android.net.Uri;

import java.io.File;

public class EMFileMessageBody extends EMMessageBody {
    private final String localUrl;

    public EMFileMessageBody(File localFile) {
        localUrl = localFile.getAbsolutePath();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return Uri.fromFile(new File(localUrl)).toString();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ":" + localUrl;
    }
}
