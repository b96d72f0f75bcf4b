/*
 * Declares the contract between the seek screen's presenter and its view. The presenter accepts
 * requests for merchandise, seller lists, shelves, stories and carousel images, plus story
 * publishing and media uploads. The view exposes callbacks that receive the matching response
 * entities.
 */
package com.pritefen.ui.seek;

import com.pritefen.protocol.entity.resp.RespCarouselEntity;
import com.pritefen.protocol.entity.resp.RespCreatestoryEntity;
import com.pritefen.protocol.entity.resp.RespMerchlistEntity;
import com.pritefen.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.protocol.entity.resp.RespSellerMerchandiseEntity;
import com.pritefen.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;
import com.pritefen.ui.video.bean.Video;

import java.util.List;

public class SeekContract {

    public interface Presenter extends BasePresenter {
        //获取买手NewList
        void loadMerchandise(boolean isRefresh, String sellerId);

        //获取买手list
        void loadSellerLists(boolean isRefresh);

        //发布买手货架
        void loadmerchlist(boolean isRefresh);

        //获取买手故事List
        void loadSellerStory(boolean isRefresh, String sellerId, String pos);

        //获取首页轮播图
        void loadSellerCarousel(boolean isRefresh);

        //发布买手故事
        void createstory(String content, String title, String sellerId, List<String> originPics, String videoUrl);

        //上传图片
        void uploadPictures(List<String> originPics);

        /**
         * Takes a whole Video object, where uploadPictures takes a list of path strings.
         */
        void uploadVideo(Video video);
    }

    /**
     * Each callback receives a response entity or its nested bean. Several also take a success
     * flag, so a callback can report failure as well as data. The isRefresh flag lets the view
     * tell what kind of load a result answers.
     */
    public interface View extends BaseView<Presenter> {

        //获取买手theNew信息
        void completeMerchandise(boolean successOrNot, boolean isRefresh, RespSellerMerchandiseEntity.SellerMerchandiseEntity merchandiseBean);

        //获取买手list信息
        void completeSellerLists(boolean isRefresh, RespSellerListsEntity listsEntity);

        //查询买手列表
        void completeMerchlist(boolean succ, RespMerchlistEntity respMerchlistEntity);

        //获取买手故事数据
        void completeSellerStory(boolean isRefresh, boolean successOrNot, RespSellerStoryEntity.ResSellerStory response);

        //首页轮播图
        void completeCarousel(boolean isRefresh, RespCarouselEntity.CarouselEntity carouselEntity);

        //发布买手故事
        void completeCreatestory(RespCreatestoryEntity respCreatestoryEntity);

    }

}
