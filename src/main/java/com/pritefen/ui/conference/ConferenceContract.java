/*
 * Declares the conference screen's Presenter and View interfaces. Presenter exposes a list load
 * plus startup, detail and going requests that each take a chatref. View adds completion callbacks
 * that carry the response entities for those requests.
 */
package com.pritefen.ui.conference;

import com.pritefen.protocol.entity.resp.RespChatroomDetailEntity;
import com.pritefen.protocol.entity.resp.RespChatroomEntity;
import com.pritefen.protocol.entity.resp.RespChatroomGoingEntity;
import com.pritefen.protocol.entity.resp.RespPresentationEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

public class ConferenceContract {


    public interface Presenter extends BasePresenter {

        /**
         * true restarts from the first page. ConferenceActivity's completePresentationLists uses
         * the same flag to decide between replacing and appending rows.
         */
        void loadPresentationLists(boolean isRefresh);
        void startup(String chatref);
        void presentationdetail(String chatref);
        void going(String chatref);
    }

    public interface View extends BaseView<Presenter> {

        void completePresentationLists(boolean mIsRefresh,boolean mHasMore, RespPresentationEntity.Presentation presentation);
        void compelteStartup(RespChatroomEntity chatroomEntity);
        void compeltePresentationdetail(RespChatroomDetailEntity.ChatroomEntity chatroomEntity);
        void compelteGoing(RespChatroomGoingEntity.ChatroomEntity chatroomEntity);
    }

}
