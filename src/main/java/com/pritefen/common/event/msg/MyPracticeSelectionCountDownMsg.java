/*
 * Event message with one flag for whether a countdown has finished, set once by the constructor.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * PackageName ：com.pritefen.common.event.msg
 */
public class MyPracticeSelectionCountDownMsg extends EventHub.UI.Msg{
    public boolean countDownFinish;

    public MyPracticeSelectionCountDownMsg(boolean countDownFinish){
        this.countDownFinish = countDownFinish;
    }
}
