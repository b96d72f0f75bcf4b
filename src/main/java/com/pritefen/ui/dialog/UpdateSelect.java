/*
 * Callback handing implementers a String-keyed HashMap of PressInfo values.
 */
package com.pritefen.ui.dialog;

import com.pritefen.ui.dialog.pressinfo.PressInfo;

import java.util.HashMap;

public interface UpdateSelect {
    void update(HashMap<String, PressInfo> pressInfos);
}
