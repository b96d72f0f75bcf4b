/*
 * Pages seller story material: rows of RespSellerStoryEntity.SellerStoryEntity, a total, and a
 * Presentation from RespCarouselEntity.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

public class RespSellerStoryMaterialEntity extends BaseResp {

    public class ResSellerStory{
        public List<RespSellerStoryEntity.SellerStoryEntity> data;
        public int total;
        public RespCarouselEntity.Presentation presentation;

    }

    public ResSellerStory data;
    
}
