/*
 * Wraps a count and a list of Material items, reusing the item type declared in
 * RespMaterialListEntity.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

// 素材列表-官方最新
public class RespMaterialOfficialEntity extends BaseResp {

    public Entity data;

    public class Entity{
        public int count;
        public List<RespMaterialListEntity.Material> mlist;
    }
}
