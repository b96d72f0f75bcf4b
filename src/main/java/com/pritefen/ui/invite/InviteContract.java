/*
 * Contract for a paged invite list: loadInvites(isLoadMore) requests a page, and completeInvites
 * returns it along with that flag.
 */
package com.pritefen.ui.invite;

import com.pritefen.protocol.entity.resp.RespInviteListEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

public class InviteContract {

    public interface View extends BaseView<Presenter> {
        void completeInvites(boolean isLoadMore, boolean isPageMore, RespInviteListEntity mEntity);
    }

    public interface Presenter extends BasePresenter {
        void loadInvites(boolean isLoadMore);


    }
}
