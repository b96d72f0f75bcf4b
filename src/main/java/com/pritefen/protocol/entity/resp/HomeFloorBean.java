/*
 * Home list item for one floor: a background image, the floor header, and the floor's HomeHeadBean
 * entries. It inherits the item type, location and column fields from HomeBean.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class HomeFloorBean extends HomeBean implements Serializable{
    /**
     * recomendType : 9
     * floorId : 109
     * header : {"headId":"65","title":"湖南长沙二店","subTitle":"","tag":"专题推荐","sellingPoint":"专题推荐"}
     */

    public String bgimg;
    public ResFloorEntity.HeaderBean header;
    public List<HomeHeadBean> floorEntityList;
}
