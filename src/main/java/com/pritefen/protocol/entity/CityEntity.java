/*
 * Immutable city record except for isPreLocation: id, name and pinyin are set once in the
 * constructor and only read afterwards, while the public flag can change at any time.
 */
package com.pritefen.protocol.entity;

import java.io.Serializable;

/**
 * 城市: id, 名称, 拼音 (各音节首字母大写, 如 HangZhou; 分组取其首字母)
 */
public class CityEntity implements Serializable {
    private String id;
    private String name;
    private String pinyin;
    /**是否为预定位 (尚未完成精确定位)*/
    public boolean isPreLocation;

    public CityEntity(String id, String name, String pinyin) {
        this.id = id;
        this.name = name;
        this.pinyin = pinyin;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }
}
