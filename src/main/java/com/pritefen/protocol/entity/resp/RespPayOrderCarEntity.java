/*
 * Holds WeChat payment parameters, an order id and a list of per-item messages, and can build
 * itself from a JSON string with org.json. builder reads code and msg from the top level, then
 * copies each string field of the data object by key. Only when merchs is present and not null
 * does it turn each array element into a Merchs. Both nested types are static, so builder creates
 * them directly.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RespPayOrderCarEntity extends BaseResp {
    public Entity data;

    public static class Entity {
        public String toWeixin;/*      是否为公众号支付 （0非 1是）*/
        public String appId;/*      公众号id*/
        public String partnerId;/*  微信支付商户号*/
        public String prepayId;/*    支付凭证*/
        public String extended;/*  公众号支付相关参数（测试使用）*/
        public String nonceStr;/*    随机数*/
        public String timeStamp;/*   时间戳，自1970年以来的秒数*/
        public String sign;/*        签名*/
        public String orderId;
        public List<Merchs> merchs;

    }

    public static class Merchs implements Serializable {
        public String merchtypeId;
        public String msg;
    }

    public static RespPayOrderCarEntity builder(String json) {
        RespPayOrderCarEntity respPayOrderCarEntity = new RespPayOrderCarEntity();
        try {
            JSONObject objectEntity = new JSONObject(json);
            // optInt and optString return 0 and an empty string for missing keys, so absent fields
            // never become null here.
            respPayOrderCarEntity.code = objectEntity.optInt("code");
            respPayOrderCarEntity.msg = objectEntity.optString("msg");

            JSONObject jsonData = objectEntity.optJSONObject("data");
            Entity entity = new Entity();

            // data is attached before it is filled, so if parsing stops partway the returned
            // object still holds an Entity with the fields read so far.
            respPayOrderCarEntity.data = entity;
            entity.toWeixin = jsonData.optString("toWeixin");
            entity.appId = jsonData.optString("appId");
            entity.partnerId = jsonData.optString("partnerId");
            entity.prepayId = jsonData.optString("prepayId");
            entity.extended = jsonData.optString("extended");
            entity.nonceStr = jsonData.optString("nonceStr");
            entity.timeStamp = jsonData.optString("timeStamp");
            entity.sign = jsonData.optString("sign");
            entity.orderId = jsonData.optString("orderId");

            // isNull is true both for a missing key and for JSON null; in either case merchs stays
            // null rather than becoming an empty list.
            if(!jsonData.isNull("merchs")){
                JSONArray jsonArray = jsonData.optJSONArray("merchs");
                List<Merchs> merchs = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Merchs merchs2 = new Merchs();
                    // getJSONObject throws JSONException when an element is not an object. Because
                    // the list is assigned only after the loop, merchs then stays null.
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    // The JSON key is merchTypeId while the field is merchtypeId; keep this
                    // mapping in step if either name changes.
                    merchs2.merchtypeId = jsonObject2.optString("merchTypeId");
                    merchs2.msg = jsonObject2.optString("msg");
                    merchs.add(merchs2);
                }
                entity.merchs = merchs;
            }

        } catch (JSONException e) {
            // Parse errors are only printed. If the input itself is not valid JSON, the returned
            // object keeps only its defaults and no data.
            e.printStackTrace();
        }
        return respPayOrderCarEntity;
    }
}
