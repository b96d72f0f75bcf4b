/*
 * Holds PressInfo entries keyed by string, a count, and a flag that tells the two modes apart.
 */
package com.pritefen.protocol.entity;

import com.pritefen.ui.dialog.pressinfo.PressInfo;

import java.util.HashMap;

public class PressEntity {

    //抢购信息
    public HashMap<String, PressInfo> pressInfo;
    //抢购、团购数目
    public int num;
    public boolean press;//true:抢购， false:团购

    /**
     * Copies the source's map into a new HashMap, so adding or removing keys on the copy leaves
     * the source map unchanged, though both share the same PressInfo objects. A null source or a
     * null source map throws NullPointerException.
     */
    public static PressEntity builder(PressEntity pressInfo) {
        PressEntity pressEntity = new PressEntity();
        pressEntity.pressInfo = new HashMap<>(pressInfo.pressInfo);
        pressEntity.num = pressInfo.num;
        pressEntity.press = pressInfo.press;
        return pressEntity;
    }
}
