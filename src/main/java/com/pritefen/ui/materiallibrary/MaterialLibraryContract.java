package com.pritefen.ui.materiallibrary;

import com.pritefen.protocol.entity.resp.RespMaterialListEntity;
import com.pritefen.protocol.entity.resp.RespMaterialOfficialEntity;
import com.pritefen.protocol.entity.resp.RespMaterialTopicListEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

import java.util.List;

/**
 * 素材库: 素材列表, 官方收藏, 收藏和分享一个素材.
 */
public class MaterialLibraryContract {

    public interface Presenter extends BasePresenter {

        //素材列表 (话题 tid, 分类 cid, 城市)
        void loadMaterialList(boolean isRefresh, String tid, String cid, String cityId);

        //我收藏的官方素材
        void loadMaterialOfficialCollection(boolean isRefresh);

        //收藏 / 取消收藏
        void materialCollection(int mid);

        //分享记录
        void materialShare(int mid);
    }

    /**
     * page in the list callbacks is the server's total count of items.
     */
    public interface View extends BaseView<Presenter> {

        void completeMaterialList(boolean refresh, int page, RespMaterialListEntity entity);

        void completeMaterialCollection();

        void completeMaterialShare();

        void completeMaterialOfficialCollection(boolean refresh, int page, RespMaterialOfficialEntity entity);

        void completeMaterialTopicList(List<RespMaterialTopicListEntity.TopicList> topicList);
    }
}
