package com.pritefen.ui.discount;

import com.pritefen.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.protocol.entity.resp.RespGiftCardExChangeEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

public class DiscountContract {

  public interface View extends BaseView<Presenter> {
    /* 完成成功获取可用优惠码数据之后的动作
    * @param isRefresh 是否是刷新数据进行的页面状态判断
    * @param isSuccess 数据获取是否成功
    * @param validDiscount 优惠码实体类*/
    void completeValidDiscountInfo(boolean isRefresh, boolean isSuccess, boolean hasNextPage, RespDiscountInfoEntity.DiscountInfo validDiscount);

    /**
     * 完成成功获取不可用优惠码数据之后的动作
     *
     * @param isSuccess       数据获取是否成功
     * @param isRefresh       是否是刷新数据进行的页面状态判断
     * @param invalidDiscount 优惠码实体类
     */
    void completeInvalidDiscountInfo(boolean isRefresh, boolean isSuccess, boolean hasNextPage, RespDiscountInfoEntity.DiscountInfo invalidDiscount);

    /**
     * 完成绑定优惠码之后的动作
     *
     * @param isSuccess       绑定是否成功
     * @param giftCardExchange 优惠码实体类
     */
    void completeBidingDiscountCode(boolean isSuccess, RespGiftCardExChangeEntity.GiftCardExchange giftCardExchange, String msg);
  }

  public interface Presenter extends BasePresenter {

    //加载可用优惠码信息
    void loadValidDiscountInfo(boolean isRefresh, int pageNo, int pageCount);

    //加载不可用优惠码信息
    void loadInvalidDiscountInfo(boolean isRefresh, int pageNo, int pageCount);

    /*
     * 向服务器提交绑定优惠码
     * @param discountCode 优惠码号码
     */
    void submitBidingDiscountCode(String discountCode);
  }
}
