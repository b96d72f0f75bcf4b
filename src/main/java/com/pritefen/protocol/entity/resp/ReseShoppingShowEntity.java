package com.pritefen.protocol.entity.resp;

import com.pritefen.common.logger.Logger;
import com.pritefen.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.utils.GsonUtils;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 购物车列表
 */
public class ReseShoppingShowEntity extends BaseResp implements Serializable {
    public Entity data;

    /**
     * Parses the cart list by hand. An empty promote comes as an array ([]) instead of an object,
     * so it is dropped before the rest of data goes through Gson. Never returns null; on a parse
     * error the exception is logged and the partly filled entity is returned.
     */
    public static ReseShoppingShowEntity parser(String json) {
        ReseShoppingShowEntity entity = new ReseShoppingShowEntity();
        try {
            JSONObject obj = new JSONObject(json);
            entity.code = obj.optInt("code");
            entity.msg = obj.optString("msg");
            JSONObject objData = obj.optJSONObject("data");
            if (objData != null) {
                if (objData.optJSONObject("promote") == null) {
                    objData.remove("promote");
                }
                entity.data = GsonUtils.fromJson(Entity.class, objData.toString());
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
        return entity;
    }

    public static class Entity implements Serializable {
        /**有效商品*/
        public List<ShowEntity> y;
        /**有效但部分规格失效的商品*/
        public List<ShowEntity> yn;
        /**失效商品*/
        public List<ShowEntity> n;
        /**促销活动, key 为 promote_id*/
        public HashMap<String, ShoppingCartOrderEntity.Promote> promote;
    }

    public static class ShowEntity implements Serializable {
        public String merchandiseid;
        public String promote_id;
        public String title;
        public String abbreviation;
        public String ispromotion;
        public String coverimage;
        public String squarecoverimage;
        public int grouponid;
        public String coupontagid;
        public String tagid;
        public String brokerage;
        public boolean crossborder;
        public String onsale;
        public String deleted;
        public String saleitem;
        public int soldout;
        public int expressfee;
        public List<String> expresspath;
        public List<ShoppingCartOrderEntity.Merchtype> merchtype_list;
    }
}
