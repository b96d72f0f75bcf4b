/*
 * Declares the home screen's presenter and view pair: the presenter offers five load requests, and
 * the view receives each result through a complete callback that carries both the parsed response
 * and its ResponseStatus. Both floor requests share completeFloor, so the view must tell the up
 * and down floors apart from the entity itself.
 */
package com.pritefen.ui.home.contract;

import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.resp.ResFloorEntity;
import com.pritefen.protocol.entity.resp.RespHomeHeadEntity;
import com.pritefen.protocol.entity.resp.RespPromotionEntity;
import com.pritefen.protocol.entity.resp.RespSubjectEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

public class HomeContract {

    public interface Presenter extends BasePresenter {
        void getSubjectList(int page);//获取专题列表
        void getHomeHead();//获取主页banner和专题
        void getPromotionProduct();//获取限时促销
        void getUpFloorResourc();//获取上楼层
        void getDownFloorResourc();//获取下楼层
    }

    public interface View extends BaseView<Presenter> {

        void completeSubjectList(RespSubjectEntity entity, ResponseStatus status);
        void completeHomeHead(RespHomeHeadEntity entity, ResponseStatus status);
        void completePromotionProduct(RespPromotionEntity entity, ResponseStatus status);
        void completeFloor(ResFloorEntity entity, ResponseStatus status);
    }
}
