package com.pritefen.protocol.entity.resp;

import java.util.List;

/**
 * Holds a selector poster: header and bottom images around a merchandise list. Each list entry has
 * an id, a name, a cover image, and regular and member prices kept as strings.
 */
public class RespInviteSelectorPosterEntity extends BaseResp{

/*{
        "status":0(返回值)	number
        "data":{
        "merchdiseList”:商品列表		{}
        [
        "merchandiseId”:”519199bb050408404cadaf242a30820e”(商品id)
        "abbreviation”:”土豆”(商品名称)
        "coverImage”:(商品图片)
        "minPrice":10(商品实际价格)
        "minVipPrice":8 (商品会员价格)
        ]
        "bottomImage”:( 菜猜底部图片)
        "headerImage”:(菜猜头部图片)
}
}*/

    public class merchandiseEntity{

        public String merchandiseId;
        public String abbreviation;
        public String coverImage;
        public String minPrice;
        public String minVipPrice;
    }

    public class InviteSelectorPoster{
        /**
         * The field name merchdiseList is spelled as the key in the sample, and each entry is a
         * merchandiseEntity.
         */
        public List<merchandiseEntity> merchdiseList;
        public String bottomImage;
        public String headerImage;
    }

    public InviteSelectorPoster data;

}
