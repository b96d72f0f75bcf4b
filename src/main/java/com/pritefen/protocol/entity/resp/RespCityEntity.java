/*
 * Turns the city response into CityEntity lists. builderHot maps hot cities one to one; builderAll
 * walks all_city, a map from a group key to a map of city id to name, sorting group keys as text
 * and city ids as numbers, and tags each city with its group key. The two sort helpers reorder the
 * list they are given in place.
 */
package com.pritefen.protocol.entity.resp;

import com.pritefen.protocol.entity.CityEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RespCityEntity extends BaseResp {

    public Entity data;

    /**
     * hots must be non-null; type is dropped and the third CityEntity argument is always "".
     */
    public static List<CityEntity> builderHot(List<CityHot> hots) {
        List<CityEntity> list = new ArrayList<>();
        for (CityHot hot : hots) {
            list.add(new CityEntity(hot.id, hot.name, ""));
        }
        return list;
    }

    /**
     * 获取可全局排序的 City列表
     * @param cityMaps
     * @return
     */
    public static List<CityEntity> builderAll(HashMap<String, HashMap<String, String>> cityMaps) {
        List<CityEntity> list = new ArrayList<>();
        // Entry sets are copied into lists because HashMap iteration has no defined order; only
        // the copies are sorted.
        List<Map.Entry<String, HashMap<String, String>>> infos = new ArrayList<>(cityMaps.entrySet());
        // Group keys compare as strings, so "10" sorts before "9".
        builderSort(infos);
        for (Map.Entry<String, HashMap<String, String>> info : infos) {
            HashMap<String, String> citys = info.getValue();
            List<Map.Entry<String, String>> citysList = new ArrayList<>(citys.entrySet());
            builderIDSort(citysList);
            for (Map.Entry<String, String> cit : citysList) {
                list.add(new CityEntity(cit.getKey(), cit.getValue(), info.getKey()));
            }
        }
        return list;
    }

    /**
     * 在一个省市中排序
     * @param citysList
     */
    public static void builderIDSort(List<Map.Entry<String, String>> citysList) {
        Collections.sort(citysList, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> lhs, Map.Entry<String, String> rhs) {
                // Keys must be integer text: "9" sorts before "10", and a non-numeric key throws
                // NumberFormatException, which builderAll does not catch.
                return Integer.valueOf(lhs.getKey()).compareTo(Integer.valueOf(rhs.getKey()));
            }
        });
    }

    /**
     * 全局排序
     * @param infos
     */
    public static void builderSort(List<Map.Entry<String, HashMap<String, String>>> infos) {
        Collections.sort(infos, new Comparator<Map.Entry<String, HashMap<String, String>>>() {
            @Override
            public int compare(Map.Entry<String, HashMap<String, String>> lhs, Map.Entry<String, HashMap<String, String>> rhs) {
                return lhs.getKey().toString().compareTo(rhs.getKey());
            }
        });
    }

    public class CityHot {
        //            id : 857,
        //        name : 安阳,
        //        type : city
        public String id;
        public String name;
        public String type;
    }

    public class Entity {
        public List<CityHot> hot_city;
        /**
         * The outer key becomes CityEntity's third argument; the inner map goes from city id to
         * name.
         */
        public HashMap<String, HashMap<String, String>> all_city;
        public HashMap<String, String> municipalities;
    }

    public class CityKey {
        public String key;
        public String value;
    }
}
