/*
 * Pairs the product page's presenter requests with the view callbacks that take their results.
 */
package com.pritefen.ui.product;

import com.pritefen.protocol.entity.RespProductDetailEntity;
import com.pritefen.protocol.entity.resp.RespPCDEntity;
import com.pritefen.protocol.entity.resp.RespProductDetailPageEntity;
import com.pritefen.protocol.entity.resp.RespProductShareEntity;
import com.pritefen.protocol.entity.resp.RespSellerStoryMaterialEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

import java.util.List;

public class ProductContract {
    /**
     * Presenter requests. The two paged loads take a refresh flag, and their View callbacks take a
     * matching isRefresh or refresh flag plus hasMore.
     */
    public interface Presenter extends BasePresenter {
        //获取物品详情
        void loadProductDetailInfo(String productId);
        //获取物品详情文本
        void loadProductDetailUrl(String productId);
        //获取关于物品
        void loadProductMeaterial(boolean refresh,String productUrl);
        //物品评论分享
        void loadProductShare(boolean refresh,String productId);
        //保存分享图片
        void saveShareImage(List<String> list);
        //获取拼团详情 创建拼团
        void editgroupon(String productId,String tag);
        //获取地址数据
        void loadDeliverRegion(String parentId);
    }
    /**
     * View side, typed to Presenter through BaseView. Note the groupon ids differ in type:
     * completeEditgroupon takes a String, while completeCreategroupon takes an int together with
     * the merchandise id and a copy URL.
     */
    public interface View extends BaseView<Presenter> {
        //获取物品详情内容
        void completeloadProductDetailInfo(RespProductDetailEntity entity);
        //获取详情url
        void loadProductDetailUrl(RespProductDetailPageEntity entity);
        //获取关于物品
        void completeLoadProductMaterial(boolean isRefresh, boolean hasMore, RespSellerStoryMaterialEntity.ResSellerStory product);
        //物品评论分享
        void completeProductShare(boolean refresh, boolean hasMore, RespProductShareEntity.RespProductShare product);
        //拼团反馈
        void completeEditgroupon(String grouponId);
        //创建拼团
        void completeCreategroupon(int grouponId,String merchandiseId,String copyUrl);
        //分享图片
        void completeSaveShareImage();
        //获取配送地址
        void completeDeliverRegion(RespPCDEntity entity);
    }
}
