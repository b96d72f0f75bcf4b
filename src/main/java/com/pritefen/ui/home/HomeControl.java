/*
 * Builds the home page list from three parts that arrive separately: upper floors, lower floors
 * and a promotion block. Each part replaces its own stored slot and then calls completeLoad.
 * completeLoad joins upper floors, then the promotion if present, then lower floors into one list
 * and passes it to the registered callback. Two flags record whether each floor request has
 * finished. resetFloorload clears them, setLoadSttus sets one by request type, and isFloorLoad is
 * true only when both are set.
 */
package com.pritefen.ui.home;

import com.pritefen.protocol.entity.HomePromotionTitleBean;
import com.pritefen.protocol.entity.resp.HomeBean;
import com.pritefen.protocol.entity.resp.HomeFloorBean;
import com.pritefen.protocol.entity.resp.HomeHeadBean;
import com.pritefen.protocol.entity.resp.HomePromotionBean;
import com.pritefen.protocol.entity.resp.ResFloorEntity;
import com.pritefen.protocol.entity.resp.RespPromotionEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeControl {
    /**
     * These values are the server's floor types. getsujectType turns them into list item types 6
     * to 12, and dealSubjectData checks types 6 and 7 directly.
     */
    public static final int CONTENT_SINGLE = 1;
    public static final int CONTENT_TWO = 2;
    public static final int CONTENT_THREE = 3;
    public static final int CONTENT_LEFT = 4;
    public static final int CONTENT_RIGHT = 5;
    public static final int CONTENT_ONEWITHMORE = 6;
    public static final int CONTENT_ONE_PRODUCT = 7;
    private CompleteLoadCallBack completeLoadCallBack;
    private List<HomeFloorBean> homeAbove = new ArrayList<>();
    private List<HomeFloorBean> homeBelow = new ArrayList<>();
    private HomePromotionBean homePromotionBean = null;
    public boolean isAnoveFinsh,isBelowFinsh,isPromotionFinsh;

    public void setCompleteLoadCallBack(CompleteLoadCallBack completeLoadCallBack) {
        this.completeLoadCallBack = completeLoadCallBack;
    }
    public void resetFloorload(){
        isAnoveFinsh = false;
        isBelowFinsh = false;
    }

    public boolean isFloorLoad(){
        return  isAnoveFinsh && isBelowFinsh;
    }
    // 1: upper floors loaded, 2: lower floors loaded
    public void setLoadSttus(int requestType){
        if(requestType == 1)
            isAnoveFinsh = true;
        else if(requestType == 2)
            isBelowFinsh = true;
    }

    /**
     * Turns one server floor response into HomeFloorBean entries for either the upper slot or the
     * lower slot.
     */
    public void dealSubjectData(List<ResFloorEntity.FloorRspList> homeBean,boolean isAbove) {
        if(homeBean != null && homeBean.size() != 0) {
            List<HomeFloorBean> floorBeanList = new ArrayList<>();
            for (int i = 0; i < homeBean.size(); i++) {
                ResFloorEntity.FloorRspList floorRspList = homeBean.get(i);
                int sujectType = floorRspList.type;
                HomeFloorBean homeFloorBean = new HomeFloorBean();
                // Only floor types 6 and 7 copy the background image and header; other types leave
                // them unset.
                if (floorRspList.type == CONTENT_ONEWITHMORE || floorRspList.type == CONTENT_ONE_PRODUCT){
                    homeFloorBean.bgimg = floorRspList.bgimg;
                    homeFloorBean.header = floorRspList.header;
                }
                homeFloorBean.floorEntityList = floorRspList.floorRspList;
                // Marks every header entry with the slot it came from. A null or empty list is
                // left alone.
                setFloorStatus(homeFloorBean.floorEntityList,isAbove);
                // Converts the server type to a list item type, for example server type 3 becomes
                // item type 8.
                homeFloorBean.setItemType(getsujectType(sujectType));
                floorBeanList.add(homeFloorBean);
            }
            //当为上楼层时候，先清空数据
            if(isAbove){
                homeAbove.clear();
                homeAbove = floorBeanList;
            }else {
                homeBelow.clear();
                homeBelow = floorBeanList;
            }
            //只要其中一个有数据就会回调,楼层内部也是分两次加载
            completeLoad();
        }else{
            // A null or empty response empties the slot and still calls completeLoad, so the
            // callback sees those floors removed.
            if(isAbove){
                homeAbove.clear();
            }else {
                homeBelow.clear();
            }
            completeLoad();
        }
    }

    /**
     * The promotion slot is filled only when the header lists for tomorrow, today and yesterday
     * are not all null or empty. If the data is null, lacks a header or body, or has all three
     * lists empty, the slot is cleared. In that case completeLoad runs only if a promotion was
     * stored before.
     */
    public void promotion(RespPromotionEntity.DataBean dataBean) {
        if(dataBean == null){
            if (homePromotionBean != null) {
                homePromotionBean = null;
                completeLoad();
            }
            return ;
        }
        //合法性检查
        if(dataBean.header == null || dataBean.body == null){
            if (homePromotionBean != null) {
                homePromotionBean = null;
                completeLoad();
            }
            return ;
        }
        if(isEmpty(dataBean.header.tomorrow) && isEmpty(dataBean.header.today) && isEmpty(dataBean.header.yesterday)) {
            if (homePromotionBean != null) {
                homePromotionBean = null;
                completeLoad();
            }
        }else if((!isEmpty(dataBean.header.tomorrow) || !isEmpty(dataBean.header.today) || !isEmpty(dataBean.header.yesterday)) ) {
            homePromotionBean = new HomePromotionBean();
            homePromotionBean.data = dataBean;
            completeLoad();
        }
    }

    public void setFloorStatus(List<HomeHeadBean> homeHeadBeans,boolean isAbove){
        if(homeHeadBeans == null || homeHeadBeans.size() == 0)
            return;
        for(HomeHeadBean homeHeadBean : homeHeadBeans){
            homeHeadBean.isAbove = isAbove;
        }
    }

    private boolean isEmpty(List<HomePromotionTitleBean> promotionTitleBeans){
        return promotionTitleBeans==null || promotionTitleBeans.size()==0;
    }

    public interface CompleteLoadCallBack {
        void completeLoad(List<HomeBean> homeBeenList);
    }

    /**
     * A new list is built on every call, in the order upper floors, promotion, lower floors. With
     * no callback set, the list is built and then dropped.
     */
    public void completeLoad() {
        List<HomeBean> list = new ArrayList<>();
        list.addAll(homeAbove);
        if (homePromotionBean != null) {
            list.add(homePromotionBean);
        }
        list.addAll(homeBelow);
        if (completeLoadCallBack != null) {
            completeLoadCallBack.completeLoad(list);
        }
    }

    // Maps the server floor type to the list item type
    public int getsujectType(int type) {
        // Server types outside 1 to 7 fall back to CONTENT_ONEWITHMORE, which is 6, the same item
        // type as server type 1. For example, type 9 gives 6.
        int type_custom = CONTENT_ONEWITHMORE;
        switch (type) {
            case 1:
                type_custom = 6;
                break;
            case 2:
                type_custom = 7;
                break;
            case 3:
                type_custom = 8;
                break;
            case 4:
                type_custom = 9;
                break;
            case 5:
                type_custom = 10;
                break;
            case 6:
                type_custom = 11;
                break;
            case 7:
                type_custom = 12;
                break;
        }
        return type_custom;
    }
}
