package com.pritefen.ui.product.third;

import com.pritefen.protocol.entity.resp.RespDeliveryIntro;
import com.pritefen.protocol.entity.resp.RespPCDEntity;
import com.pritefen.protocol.entity.resp.RespProductDetailBasicEntity;
import com.pritefen.protocol.entity.resp.RespProductDetailMaterialEntity;
import com.pritefen.protocol.entity.resp.RespProductDetailsComments;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.protocol.entity.resp.RespSelectorOrderDetailsEntity;
import com.pritefen.protocol.entity.resp.RespSelectorOrderNumEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

/**
 * Description: 商品详情 View
 */
public class ProductDetailContract {
    /**
     * These are the callbacks the presenter invokes from its request listeners. The isRefresh
     * argument receives the presenter's isLoadMore flag, so true means the data is page 1.
     * completeProductDetailMaterialIfo can be called with a response whose code is not COMPLETE or
     * whose data is null, and showErrorView follows in that case.
     */
    public interface View extends BaseView<Presenter> {

        /**
         * 完成加载商品基础数据
         *
         * @param respEntity
         */
        void completeProductDetailBasicInfo(RespProductDetailBasicEntity respEntity);

        /**
         * 完成加载商品详情中介绍数据
         *
         * @param respEntity
         */
        void completeProductDetailMaterialIfo(RespProductDetailMaterialEntity respEntity);

        /**
         * 完成加载商品详情评论信息
         *
         * @param respEntity
         */
        void completeProductDetailCommmentsInfo(RespProductDetailsComments respEntity);

        /**
         * 完成加载商品规格信息
         *
         * @param respEntity
         */
        void completeProductDetailSpecify(RespProductSpecifyType respEntity);

        /**
         * 完成加载产品配送方式
         *
         * @param respEntity
         */
        void completeProductDetailDelivryRegion(RespDeliveryIntro respEntity);

        /**
         * 完成加载配送信息中的地址数据
         *
         * @param resp
         */
        void completeDeliverRegion(RespPCDEntity resp);

        /**
         * 完成加载选项中的评论数据
         *
         * @param isRefresh
         * @param hasMore
         * @param respEntity
         */
        void completeProductDetailCommentsList(boolean isRefresh, boolean hasMore, RespProductDetailsComments respEntity);

        /**
         * 完成加载选项中的商品介绍数据
         *
         * @param isRefresh
         * @param hasMore
         * @param resp
         */
        void completeProductDtailMaterialList(boolean isRefresh, boolean hasMore, RespProductDetailMaterialEntity resp);

        /**
         * 完成加载选项中的帮选数据
         *
         * @param isRefresh
         * @param respEntity
         */
        void completeSelectorOrder(boolean isRefresh, RespSelectorOrderNumEntity.SelctorOrderNumEntity respEntity);

        /**
         * 完成加载帮选订单详情
         *
         * @param isRefresh
         * @param hasMore
         * @param respEntity
         */
        void completeSelectorOrderDetails(boolean isRefresh, boolean hasMore, RespSelectorOrderDetailsEntity.SelectorOrderDetailsEntity respEntity);
    }

    /**
     * For the list loaders, true restarts at page 1 and false fetches the page after the last one
     * requested. The comment, material and order lists each keep their own counter.
     * loadSelectorOrderNum is not paged. detach cancels the requests started here.
     */
    public interface Presenter extends BasePresenter {

        /**
         * 加载详情中基础数据
         *
         * @param isLoad
         * @param productId
         */
        void loadProductDetailBasicInfo(boolean isLoad, String productId);

        /**
         * 加载详情中介绍基础部分数据
         *
         * @param isLoad
         * @param productId
         */
        void loadProductDetailMaterialInfo(boolean isLoad, String productId);

        /**
         * 加载详情中评论基础部分数据
         *
         * @param isLoad
         * @param productId
         */
        void loadProductDetailCommentsInfo(boolean isLoad, String productId);

        /**
         * 加载详情中的规格参数数据(默认数据)
         *
         * @param isLoad
         * @param productId
         * @param skuId
         */
        void loadProductSpecifyType(boolean isLoad, String productId, String skuId);

        /**
         * 加载配送介绍数据
         *
         * @param isLoad
         * @param productId
         */
        void loadDeliveryIntro(boolean isLoad, String productId);

        /**
         * 加载详情中地址数据
         *
         * @param productId
         */
        void loadDeliverRegion(String productId);

        /**
         * 加载评论列表数据
         *
         * @param isLoadMore
         * @param productId
         */
        void loadProductDetailCommentsList(final boolean isLoadMore, String productId);

        /**
         * 加载商品详情介绍数据
         *
         * @param isLoadMore
         * @param productId
         */
        void loadProductDetailMaterialList(final boolean isLoadMore, String productId);

        /**
         * 加载详情中的帮选内容
         *
         * @param isLoadMore
         * @param productId
         */
        void loadSelectorOrderNum(boolean isLoadMore, String productId);

        /**
         * 加载帮选内容订单详情
         *
         * @param isLoadMore
         * @param productId
         */
        void loadSelectorOrderDetails(final boolean isLoadMore, String productId);
    }
}
