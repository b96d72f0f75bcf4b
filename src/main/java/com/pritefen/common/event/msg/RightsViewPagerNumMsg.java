/*
 * Event message carrying a current pager index as an int, stored unchanged.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * PackageName ：com.pritefen.common.event.msg
 */
public class RightsViewPagerNumMsg extends EventHub.UI.Msg {
    public int curPager;

    public RightsViewPagerNumMsg(int curPager){
        this.curPager = curPager;
    }
}
