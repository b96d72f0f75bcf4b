/*
 * Carries a merchandise type id and a status string, both set by the constructor. It also offers a
 * static helper that scans a list of ShoppingCartOrderEntity.ShoppingCarMerchEntity items, keeps
 * only the Merchtype ones, and joins their merchtypeid values with commas into a single string.
 */
package com.pritefen.protocol.entity.reqeust;

import com.pritefen.protocol.entity.ShoppingCartOrderEntity;

import java.util.List;

//购物车商品选中
public class ReqShoppingCartSelectEntity  extends BaseRequestEntity{

  public String merchtypeid;
  public String status;

    public ReqShoppingCartSelectEntity(String merchtypeid,String status) {
        this.merchtypeid = merchtypeid;
        this.status = status;
    }


/**
 * 返回以逗号分隔的 merchtypeid 字符串
 */
public static String builderIDs(List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> list) {
    StringBuilder sb = new StringBuilder();
    // A null list yields the empty string rather than an exception.
    if(list == null){
        return sb.toString();
    }

    // This flag tracks whether any id has been written yet, not the loop index, so skipped entries
    // before the first Merchtype never leave a leading comma.
    boolean first = true;
    for (int i = 0; i < list.size(); i++) {
        ShoppingCartOrderEntity.ShoppingCarMerchEntity entity = list.get(i);
        // Entries of other ShoppingCarMerchEntity types are skipped, so an empty list or a list
        // with no Merchtype entries returns "".
        if(entity instanceof ShoppingCartOrderEntity.Merchtype){
            ShoppingCartOrderEntity.Merchtype merchtype = (ShoppingCartOrderEntity.Merchtype) entity;
            // Commas go only between Merchtype entries, so three Merchtype ids 7, 8 and 9 give
            // "7,8,9".
            if(first){
                sb.append(merchtype.merchtypeid);
            }else{
                sb.append(",").append(merchtype.merchtypeid);
            }
            first = false;
        }
    }

    return sb.toString();
}

}
