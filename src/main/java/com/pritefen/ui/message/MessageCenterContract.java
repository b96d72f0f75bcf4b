/*
 * Declares the presenter requests and view callbacks for the message center: the category titles
 * and each category's message list, paged by offset and size.
 */
package com.pritefen.ui.message;

import com.pritefen.protocol.entity.resp.RespMessageCenterListEntity;
import com.pritefen.protocol.entity.resp.RespMessageCenterTitleEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

/**
 * 消息中心: 分类标题和每个分类下的消息列表.
 */
public class MessageCenterContract {

    public interface Presenter extends BasePresenter {

        //获取消息分类标题
        void getMessageCenterTitleList();

        //获取某一分类的消息列表, offset 为空时取第一页
        void getMessageCenterList(int type, boolean refresh, String offset, int size);
    }

    /**
     * MessageCenterActivity implements this only for the title list; its completeMessageCenterList
     * is empty.
     */
    public interface View extends BaseView<Presenter> {

        void completeMessageCenterTitleList(RespMessageCenterTitleEntity respMessageCenterTitleEntity);

        void completeMessageCenterList(RespMessageCenterListEntity respMessageCenterListEntity, boolean refresh);
    }
}
