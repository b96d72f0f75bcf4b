/*
 * Carries one flag that tells whether the home countdown has finished.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class HomeCountDownMsg extends EventHub.UI.Msg {
    public boolean countDownFinish;

    public HomeCountDownMsg(boolean countDownFinish) {
        this.countDownFinish = countDownFinish;
    }
}
