/*
 * Carries a MainActivity.MainMenu value. The constructor stores its type argument in the mainMenu
 * field.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;
import com.pritefen.ui.MainActivity;

public class BottomMainMsg extends EventHub.UI.Msg{
    public MainActivity.MainMenu mainMenu;

    public BottomMainMsg(MainActivity.MainMenu type) {
        this.mainMenu = type;
    }
}
