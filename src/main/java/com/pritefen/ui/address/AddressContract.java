package com.pritefen.ui.address;

import com.pritefen.protocol.entity.reqeust.ReqAddAddressEntity;
import com.pritefen.protocol.entity.reqeust.ReqEditAddressEntity;
import com.pritefen.protocol.entity.resp.RespAddAddressEntity;
import com.pritefen.protocol.entity.resp.RespAddressCategoryEntity;
import com.pritefen.protocol.entity.resp.RespAddressDetailEntity;
import com.pritefen.protocol.entity.resp.RespAddressListEntity;
import com.pritefen.protocol.entity.resp.RespDefaultAddressEntity;
import com.pritefen.protocol.entity.resp.RespDeleteAddressEntity;
import com.pritefen.protocol.entity.resp.RespEditAddressEntity;
import com.pritefen.protocol.entity.resp.RespGetAddressShoppingEntity;
import com.pritefen.protocol.entity.resp.RespGetAddressShoppingListEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

/**
 * Description: 地址模块的契约类
 */
public class AddressContract {
    /**
     * 地址列表的P层接口
     */
    public interface Presenter extends BasePresenter {
        /**
         * 加载地址列表
         *
         * @param hasData 是否加载更多
         */
        void loadAddress(boolean hasData);

        /**
         * 删除地址
         *
         * @param addressId 地址ID
         */
        void deleteAddress(String addressId);

        /**
         * 添加地址
         *
         * @param entity 地址详细内容实体
         */
        void addAddress(ReqAddAddressEntity entity);

        /**
         * 编辑地址
         *
         * @param entity 地址详细内容实体
         */
        void editAddress(ReqEditAddressEntity entity);

        /**
         * 根据addressId获取地址信息
         *
         * @param id 地址ID
         */
        void detailAddress(String id);

        /**
         * 设置默认的地址
         *
         * @param id 地址ID
         */
        void setDefualtAddress(String id);

        /**
         * 获取地址分类
         *
         * @param categoryId 分类id
         */
        void addressCategory(String categoryId);

        /**
         * 获取预览商品详情好的地址列表
         *
         * @param shoppingId 结算单号
         */
        void listShoppingAddress(String shoppingId);

        /**
         * 获取预览商品详情好的选中地址信息
         *
         * @param addressId 地址信息
         */
        void getShoppingAddress(String addressId);
    }

    /**
     * 地址列表的页面接口
     */
    public interface View extends BaseView<Presenter> {
        /**
         * 地址列表数据填充
         *
         * @param hasData 是否更多
         * @param isLoad  是否还有更多数据
         * @param list    地址列表
         */
        void completeLoadAddress(boolean hasData, boolean isLoad, RespAddressListEntity list);

        /**
         * 添加地址完成回调
         *
         * @param entity 添加地址后的反馈数据
         */
        void completeAddAddress(RespAddAddressEntity entity);

        /**
         * 删除地址完成回调
         *
         * @param entity 删除地址后的反馈数据
         */
        void completeDelete(RespDeleteAddressEntity entity);

        /**
         * 编辑地址完成回调
         *
         * @param entity 编辑地址后的反馈数据
         */
        void completeEditAddress(RespEditAddressEntity entity);

        /**
         * 设置默认地址完成回调
         *
         * @param entity 设置默认地址后的反馈数据
         */
        void completeSetDefualt(RespDefaultAddressEntity entity);

        /**
         * 获取地址分类
         *
         * @param entity 分类实体
         */
        void completeAddressCategory(RespAddressCategoryEntity entity);

        /**
         * 获取预览商品详情好的地址列表
         *
         * @param entity 地址列表（订单相关）
         */
        void completeAddressListShopping(RespGetAddressShoppingListEntity entity);

        /**
         * 获取预览商品详情好的选中地址信息
         *
         * @param entity 地址信息
         */
        void completeAddressShopping(RespGetAddressShoppingEntity entity);

        /**
         * 根据地址ID获取地址信息
         */

        void completeAddressDetail(RespAddressDetailEntity entity);
    }
}
