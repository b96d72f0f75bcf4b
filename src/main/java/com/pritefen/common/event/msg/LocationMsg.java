/*
 * Event message carrying a city; the constructor keeps its own CityEntity built from the given
 * entity's id, name and pinyin.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;
import com.pritefen.protocol.entity.CityEntity;

public class LocationMsg extends EventHub.UI.Msg {
    public CityEntity cityEntity;

    public LocationMsg(CityEntity cityEntity) {
        // A null cityEntity throws NullPointerException here, because getId() is called on it.
        this.cityEntity = new CityEntity(cityEntity.getId(),cityEntity.getName(),cityEntity.getPinyin());
    }
}
